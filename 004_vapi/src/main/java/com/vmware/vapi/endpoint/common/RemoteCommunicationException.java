/*
 * Unchecked exception that always carries a message and the underlying cause.
 */
package com.vmware.vapi.endpoint.common;

/**
 * Communication with a remote system failed.
 */
public class RemoteCommunicationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public RemoteCommunicationException(String message, Throwable cause) {
        super(message, cause);
    }
}
