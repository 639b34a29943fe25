package com.vmware.vapi.endpoint.config;

/**
 * The configuration cannot be applied at all, so the endpoint cannot run with it.
 */
public class FatalConfigurationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public FatalConfigurationException(String message) {
        super(message);
    }
}
