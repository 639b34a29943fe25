package com.vmware.vapi.endpoint.session;

/**
 * Generates the identifiers of new master sessions.
 */
public interface SessionIdGenerator {

    /**
     * @return a new, unpredictable session identifier
     */
    char[] getSessionId();
}
