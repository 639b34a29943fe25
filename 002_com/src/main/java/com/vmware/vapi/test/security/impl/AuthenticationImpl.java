/*
 * Test provider whose methods each report whether the current call carries a given kind of
 * credential, read from the execution context's security context. The SAML and OAuth checks parse
 * that security context into the matching form and test a single token for null. The user/password
 * checks need two things: a parsed user/password context, and an authentication result stored
 * under the "authn_data_id" property. The two private helpers serve only those user/password
 * checks.
 */
package com.vmware.vapi.test.security.impl;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.security.AuthenticationHandler;
import com.vmware.vapi.security.UserPassSecurityContext;
import com.vmware.vapi.test.security.AuthenticationSyncProvider;

public class AuthenticationImpl implements AuthenticationSyncProvider {

    @Override
    public boolean authenticate(
            InvocationContext invocationContext) {
        ExecutionContext ctx = invocationContext.getExecutionContext();
        // The result is true only when the parsed SAML context holds a non-null token.
        return SecurityContextFactory
                .parseSamlSecurityContext(ctx.retrieveSecurityContext())
                .getSamlToken() != null;
    }

    @Override
    public boolean authenticateOauth(
            InvocationContext invocationContext) {
        ExecutionContext ctx = invocationContext.getExecutionContext();
        // Same shape as authenticate, but it tests the OAuth access token instead of a SAML token.
        return SecurityContextFactory
                .parseOAuthSecurityContext(ctx.retrieveSecurityContext())
                .getAccessToken() != null;
    }

    @Override
    public boolean authenticateUserPass(
            InvocationContext invocationContext) {
        ExecutionContext ctx = invocationContext.getExecutionContext();
        UserPassSecurityContext userPassCtx = getUserPass(ctx);
        AuthenticationHandler.AuthenticationResult authResult = getAuthResult(ctx);
        // Both parts must be present, so a user/password context without the handler's result
        // yields false.
        return userPassCtx != null && authResult != null;
    }

    @Override
    public boolean authenticateUserPassSessionAware(InvocationContext invocationContext) {
        // Delegates unchanged, so the session-aware and plain user/password checks always agree.
        return authenticateUserPass(invocationContext);
    }

    @Override
    public boolean authenticateUserPassAndNoAuth(
            InvocationContext invocationContext) {
        ExecutionContext ctx = invocationContext.getExecutionContext();
        UserPassSecurityContext userPassCtx = getUserPass(ctx);
        AuthenticationHandler.AuthenticationResult authResult = getAuthResult(ctx);
        // Same test as authenticateUserPass.
        return userPassCtx != null && authResult != null;
    }

    private static UserPassSecurityContext getUserPass(ExecutionContext ctx) {
        return SecurityContextFactory.parseUserPassSecurityContext(
                ctx.retrieveSecurityContext());
    }

    /**
     * Returns null when there is no security context. Otherwise it casts whatever is stored under
     * "authn_data_id", so a value of another type there throws ClassCastException.
     */
    private static AuthenticationHandler.AuthenticationResult getAuthResult(ExecutionContext ctx) {
        ExecutionContext.SecurityContext security = ctx.retrieveSecurityContext();
        if (security == null) {
            return null;
        }
        return (AuthenticationHandler.AuthenticationResult) security.getProperty(
                "authn_data_id");
    }
}
