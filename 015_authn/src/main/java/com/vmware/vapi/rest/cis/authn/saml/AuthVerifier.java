package com.vmware.vapi.rest.cis.authn.saml;

import com.vmware.vim.sso.client.SamlToken;

import java.io.IOException;

/**
 * Use to validate authorization token provided per HTTP request.
 *
 */
public interface AuthVerifier {

   /**
    * Verify the token and return the corresponding {@link SamlToken}.
    *
    * @param req
    *    HTTP request; cannot be <code>null</code>
    * @param tokenTxt
    *    encoded token; cannot be <code>null</code>
    * @return SAML token which mapped to authenticated user
    * @exception AuthException
    *    The token is invalid
    */
   SamlToken verifyToken(Request req, String[] tokenTxt) throws IOException;
}
