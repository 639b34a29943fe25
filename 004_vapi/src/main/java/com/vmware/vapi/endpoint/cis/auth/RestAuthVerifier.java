package com.vmware.vapi.endpoint.cis.auth;

import com.vmware.vim.sso.client.SamlToken;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

/**
 * SAMLToken adapter for synchronous request processors (REST)
 */
public interface RestAuthVerifier {

   /**
    * Verify the SAML token
    *
    * @param httpRequest HttpServletRequest
    * @return verified SAML token
    *
    * @throws IOException If reading the request failed
    */
   public SamlToken verifySamlToken(HttpServletRequest httpRequest) throws IOException;

}
