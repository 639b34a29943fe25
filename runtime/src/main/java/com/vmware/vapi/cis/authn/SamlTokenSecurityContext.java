package com.vmware.vapi.cis.authn;

import com.vmware.vapi.internal.security.SecurityUtil;
import com.vmware.vapi.security.SecurityContextBase;
import com.vmware.vim.sso.client.ConfirmationType;
import com.vmware.vim.sso.client.SamlToken;

import java.security.PrivateKey;

/**
 * Security context of the SAML token schemes: holder-of-key for a holder-of-key token, bearer
 * otherwise. The token object and the private key stay in the process; a client request
 * processor puts the token's XML and, with the key, a signature into the request.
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
     * Context without a private key.
     */
    public SamlTokenSecurityContext(SamlToken samlToken) {
        this(samlToken, null);
    }

    /**
     * @param samlToken the token
     * @param privateKey key of the confirmation certificate of a holder-of-key token;
     *        <code>null</code> for a bearer token
     */
    public SamlTokenSecurityContext(SamlToken samlToken, PrivateKey privateKey) {
        super(schemeOf(samlToken), SAML_TOKEN_KEY, samlToken, PRIVATE_KEY_KEY, privateKey);
    }

    private static String schemeOf(SamlToken token) {
        return token != null && token.getConfirmationType() == ConfirmationType.HOLDER_OF_KEY
                ? SAML_HOK_SCHEME_ID : SAML_BEARER_SCHEME_ID;
    }

    @Override
    public SamlToken getSamlToken() {
        return SecurityUtil.narrowType(getProperty(SAML_TOKEN_KEY), SamlToken.class);
    }

    @Override
    public PrivateKey getPrivateKey() {
        return SecurityUtil.narrowType(getProperty(PRIVATE_KEY_KEY), PrivateKey.class);
    }
}
