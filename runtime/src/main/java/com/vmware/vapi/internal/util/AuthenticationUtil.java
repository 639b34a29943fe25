package com.vmware.vapi.internal.util;

import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.security.AuthenticationHandler;
import com.vmware.vapi.security.PrincipalId;

/**
 * Reads the authentication result which authentication stored in the security context
 * of a call.
 */
public class AuthenticationUtil {

    /** Security context property under which the authentication result is stored. */
    public static final String AUTHN_DATA_ID = "authn_data_id";

    /**
     * @param ctx execution context of a call
     * @return the authentication result of the call, or <code>null</code> if the call was
     *         not authenticated
     */
    public AuthenticationHandler.AuthenticationResult retrieveAuthnResult(ExecutionContext ctx) {
        if (ctx == null || ctx.retrieveSecurityContext() == null) {
            return null;
        }
        Object result = ctx.retrieveSecurityContext().getProperty(AUTHN_DATA_ID);
        if (result instanceof AuthenticationHandler.AuthenticationResult) {
            return (AuthenticationHandler.AuthenticationResult) result;
        }
        return null;
    }

    /**
     * @param authnResult an authentication result
     * @return "name@domain" of the authenticated user (just the name if it has no domain),
     *         or <code>null</code> if the result has no user
     */
    public String retrieveUserName(AuthenticationHandler.AuthenticationResult authnResult) {
        PrincipalId user = authnResult.getUser();
        if (user == null) {
            return null;
        }
        if (user.getDomain() == null) {
            return user.getName();
        }
        return user.getName() + "@" + user.getDomain();
    }
}
