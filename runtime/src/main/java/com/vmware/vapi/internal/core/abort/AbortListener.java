package com.vmware.vapi.internal.core.abort;

/**
 * Called when a request is aborted through its {@link AbortHandle}.
 */
public interface AbortListener {

    /**
     * The request was aborted.
     */
    void onAbort();
}
