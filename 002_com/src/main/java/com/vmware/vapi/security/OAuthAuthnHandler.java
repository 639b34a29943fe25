/*
 * Handles OAuth authentication by parsing the security context into an OAuth context and accepting
 * only the access token "accesstoken", which is the same value RuntimeJsonAuthnTest.testOAuthAuthn
 * sends. A match completes the handle with a result whose user and groups are null; any other
 * token completes it with an error.
 */
package com.vmware.vapi.security;

import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;

import java.util.Collections;
import java.util.List;

public class OAuthAuthnHandler implements AuthenticationHandler {

    /**
     * Executes the authenticate request.
     * See {@link AuthenticationHandler#authenticate}
     */
    public void authenticate(ExecutionContext.SecurityContext ctx, AsyncHandle<AuthenticationResult> asyncHandle) {
        final OAuthSecurityContext oauthContext = SecurityContextFactory.parseOAuthSecurityContext(ctx);
        // The char array is turned into a String so that equals compares contents rather than
        // array identity.
        if ("accesstoken".equals(new String(oauthContext.getAccessToken()))) {
            asyncHandle.setResult(new AuthenticationResult() {
                public PrincipalId getUser() {
                    return null;
                }
                public List<PrincipalId> getGroups() {
                    return null;
                }
            });
        } else {
            // The failure goes to the handle through setError rather than being thrown, so the
            // caller learns of it through the same path as a success.
            asyncHandle.setError(new RuntimeException("Bad token"));
        }
    }

    public List<String> supportedAuthenticationSchemes() {
        // The scheme name this handler answers for; it matches the oauth string checked in
        // StdSecuritySchemesTest.
        return Collections.singletonList("com.vmware.vapi.std.security.oauth");
    }
    
}
