package com.vmware.vapi.cis;

/**
 * No registration of a required service was found.
 */
public class CisServiceNotFound extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public CisServiceNotFound(String message) {
        super(message);
    }
}
