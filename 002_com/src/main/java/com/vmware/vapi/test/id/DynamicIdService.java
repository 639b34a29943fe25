package com.vmware.vapi.test.id;

/**
 * A dummy service for testing DynamicID support
 */
public interface DynamicIdService extends com.vmware.vapi.bindings.Service, DynamicIdServiceTypes {

    /**
     * List all the resource IDs
     */
    public java.util.List<com.vmware.vapi.std.DynamicID> list();

    /**
     * List all the resource IDs
     * 
     * @param invocationConfig invocation configuration
     */
    public java.util.List<com.vmware.vapi.std.DynamicID> list(com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

    /**
     * List all the resource IDs (async)
     * 
     * @param asyncCallback callback handler
     */
    public void list(com.vmware.vapi.bindings.client.AsyncCallback<java.util.List<com.vmware.vapi.std.DynamicID>> asyncCallback);

    /**
     * List all the resource IDs (async)
     * 
     * @param asyncCallback callback handler
     * @param invocationConfig invocation configuration
     */
    public void list(com.vmware.vapi.bindings.client.AsyncCallback<java.util.List<com.vmware.vapi.std.DynamicID>> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

    /**
     * Get a resource based on the type of the resource ID
     * 
     * @param id Dynamic id of the resource
     * @return Structure
     * @throws com.vmware.vapi.std.errors.NotFound
     */
    public com.vmware.vapi.bindings.Structure get(com.vmware.vapi.std.DynamicID id);

    /**
     * Get a resource based on the type of the resource ID
     * 
     * @param id Dynamic id of the resource
     * @param invocationConfig invocation configuration
     * @return Structure
     * @throws com.vmware.vapi.std.errors.NotFound
     */
    public com.vmware.vapi.bindings.Structure get(com.vmware.vapi.std.DynamicID id, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

    /**
     * Get a resource based on the type of the resource ID (async)
     * 
     * @param id Dynamic id of the resource
     * @param asyncCallback callback handler
     * @throws com.vmware.vapi.std.errors.NotFound
     */
    public void get(com.vmware.vapi.std.DynamicID id, com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.bindings.Structure> asyncCallback);

    /**
     * Get a resource based on the type of the resource ID (async)
     * 
     * @param id Dynamic id of the resource
     * @param asyncCallback callback handler
     * @param invocationConfig invocation configuration
     * @throws com.vmware.vapi.std.errors.NotFound
     */
    public void get(com.vmware.vapi.std.DynamicID id, com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.bindings.Structure> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

}
