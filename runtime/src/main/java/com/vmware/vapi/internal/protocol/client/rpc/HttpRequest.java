package com.vmware.vapi.internal.protocol.client.rpc;

/**
 * HTTP request vocabulary shared by the HTTP transports.
 */
public final class HttpRequest {

    /**
     * HTTP request methods.
     */
    public enum HttpMethod {
        GET, POST, PUT, PATCH, DELETE, HEAD, OPTIONS
    }

    private HttpRequest() {
    }
}
