package com.vmware.vapi.dsig.json;

/**
 * Failure to sign a JSON request or to verify its signature.
 */
public class SignatureException extends Exception {

    private static final long serialVersionUID = 1L;

    public SignatureException(String message) {
        super(message);
    }

    public SignatureException(String message, Throwable cause) {
        super(message, cause);
    }
}
