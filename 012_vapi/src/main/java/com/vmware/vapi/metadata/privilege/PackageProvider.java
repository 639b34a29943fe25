package com.vmware.vapi.metadata.privilege;

import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * This interface defines the service interface of the <code>com.vmware.vapi.metadata.privilege.package</code>
 * API interface. Results are delivered through the asynchronous context of each call.
 */
public interface PackageProvider extends com.vmware.vapi.bindings.Service, PackageTypes {

    /**
     * Returns the identifiers of the package elements.
     */
    void list(AsyncContext<List<String>> asyncContext);

    /**
     * Returns the privilege information of the given package element.
     */
    void get(String packageId, AsyncContext<PackageInfo> asyncContext);
}
