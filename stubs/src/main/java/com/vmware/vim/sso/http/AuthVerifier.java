// Stand-in for the sign-in service's HTTP request verification library: the verifier contract.
package com.vmware.vim.sso.http;

import com.vmware.vim.sso.client.SamlToken;

import java.io.IOException;

/**
 * Verifies the token and signature carried by an HTTP request's authorization headers.
 */
public interface AuthVerifier {

    /**
     * @param request the request
     * @param authHeaderValues the values of its authorization headers
     * @return the token of the authenticated principal
     * @throws AuthException when the request cannot be accepted
     */
    SamlToken verifyToken(Request request, String[] authHeaderValues) throws IOException;
}
