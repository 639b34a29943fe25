// Stand-in for the sign-in service client library: a failure reported by the token service client.
package com.vmware.vim.sso.client.exception;

/**
 * The clocks of the client and the token service differ too much.
 */
public class TimeSynchronizationException extends Exception {

    private static final long serialVersionUID = 1L;

    public TimeSynchronizationException(String message) {
        super(message);
    }

    public TimeSynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
