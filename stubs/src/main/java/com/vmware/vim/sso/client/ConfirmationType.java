// Stand-in for the sign-in service client library: how the holder of a token proves it is theirs.
package com.vmware.vim.sso.client;

/**
 * Subject confirmation of a token: a bearer token is accepted from anyone who holds it, a
 * holder-of-key token only with proof of the private key of its confirmation certificate.
 */
public enum ConfirmationType {
    BEARER("urn:oasis:names:tc:SAML:2.0:cm:bearer"),
    HOLDER_OF_KEY("urn:oasis:names:tc:SAML:2.0:cm:holder-of-key");

    private final String method;

    ConfirmationType(String method) {
        this.method = method;
    }

    /** The confirmation method URI written into the token. */
    String method() {
        return method;
    }

    static ConfirmationType fromMethod(String method) {
        for (ConfirmationType t : values()) {
            if (t.method.equals(method)) {
                return t;
            }
        }
        return null;
    }
}
