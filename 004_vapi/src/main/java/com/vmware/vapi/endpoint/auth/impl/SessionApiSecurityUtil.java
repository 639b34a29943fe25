/*
 * Makes one call to a session-aware remote method on behalf of a master session. If a provider
 * session is already stored, the call is made with it first. An unauthenticated reply to that call
 * removes the stored session and leads to session creation. Session creation invokes the session
 * manager's create operation through the login provider, then stores the new session in the master
 * session and repeats the call once with it. Progress and errors from every inner call go straight
 * to the caller's handle through ForwardingHandle.
 */
package com.vmware.vapi.endpoint.auth.impl;

import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.SecretValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.endpoint.auth.Constants;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.session.MasterSession;
import com.vmware.vapi.endpoint.session.MethodSession;
import com.vmware.vapi.endpoint.vapi.ApiMethodSession;
import com.vmware.vapi.endpoint.vapi.ApiMethodSessionScheme;
import com.vmware.vapi.endpoint.vapi.SecuritySchemeProvider;
import com.vmware.vapi.endpoint.vapi.context.SessionManagerFacade;

/**
 * Invokes one call of a session-aware method of a remote provider for a master session. The call
 * uses the provider session kept in the master session under the scheme's session key; when there
 * is none, or the provider no longer accepts it, a new one is created first with the
 * {@code create} operation of the scheme's session manager, invoked through the login provider.
 */
public class SessionApiSecurityUtil {

    private static final Logger LOGGER = Logger.get(SessionApiSecurityUtil.class);

    /**
     * Operation name invoked on the scheme's session manager interface to obtain a new provider
     * session.
     */
    private static final String CREATE_OPERATION = "create";

    private final ExecutionContext ctx;
    private final MethodIdentifier method;
    private final DataValue input;
    private final MasterSession masterSession;
    private final ApiProvider nextApiProvider;
    private final ApiProvider loginApiProvider;
    private final AsyncHandle<MethodResult> asyncHandle;
    /**
     * Session already held by the master session for this call. Only an ApiMethodSession is
     * reused; null or any other type leads to creation.
     */
    private final MethodSession apiSession;
    private final ApiMethodSessionScheme sessionScheme;
    /**
     * Application data for session creation when not null, otherwise the caller's. Either way it
     * is also stored in the new session.
     */
    private final ExecutionContext.ApplicationData childSessionAppData;
    private final SessionManagerFacade sessionManagerFacade;
    /**
     * Recorded in every session this class creates.
     */
    private final String apiProviderUrl;

    public SessionApiSecurityUtil(ExecutionContext ctx, MethodIdentifier method, DataValue input,
            MasterSession masterSession, SecuritySchemeProvider securitySchemeProvider,
            ApiProvider nextApiProvider, ApiProvider loginApiProvider,
            AsyncHandle<MethodResult> asyncHandle, MethodSession apiSession,
            ApiMethodSessionScheme sessionScheme,
            ExecutionContext.ApplicationData childSessionAppData,
            SessionManagerFacade sessionManagerFacade, String apiProviderUrl) {
        this.ctx = ctx;
        this.method = method;
        this.input = input;
        this.masterSession = masterSession;
        this.nextApiProvider = nextApiProvider;
        this.loginApiProvider = loginApiProvider;
        this.asyncHandle = asyncHandle;
        this.apiSession = apiSession;
        this.sessionScheme = sessionScheme;
        this.childSessionAppData = childSessionAppData;
        this.sessionManagerFacade = sessionManagerFacade;
        this.apiProviderUrl = apiProviderUrl;
    }

    /**
     * Invokes the method; the outcome is set on the handle.
     */
    public void invokeSessionfullMethod() {
        if (apiSession instanceof ApiMethodSession) {
            // Passing true allows one re-creation if the provider rejects the stored session.
            invokeWithSession((ApiMethodSession) apiSession, true);
        } else {
            createSessionAndInvoke();
        }
    }

    private void invokeWithSession(final ApiMethodSession session, final boolean retry) {
        LOGGER.trace("Invoking {0} with session {1}", method, session);
        // The session id becomes the security context. The caller's own credentials are not sent
        // to the next provider.
        ExecutionContext sessionCtx = new ExecutionContext(ctx.retrieveApplicationData(),
                SecurityContextFactory.createSessionSecurityContext(session.getId()));
        nextApiProvider.invoke(method.getInterfaceIdentifier().getName(), method.getName(), input,
                sessionCtx, new ForwardingHandle() {
                    @Override
                    public void setResult(MethodResult result) {
                        // Only an unauthenticated error on a stored session triggers re-creation.
                        // Successes and other errors are passed on as they are. A stored session
                        // that is rejected therefore leads to at most two calls of the method.
                        if (retry && isUnauthenticated(result)) {
                            LOGGER.debug("Session {0} is not accepted any more, creating a new one.",
                                    session);
                            // Removed first so the master session no longer holds the rejected
                            // session while a new one is created.
                            masterSession.removeMethodSession(session.getKey());
                            createSessionAndInvoke();
                        } else {
                            asyncHandle.setResult(result);
                        }
                    }
                });
    }

    private void createSessionAndInvoke() {
        LOGGER.debug("Creating session with {0} for master session {1}",
                sessionScheme.sessionManager(), masterSession);
        ExecutionContext.ApplicationData appData = childSessionAppData != null
                ? childSessionAppData : ctx.retrieveApplicationData();
        // Unlike the method call, creation keeps the caller's security context, so the session
        // manager sees the caller's credentials.
        ExecutionContext loginCtx = new ExecutionContext(appData, ctx.retrieveSecurityContext());
        // The create operation receives an empty structure as input.
        loginApiProvider.invoke(sessionScheme.sessionManager().getName(), CREATE_OPERATION,
                new StructValue("operation-input"), loginCtx, new ForwardingHandle() {
                    @Override
                    public void setResult(MethodResult result) {
                        // A failed or missing create result is reported as an unauthenticated
                        // error result, the same error the caller would see from a rejected
                        // session.
                        if (result == null || !result.success()) {
                            LOGGER.debug("Session creation with {0} failed: {1}",
                                    sessionScheme.sessionManager(), result);
                            asyncHandle.setResult(MethodResult.newErrorResult(
                                    Constants.UNAUTHENTICATED_ERROR));
                            return;
                        }
                        char[] id = sessionId(result.getOutput());
                        // Only secret or string output is accepted as an id. Anything else fails
                        // the handle with an IllegalStateException.
                        if (id == null) {
                            asyncHandle.setError(new IllegalStateException(
                                    "Unexpected session identifier " + result.getOutput()));
                            return;
                        }
                        ApiMethodSession session = new ApiMethodSession(sessionScheme.sessionKey(),
                                id, sessionScheme.sessionManager(), apiProviderUrl, appData,
                                sessionManagerFacade);
                        masterSession.addMethodSession(session);
                        // Passing false means an unauthenticated reply with a freshly created
                        // session goes to the caller instead of looping into another create.
                        invokeWithSession(session, false);
                    }
                });
    }

    /**
     * Null output also yields null, because instanceof is false for null.
     */
    private static char[] sessionId(DataValue output) {
        if (output instanceof SecretValue) {
            return ((SecretValue) output).getValue();
        }
        if (output instanceof StringValue) {
            return ((StringValue) output).getValue().toCharArray();
        }
        return null;
    }

    private static boolean isUnauthenticated(MethodResult result) {
        // A null result or a success never counts. An error counts only when its name equals the
        // unauthenticated error's name.
        return result != null && !result.success()
                && Constants.UNAUTHENTICATED_ERROR.getName().equals(result.getError().getName());
    }

    /**
     * Passes progress and errors on to the caller's handle.
     */
    private abstract class ForwardingHandle extends AsyncHandle<MethodResult> {
        /**
         * Subclasses override only setResult. An error raised during create or the method call
         * goes straight to the caller and never causes a retry.
         */
        @Override
        public void updateProgress(DataValue progress) {
            asyncHandle.updateProgress(progress);
        }

        @Override
        public void setError(RuntimeException error) {
            asyncHandle.setError(error);
        }
    }
}
