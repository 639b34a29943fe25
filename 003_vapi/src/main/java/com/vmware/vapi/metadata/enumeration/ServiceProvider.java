package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * Provides operations for retrieving information about the API framework
 * implementation for OSs such as Linux and Windows. It also retrieves
 * information about specific services.
 *
 */
public interface ServiceProvider
    extends com.vmware.vapi.bindings.Service, ServiceTypes {

    /**
     * Returns nothing. The implementation must complete ctx with the list of names or with an
     * error.
     */
    public void list(
            AsyncContext<List<String>> ctx);

    /**
     * Complete ctx with the ServiceInfo, or with a notFound error when the name is unknown.
     */
    public void get(
            String name,
            AsyncContext<ServiceInfo> ctx);
}
