package com.vmware.vapi.cis.authn;

import java.security.PrivateKey;

/**
 * Credentials of the SAML token schemes.
 */
public interface SamlAuthenticationData {

    /**
     * @return the token, as passed by the caller; <code>null</code> if none
     */
    Object getSamlToken();

    /**
     * @return key confirming a holder-of-key token; <code>null</code> for a bearer token
     */
    PrivateKey getPrivateKey();
}
