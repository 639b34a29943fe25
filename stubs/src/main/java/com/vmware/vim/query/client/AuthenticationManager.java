// Stand-in for the inventory query client library: signs a client in and out.
package com.vmware.vim.query.client;

import com.vmware.vim.query.client.exception.ClientException;
import com.vmware.vim.sso.client.SamlToken;

import java.security.PrivateKey;

/**
 * Signs a client in with a token and out again.
 */
public interface AuthenticationManager {

    /**
     * @throws ClientException when the token is missing or expired
     */
    void loginBySamlToken(SamlToken token, PrivateKey privateKey) throws ClientException;

    void logout() throws ClientException;

    AuthenticationData getAuthenticationData();
}
