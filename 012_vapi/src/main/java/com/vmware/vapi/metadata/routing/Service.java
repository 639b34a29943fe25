package com.vmware.vapi.metadata.routing;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * The Service interface provides operations to retrieve the routing information of service elements.
 */
public interface Service extends com.vmware.vapi.bindings.Service, ServiceTypes {

    /**
     * Returns the identifiers of the service elements.
     */
    List<String> list();

    /**
     * Returns the identifiers of the service elements.
     */
    List<String> list(InvocationConfig invocationConfig);

    /**
     * Returns the identifiers of the service elements.
     */
    void list(AsyncCallback<List<String>> asyncCallback);

    /**
     * Returns the identifiers of the service elements.
     */
    void list(AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Returns the routing information of the given service element.
     */
    ServiceInfo get(String serviceId);

    /**
     * Returns the routing information of the given service element.
     */
    ServiceInfo get(String serviceId, InvocationConfig invocationConfig);

    /**
     * Returns the routing information of the given service element.
     */
    void get(String serviceId, AsyncCallback<ServiceInfo> asyncCallback);

    /**
     * Returns the routing information of the given service element.
     */
    void get(String serviceId, AsyncCallback<ServiceInfo> asyncCallback, InvocationConfig invocationConfig);
}
