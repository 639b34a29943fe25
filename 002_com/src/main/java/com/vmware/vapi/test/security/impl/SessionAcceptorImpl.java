/*
 * Test session service: login hands out the fixed LOGIN_SESSION_ID only to calls made with the
 * SAML holder-of-key scheme, and echoSessionId returns the session id the caller presented.
 * noAuthn does nothing and logout always returns null.
 */
package com.vmware.vapi.test.security.impl;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.security.SessionSecurityContext;
import com.vmware.vapi.test.security.SessionAcceptorSyncProvider;

public class SessionAcceptorImpl implements SessionAcceptorSyncProvider {

    public static final String LOGIN_SESSION_ID = "session-id-1234";

    @Override
    public String echoSessionId(InvocationContext invocationContext) {
        ExecutionContext ctx = invocationContext.getExecutionContext();
        SessionSecurityContext ssc = SecurityContextFactory
                .parseSessionSecurityContext(ctx.retrieveSecurityContext());
        // Builds a new String from the session id parsed out of the call's security context.
        return new String(ssc.getSessionId());
    }

    @Override
    public String login(InvocationContext invocationContext) {
        ExecutionContext ctx = invocationContext.getExecutionContext();
        // Because the constant comes first in equals, a missing "authn_scheme_id" property
        // compares false instead of throwing. Any scheme other than this one gets null instead of
        // a session id.
        if ("com.vmware.vapi.std.security.saml_hok_token".equals(ctx
                .retrieveSecurityContext().getProperty("authn_scheme_id"))) {
            return LOGIN_SESSION_ID;
        }
        return null;
    }

    @Override
    public void noAuthn(InvocationContext invocationContext) {
    }

    @Override
    public String logout(InvocationContext invocationContext) {
        return null;
    }
}
