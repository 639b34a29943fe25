package com.vmware.vapi.is.exception;

/**
 * Thrown when a data value or binding structure cannot be written in the
 * inventory service XML form.
 */
public class SerializationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
