package com.vmware.vapi.metadata.authentication;

import com.vmware.vapi.bindings.annotation.ProviderFor;
import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * This interface provides a way to get the information about the services provided
 * by the authentication framework in the system.
 */
@ProviderFor(ServiceSyncApiInterface.class)
public interface ServiceSyncProvider
       extends com.vmware.vapi.bindings.Service, ServiceTypes {
    /**
     * Runs synchronously; a RuntimeException thrown here becomes an error result in
     * ServiceSyncApiInterface.
     */
    public List<String> list(InvocationContext ctx);
    /**
     * The service_id value comes from the input field of the same name.
     */
    public ServiceInfo get(String service_id, InvocationContext ctx);
}
