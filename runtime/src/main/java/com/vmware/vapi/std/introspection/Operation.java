package com.vmware.vapi.std.introspection;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.Set;

/**
 * Client view of {@code com.vmware.vapi.std.introspection.operation}: the operations of a service
 * and their input, output and error definitions.
 */
public interface Operation extends com.vmware.vapi.bindings.Service, OperationTypes {

    /**
     * Returns the operations of a service; reports not_found for an unknown service.
     */
    public Set<String> list(String serviceId);
    public Set<String> list(String serviceId, InvocationConfig invocationConfig);
    public void list(String serviceId, AsyncCallback<Set<String>> asyncCallback);
    public void list(String serviceId, AsyncCallback<Set<String>> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Returns the definitions of an operation; reports not_found for an unknown service or
     * operation.
     */
    public OperationTypes.Info get(String serviceId, String operationId);
    public OperationTypes.Info get(String serviceId, String operationId, InvocationConfig invocationConfig);
    public void get(String serviceId, String operationId, AsyncCallback<OperationTypes.Info> asyncCallback);
    public void get(String serviceId, String operationId, AsyncCallback<OperationTypes.Info> asyncCallback, InvocationConfig invocationConfig);
}
