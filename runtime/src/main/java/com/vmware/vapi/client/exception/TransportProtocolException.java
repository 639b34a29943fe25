package com.vmware.vapi.client.exception;

/**
 * Failure of the transport that carries requests to the server.
 */
public class TransportProtocolException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public TransportProtocolException(String message) {
        super(message);
    }

    public TransportProtocolException(String message, Throwable cause) {
        super(message, cause);
    }
}
