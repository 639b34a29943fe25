package com.vmware.vapi.metadata.authentication.service;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.metadata.authentication.OperationInfo;

import java.util.List;

/**
 * The Operation interface provides operations to retrieve the authentication information of operation elements.
 */
public interface Operation extends com.vmware.vapi.bindings.Service, OperationTypes {

    /**
     * Returns the identifiers of the operation elements of the given service element.
     */
    List<String> list(String serviceId);

    /**
     * Returns the identifiers of the operation elements of the given service element.
     */
    List<String> list(String serviceId, InvocationConfig invocationConfig);

    /**
     * Returns the identifiers of the operation elements of the given service element.
     */
    void list(String serviceId, AsyncCallback<List<String>> asyncCallback);

    /**
     * Returns the identifiers of the operation elements of the given service element.
     */
    void list(String serviceId, AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Returns the authentication information of the given operation element.
     */
    OperationInfo get(String serviceId, String operationId);

    /**
     * Returns the authentication information of the given operation element.
     */
    OperationInfo get(String serviceId, String operationId, InvocationConfig invocationConfig);

    /**
     * Returns the authentication information of the given operation element.
     */
    void get(String serviceId, String operationId, AsyncCallback<OperationInfo> asyncCallback);

    /**
     * Returns the authentication information of the given operation element.
     */
    void get(String serviceId, String operationId, AsyncCallback<OperationInfo> asyncCallback, InvocationConfig invocationConfig);
}
