// Stand-in for the virtual-infrastructure management server's client bindings: a fault.
package com.vmware.vim.binding.vim.fault;

/**
 * The locale given to a call is not supported.
 */
public class InvalidLocale extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public InvalidLocale(String message) {
        super(message);
    }
}
