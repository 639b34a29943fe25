/*
 * Calls a method with no caller credentials, for methods that the security scheme provider reports
 * as accepting anonymous calls. canTransform only asks the scheme provider, and transformAndInvoke
 * forwards the call to the next provider with the security context dropped.
 */
package com.vmware.vapi.endpoint.auth.impl;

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
 * Invokes methods that accept anonymous calls without any security context.
 */
public class AnonymousApiSecurity implements EndpointSecurityContextTransformer {

    private static final Logger LOGGER = Logger.get(AnonymousApiSecurity.class);

    @Override
    public boolean canTransform(MethodIdentifier method, ExecutionContext.SecurityContext secCtx,
            MasterSession session, SecuritySchemeProvider securitySchemeProvider) {
        // The answer depends on the method alone. The caller's security context and session do not
        // change it.
        return securitySchemeProvider.supportsAnonymous(method);
    }

    @Override
    public void transformAndInvoke(ExecutionContext ctx, MethodIdentifier method, DataValue input,
            MasterSession masterSession, SecuritySchemeProvider securitySchemeProvider,
            ApiProvider nextApiProvider, ApiProvider loginApiProvider,
            AsyncHandle<MethodResult> asyncHandle) {
        LOGGER.trace("Method {0} will be invoked anonymously.", method);
        // Only the caller's application data is carried over. The security context is null, so the
        // next provider receives no credentials.
        ExecutionContext newCtx = new ExecutionContext(ctx.retrieveApplicationData(), null);
        // The caller's handle is passed straight through, so the next provider's outcome reaches
        // the caller unchanged.
        nextApiProvider.invoke(method.getInterfaceIdentifier().getName(), method.getName(), input,
                newCtx, asyncHandle);
    }
}
