package com.vmware.vapi.metadata.metamodel;

/**
 * This interface defines the service interface of the package API interface
 * that contains synchronous methods. It provides the methods declared in
 * <code>com.vmware.vapi.metadata.metamodel.package</code> API
 * interface to implement the service operations.
 */
public interface PackageSyncProvider extends 
        com.vmware.vapi.bindings.Service, PackageTypes {

    /**
     * Lists the identifiers of all the top level packages defined in the
     * system.
     * 
     * @param __ctx 
     * The synchronous operating context for this operation.
     *
     */
    public java.util.List<java.lang.String> list(
    com.vmware.vapi.bindings.server.InvocationContext __ctx);
    /**
     * Gets the package information for the given
     * <tt>packageId</tt>
     * 
     * @param packageId 
     * The identifier for the package.
     *
     * @param __ctx 
     * The synchronous operating context for this operation.
     *
     * @return
     * {@link com.vmware.vapi.metadata.metamodel.PackageInfo} 
     * The information of the package for a given
     * <tt>packageId</tt>
     *
     */
    public com.vmware.vapi.metadata.metamodel.PackageInfo get(
        java.lang.String packageId,
            com.vmware.vapi.bindings.server.InvocationContext __ctx
    );

}
