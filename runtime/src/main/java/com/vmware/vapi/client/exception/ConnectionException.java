package com.vmware.vapi.client.exception;

/**
 * The connection to the server could not be established or was lost.
 */
public class ConnectionException extends TransportProtocolException {

    private static final long serialVersionUID = 1L;

    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
