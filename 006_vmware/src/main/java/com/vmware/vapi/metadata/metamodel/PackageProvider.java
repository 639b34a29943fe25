package com.vmware.vapi.metadata.metamodel;

/**
 * This interface defines the service interface of the package API interface.
 * It provides the methods declared in
 * <code>com.vmware.vapi.metadata.metamodel.package</code> API interface to
 * implement the service operations.
 */
public interface PackageProvider extends 
        com.vmware.vapi.bindings.Service, PackageTypes {

    /**
     * Lists the identifiers of all the top level packages defined in the
     * system.
     * 
     * @param __ctx 
     * The asynchronous operating context for this operation.
     *
     */
    public void list(com.vmware.vapi.bindings.server.AsyncContext<java.util.List<java.lang.String>> __ctx);
    /**
     * Gets the package information for the given <tt>packageId</tt>
     * 
     * @param packageId 
     * The identifier for the package.
     *
     * @param __ctx 
     * The asynchronous operating context for this operation.
     *
     */
    public void get(
        java.lang.String packageId,
            com.vmware.vapi.bindings.server.AsyncContext<com.vmware.vapi.metadata.metamodel.PackageInfo> __ctx
    );

}
