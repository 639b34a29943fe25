package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * To fetch the api operations of a service
 *
 */
public interface Operation extends com.vmware.vapi.bindings.Service, OperationTypes {

    /**
     * Returns a list of available operations in a Service
     * 
     * @param serviceName Identifier of a Service for which operations are fetched.
     * @return
     *      List&lt;String&gt; which contains Identifiers for all operations
     *          from the given Service Identifier.
     */
    List<String> list(String serviceName);

    /**
     * Returns a list of available operations in a Service
     * 
     * @param serviceName Identifier of a Service for which operations are fetched.
     * @param ctx InvocationConfig
     * @return
     *      List&lt;String&gt; which contains Identifiers for all operations
     *          from the given Service Identifier.
     */
    List<String> list(String serviceName, InvocationConfig ctx);


    /**
     * Asynchronous call to list.
     * 
     * @param serviceName  Identifier of a Service for which operations are fetched.
     * @param handler  AsyncCallback to invoke on completion of the  asynchronous request.
     * @see com.vmware.vapi.metadata.union.Operation#list(String)
     */
    void list(String serviceName, AsyncCallback<List<String>> handler);

    /**
     * Asynchronous call to list.
     * 
     * @param serviceName  Identifier of a Service for which operations are fetched.
     * @param handler  AsyncCallback to invoke on completion of the  asynchronous request.
     * @param ctx InvocationConfig
     * @see com.vmware.vapi.metadata.union.Operation#list(String, InvocationConfig)
     */
    void list(String serviceName, AsyncCallback<List<String>> handler, InvocationConfig ctx);
    /**
     * Returns information about an operation
     * 
     * @param serviceName Identifier of a Service to which the operation belongs.
     * @param operationName Identifier of an Operation.
     * @return
     *      com.vmware.vapi.metadata.union.operation_info which contains Information about the
     *          given Operation.
     * @throws com.vmware.vapi.std.errors.NotFound 
     *      if the operation with {@code operationName} in Service with {@code serviceName} cannot be  found.
     */
    OperationInfo get(String serviceName, String operationName);

    /**
     * Returns information about an operation
     * 
     * @param serviceName Identifier of a Service to which the operation belongs.
     * @param operationName Identifier of an Operation.
     * @param ctx InvocationConfig
     * @return
     *      com.vmware.vapi.metadata.union.operation_info which contains Information about the
     *          given Operation.
     * @throws com.vmware.vapi.std.errors.NotFound 
     *      if the operation with {@code operationName} in Service with {@code serviceName} cannot be  found.
     */
    OperationInfo get(String serviceName, String operationName, InvocationConfig ctx);


    /**
     * Asynchronous call to get.
     * 
     * @param serviceName  Identifier of a Service to which the operation belongs.
     * @param operationName  Identifier of an Operation.
     * @param handler  AsyncCallback to invoke on completion of the  asynchronous request.
     * @see com.vmware.vapi.metadata.union.Operation#get(String, String)
     */
    void get(String serviceName, String operationName, AsyncCallback<OperationInfo> handler);

    /**
     * Asynchronous call to get.
     * 
     * @param serviceName  Identifier of a Service to which the operation belongs.
     * @param operationName  Identifier of an Operation.
     * @param handler  AsyncCallback to invoke on completion of the  asynchronous request.
     * @param ctx InvocationConfig
     * @see com.vmware.vapi.metadata.union.Operation#get(String, String, InvocationConfig)
     */
    void get(String serviceName, String operationName, AsyncCallback<OperationInfo> handler, InvocationConfig ctx);
}
