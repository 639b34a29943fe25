package com.vmware.vapi.metadata.routing;

import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * This interface defines the service interface of the <code>com.vmware.vapi.metadata.routing.package</code>
 * API interface that contains synchronous methods.
 */
public interface PackageSyncProvider extends com.vmware.vapi.bindings.Service, PackageTypes {

    /**
     * Returns the identifiers of the package elements.
     */
    List<String> list(InvocationContext invocationContext);

    /**
     * Returns the routing information of the given package element.
     */
    PackageInfo get(String packageId, InvocationContext invocationContext);
}
