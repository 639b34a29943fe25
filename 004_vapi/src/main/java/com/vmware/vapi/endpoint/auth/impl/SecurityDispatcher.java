/*
 * Wraps another ApiProvider and authenticates each call before it reaches that provider. invoke
 * asks the session facade to load a session from the call's security context and then continues in
 * a callback. On success it wraps the result handle with a session-release decorator, copies the
 * session id into the context's application data, and offers the call to the configured
 * transformers in list order. The first transformer whose canTransform accepts performs the
 * invocation. If none accepts, the caller gets the unauthenticated error result, and session-load
 * failures and runtime exceptions are reported as errors on the handle. All three setters must run
 * before invoke, since none of the fields is checked for null.
 */
package com.vmware.vapi.endpoint.auth.impl;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.DecoratorApiProvider;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.endpoint.auth.Constants;
import com.vmware.vapi.endpoint.auth.EndpointSecurityContextTransformer;
import com.vmware.vapi.endpoint.common.Callback;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.session.MasterSession;
import com.vmware.vapi.endpoint.session.SessionFacade;
import com.vmware.vapi.endpoint.vapi.SecuritySchemeProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Required;

public class SecurityDispatcher extends DecoratorApiProvider {

    /**
     * Application-data key under which the loaded session id is passed downstream.
     */
    public static final String SESSION_ID_PROPERTY = "vmwareSessionId";

    private static final Logger LOGGER = Logger.get(SecurityDispatcher.class);

    /**
     * Tried in list order, so the order decides which transformer handles a method when more than
     * one would accept it.
     */
    private List<EndpointSecurityContextTransformer> securityContextTranformers;
    private SessionFacade sessionFacade;
    private SecuritySchemeProvider securitySchemeProvider;

    public SecurityDispatcher(ApiProvider decoratedProvider) {
        super(decoratedProvider);
    }

    @Required
    public void setSecurityContextTranformers(List<EndpointSecurityContextTransformer> securityContextTranformers) {
        this.securityContextTranformers = securityContextTranformers;
    }

    public List<EndpointSecurityContextTransformer> getSecurityContextTranformers() {
        return securityContextTranformers;
    }

    /**
     * The JavaBeans property name is sessionfacade, following this setter's spelling.
     */
    @Required
    public void setSessionfacade(SessionFacade sessionFacade) {
        this.sessionFacade = sessionFacade;
    }

    @Required
    public void setSecuritySchemeProvider(SecuritySchemeProvider securitySchemeProvider) {
        this.securitySchemeProvider = securitySchemeProvider;
    }

    @Override
    public void invoke(String serviceId,
                       String operationId,
                       final DataValue input,
                       final ExecutionContext ctx,
                       final AsyncHandle<MethodResult> asyncHandle) {
        final MethodIdentifier method = new MethodIdentifier(new InterfaceIdentifier(serviceId), operationId);
        ExecutionContext.SecurityContext security = ctx.retrieveSecurityContext();

        LOGGER.trace("Start loading the session.");
        // invoke returns once the load has started; the rest of the work happens in the callback's
        // onResult or onError.
        sessionFacade.loadSession(security, sessionLoadedListener(ctx, method, input, asyncHandle));
    }

    private Callback<MasterSession> sessionLoadedListener(final ExecutionContext ctx,
                                                          final MethodIdentifier method,
                                                          final DataValue input,
                                                          final AsyncHandle<MethodResult> asyncHandle) {
        return new Callback<MasterSession>() {

            @Override
            public void onResult(MasterSession masterSession) {
                onSessionLoaded(ctx, method, input, asyncHandle, masterSession);
            }

            @Override
            public void onError(RuntimeException error) {
                onSessionLoadFailed(asyncHandle, error);
            }
        };
    }

    private void onSessionLoaded(ExecutionContext ctx, MethodIdentifier method, DataValue input,
                                 AsyncHandle<MethodResult> asyncHandle, MasterSession masterSession) {
        // Random per-request id, handed to the release decorator and written to the same debug
        // line as the session and method.
        String uuid = UUID.randomUUID().toString();

        LOGGER.debug("Session loaded - {0}, method invoked - {1} with request uuid: {2} and application data {3}",
                masterSession, method, uuid, printApplicationData(ctx.retrieveApplicationData()));
        // The disallowed, error and transformer paths below all complete nextAsyncHandle rather
        // than the original handle, so the release decorator is reached on each of them.
        final AsyncHandle<MethodResult> nextAsyncHandle = sessionFacade.createReleaseSessionDecorator(asyncHandle,
                                                                                                      masterSession,
                                                                                                      method,
                                                                                                      uuid,
                                                                                                      ctx);

        // Add the authenticated session to the application data.
        ExecutionContext newCtx = addSessionToExecutonContext(masterSession, ctx);

        try {
            // Taken from the new context, which carries the original security context over
            // unchanged.
            ExecutionContext.SecurityContext secCtx = newCtx.retrieveSecurityContext();

            for (EndpointSecurityContextTransformer transformer : securityContextTranformers) {
                if (transformer.canTransform(method, secCtx, masterSession, securitySchemeProvider)) {
                    LOGGER.trace("The method {0} will be handled by {1} transformer", method, transformer);

                    transformer.transformAndInvoke(newCtx, method, input, masterSession,
                                                   securitySchemeProvider,
                                                   decoratedProvider,
                                                   this,
                                                   nextAsyncHandle);
                    LOGGER.debug("Method invoked {0} with session {1}", method, masterSession);
                    // Only the first accepting transformer runs.
                    return;
                }
            }
            LOGGER.trace("Unable to find transformer that could handle the call to {0}", method);
            // No transformer accepted, so the unauthenticated error is delivered as a method
            // result rather than as an exception.
            invokeDisallowed(nextAsyncHandle);
        } catch (RuntimeException e) {
            // Runtime exceptions thrown while canTransform or transformAndInvoke run synchronously
            // end up here and are reported through the decorated handle.
            LOGGER.error(e, "Unexpected error while creating security context.");
            nextAsyncHandle.setError(e);
        }
    }

    /**
     * Returns the given context unchanged when there is no session or no id. Otherwise it builds a
     * new context from a copy of the existing properties plus the session id, so the caller's
     * ApplicationData is not modified and any existing vmwareSessionId value is overwritten.
     */
    private ExecutionContext addSessionToExecutonContext(MasterSession masterSession, ExecutionContext ctx) {
        if (masterSession == null || masterSession.id() == null) {
            return ctx;
        }
        Map<String, String> elements = new HashMap<String, String>();
        ExecutionContext.ApplicationData data = ctx.retrieveApplicationData();
        if (data != null) {
            elements.putAll(data.getAllProperties());
        }
        elements.put(SESSION_ID_PROPERTY, new String(masterSession.id()));
        ExecutionContext.ApplicationData wireData = new ExecutionContext.ApplicationData(elements);
        ExecutionContext newCtx = new ExecutionContext(wireData, ctx.retrieveSecurityContext());
        return newCtx;
    }

    private void onSessionLoadFailed(final AsyncHandle<MethodResult> asyncHandle, Throwable error) {
        LOGGER.trace(error, "Failed to load session.");
        // Wraps the cause so the caller sees a fixed message with the original error chained
        // underneath.
        asyncHandle.setError(new RuntimeException("Cannot load session", error));
    }

    private String printApplicationData(ExecutionContext.ApplicationData applicationData) {
        if (applicationData != null) {
            return "ApplicationData [wireData=" + applicationData.getAllProperties() + "]";
        }
        // With no application data, the debug line shows null.
        return null;
    }

    /**
     * Completes the handle with a result, not an error, carrying the shared unauthenticated error
     * value.
     */
    void invokeDisallowed(final AsyncHandle<MethodResult> asyncHandle) {
        MethodResult result = MethodResult.newErrorResult(Constants.UNAUTHENTICATED_ERROR);
        asyncHandle.setResult(result);
    }
}
