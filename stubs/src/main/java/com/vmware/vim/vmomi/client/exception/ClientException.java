// Stand-in for the managed-object protocol library: a client-side call failure.
package com.vmware.vim.vmomi.client.exception;

/**
 * Thrown when a call cannot be made, for example on a client that was shut down.
 */
public class ClientException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ClientException(String message) {
        super(message);
    }
}
