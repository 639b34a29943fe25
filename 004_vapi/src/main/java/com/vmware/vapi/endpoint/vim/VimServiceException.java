package com.vmware.vapi.endpoint.vim;

/**
 * A call to the management server failed.
 */
public class VimServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    public VimServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
