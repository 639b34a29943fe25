// Stand-in for the sign-in service client library: a failure reported by the token service client.
package com.vmware.vim.sso.client.exception;

/**
 * The token service refused to issue the requested token.
 */
public class TokenRequestRejectedException extends Exception {

    private static final long serialVersionUID = 1L;

    public TokenRequestRejectedException(String message) {
        super(message);
    }

    public TokenRequestRejectedException(String message, Throwable cause) {
        super(message, cause);
    }
}
