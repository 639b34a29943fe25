package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.DecoratorApiProvider;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;

import java.util.HashMap;
import java.util.Map;

/**
 * API provider decorator that asks the metadata services to include unreleased APIs: every call
 * carries the "$showUnreleasedAPIs" application data property set to "true". The other
 * properties and the security context of the call are kept.
 */
public class ShowUnreleasedDecorator extends DecoratorApiProvider {

    static final String SHOW_UNRELEASED_APIS = "$showUnreleasedAPIs";

    /**
     * @param apiProvider the decorated provider
     */
    public ShowUnreleasedDecorator(ApiProvider apiProvider) {
        super(apiProvider);
    }

    @Override
    public void invoke(String serviceId,
                       String operationId,
                       DataValue input,
                       ExecutionContext ctx,
                       AsyncHandle<MethodResult> asyncHandle) {
        Map<String, String> properties = new HashMap<String, String>();
        ExecutionContext.SecurityContext securityContext = null;
        if (ctx != null) {
            securityContext = ctx.retrieveSecurityContext();
            if (ctx.retrieveApplicationData() != null) {
                properties.putAll(ctx.retrieveApplicationData().getAllProperties());
            }
        }
        properties.put(SHOW_UNRELEASED_APIS, Boolean.TRUE.toString());
        ExecutionContext newCtx = new ExecutionContext(
                new ExecutionContext.ApplicationData(properties), securityContext);
        decoratedProvider.invoke(serviceId, operationId, input, newCtx, asyncHandle);
    }
}
