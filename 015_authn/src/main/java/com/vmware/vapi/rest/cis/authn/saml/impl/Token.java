package com.vmware.vapi.rest.cis.authn.saml.impl;

import com.vmware.vapi.rest.cis.authn.saml.AuthException;
import com.vmware.vapi.rest.cis.authn.saml.Request;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;

/**
 * The parts of a SIGN authorization header: the SAML token, the nonce, the hash of the body and
 * the signature. The signature is made with the key the token is confirmed by, over the text
 * returned by {@link #signedText}.
 */
final class Token {

    private final String samlToken;
    private final Nonce nonce;
    private final String nonceText;
    private final String bodyHash;
    private final byte[] signature;

    Token(String samlToken, String nonceText, String bodyHash, byte[] signature) {
        this.samlToken = samlToken;
        this.nonceText = nonceText;
        this.nonce = Nonce.parse(nonceText);
        this.bodyHash = bodyHash;
        this.signature = signature;
    }

    String samlToken() {
        return samlToken;
    }

    Nonce nonce() {
        return nonce;
    }

    /**
     * Checks that the body hash in the header is the base64 SHA-256 hash of the request body.
     *
     * @throws AuthException when the body was changed
     */
    void checkBodyHash(Request req) throws IOException {
        if (!bodyHash.equals(hashBody(req.payload()))) {
            throw new AuthException("The request body does not match the signed body hash.");
        }
    }

    /**
     * Checks the signature with the key the SAML token is confirmed by.
     *
     * @throws AuthException when the signature does not verify
     */
    void checkSignature(Request req, PublicKey key) {
        try {
            Signature verifier = Signature.getInstance(signatureAlgorithm(key.getAlgorithm()));
            verifier.initVerify(key);
            verifier.update(signedText(req.method(), req.requestURI(), req.hostName(), req.port(),
                    nonceText, bodyHash).getBytes(StandardCharsets.UTF_8));
            if (!verifier.verify(signature)) {
                throw new AuthException("The request signature is invalid.");
            }
        } catch (GeneralSecurityException e) {
            throw new AuthException("The request signature cannot be verified.", e);
        }
    }

    /**
     * The text a client signs: nonce, method, URI, host, port and body hash, one per line.
     */
    static String signedText(Request.Method method, String requestUri, String hostName, int port,
            String nonce, String bodyHash) {
        return nonce + "\n" + method.name() + "\n" + requestUri + "\n" + hostName + "\n" + port
                + "\n" + bodyHash + "\n";
    }

    /**
     * @return the base64 SHA-256 hash of the body; the hash of no bytes for a null body
     */
    static String hashBody(InputStream body) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            if (body != null) {
                digest.update(body.readAllBytes());
            }
            return Base64.getEncoder().encodeToString(digest.digest());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * SHA-256 with the algorithm of the key: RSA, EC or DSA.
     */
    static String signatureAlgorithm(String keyAlgorithm) {
        return "EC".equals(keyAlgorithm) ? "SHA256withECDSA" : "SHA256with" + keyAlgorithm;
    }
}
