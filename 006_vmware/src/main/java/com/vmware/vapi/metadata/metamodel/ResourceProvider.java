package com.vmware.vapi.metadata.metamodel;

/**
 * This interface defines the service interface of the resource API interface.
 * It provides the methods declared in
 * <code>com.vmware.vapi.metadata.metamodel.resource</code> API interface to
 * implement the service operations.
 */
public interface ResourceProvider
        extends
            com.vmware.vapi.bindings.Service,
            ResourceTypes {

    /**
     * Returns all the resource names.
     * 
     * @param __ctx 
     * The asynchronous operating context for this operation.
     *
     */
    public void list(
            com.vmware.vapi.bindings.server.AsyncContext<java.util.Set<java.lang.String>> __ctx
);

}
