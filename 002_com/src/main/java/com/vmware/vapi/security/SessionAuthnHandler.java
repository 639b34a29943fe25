/*
 * Handles the session-id scheme by accepting every request: authenticate never reads the context
 * and always completes the handle with a result whose user and groups are null. The tests that
 * pass a session id therefore succeed whatever its value.
 */
package com.vmware.vapi.security;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;

import java.util.Collections;
import java.util.List;

public class SessionAuthnHandler implements AuthenticationHandler {

    /**
     * Executes the authenticate request.
     * See {@link AuthenticationHandler#authenticate}
     */
    public void authenticate(ExecutionContext.SecurityContext ctx, AsyncHandle<AuthenticationResult> asyncHandle) {
        asyncHandle.setResult(new AuthenticationResult() {
            public PrincipalId getUser() {
                return null;
            }
            public List<PrincipalId> getGroups() {
                return null;
            }
        });
    }

    public List<String> supportedAuthenticationSchemes() {
        // Matches the session_id scheme string checked in StdSecuritySchemesTest.
        return Collections.singletonList("com.vmware.vapi.std.security.session_id");
    }
}
