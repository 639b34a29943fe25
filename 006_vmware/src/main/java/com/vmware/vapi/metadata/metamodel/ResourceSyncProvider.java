package com.vmware.vapi.metadata.metamodel;

/**
 * This interface defines the service interface of the resource API interface
 * that contains synchronous methods. It provides the methods declared in
 * <code>com.vmware.vapi.metadata.metamodel.resource</code> API
 * interface to implement the service operations.
 */
public interface ResourceSyncProvider extends
        com.vmware.vapi.bindings.Service, ResourceTypes {

    /**
     * Returns all the resource names.
     * 
     * @param __ctx 
     * The synchronous operating context for this operation.
     *
     * @return
     * The set of resource names.
     *
     */
    public java.util.Set<java.lang.String> list(
    com.vmware.vapi.bindings.server.InvocationContext __ctx);

}
