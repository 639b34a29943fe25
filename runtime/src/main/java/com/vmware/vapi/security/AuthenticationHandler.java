package com.vmware.vapi.security;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;

import java.util.List;

/**
 * Checks the credentials of a security context for the authentication schemes it supports.
 */
public interface AuthenticationHandler {

    /**
     * Outcome of a successful authentication.
     */
    interface AuthenticationResult {

        /** @return the authenticated user; may be <code>null</code> */
        PrincipalId getUser();

        /** @return the groups of the user; may be <code>null</code> */
        List<PrincipalId> getGroups();
    }

    /**
     * Authenticates the credentials; reports the result, or an error if they are rejected.
     *
     * @param ctx security context carrying the credentials
     * @param asyncHandle receives the outcome
     */
    void authenticate(ExecutionContext.SecurityContext ctx,
                      AsyncHandle<AuthenticationResult> asyncHandle);

    /**
     * @return identifiers of the authentication schemes this handler checks
     */
    List<String> supportedAuthenticationSchemes();
}
