package com.vmware.vapi.endpoint.vapi;

/**
 * A call to an API provider failed.
 */
public class ApiException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
