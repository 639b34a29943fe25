package com.vmware.vapi.rest.client;

import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.data.DataValue;

/**
 * Adjusts an HTTP request built by the REST client before it is sent, e.g. to add headers.
 */
public interface RequestPreProcessor {

    /**
     * @param serviceId        identifier of the invoked service
     * @param operationId      identifier of the invoked operation
     * @param request          the request built so far
     * @param params           the operation input
     * @param executionContext the execution context of the invocation
     * @return the request to send, either <code>request</code> or a replacement
     */
    HttpRequest handle(String serviceId, String operationId, HttpRequest request,
            DataValue params, ExecutionContext executionContext);
}
