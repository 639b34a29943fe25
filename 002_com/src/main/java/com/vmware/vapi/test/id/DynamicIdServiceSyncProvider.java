package com.vmware.vapi.test.id;

/**
 * A dummy service for testing DynamicID support
 */
public interface DynamicIdServiceSyncProvider
                   extends com.vmware.vapi.bindings.Service,
                           DynamicIdServiceTypes {

    /**
     * List all the resource IDs
     */
    public java.util.List<com.vmware.vapi.std.DynamicID> list(com.vmware.vapi.bindings.server.InvocationContext invocationContext);

    /**
     * Get a resource based on the type of the resource ID
     * 
     * @param id Dynamic id of the resource
     * (required)
     * @param invocationContext Invocation context to query user metadata
     * 
     * @return The structure associated with the resource
     * 
     * @throws com.vmware.vapi.std.errors.NotFound in case a resource is not found
     * @throws com.vmware.vapi.std.errors.NotFound
     */
    public com.vmware.vapi.bindings.Structure get(com.vmware.vapi.std.DynamicID id,
                                         com.vmware.vapi.bindings.server.InvocationContext invocationContext);

}
