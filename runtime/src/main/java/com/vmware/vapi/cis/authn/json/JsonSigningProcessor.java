package com.vmware.vapi.cis.authn.json;

import com.vmware.vapi.cis.authn.SamlTokenSecurityContext;
import com.vmware.vapi.core.ExecutionContext.SecurityContext;
import com.vmware.vapi.protocol.RequestProcessor;
import com.vmware.vapi.security.SecurityContextBase;
import com.vmware.vim.sso.client.SamlToken;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Client side processor for requests authenticated with a SAML token: puts the XML of the
 * token in the security context of the request ({@link SamlTokenSecurityContext#SAML_TOKEN_KEY})
 * and, for a holder-of-key token, signs the request with the private key of the token
 * ({@link #SIGNATURE_KEY}, SHA-256 with the key's algorithm, base64). Other requests pass
 * unchanged. The signature covers the request as written by Jackson without the signature
 * field; {@link JsonSignatureVerificationProcessor} checks it.
 */
public class JsonSigningProcessor implements RequestProcessor {

    /** Security context field holding the signature of the request. */
    public static final String SIGNATURE_KEY = "signature";

    static final ObjectMapper MAPPER = new ObjectMapper();

    @Override
    public byte[] process(byte[] requestBytes, Map<String, Object> metadata, Request request) {
        Object ctx = metadata.get(SECURITY_CONTEXT_KEY);
        if (!(ctx instanceof SecurityContext) || !isSamlScheme(
                ((SecurityContext) ctx).getProperty(SecurityContextBase.SCHEME_ID_KEY))) {
            return requestBytes;
        }
        SecurityContext security = (SecurityContext) ctx;
        Object token = security.getProperty(SamlTokenSecurityContext.SAML_TOKEN_KEY);
        if (!(token instanceof SamlToken)) {
            return requestBytes;
        }
        try {
            JsonNode root = MAPPER.readTree(requestBytes);
            JsonNode securityCtx = root.path("params").path("ctx").path("securityCtx");
            if (!securityCtx.isObject()) {
                return requestBytes;
            }
            ObjectNode fields = (ObjectNode) securityCtx;
            fields.put(SamlTokenSecurityContext.SAML_TOKEN_KEY, ((SamlToken) token).toXml());
            Object key = security.getProperty(SamlTokenSecurityContext.PRIVATE_KEY_KEY);
            if (key instanceof PrivateKey) {
                fields.put(SIGNATURE_KEY, sign(MAPPER.writeValueAsBytes(root), (PrivateKey) key));
            }
            return MAPPER.writeValueAsBytes(root);
        } catch (IOException | GeneralSecurityException ex) {
            throw new IllegalArgumentException("Cannot sign the request: " + ex.getMessage(), ex);
        }
    }

    static boolean isSamlScheme(Object scheme) {
        return SamlTokenSecurityContext.SAML_HOK_SCHEME_ID.equals(scheme)
                || SamlTokenSecurityContext.SAML_BEARER_SCHEME_ID.equals(scheme);
    }

    private static String sign(byte[] bytes, PrivateKey key) throws GeneralSecurityException {
        Signature signature = Signature.getInstance(algorithm(key.getAlgorithm()));
        signature.initSign(key);
        signature.update(bytes);
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    /**
     * @return whether the signature was made over the bytes with the private key of the
     *         public key
     */
    static boolean verify(byte[] bytes, String base64Signature, PublicKey key) {
        try {
            Signature signature = Signature.getInstance(algorithm(key.getAlgorithm()));
            signature.initVerify(key);
            signature.update(bytes);
            return signature.verify(Base64.getDecoder().decode(base64Signature));
        } catch (GeneralSecurityException | IllegalArgumentException ex) {
            return false;
        }
    }

    private static String algorithm(String keyAlgorithm) {
        return "EC".equals(keyAlgorithm) ? "SHA256withECDSA" : "SHA256with" + keyAlgorithm;
    }
}
