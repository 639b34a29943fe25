/*
 * Sends an HttpRequest, reporting the response or error to a handler; closable.
 */
package com.vmware.vapi.internal.rest.protocol;

import com.vmware.vapi.rest.client.HttpRequest;

import java.io.Closeable;

public interface RestTransport extends Closeable {
    void execute(HttpRequest request, HttpRequest.HttpResponseHandler responseHandler);
}
