// Stand-in for the inventory query client library: settings of new clients.
package com.vmware.vim.query.client;

import com.vmware.vim.vmomi.client.http.HttpClientConfiguration;

/**
 * Factories of inventory clients take a {@link Configuration}.
 */
public interface ClientFactory {

    /** Settings of a new client. */
    interface Configuration {

        AuthenticationStrategy getAuthenticationStrategy();

        HttpClientConfiguration getClientConfig();

        /** The protocol version, or null for the newest. */
        Class<?> getVersion();
    }
}
