/*
 * Lets router methods run anonymously. canTransform accepts a method whose scheme provider allows
 * anonymous calls, or a session-based method when no master session exists. transformAndInvoke
 * then forwards the call to the next provider with the security context removed.
 */
package com.vmware.vapi.endpoint.cis.router;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.endpoint.auth.EndpointSecurityContextTransformer;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.session.MasterSession;
import com.vmware.vapi.endpoint.vapi.SecuritySchemeProvider;

/**
 * An {@link EndpointSecurityContextTransformer} that invokes router
 * methods anonymously.
 */
public class RouterAnonymousApiSecurity implements EndpointSecurityContextTransformer {

    private static final Logger LOGGER = Logger.get(RouterAnonymousApiSecurity.class);

    @Override
    public boolean canTransform(MethodIdentifier method,
            ExecutionContext.SecurityContext secCtx,
            MasterSession session,
            SecuritySchemeProvider securitySchemeProvider) {
        // Anonymous support is checked first, so a method that supports both anonymous and session
        // calls is accepted even when a session exists.
        if (securitySchemeProvider.supportsAnonymous(method)) {
            return true;
        } else if (securitySchemeProvider.supportsSession(method)) {
            //  Session methods are invoked anonymously only when no session exists
            return session == null;
        } else {
            // Methods that support neither scheme are left for other transformers.
            return false;
        }
    }

    @Override
    public void transformAndInvoke(ExecutionContext ctx,
                                   MethodIdentifier method,
                                   DataValue input,
                                   MasterSession masterSession,
                                   SecuritySchemeProvider securitySchemeProvider,
                                   ApiProvider nextApiProvider,
                                   ApiProvider loginApiProvider,
                                   AsyncHandle<MethodResult> asyncHandle) {
        LOGGER.trace("Method {0} will be invoked anonymously.", method);
        // The new context keeps the application data but has a null security context, so the next
        // provider sees no credentials; only nextApiProvider is called.
        ExecutionContext newCtx = new ExecutionContext(ctx.retrieveApplicationData(), null);
        // The same input and async handle are passed along, so the result is delivered straight to
        // the caller's handle.
        nextApiProvider.invoke(method.getInterfaceIdentifier().getName(),
                               method.getName(),
                               input,
                               newCtx,
                               asyncHandle);
    }
}
