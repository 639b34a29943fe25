// Stand-in for the managed-object protocol library: a type package is loaded twice.
package com.vmware.vim.vmomi.core.exception;

/**
 * Thrown when a binding package is loaded into the type context a second time.
 */
public class VmodlAlreadyLoadedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public VmodlAlreadyLoadedException(String message) {
        super(message);
    }
}
