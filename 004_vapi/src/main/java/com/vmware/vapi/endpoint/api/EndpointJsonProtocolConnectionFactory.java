/*
 * Supplies json-rpc connections whose HTTP transport runs on one injected Apache async client. The
 * class overrides the inherited transport hook and accepts only the APACHE_HTTP_ASYNC_CLIENT
 * library type, so setHttpAsyncClient must run before any transport is built.
 */
package com.vmware.vapi.endpoint.api;

import com.vmware.vapi.internal.protocol.client.rpc.CorrelatingClient;
import com.vmware.vapi.internal.protocol.client.rpc.http.ApacheHttpAsyncClientTransport;
import com.vmware.vapi.protocol.ClientConfiguration;
import com.vmware.vapi.protocol.HttpConfiguration;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;

import org.apache.http.impl.nio.client.CloseableHttpAsyncClient;
import org.springframework.beans.factory.annotation.Required;

/**
 * Factory for creating json-rpc protocol connections.
 */
public class EndpointJsonProtocolConnectionFactory extends
        JsonProtocolConnectionFactory {

    private CloseableHttpAsyncClient httpAsyncClient;

    @Required
    public void setHttpAsyncClient(CloseableHttpAsyncClient httpClient) {
        this.httpAsyncClient = httpClient;
    }

    @Override
    protected CorrelatingClient createHttpTransport(String uri,
            ClientConfiguration clientConfig, HttpConfiguration httpConfig) {
        // Any other library type fails at once with IllegalArgumentException naming that type.
        switch (httpConfig.getLibraryType()) {
        case APACHE_HTTP_ASYNC_CLIENT:
            return buildAsyncClient(uri, httpConfig);
        default:
            throw new IllegalArgumentException("Unsupported library type "
                    + httpConfig.getLibraryType());
        }

    }

    private CorrelatingClient buildAsyncClient(String uri,
            HttpConfiguration httpConfig) {
        // Only the uri is taken from the arguments; httpConfig is not read here, and every
        // transport shares the same injected client instance.
        return new ApacheHttpAsyncClientTransport(uri, httpAsyncClient, null);
    }
}
