// Stand-in for the sign-in service client library: how the holder of a token proves it is theirs.
package com.vmware.vim.sso.client;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.X509Certificate;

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

    /**
     * The proof of a holder-of-key token: whether a fresh challenge signed with {@code key}
     * verifies with {@code certificate}.
     */
    public static boolean isKeyOf(PrivateKey key, X509Certificate certificate) throws GeneralSecurityException {
        byte[] challenge = new byte[32];
        new SecureRandom().nextBytes(challenge);
        String algorithm = "EC".equals(key.getAlgorithm()) ? "SHA256withECDSA" : "SHA256withRSA";
        Signature signer = Signature.getInstance(algorithm);
        signer.initSign(key);
        signer.update(challenge);
        Signature verifier = Signature.getInstance(algorithm);
        verifier.initVerify(certificate.getPublicKey());
        verifier.update(challenge);
        return verifier.verify(signer.sign());
    }
}
