/*
 * Opens a protocol connection to an external vAPI provider at the URL held in an ApiConnection.
 * Setters inject the HTTP client settings, a factory that turns those settings into a runtime
 * HttpConfiguration, and a protocol connection factory, and connect needs all three set first. On
 * each call connect builds a runtime configuration and then asks the protocol factory for an HTTP
 * connection.
 */
package com.vmware.vapi.endpoint.api;

import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.protocol.HttpConfiguration;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.ProtocolConnectionFactory;

import org.springframework.beans.factory.annotation.Required;

/**
 * Basic Connector for connecting to external vAPI providers.
 */
public class BasicVApiConnector implements VApiProtocolConnector {

    /**
     * Class logger.
     */
    private static final Logger LOGGER = Logger
            .get(BasicVApiConnector.class);

    /**
     * HTTP client configuration.
     */
    private HttpClientConfiguration httpConfig;

    /**
     * Builder for creating the client http configuration.
     */
    private HttpClientFactory clientFactory;

    /**
     * Protocol connection factory for creating connections with the target
     * external vApi provider.
     */
    private ProtocolConnectionFactory protocolFactory;

    @Override
    public ProtocolConnection connect(ApiConnection c) {
        LOGGER.trace("Connecting to {0}...", c);

        // The runtime configuration is rebuilt from httpConfig on every call rather than once, so
        // each connection gets its own HttpConfiguration.
        HttpConfiguration runtimeConfig = clientFactory.buildRuntimeConfiguration(httpConfig);
        ProtocolConnection result = protocolFactory.getHttpConnection(c.getUrl(), null, runtimeConfig);
        // A null connection is logged and passed back to the caller instead of raising an error,
        // so callers must check for null.
        if (result == null) {
            LOGGER.error("Result protocol connection is null"
                            + " [apiConnection={0}]. Check connection protocol.",
                            c);
            return null;
        }

        return result;
    }

    @Required
    public void setHttpConfig(HttpClientConfiguration httpConfig) {
        this.httpConfig = httpConfig;
    }

    @Required
    public void setHttpClientFactory(HttpClientFactory httpClientFactory) {
        this.clientFactory = httpClientFactory;
    }

    @Required
    public void setProtocolFactory(ProtocolConnectionFactory protocolConnFactory) {
        this.protocolFactory = protocolConnFactory;
    }
}
