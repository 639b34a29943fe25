package com.vmware.vapi.metadata.metamodel;

/**
 * This interface defines the service interface of the enumeration API
 * interface that contains synchronous methods. It provides the methods
 * declared in <code>com.vmware.vapi.metadata.metamodel.enumeration</code> API
 * interface to implement the service operations.
 */
public interface EnumerationSyncProvider extends
        com.vmware.vapi.bindings.Service, EnumerationTypes {

    /**
     * Lists the identifiers of all the enumeration types defined in the
     * system.
     * 
     * @param __ctx 
     * The synchronous operating context for this operation.
     *
     */
    public java.util.List<java.lang.String> list(
    com.vmware.vapi.bindings.server.InvocationContext __ctx);
    /**
     * Gets enumeration type information for the given
     * <code>enumerationId</code>.
     * 
     * @param enumerationId 
     * The identifier for an enumeration type.
     *
     * @param __ctx 
     * The synchronous operating context for this operation.
     *
     * @return
     * {@link com.vmware.vapi.metadata.metamodel.EnumerationInfo} 
     * The information for the enumeration type.
     *
     */
    public com.vmware.vapi.metadata.metamodel.EnumerationInfo get(
        java.lang.String enumerationId,
            com.vmware.vapi.bindings.server.InvocationContext __ctx
    );

}
