// Stand-in for the inventory query client library: a failed call.
package com.vmware.vim.query.client.exception;

/**
 * Thrown when an inventory call fails.
 */
public class ClientException extends Exception {

    private static final long serialVersionUID = 1L;

    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
