// Stand-in for the sign-in service client library: a failure reported by the token service client.
package com.vmware.vim.sso.client.exception;

/**
 * The token service's certificate could not be validated.
 */
public class CertificateValidationException extends Exception {

    private static final long serialVersionUID = 1L;

    public CertificateValidationException(String message) {
        super(message);
    }

    public CertificateValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
