package com.vmware.vapi.internal.core.abort;

/**
 * Lets the caller of a request abort it. Parties working on the request register
 * listeners to learn about the abort.
 */
public interface AbortHandle {

    /**
     * Aborts the request. Only the first call has an effect.
     */
    void abort();

    /**
     * @return whether {@link #abort()} was called
     */
    boolean isAborted();

    /**
     * Registers a listener which is called once the request is aborted; if it is aborted
     * already, the listener is called at once.
     *
     * @param listener the listener
     */
    void addAbortListener(AbortListener listener);
}
