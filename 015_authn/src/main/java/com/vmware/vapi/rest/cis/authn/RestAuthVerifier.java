package com.vmware.vapi.rest.cis.authn;

import com.vmware.vim.sso.client.SamlToken;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

/**
 * Implementations turn the authorization headers of a servlet request into a verified SAML token.
 */
public interface RestAuthVerifier {

   /**
    * Verify the SAML token and return the corresponding {@link SamlToken}.
    *
    * @throws AuthException
    *            The token is invalid
    */
   com.vmware.vim.sso.client.SamlToken verifySamlToken(
         HttpServletRequest req) throws IOException;

}
