// Stand-in for the virtual-infrastructure management server's client bindings: a fault.
package com.vmware.vim.binding.vim.fault;

/**
 * The operation is not allowed in the object's current state.
 */
public class InvalidState extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public InvalidState(String message) {
        super(message);
    }
}
