/*
 * Handles user-and-password authentication by parsing the security context and accepting only the
 * user "user" with the password "password", the pair used by the RuntimeJsonAuthnTest
 * user-and-password tests. A match completes the handle with a result whose user and groups are
 * null; any other pair completes it with an error.
 */
package com.vmware.vapi.security;

import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;

import java.util.Collections;
import java.util.List;

public class UserPassAuthnHandler implements AuthenticationHandler {

    /**
     * Executes the authenticate request.
     * See {@link AuthenticationHandler#authenticate}
     */
    public void authenticate(ExecutionContext.SecurityContext ctx, AsyncHandle<AuthenticationResult> asyncHandle) {
        final UserPassSecurityContext userPassContext = SecurityContextFactory.parseUserPassSecurityContext(ctx);
        // Both fields must match. The password char array is turned into a String so that equals
        // compares contents.
        if ("user".equals(userPassContext.getUser())
                && "password".equals(new String(userPassContext.getPassword()))) {
            asyncHandle.setResult(new AuthenticationResult() {
                public PrincipalId getUser() {
                    return null;
                }

                public List<PrincipalId> getGroups() {
                    return null;
                }
            });
        } else {
            // Reported through the handle rather than thrown, and the same message is used whether
            // the user or the password is wrong.
            asyncHandle.setError(new RuntimeException("Bad username or password"));
        }
    }

    public List<String> supportedAuthenticationSchemes() {
        return Collections.singletonList("com.vmware.vapi.std.security.user_pass");
    }

}
