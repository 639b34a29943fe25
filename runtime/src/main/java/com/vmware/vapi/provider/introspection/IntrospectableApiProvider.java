/*
 * Wraps a provider and intercepts calls to three introspection services, each built over the given
 * SyncApiIntrospection and keyed by its own identifier. invoke turns the service id into an
 * InterfaceIdentifier, answers a match from the matching introspection service with a
 * MethodIdentifier built from the operation id, and passes anything else unchanged to the wrapped
 * provider through DecoratorApiProvider.
 */
package com.vmware.vapi.provider.introspection;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.DecoratorApiProvider;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.internal.provider.introspection.OperationIntrospectionService;
import com.vmware.vapi.internal.provider.introspection.ProviderIntrospectionService;
import com.vmware.vapi.internal.provider.introspection.ServiceIntrospectionService;
import com.vmware.vapi.provider.ApiInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds the standard introspection services, answered from a {@link SyncApiIntrospection},
 * to a provider; every other invocation goes to the provider.
 */
public class IntrospectableApiProvider extends DecoratorApiProvider {

    /**
     * Filled only in the constructor and only read afterwards by invoke.
     */
    private final Map<InterfaceIdentifier, ApiInterface> introspectionServices =
            new HashMap<InterfaceIdentifier, ApiInterface>();

    /**
     * @param introspection answers the introspection calls
     * @param provider handles all other invocations
     */
    public IntrospectableApiProvider(SyncApiIntrospection introspection, ApiProvider provider) {
        super(provider);
        add(new ProviderIntrospectionService(introspection));
        add(new ServiceIntrospectionService(introspection));
        add(new OperationIntrospectionService(introspection));
    }

    private void add(ApiInterface service) {
        // Keyed by the service's own identifier; a second service with the same identifier would
        // replace the first.
        introspectionServices.put(service.getIdentifier(), service);
    }

    @Override
    public void invoke(String serviceId,
                       String operationId,
                       DataValue input,
                       ExecutionContext ctx,
                       AsyncHandle<MethodResult> asyncHandle) {
        InterfaceIdentifier ifaceId = new InterfaceIdentifier(serviceId);
        ApiInterface service = introspectionServices.get(ifaceId);
        if (service == null) {
            // Any service other than the three introspection ones reaches the wrapped provider
            // with its arguments unchanged.
            super.invoke(serviceId, operationId, input, ctx, asyncHandle);
        } else {
            service.invoke(ctx, new MethodIdentifier(ifaceId, operationId), input, asyncHandle);
        }
    }
}
