package com.vmware.vapi.client.exception;

/**
 * Client-side bindings failure: a value could not be converted or validated.
 */
public class BindingsException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BindingsException(String message) {
        super(message);
    }

    public BindingsException(String message, Throwable cause) {
        super(message, cause);
    }
}
