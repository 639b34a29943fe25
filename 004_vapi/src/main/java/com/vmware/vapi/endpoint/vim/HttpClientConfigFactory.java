package com.vmware.vapi.endpoint.vim;

import com.vmware.vim.vmomi.client.ClientConfiguration;
import com.vmware.vim.vmomi.client.http.HttpClientConfiguration;
import com.vmware.vim.vmomi.client.http.HttpConfiguration;

import java.security.KeyStore;

/**
 * Creates the client configuration used to talk to the management server.
 */
public class HttpClientConfigFactory {

    private int timeoutMs;
    private int connectTimeoutMs;

    public void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void setConnectTimeoutMs(int connectTimeoutMs) {
        this.connectTimeoutMs = connectTimeoutMs;
    }

    /**
     * @param maxConnections most connections opened at once
     * @param trustStore trust store used to verify the server
     * @return the client configuration
     */
    public ClientConfiguration createClientConfig(int maxConnections, KeyStore trustStore) {
        HttpConfiguration httpConfig = HttpConfiguration.Factory.newInstance();
        httpConfig.setTrustStore(trustStore);
        httpConfig.setTimeoutMs(timeoutMs);
        httpConfig.setConnectTimeoutMs(connectTimeoutMs);
        HttpClientConfiguration clientConfig = HttpClientConfiguration.Factory.newInstance();
        clientConfig.setHttpConfiguration(httpConfig);
        return new ClientConfiguration(clientConfig, maxConnections);
    }
}
