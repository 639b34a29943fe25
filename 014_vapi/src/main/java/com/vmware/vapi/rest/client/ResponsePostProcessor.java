package com.vmware.vapi.rest.client;

import com.vmware.vapi.core.MethodResult;

/**
 * Adjusts the result the REST client made of an HTTP response before it is returned.
 */
public interface ResponsePostProcessor {

    /**
     * @param serviceId   identifier of the invoked service
     * @param operationId identifier of the invoked operation
     * @param result      the result made of the response
     * @param response    the HTTP response
     * @return the result to return, either <code>result</code> or a replacement
     */
    MethodResult handle(String serviceId, String operationId, MethodResult result,
            HttpResponse response);
}
