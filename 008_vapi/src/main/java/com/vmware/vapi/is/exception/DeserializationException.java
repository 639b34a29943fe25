package com.vmware.vapi.is.exception;

/**
 * Thrown when an inventory service XML document cannot be read back into a
 * data value or binding structure.
 */
public class DeserializationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public DeserializationException(String message) {
        super(message);
    }

    public DeserializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
