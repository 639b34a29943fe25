package com.vmware.vapi.client.exception;

/**
 * The message received from the server could not be parsed as a protocol message.
 */
public class MessageProtocolException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public MessageProtocolException(String message) {
        super(message);
    }

    public MessageProtocolException(String message, Throwable cause) {
        super(message, cause);
    }
}
