// Stand-in for the virtual-infrastructure management server's client bindings: a fault.
package com.vmware.vim.binding.vim.fault;

/**
 * The credentials given to a login are not accepted.
 */
public class InvalidLogin extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public InvalidLogin(String message) {
        super(message);
    }
}
