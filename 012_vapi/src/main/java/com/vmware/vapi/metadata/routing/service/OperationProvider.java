package com.vmware.vapi.metadata.routing.service;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.metadata.routing.OperationInfo;

import java.util.List;

/**
 * This interface defines the service interface of the <code>com.vmware.vapi.metadata.routing.service.operation</code>
 * API interface. Results are delivered through the asynchronous context of each call.
 */
public interface OperationProvider extends com.vmware.vapi.bindings.Service, OperationTypes {

    /**
     * Returns the identifiers of the operation elements of the given service element.
     */
    void list(String serviceId, AsyncContext<List<String>> asyncContext);

    /**
     * Returns the routing information of the given operation element.
     */
    void get(String serviceId, String operationId, AsyncContext<OperationInfo> asyncContext);
}
