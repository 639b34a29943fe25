package com.vmware.vapi.rest.convert;

import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.rest.client.HttpResponse;

/**
 * Converts an HTTP response that reports a failure to an {@link ErrorValue}.
 */
public interface ErrorConverter {

    /**
     * @param response the failed HTTP response
     * @return the error it reports
     */
    ErrorValue getError(HttpResponse response);
}
