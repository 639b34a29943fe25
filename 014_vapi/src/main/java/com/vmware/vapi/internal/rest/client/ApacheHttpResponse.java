package com.vmware.vapi.internal.rest.client;

import com.vmware.vapi.rest.client.HttpResponse;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

/**
 * {@link HttpResponse} over a response of the Apache HTTP client. The body is read fully when
 * this object is created, which releases the connection.
 */
public class ApacheHttpResponse implements HttpResponse {

    private final int statusCode;
    private final byte[] body;

    /**
     * @param response the Apache response
     * @throws IOException if the body cannot be read
     */
    public ApacheHttpResponse(org.apache.http.HttpResponse response) throws IOException {
        this.statusCode = response.getStatusLine().getStatusCode();
        HttpEntity entity = response.getEntity();
        this.body = entity == null ? new byte[0] : EntityUtils.toByteArray(entity);
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public byte[] getBody() {
        return body;
    }
}
