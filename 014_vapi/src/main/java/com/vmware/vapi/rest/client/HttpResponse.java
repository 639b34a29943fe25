package com.vmware.vapi.rest.client;

/**
 * An HTTP response received by the REST client.
 */
public interface HttpResponse {

    /**
     * @return the HTTP status code
     */
    int getStatusCode();

    /**
     * @return the body bytes; empty when the response has no body
     */
    byte[] getBody();
}
