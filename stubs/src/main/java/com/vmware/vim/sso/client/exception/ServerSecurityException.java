// Stand-in for the sign-in service client library: a failure reported by the token service client.
package com.vmware.vim.sso.client.exception;

/**
 * The token service refused the credentials it was given.
 */
public class ServerSecurityException extends Exception {

    private static final long serialVersionUID = 1L;

    public ServerSecurityException(String message) {
        super(message);
    }

    public ServerSecurityException(String message, Throwable cause) {
        super(message, cause);
    }
}
