package com.vmware.vapi.cis.authn.json;

import com.vmware.vapi.cis.authn.SamlTokenSecurityContext;
import com.vmware.vapi.dsig.json.StsTrustChain;
import com.vmware.vapi.protocol.RequestProcessor;
import com.vmware.vapi.security.SecurityContextBase;
import com.vmware.vim.sso.client.DefaultTokenFactory;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.sso.client.SamlTokenFactory;
import com.vmware.vim.sso.client.exception.InvalidTokenException;

import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Server side processor for requests authenticated with a SAML token: parses the token which
 * {@link JsonSigningProcessor} put in the security context, checks it against the trust chain
 * of the token service and, for a holder-of-key token, checks the signature of the request
 * with the certificate of the token. The token is recorded in the metadata under
 * {@link #SAML_TOKEN_KEY}; the reason of a rejection under {@link #SAML_ERROR_KEY}. Other
 * requests pass unchanged.
 */
public class JsonSignatureVerificationProcessor implements RequestProcessor {

    /** Metadata key of a token which was verified. */
    public static final String SAML_TOKEN_KEY = "saml_token";
    /** Metadata key of the reason a token was rejected. */
    public static final String SAML_ERROR_KEY = "saml_error";

    private static final Logger LOGGER =
            LoggerFactory.getLogger(JsonSignatureVerificationProcessor.class);
    private static final ObjectMapper MAPPER = JsonSigningProcessor.MAPPER;

    private final StsTrustChain trustChain;
    private final SamlTokenFactory tokenFactory = new DefaultTokenFactory();

    /**
     * @param trustChain certificates of the token service
     */
    public JsonSignatureVerificationProcessor(StsTrustChain trustChain) {
        this.trustChain = trustChain;
    }

    @Override
    public byte[] process(byte[] requestBytes, Map<String, Object> metadata, Request request) {
        JsonNode root;
        ObjectNode security;
        try {
            root = MAPPER.readTree(requestBytes);
            JsonNode node = root.path("params").path("ctx").path("securityCtx");
            if (!node.isObject() || !JsonSigningProcessor.isSamlScheme(
                    node.path(SecurityContextBase.SCHEME_ID_KEY).asText(null))) {
                return requestBytes;
            }
            security = (ObjectNode) node;
        } catch (IOException ex) {
            // Malformed requests are reported by the JSON decoder.
            return requestBytes;
        }
        try {
            metadata.put(SAML_TOKEN_KEY, verify(root, security));
        } catch (InvalidTokenException | IOException | RuntimeException ex) {
            LOGGER.debug("SAML token rejected", ex);
            metadata.put(SAML_ERROR_KEY, String.valueOf(ex.getMessage()));
        }
        return requestBytes;
    }

    private SamlToken verify(JsonNode root, ObjectNode security)
            throws InvalidTokenException, IOException {
        String xml = security.path(SamlTokenSecurityContext.SAML_TOKEN_KEY).asText(null);
        if (xml == null) {
            throw new IllegalArgumentException("The request carries no SAML token");
        }
        SamlToken token = tokenFactory.parseToken(xml, trustChain.getStsTrustChain());
        if (SamlTokenSecurityContext.SAML_HOK_SCHEME_ID.equals(
                security.path(SecurityContextBase.SCHEME_ID_KEY).asText())) {
            X509Certificate certificate = token.getConfirmationCertificate();
            if (certificate == null) {
                throw new IllegalArgumentException("The SAML token is not a holder-of-key token");
            }
            // The signature covers the request without the signature field.
            JsonNode signature = security.remove(JsonSigningProcessor.SIGNATURE_KEY);
            if (signature == null || !JsonSigningProcessor.verify(MAPPER.writeValueAsBytes(root),
                    signature.asText(), certificate.getPublicKey())) {
                throw new IllegalArgumentException(
                        "The request is not signed with the key of the SAML token");
            }
        } else if (token.getConfirmationCertificate() != null) {
            // Without the signature nothing proves possession of the key.
            throw new IllegalArgumentException(
                    "A holder-of-key SAML token needs the holder-of-key scheme");
        }
        return token;
    }
}
