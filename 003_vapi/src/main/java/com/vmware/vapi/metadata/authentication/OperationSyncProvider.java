package com.vmware.vapi.metadata.authentication;

import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * Synchronous server contract used by OperationSyncApiInterface. Methods return their result
 * directly and report failure by throwing a RuntimeException.
 */
public interface OperationSyncProvider extends com.vmware.vapi.bindings.Service,
    OperationTypes {


    /**
     * List the names of the operations of a service.
     *
     * @param serviceId Identifier of the service whose operations are being listed
     * @param ctx  Context. @see {@link InvocationContext}
     */
    public List<String>
    list(java.lang.String serviceId,
        InvocationContext ctx);

    /**
     * Get information about a service operation.
     *
     * @param serviceId Identifier of the service whose operation is being queried
     * @param operationId Operation identifier within the service.
     * @param ctx  Context. @see {@link InvocationContext}
     */
    public OperationInfo
    get(java.lang.String serviceId,
        java.lang.String operationId,
        InvocationContext ctx);
}
