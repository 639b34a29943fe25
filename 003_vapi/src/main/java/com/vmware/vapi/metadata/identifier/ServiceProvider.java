package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * The ServiceProvider interface needs to be implemented in order to register
 * an interface/implementation in an
 * {@link com.vmware.vapi.bindings.server.ApiProvider}. Hand written
 * implementation of this interface can be registered by using a
 * {@link ServiceApiInterface}. <br/>
 * <br/>
 * A remote user can use {@link ServiceStub} to access the implementation
 * which is provided in the interface.<br/>
 *
 * @see com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton
 * @see com.vmware.vapi.metadata.identifier.Service
 */
public interface ServiceProvider
        extends com.vmware.vapi.bindings.Service,
        ServiceTypes {


    /**
     * Completes by reporting a result or error through asyncContext rather than by returning.
     * ServiceApiInterface converts the result with __listOutput.
     */
    public void list(AsyncContext<List<String>> asyncContext);

    /**
     * name comes from the request's "name" field. notFound is the error type declared for get.
     */
    public void get(String name, AsyncContext<ServiceInfo> asyncContext);

}
