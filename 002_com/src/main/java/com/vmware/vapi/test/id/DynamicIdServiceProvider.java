package com.vmware.vapi.test.id;

/**
 * A dummy service for testing DynamicID support
 */
public interface DynamicIdServiceProvider 
                   extends com.vmware.vapi.bindings.Service,
                           DynamicIdServiceTypes {

    /**
     * List all the resource IDs
     */
    public void list(com.vmware.vapi.bindings.server.AsyncContext<java.util.List<com.vmware.vapi.std.DynamicID>> asyncContext);

    /**
     * Get a resource based on the type of the resource ID
     * 
     * @param id Dynamic id of the resource
     * @param asyncContext Async context
     * 
     * @throws com.vmware.vapi.std.errors.NotFound in case a resource is not found
     * @throws com.vmware.vapi.std.errors.NotFound
     */
    public void get(com.vmware.vapi.std.DynamicID id,
                    com.vmware.vapi.bindings.server.AsyncContext<com.vmware.vapi.bindings.Structure> asyncContext);

}
