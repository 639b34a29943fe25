package com.vmware.vapi.rest.convert;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.rest.client.HttpResponse;

/**
 * Converts the body of an HTTP response to the data value of an operation result.
 */
public interface BodyConverter {

    /**
     * @param serviceId   identifier of the invoked service; null when the body is not the result
     *                    of a known operation (e.g. an error body)
     * @param operationId identifier of the invoked operation; null like <code>serviceId</code>
     * @param response    the HTTP response
     * @return the result value; <code>VoidValue</code> when the operation returns nothing
     */
    DataValue getResult(String serviceId, String operationId, HttpResponse response);
}
