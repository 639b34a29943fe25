package com.vmware.vapi.endpoint.sso;

/**
 * A request to the security token service failed.
 */
public class StsException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public StsException(Throwable cause) {
        super(cause);
    }
}
