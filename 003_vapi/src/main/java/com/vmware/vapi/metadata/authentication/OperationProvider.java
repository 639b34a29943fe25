package com.vmware.vapi.metadata.authentication;

import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * Asynchronous server contract used by OperationApiInterface. Methods return nothing and must
 * finish each call through ctx.
 */
public interface OperationProvider extends com.vmware.vapi.bindings.Service,
    OperationTypes {


    /**
     * List the names of the operations of a service.
     *
     * @param serviceId Identifier of the service whose operations are being listed
     * @param ctx  Context. @see {@link AsyncContext}
     */
    public void
    list(java.lang.String serviceId,
         AsyncContext<List<String>> ctx);

    /**
     * Get information about a service operation.
     *
     * @param serviceId Identifier of the service whose operation is being queried
     * @param operationId Operation identifier within the service.
     * @param ctx  Context. @see {@link AsyncContext}
     */
    public void
    get(java.lang.String serviceId,
        java.lang.String operationId,
        AsyncContext<OperationInfo> ctx);
}
