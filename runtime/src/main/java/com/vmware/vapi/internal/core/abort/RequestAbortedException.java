package com.vmware.vapi.internal.core.abort;

/**
 * Reported through {@link com.vmware.vapi.core.AsyncHandle#setError} when a request was
 * aborted before it completed.
 */
public class RequestAbortedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public RequestAbortedException(String message) {
        super(message);
    }
}
