package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * To fetch the api operations of a service
 *
 */
public interface OperationProvider extends com.vmware.vapi.bindings.Service, OperationTypes {

    /**
     * Returns a list of available operations in a Service
     * 
     * @param serviceName Identifier of a Service for which operations are fetched.
     * @param ctx context receiving the Identifiers for all operations
     *      from the given Service Identifier.
     */
    void list(String serviceName, AsyncContext<List<String>> ctx);

    /**
     * Returns information about an operation
     * 
     * @param serviceName Identifier of a Service to which the operation belongs.
     * @param operationName Identifier of an Operation.
     * @param ctx context receiving the Information about the given Operation,
     *      or a com.vmware.vapi.std.errors.NotFound error if the operation
     *      with {@code operationName} in Service with {@code serviceName}
     *      cannot be found.
     */
    void get(String serviceName, String operationName, AsyncContext<OperationInfo> ctx);
}
