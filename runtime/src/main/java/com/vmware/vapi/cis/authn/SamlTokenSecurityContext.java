package com.vmware.vapi.cis.authn;

import com.vmware.vapi.security.SecurityContextBase;

import java.security.PrivateKey;

/**
 * Security context of the SAML token schemes: holder-of-key when a private key is given,
 * bearer otherwise. The token object is kept as the caller passed it; the private key never
 * leaves the process.
 */
public class SamlTokenSecurityContext extends SecurityContextBase
        implements SamlAuthenticationData {

    /** Holder-of-key scheme identifier. */
    public static final String SAML_HOK_SCHEME_ID = "com.vmware.vapi.std.security.saml_hok_token";
    /** Bearer scheme identifier. */
    public static final String SAML_BEARER_SCHEME_ID =
            "com.vmware.vapi.std.security.saml_bearer_token";
    /** Property holding the token. */
    public static final String SAML_TOKEN_KEY = "samlToken";
    /** Property holding the private key. */
    public static final String PRIVATE_KEY_KEY = "privateKey";

    /**
     * Bearer token context.
     */
    public SamlTokenSecurityContext(Object samlToken) {
        this(samlToken, null);
    }

    public SamlTokenSecurityContext(Object samlToken, PrivateKey privateKey) {
        super(privateKey == null ? SAML_BEARER_SCHEME_ID : SAML_HOK_SCHEME_ID,
              SAML_TOKEN_KEY, samlToken, PRIVATE_KEY_KEY, privateKey);
    }

    @Override
    public Object getSamlToken() {
        return getProperty(SAML_TOKEN_KEY);
    }

    @Override
    public PrivateKey getPrivateKey() {
        return (PrivateKey) getProperty(PRIVATE_KEY_KEY);
    }
}
