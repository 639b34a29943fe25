package com.vmware.vapi.internal.core.abort;

/**
 * An object which carries the {@link AbortHandle} of a request.
 */
public interface AbortHandleProvider {

    /**
     * @return the abort handle of the request
     */
    AbortHandle getAbortHandle();
}
