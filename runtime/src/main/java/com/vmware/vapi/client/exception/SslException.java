package com.vmware.vapi.client.exception;

/**
 * SSL/TLS failure (handshake, certificate or host name verification); the cause is the SSL
 * exception.
 */
public class SslException extends TransportProtocolException {

    private static final long serialVersionUID = 1L;

    public SslException(String message) {
        super(message);
    }

    public SslException(String message, Throwable cause) {
        super(message, cause);
    }
}
