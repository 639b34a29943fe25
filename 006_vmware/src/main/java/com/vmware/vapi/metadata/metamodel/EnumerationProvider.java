package com.vmware.vapi.metadata.metamodel;

/**
 * This interface defines the service interface of the enumeration API
 * interface. It provides the methods declared in
 * <code>com.vmware.vapi.metadata.metamodel.enumeration</code> API interface to
 * implement the service operations.
 */
public interface EnumerationProvider extends 
        com.vmware.vapi.bindings.Service, EnumerationTypes {

    /**
     * Lists the IDs of all the enumeration types defined in the system.
     * 
     * @param __ctx 
     * The asynchronous operating context for this operation.
     *
     */
    public void list(com.vmware.vapi.bindings.server.AsyncContext<java.util.List<java.lang.String>> __ctx);
    /**
     * Gets enumeration type information for the given <code>enumerationId</code>.
     * 
     * @param enumerationId 
     * The identifier for an enumeration type.
     *
     * @param __ctx 
     * The asynchronous operating context for this operation.
     *
     */
    public void get(
        java.lang.String enumerationId,
            com.vmware.vapi.bindings.server.AsyncContext<com.vmware.vapi.metadata.metamodel.EnumerationInfo> __ctx
    );

}
