// Stand-in for the sign-in service client library: a failure reported by the token service client.
package com.vmware.vim.sso.client.exception;

/**
 * A request to the token service took too long and expired.
 */
public class RequestExpiredException extends Exception {

    private static final long serialVersionUID = 1L;

    public RequestExpiredException(String message) {
        super(message);
    }

    public RequestExpiredException(String message, Throwable cause) {
        super(message, cause);
    }
}
