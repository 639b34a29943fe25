// Stand-in for the sign-in service client library: a failure reported by the token service client.
package com.vmware.vim.sso.client.exception;

/**
 * The token service could not be reached.
 */
public class ServerCommunicationException extends Exception {

    private static final long serialVersionUID = 1L;

    public ServerCommunicationException(String message) {
        super(message);
    }

    public ServerCommunicationException(String message, Throwable cause) {
        super(message, cause);
    }
}
