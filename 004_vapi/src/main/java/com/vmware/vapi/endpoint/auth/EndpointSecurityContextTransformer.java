package com.vmware.vapi.endpoint.auth;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.endpoint.session.MasterSession;
import com.vmware.vapi.endpoint.vapi.SecuritySchemeProvider;

/**
 * Turns the security of an incoming call into what the called method accepts and invokes it.
 */
public interface EndpointSecurityContextTransformer {

    /**
     * @return whether this transformer can invoke the method with the given security
     */
    boolean canTransform(MethodIdentifier method, ExecutionContext.SecurityContext secCtx,
            MasterSession session, SecuritySchemeProvider securitySchemeProvider);

    /**
     * Invokes the method on {@code nextApiProvider} with the transformed security; the outcome is
     * set on the handle. {@code loginApiProvider} is used for calls that open sessions.
     */
    void transformAndInvoke(ExecutionContext ctx, MethodIdentifier method, DataValue input,
            MasterSession masterSession, SecuritySchemeProvider securitySchemeProvider,
            ApiProvider nextApiProvider, ApiProvider loginApiProvider,
            AsyncHandle<MethodResult> asyncHandle);
}
