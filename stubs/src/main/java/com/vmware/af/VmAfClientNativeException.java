// Stand-in for the local platform-information daemon client: a failed query.
package com.vmware.af;

/**
 * Thrown when the daemon cannot answer a query.
 */
public class VmAfClientNativeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public VmAfClientNativeException(String message) {
        super(message);
    }
}
