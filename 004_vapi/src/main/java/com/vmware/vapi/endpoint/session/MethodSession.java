package com.vmware.vapi.endpoint.session;

/**
 * A session opened on behalf of a {@link MasterSession}, kept under a key in the master session.
 */
public interface MethodSession {

    /**
     * @return the key of the session in its master session
     */
    String getKey();

    /**
     * Closes the session.
     */
    void close();
}
