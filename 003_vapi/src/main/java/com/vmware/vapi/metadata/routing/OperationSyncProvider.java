package com.vmware.vapi.metadata.routing;

import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * The Operation vAPI service provides ways to read metadata of an
 * operation exposed on the API provider.
 */
public interface OperationSyncProvider extends com.vmware.vapi.bindings.Service, OperationTypes {

    /**
     * Get a list of qualified identifiers of operations in the service.
     * 
     * @param serviceName
     *            The identifier of the service.
     * @return List of fully qualified identifiers of operations exposed by the
     *         service.
     */
    public List<java.lang.String> list(
            java.lang.String serviceName,
            InvocationContext invocationContext);

    /**
     * Get the operation information.
     * 
     * @param serviceName
     *            Service name.
     * @param operationName
     *            Operation name.
     * @return Operation Info.
     * @throws com.vmware.vapi.std.errors.NotFound
     *             if the service or the operation is not found.
     */
    public OperationInfo get(
            java.lang.String serviceName,
            java.lang.String operationName,
            InvocationContext invocationContext);

}
