// Stand-in for the managed-object protocol library: settings of a client and its connection pool.
package com.vmware.vim.vmomi.client;

import com.vmware.vim.vmomi.client.http.HttpClientConfiguration;

/**
 * Client settings: HTTP settings and the most connections the client opens at once.
 */
public class ClientConfiguration {

    private final HttpClientConfiguration httpClientConfiguration;
    private final int maxConnections;

    public ClientConfiguration(HttpClientConfiguration httpClientConfiguration, int maxConnections) {
        this.httpClientConfiguration = httpClientConfiguration;
        this.maxConnections = maxConnections;
    }

    public HttpClientConfiguration getHttpClientConfiguration() {
        return httpClientConfiguration;
    }

    public int getMaxConnections() {
        return maxConnections;
    }
}
