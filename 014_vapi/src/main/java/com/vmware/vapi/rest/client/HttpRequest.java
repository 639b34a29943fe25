package com.vmware.vapi.rest.client;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * An HTTP request sent by the REST client: method, absolute URL, headers (each name with all its
 * values) and an optional body.
 */
public class HttpRequest {

    /**
     * HTTP methods the REST client can send.
     */
    public enum HttpMethod {
        GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS
    }

    /**
     * Receives the outcome of an executed {@link HttpRequest}: either the response or the failure.
     */
    public interface HttpResponseHandler {

        void onResult(HttpResponse response);

        void onError(RuntimeException error);
    }

    private final HttpMethod method;
    private final String url;
    private final Map<String, List<String>> headers;
    private final byte[] body;

    /**
     * @param method  HTTP method
     * @param url     absolute URL, query included
     * @param headers header values by name; null means no headers
     * @param body    body bytes; null means no body
     */
    public HttpRequest(HttpMethod method, String url, Map<String, List<String>> headers,
            byte[] body) {
        this.method = method;
        this.url = url;
        this.headers = headers == null ? Collections.<String, List<String>>emptyMap() : headers;
        this.body = body;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }
}
