package com.vmware.vapi.metadata.authentication;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * Client view of the operation metadata service. Each method comes in four forms: blocking with
 * and without an InvocationConfig, and asynchronous with and without one. The blocking forms
 * return the result or throw. The asynchronous forms return nothing and deliver the result or the
 * error through the callback. A get for an unknown service or operation fails with NotFound. A
 * list declares no errors.
 */
public interface Operation extends com.vmware.vapi.bindings.Service,
    OperationTypes {


    /**
     * List the names of the operations of a service.
     *
     * @param serviceId Identifier of the service whose operations are being listed
     * @return list of operation identifiers
     */
    public List<String>
    list(String serviceId);

    /**
     * List the names of the operations of a service.
     *
     * @param serviceId Identifier of the service whose operations are being listed
     * @param invocationConfig a config for execution of this method
     * @return list of operation identifiers
     */
    public List<String>
    list(String serviceId,
        InvocationConfig invocationConfig);

    /**
     * Asynchronously list the names of the operations of a service.
     *
     * @param serviceId Identifier of the service whose operations are being listed
     */
    public void
    list(String serviceId,
        AsyncCallback<List<String>> callback);

    /**
     * Asynchronously list the names of the operations of a service.
     *
     * @param serviceId Identifier of the service whose operations are being listed
     * @param invocationConfig a config for execution of this method
     */
    public void
    list(String serviceId,
        AsyncCallback<List<String>> callback,
        InvocationConfig invocationConfig);

    /**
     * Get information about a service operation.
     *
     * @param serviceId Identifier of the service whose operation is being queried
     * @param operationId Operation identifier within the service.
     * @return information about the operation
     * @throws com.vmware.vapi.std.errors.NotFound if no service is associated with given service identifier
     *    or if no such operation in given service.
     */
    public OperationInfo
    get(String serviceId,
        String operationId);

    /**
     * Get information about a service operation.
     *
     * @param serviceId Identifier of the service whose operation is being queried
     * @param operationId Operation identifier within the service.
     * @param invocationConfig a config for execution of this method
     * @return information about the operation
     * @throws com.vmware.vapi.std.errors.NotFound if no service is associated with given service identifier
     *    or if no such operation in given service.
     */
    public OperationInfo
    get(String serviceId,
        String operationId,
        InvocationConfig invocationConfig);

    /**
     * Asynchronously get information about a service operation.
     *
     * @param serviceId Identifier of the service whose operation is being queried
     * @param operationId Operation identifier within the service.
     */
    public void
    get(String serviceId,
        String operationId,
        AsyncCallback<OperationInfo> callback);

    /**
     * Asynchronously get information about a service operation.
     *
     * @param serviceId Identifier of the service whose operation is being queried
     * @param operationId Operation identifier within the service.
     * @param invocationConfig a config for execution of this method
     */
    public void
    get(String serviceId,
        String operationId,
        AsyncCallback<OperationInfo> callback,
        InvocationConfig invocationConfig);
}
