package com.vmware.vapi.metadata.routing;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * The Package interface provides operations to retrieve the routing information of package elements.
 */
public interface Package extends com.vmware.vapi.bindings.Service, PackageTypes {

    /**
     * Returns the identifiers of the package elements.
     */
    List<String> list();

    /**
     * Returns the identifiers of the package elements.
     */
    List<String> list(InvocationConfig invocationConfig);

    /**
     * Returns the identifiers of the package elements.
     */
    void list(AsyncCallback<List<String>> asyncCallback);

    /**
     * Returns the identifiers of the package elements.
     */
    void list(AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Returns the routing information of the given package element.
     */
    PackageInfo get(String packageId);

    /**
     * Returns the routing information of the given package element.
     */
    PackageInfo get(String packageId, InvocationConfig invocationConfig);

    /**
     * Returns the routing information of the given package element.
     */
    void get(String packageId, AsyncCallback<PackageInfo> asyncCallback);

    /**
     * Returns the routing information of the given package element.
     */
    void get(String packageId, AsyncCallback<PackageInfo> asyncCallback, InvocationConfig invocationConfig);
}
