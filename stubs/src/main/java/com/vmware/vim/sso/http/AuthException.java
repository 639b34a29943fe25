// Stand-in for the sign-in service's HTTP request verification library: a refused request.
package com.vmware.vim.sso.http;

/**
 * Thrown when a request's authentication cannot be accepted.
 */
public class AuthException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public AuthException(String message) {
        super(message);
    }

    public AuthException(String message, Throwable cause) {
        super(message, cause);
    }
}
