package com.vmware.vapi.metadata.routing;

import com.vmware.vapi.bindings.annotation.ProviderFor;
import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * Provides service info.
 */
@ProviderFor(ServiceSyncApiInterface.class)
public interface ServiceSyncProvider extends com.vmware.vapi.bindings.Service, ServiceTypes {

    /**
     * Retrieve the identifiers of services registered in the vAPI
     * infrastructure.
     *
     * @return The list of service identifiers.
     */
    List<String> list(
        final InvocationContext context
    );

    /**
     * Returns the service information associated with the {@code serviceId}
     * parameter.
     *
     * @param serviceId The identifier of the service to get.
     * @return The service information.
     * @throws NotFound Service with the given {@code serviceId} is not found.
     */
    ServiceInfo get(
        final String serviceId,
        final InvocationContext context
    );
}
