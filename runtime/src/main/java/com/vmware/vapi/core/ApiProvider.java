package com.vmware.vapi.core;

import com.vmware.vapi.data.DataValue;

/**
 * A provider of API operations. Every operation is invoked asynchronously: the outcome
 * is delivered through the given {@link AsyncHandle}.
 */
public interface ApiProvider {

    /**
     * Invokes an operation.
     *
     * @param serviceId identifier of the service (interface)
     * @param operationId identifier of the operation within the service
     * @param input the input of the operation
     * @param ctx execution context of the call
     * @param asyncHandle receives progress, the result or a runtime error
     */
    void invoke(String serviceId,
                String operationId,
                DataValue input,
                ExecutionContext ctx,
                AsyncHandle<MethodResult> asyncHandle);
}
