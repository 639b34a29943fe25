package com.vmware.vapi.cis.authn.json;

import com.vmware.vapi.cis.authn.SamlTokenSecurityContext;
import com.vmware.vapi.dsig.json.StsTrustChain;
import com.vmware.vapi.protocol.RequestProcessor;
import com.vmware.vapi.security.SecurityContextBase;

import java.io.IOException;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Server side processor for requests authenticated with a SAML token. Parsing and verifying
 * the token against the trust chain of the token service needs the token library, which the
 * runtime does not include; such requests are therefore marked with a SAML error in the
 * metadata ({@link #SAML_ERROR_KEY}), and other requests pass unchanged.
 */
public class JsonSignatureVerificationProcessor implements RequestProcessor {

    /** Metadata key of a token which was verified. */
    public static final String SAML_TOKEN_KEY = "saml_token";
    /** Metadata key of the reason a token was rejected. */
    public static final String SAML_ERROR_KEY = "saml_error";

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final StsTrustChain trustChain;

    /**
     * @param trustChain certificates of the token service
     */
    public JsonSignatureVerificationProcessor(StsTrustChain trustChain) {
        this.trustChain = trustChain;
    }

    @Override
    public byte[] process(byte[] requestBytes, Map<String, Object> metadata, Request request) {
        String scheme;
        try {
            scheme = MAPPER.readTree(requestBytes).path("params").path("ctx").path("securityCtx")
                    .path(SecurityContextBase.SCHEME_ID_KEY).asText(null);
        } catch (IOException ex) {
            // Malformed requests are reported by the JSON decoder.
            return requestBytes;
        }
        if (SamlTokenSecurityContext.SAML_HOK_SCHEME_ID.equals(scheme)
                || SamlTokenSecurityContext.SAML_BEARER_SCHEME_ID.equals(scheme)) {
            metadata.put(SAML_ERROR_KEY, "Cannot verify the SAML token against "
                    + trustChain.getStsTrustChain().length + " trusted certificate(s): "
                    + "no token parser is available");
        }
        return requestBytes;
    }
}
