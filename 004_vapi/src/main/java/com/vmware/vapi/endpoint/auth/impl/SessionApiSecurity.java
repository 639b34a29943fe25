/*
 * Transformer for methods that the scheme provider marks as supporting sessions, used when a
 * master session was loaded. canTransform accepts a call only when both conditions hold.
 * transformAndInvoke then looks up the method's session scheme and the per-method session stored
 * under that scheme's key in the master session. It passes these, together with the configured
 * application data, facade and provider URL, to SessionApiSecurityUtil, which performs the
 * invocation. Without a master session it answers with the unauthenticated error result.
 */
package com.vmware.vapi.endpoint.auth.impl;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.endpoint.auth.Constants;
import com.vmware.vapi.endpoint.auth.EndpointSecurityContextTransformer;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.session.MasterSession;
import com.vmware.vapi.endpoint.session.MethodSession;
import com.vmware.vapi.endpoint.vapi.ApiMethodSessionScheme;
import com.vmware.vapi.endpoint.vapi.SecuritySchemeProvider;
import com.vmware.vapi.endpoint.vapi.context.SessionManagerFacade;

import org.springframework.beans.factory.annotation.Required;

public class SessionApiSecurity implements EndpointSecurityContextTransformer {

    private static final Logger LOGGER = Logger.get(SessionApiSecurity.class);

    private SessionManagerFacade sessionManagerFacade;
    private ExecutionContext.ApplicationData childSessionAppData;
    private String apiProviderUrl;

    @Required
    public void setSessionManagerFacade(SessionManagerFacade sessionManagerFacade) {
        this.sessionManagerFacade = sessionManagerFacade;
    }

    public void setChildSessionAppData(ExecutionContext.ApplicationData childSessionAppData) {
        this.childSessionAppData = childSessionAppData;
    }

    @Required
    public void setApiProviderUrl(String apiProviderUrl) {
        this.apiProviderUrl = apiProviderUrl;
    }

    /* Can transform any session-full method if we have an opened session. */
    @Override
    public boolean canTransform(MethodIdentifier method,
            ExecutionContext.SecurityContext secCtx, MasterSession session, SecuritySchemeProvider schemeProvider) {
        // The secCtx argument is not consulted; only scheme support and the presence of a session
        // matter.
        return schemeProvider.supportsSession(method)
                && session != null;
    }

    @Override
    public void transformAndInvoke(ExecutionContext ctx, final MethodIdentifier method,
            final DataValue input, MasterSession masterSession,
            SecuritySchemeProvider securitySchemeProvider,
            ApiProvider nextApiProvider,
            ApiProvider loginApiProvider,
            final AsyncHandle<MethodResult> asyncHandle) {
        // When called through SecurityDispatcher, canTransform has already required a non-null
        // session, so this check matters only for other callers.
        if (masterSession != null) {
            LOGGER.trace("Loaded master session for invoking method {0} with session", method);
            ApiMethodSessionScheme sessionScheme = securitySchemeProvider.getSessionScheme(method);
            // Whatever lookupMethodSession returns for the scheme's key is passed on as is.
            MethodSession apiSession = masterSession.lookupMethodSession(sessionScheme.sessionKey());
            // A fresh helper is built for each call, so this transformer holds no per-call state
            // between calls.
            SessionApiSecurityUtil sessionApiSecurityUtil = new SessionApiSecurityUtil(ctx, method,
                    input, masterSession, securitySchemeProvider, nextApiProvider, loginApiProvider, asyncHandle,
                    apiSession, sessionScheme, childSessionAppData, sessionManagerFacade, apiProviderUrl);
            sessionApiSecurityUtil.invokeSessionfullMethod();
        } else {
            LOGGER.debug("Method {0} requires session, but there is no master session opened.",
                        method);
            // Same result form as SecurityDispatcher.invokeDisallowed: an error result set as the
            // method's result.
            MethodResult result = MethodResult.newErrorResult(Constants.UNAUTHENTICATED_ERROR);
            asyncHandle.setResult(result);
        }
    }
}
