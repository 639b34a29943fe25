package com.vmware.vapi.metadata.authentication;

import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * This interface defines the service interface of the <code>com.vmware.vapi.metadata.authentication.service</code>
 * API interface. Results are delivered through the asynchronous context of each call.
 */
public interface ServiceProvider extends com.vmware.vapi.bindings.Service, ServiceTypes {

    /**
     * Returns the identifiers of the service elements.
     */
    void list(AsyncContext<List<String>> asyncContext);

    /**
     * Returns the authentication information of the given service element.
     */
    void get(String serviceId, AsyncContext<ServiceInfo> asyncContext);
}
