package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * The ServiceSyncProvider interface needs to be implemented in order to
 * register an interface/implementation in an
 * {@link com.vmware.vapi.bindings.server.ApiProvider}. Hand written
 * implementation of this interface can be registered by using a
 * {@link ServiceSyncApiInterface}. <br/>
 * <br/>
 * A remote user can use {@link ServiceStub} to access the implementation
 * which is provided in the interface.<br/>
 *
 * @see com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton
 * @see com.vmware.vapi.metadata.identifier.Service
 */
public interface ServiceSyncProvider
        extends com.vmware.vapi.bindings.Service,
        ServiceTypes {


    /**
     * Returns the list directly. A RuntimeException thrown here reaches the caller as an error
     * result from ServiceSyncApiInterface.
     */
    public List<String> list(InvocationContext invocationContext);

    /**
     * Receives the request's "name" field. Any RuntimeException thrown is reported to the caller
     * as an error result.
     */
    public ServiceInfo get(
            String name,
            InvocationContext invocationContext);

}
