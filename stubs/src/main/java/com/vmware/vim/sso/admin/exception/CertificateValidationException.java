// Stand-in for the sign-in service administration client: the service's certificate is not trusted.
package com.vmware.vim.sso.admin.exception;

/**
 * Thrown when the administration service's certificate cannot be validated.
 */
public class CertificateValidationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public CertificateValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
