/*
 * Sends a REST HttpRequest synchronously through an Apache CloseableHttpClient and reports the
 * outcome to a callback. execute checks the URL and method, maps the method to the matching Apache
 * request class in createRequest, and copies headers and body. It then runs the call on the
 * calling thread and passes the wrapped response or the error to the handler. The client is either
 * built from an HttpConfiguration or supplied by the caller, and close shuts it down.
 */
package com.vmware.vapi.internal.rest.protocol;

import com.vmware.vapi.internal.protocol.client.rpc.http.ApacheBioHttpClientBuilder;
import com.vmware.vapi.internal.rest.client.ApacheHttpResponse;
import com.vmware.vapi.protocol.HttpConfiguration;
import com.vmware.vapi.rest.client.HttpRequest;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpOptions;
import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.message.BasicHeader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ApacheClientRestTransport facilitates sending Http requests using Apache
 * client API.
 */
public class ApacheClientRestTransport implements RestTransport {

    private final static Logger logger =
            LoggerFactory.getLogger(ApacheClientRestTransport.class);

    private final CloseableHttpClient httpClient;

    /**
     * Package-private; builds and configures a blocking-I/O client from the given settings.
     */
    ApacheClientRestTransport(HttpConfiguration httpConfig) {
        httpClient = new ApacheBioHttpClientBuilder().buildAndConfigure(httpConfig);
    }

    /**
     * The given client is closed when this transport is closed.
     */
    public ApacheClientRestTransport(CloseableHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void execute(HttpRequest request,
            HttpRequest.HttpResponseHandler responseHandler) {

        // These checks, and the rejection of an unsupported method in createRequest, throw
        // straight to the caller instead of reaching responseHandler, because they run before the
        // try block.
        Validate.notNull(request.getUrl(), "Url of request is null. Cannot execute it.");
        Validate.notNull(request.getMethod(), "Method of request is null. Cannot execute it.");

        final HttpUriRequest apacheRequest = createRequest(request);
        // setting headers
        for (Map.Entry<String, List<String>> headersForName : request.getHeaders().entrySet()) {
            // A header name with several values becomes one header per value; Accept mapped to [a,
            // b] adds two Accept headers.
            for (String value : headersForName.getValue()) {
                final Header header = new BasicHeader(headersForName.getKey(), value);
                apacheRequest.addHeader(header);
            }
        }
        // In Apache's API only POST, PUT and PATCH requests can carry an entity, so a body set on
        // a GET, HEAD, DELETE or OPTIONS request is not sent.
        if ((apacheRequest instanceof HttpEntityEnclosingRequest)
                && (request.getBody() != null)) {
            final HttpEntityEnclosingRequest entityEnclosingRequest =
                    (HttpEntityEnclosingRequest) apacheRequest;
            final HttpEntity requestEntity = new ByteArrayEntity(request.getBody());
            entityEnclosingRequest.setEntity(requestEntity);
        }

        try {
            final HttpResponse response = httpClient.execute(apacheRequest);
            responseHandler.onResult(new ApacheHttpResponse(response));
        } catch (IOException e) {
            responseHandler.onError(new RuntimeException(e));
        } catch (RuntimeException e) {
            responseHandler.onError(e);
        }
    }

    /**
     * Closes the http client associated with the transport
     */
    @Override
    public void close() throws IOException {
        this.httpClient.close();
    }

    /**
     * Builds the Apache request class that matches the method, using the request URL; any other
     * enum value is logged and rejected with an IllegalArgumentException.
     */
    private HttpUriRequest createRequest(HttpRequest request) {
        switch (request.getMethod()) {
            case GET:
                return new HttpGet(request.getUrl());

            case HEAD:
                return new HttpHead(request.getUrl());

            case POST:
                return new HttpPost(request.getUrl());

            case PUT:
                return new HttpPut(request.getUrl());

            case DELETE:
                return new HttpDelete(request.getUrl());

            case OPTIONS:
                return new HttpOptions(request.getUrl());

            case PATCH:
                return new HttpPatch(request.getUrl());

            default:
                final IllegalArgumentException e = new IllegalArgumentException(
                        "Unsupported HTTP method requested: " + request.getMethod());
                logger.error(e.getMessage(), e);
                throw e;
        }
    }
}
