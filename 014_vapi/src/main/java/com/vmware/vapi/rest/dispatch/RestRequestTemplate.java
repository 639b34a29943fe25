package com.vmware.vapi.rest.dispatch;

import com.vmware.vapi.internal.util.StringUtils;

import java.util.List;
import java.util.Objects;

/**
 * The registered side of a REST request: a URI template with its HTTP method, the query params
 * (a "key=value" entry needs that exact pair, a bare "key" only the key) and the headers
 * ("name:value" or a bare "name") a request must carry to be dispatched to it. The request side
 * is {@link RestRequestInfo}.
 */
public class RestRequestTemplate {

    private final String uriTemplate;
    private final String httpMethod;
    private final List<String> params;
    private final List<String> headers;

    /**
     * Template without params or headers.
     *
     * @param uriTemplate  URI template, e.g. "/com/example/books/{book_id}"
     * @param httpMethod   http method
     */
    public RestRequestTemplate(String uriTemplate, String httpMethod) {
        this(uriTemplate, httpMethod, null, null);
    }

    /**
     * @param uriTemplate  URI template
     * @param httpMethod   http method
     * @param params       query params of the template, may be null
     * @param headers      headers of the template, may be null
     */
    public RestRequestTemplate(String uriTemplate, String httpMethod, List<String> params,
            List<String> headers) {
        this.uriTemplate = uriTemplate;
        this.httpMethod = httpMethod;
        this.params = params;
        this.headers = headers;
    }

    public String getUriTemplate() {
        return uriTemplate;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public List<String> getParams() {
        return params;
    }

    public List<String> getHeaders() {
        return headers;
    }

    /**
     * The URI template followed by its params as a query, e.g. "/vm?~action=start"; the template
     * alone when there are no params.
     */
    public String buildUrl() {
        if (params == null || params.isEmpty()) {
            return uriTemplate;
        }
        return uriTemplate + "?" + StringUtils.join(params, "&");
    }

    @Override
    public String toString() {
        return String.format("[httpMethod = %s, uriTemplate = %s, params = %s, headers = %s]",
                httpMethod, uriTemplate, params, headers);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uriTemplate, httpMethod, params, headers);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RestRequestTemplate other = (RestRequestTemplate) obj;
        return Objects.equals(uriTemplate, other.uriTemplate)
                && Objects.equals(httpMethod, other.httpMethod)
                && Objects.equals(params, other.params)
                && Objects.equals(headers, other.headers);
    }
}
