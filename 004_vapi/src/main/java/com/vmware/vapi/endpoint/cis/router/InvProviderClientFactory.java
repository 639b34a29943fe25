/*
 * Creates inventory ProviderClients that authenticate with a SAML token and private key. Each call
 * builds a client from a configuration that supplies a SAML login strategy, an optional trust
 * store, and read and connect timeouts. It then checks the connection with one explicit login
 * followed by a logout. On success the client is returned wrapped in FinalizingClientOption. A
 * ClientException yields an empty Option, and the finally block closes any client that was not
 * handed back.
 */
package com.vmware.vapi.endpoint.cis.router;

import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.router.common.FinalizingClientOption;
import com.vmware.vapi.router.common.Option;
import com.vmware.vim.query.client.AuthenticationStrategy;
import com.vmware.vim.query.client.Client;
import com.vmware.vim.query.client.ClientFactory;
import com.vmware.vim.query.client.exception.ClientException;
import com.vmware.vim.query.client.provider.ProviderClient;
import com.vmware.vim.query.client.provider.impl.ProviderClientFactoryImpl;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.vmomi.client.http.HttpClientConfiguration;
import com.vmware.vim.vmomi.client.http.HttpConfiguration;

import java.net.URI;
import java.security.KeyStore;
import java.security.PrivateKey;

/**
 *
 * Factory for IS ProviderClient used to enumerate namespaces
 * on backends
 */
public class InvProviderClientFactory {

    private final static Logger LOGGER = Logger.get(InvProviderClientFactory.class);

    /**
     * The defaults are 10 login attempts, a 30000 ms read timeout and a 15000 ms connect timeout,
     * and the setters below can change them.
     */
    private int maxLoginAttempts = 10;
    private int timeoutInMs = 30 * 1000;
    private int connectTimeoutInMs = 15 * 1000;
    private KeyStore trustStore;

    /**
     * Create {@link ProviderClient} connecting to specified inventory server using SAML
     * authentication
     */
    public Option<ProviderClient> createProviderClient(final URI invSvcUri,
            final SamlToken samlToken, final PrivateKey privateKey) {
        LOGGER.debug("About to create IS client for {0}", invSvcUri);

        // A new factory implementation is created on every call, and nothing is shared between
        // clients except this object's settings.
        ProviderClientFactoryImpl factory = new ProviderClientFactoryImpl();
        ProviderClient client = factory.createClient(invSvcUri,
                new ClientFactory.Configuration() {

                    @Override
                    public AuthenticationStrategy getAuthenticationStrategy() {
                        // The strategy logs a ClientException from its own login and swallows it,
                        // so such a failure does not propagate to the client's caller.
                        return new AuthenticationStrategy() {

                            @Override
                            public void login(Client client) {
                                try {
                                    client.getAuthenticationManager()
                                            .loginBySamlToken(samlToken, privateKey);
                                } catch (ClientException e) {
                                    LOGGER.warn(e, "Unable to login to inventory service  {0}",
                                            invSvcUri);
                                }
                            }

                            @Override
                            public int getMaxLoginAttempts() {
                                // Reads the field at call time, so it reflects the current setter
                                // value rather than the value when the client was created.
                                return maxLoginAttempts;
                            }
                        };
                    }

                    @Override
                    public HttpClientConfiguration getClientConfig() {
                        HttpClientConfiguration httpClientConfig = HttpClientConfiguration.Factory.newInstance();
                        HttpConfiguration httpConfig = HttpConfiguration.Factory.newInstance();
                        // Without a trust store, the HttpConfiguration keeps its own default.
                        if (trustStore != null)
                            httpConfig.setTrustStore(trustStore);
                        httpConfig.setTimeoutMs(timeoutInMs);
                        httpConfig.setConnectTimeoutMs(connectTimeoutInMs);
                        httpClientConfig.setHttpConfiguration(httpConfig);
                        return httpClientConfig;
                    }

                    @Override
                    public Class<?> getVersion() {
                        return null;
                    }
                });
        try {
            LOGGER.debug("Login to IS server {0}", invSvcUri);
            // This verification login uses the same token and key as the strategy. A
            // ClientException here, or at logout, leads to the empty result.
            client.getAuthenticationManager().loginBySamlToken(samlToken, privateKey);
            LOGGER.trace("Login to IS Server {0} OK", invSvcUri);

            // The returned client has already been logged out after the check.
            client.getAuthenticationManager().logout();
            LOGGER.debug("Logging out from IS Server {0} OK", invSvcUri);

            LOGGER.info("Created IS client for {0}", invSvcUri);

            final Option<ProviderClient> result = FinalizingClientOption.fromNullable(client);
            // Clear the reference so the finally block does not close the client
            client = null;
            return result;
        } catch (ClientException e) {
            LOGGER.warn(e, "Error communicating to IS {0}", invSvcUri);
            return Option.empty();
        } finally {
            // The client is still non-null after a ClientException, and also when any unchecked
            // exception propagates, so both paths close it.
            if (client != null) {
                // closing resources if client could not be constructed
                LOGGER.info("Closing IS client as it could not be initialized {0}", invSvcUri);
                client.close();
            }
        }
    }

    /**
     * The Integer argument is unboxed into the int field.
     */
    public void setMaxLoginAttempts(Integer maxLoginAttempts) {
        this.maxLoginAttempts = maxLoginAttempts;
    }

    public void setTimeoutInMs(int timeoutInMs) {
        this.timeoutInMs = timeoutInMs;
    }

    public void setTrustStore(KeyStore trustStore) {
        this.trustStore = trustStore;
    }

    public void setConnectTimeoutInMs(int connectTimeoutInMs) {
        this.connectTimeoutInMs = connectTimeoutInMs;
    }

}
