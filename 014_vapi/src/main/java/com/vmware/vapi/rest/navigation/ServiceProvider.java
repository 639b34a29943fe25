package com.vmware.vapi.rest.navigation;

import com.vmware.vapi.bindings.annotation.ProviderFor;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * Provider side of the com.vmware.vapi.rest.navigation.service service: the services of a component in the REST navigation. Results go through the AsyncContext.
 */
@ProviderFor(
    ServiceApiInterface.class)
public interface ServiceProvider extends
    com.vmware.vapi.bindings.Service,
    ServiceTypes {

    /**
     * The list operation.
     *
     * @param componentId component id
     * @param baseUrl base url
     * @param asyncContext Asynchronous impl context to which the result must
     *                     be sent.
     */
    public void list(String componentId, String baseUrl,
            final AsyncContext<List<Info>> asyncContext);
}
