package com.vmware.vapi.rest.navigation;

import com.vmware.vapi.bindings.annotation.ProviderFor;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * Provider side of the com.vmware.vapi.rest.navigation.resource service: the resource types of the REST navigation and the operations on their instances. Results go through the AsyncContext.
 */
@ProviderFor(
    ResourceApiInterface.class)
public interface ResourceProvider extends
    com.vmware.vapi.bindings.Service,
    ResourceTypes {

    /**
     * The get operation.
     *
     * @param typeId type id
     * @param instanceId instance id
     * @param baseUrl base url
     * @param asyncContext Asynchronous impl context to which the result must
     *                     be sent.
     */
    public void get(String typeId, String instanceId, String baseUrl,
            final AsyncContext<List<Operation>> asyncContext);

    /**
     * The list operation.
     *
     * @param baseUrl base url
     * @param asyncContext Asynchronous impl context to which the result must
     *                     be sent.
     */
    public void list(String baseUrl,
            final AsyncContext<List<Info>> asyncContext);
}
