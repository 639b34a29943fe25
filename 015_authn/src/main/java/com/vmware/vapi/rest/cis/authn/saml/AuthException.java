package com.vmware.vapi.rest.cis.authn.saml;

/**
 * Thrown when the authentication data of a request is missing, malformed or does not verify.
 */
public class AuthException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public AuthException(String message) {
        super(message);
    }

    public AuthException(String message, Throwable cause) {
        super(message, cause);
    }
}
