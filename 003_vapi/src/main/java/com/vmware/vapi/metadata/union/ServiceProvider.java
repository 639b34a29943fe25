package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * vAPI metadata service provider.
 */
public interface ServiceProvider extends com.vmware.vapi.bindings.Service, ServiceTypes {
    /**
     * List all the installed services
     *
     * @param ctx Context of the operation
     */
    public void list(AsyncContext <List <String>> ctx);

    /**
     * Get information about a service
     *
     * @param service Name of the service
     * @param ctx Context of the operation
     */
    public void get(String service,
            AsyncContext <ServiceInfo> ctx);

}
