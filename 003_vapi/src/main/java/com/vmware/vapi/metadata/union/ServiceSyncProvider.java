package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * vAPI metadata service provider.
 */
public interface ServiceSyncProvider extends com.vmware.vapi.bindings.Service, ServiceTypes {
    /**
     * List all the installed services
     *
     * @param ctx Context of the operation
     * @return List of services
     *
     * @throws com.vmware.vapi.std.errors.Error if operation throws a known error
     */
    public List <String> list(InvocationContext ctx);

    /**
     * Get information about a service
     *
     * @param service Name of the service
     * @param ctx Context of the operation
     * @return Information about the service
     *
     * @throws com.vmware.vapi.std.errors.Error if operation throws a known error
     */
    public ServiceInfo get(String service,
            InvocationContext ctx);

}
