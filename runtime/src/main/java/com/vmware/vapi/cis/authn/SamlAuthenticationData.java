package com.vmware.vapi.cis.authn;

import com.vmware.vim.sso.client.SamlToken;

import java.security.PrivateKey;

/**
 * Credentials of the SAML token schemes.
 */
public interface SamlAuthenticationData {

    /**
     * @return the token: on the client the one given by the caller, on the server the one the
     *         request processors verified; <code>null</code> if none
     */
    SamlToken getSamlToken();

    /**
     * @return key confirming a holder-of-key token; <code>null</code> for a bearer token and
     *         on the server
     */
    PrivateKey getPrivateKey();
}
