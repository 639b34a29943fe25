// Stand-in for the managed-object client bindings: a failure reported by a server call.
package com.vmware.vim.binding.vmodl;

/**
 * A fault raised by a server for a reason not specific to the method called.
 */
public class RuntimeFault extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public RuntimeFault(String message, Throwable cause) {
        super(message, cause);
    }
}
