/*
 * Builds client connections, and every entry point ends in getHttpConnection. That method fills in
 * default HTTP settings and request processors, creates a transport for the configured library
 * type, and wraps it in a JsonApiProvider held by a JsonConnection. getConnection turns a non-null
 * trust store into SSL settings, while getInsecureConnection passes no HTTP settings. Subclasses
 * can replace the default processors and the transport creation.
 */
package com.vmware.vapi.protocol;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.core.ApiProviderStubImpl;
import com.vmware.vapi.internal.protocol.client.msg.json.JsonApiProvider;
import com.vmware.vapi.internal.protocol.client.rpc.CorrelatingClient;
import com.vmware.vapi.internal.protocol.client.rpc.http.ApacheBioHttpClientBuilder;
import com.vmware.vapi.internal.protocol.client.rpc.http.ApacheHttpAsyncClientTransport;
import com.vmware.vapi.internal.protocol.client.rpc.http.ApacheNioHttpClientBuilder;
import com.vmware.vapi.internal.protocol.client.rpc.http.HttpClient;

import java.security.KeyStore;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Creates connections which speak JSON-RPC 2.0 over HTTP(S).
 */
public class JsonProtocolConnectionFactory implements ProtocolConnectionFactory {

    /**
     * Protocol types accepted by {@link #getConnection} and {@link #getInsecureConnection}.
     */
    public enum Protocol {
        /** HTTP or HTTPS; the argument is the URI of the server */
        http
    }

    @Override
    public ProtocolConnection getConnection(String type, String args, KeyStore trustStore) {
        // With a null trust store httpConfig stays null, so the connection gets the plain
        // defaults, just as getInsecureConnection does.
        HttpConfiguration httpConfig = null;
        if (trustStore != null) {
            // Only the trust store is set; everything else takes the builder defaults, e.g. a
            // 30000 ms connect timeout, 20 connections and the blocking client.
            httpConfig = new HttpConfiguration.Builder()
                    .setSslConfiguration(
                            new HttpConfiguration.SslConfiguration.Builder(trustStore).getConfig())
                    .getConfig();
        }
        // The type is checked only after the settings are built; on success args is used as the
        // server URI.
        return getHttpConnection(checkType(type, args), null, httpConfig);
    }

    @Override
    public ProtocolConnection getInsecureConnection(String type, String args) {
        return getHttpConnection(checkType(type, args), null, null);
    }

    @Override
    public ProtocolConnection getHttpConnection(String uri, ClientConfiguration clientConfig,
                                                HttpConfiguration httpConfig) {
        // A null configuration means every builder default, including no SSL settings.
        HttpConfiguration http = (httpConfig == null)
                ? new HttpConfiguration.Builder().getConfig() : httpConfig;
        // The client's processor list is used only when it is non-null. An empty list therefore
        // means no processors, while null falls back to the defaults.
        List<RequestProcessor> processors = (clientConfig == null
                || clientConfig.getRequestProcessors() == null)
                ? getDefaultRequestProcessors() : clientConfig.getRequestProcessors();
        // clientConfig can still be null here; createHttpTransport copes with that.
        CorrelatingClient transport = createHttpTransport(uri, clientConfig, http);
        return new JsonConnection(new JsonApiProvider(transport, processors));
    }

    /**
     * @return processors applied to the requests when the client configuration names none
     */
    protected List<RequestProcessor> getDefaultRequestProcessors() {
        // By default requests are sent without any processing.
        return Collections.emptyList();
    }

    /**
     * Creates the transport for the library type of the HTTP configuration.
     *
     * @param uri URI of the server
     * @param clientConfig client settings; may be <code>null</code>
     * @param httpConfig HTTP settings
     * @return transport
     */
    protected CorrelatingClient createHttpTransport(String uri, ClientConfiguration clientConfig,
                                                    HttpConfiguration httpConfig) {
        // With no client settings the transport gets a null executor.
        Executor executor = (clientConfig == null) ? null : clientConfig.getExecutor();
        // Each library type has its own client builder, but both are configured from the same
        // HttpConfiguration.
        switch (httpConfig.getLibraryType()) {
        case APACHE_HTTP_ASYNC_CLIENT:
            return new ApacheHttpAsyncClientTransport(uri,
                    new ApacheNioHttpClientBuilder().buildAndConfigure(httpConfig), executor);
        case APACHE_HTTP_CLIENT:
            return new HttpClient(uri,
                    new ApacheBioHttpClientBuilder().buildAndConfigure(httpConfig), executor);
        default:
            throw new IllegalArgumentException("Unsupported library type "
                    + httpConfig.getLibraryType());
        }
    }

    private static String checkType(String type, String args) {
        // The check is case-sensitive and a null type also fails, so "HTTP" and null both throw.
        if (!Protocol.http.toString().equals(type)) {
            throw new IllegalArgumentException("Unsupported protocol type " + type);
        }
        return args;
    }

    /**
     * Connection over a {@link JsonApiProvider}.
     */
    private static final class JsonConnection implements ProtocolConnection {
        private final JsonApiProvider provider;

        JsonConnection(JsonApiProvider provider) {
            this.provider = provider;
        }

        @Override
        public ApiProvider getApiProvider() {
            return provider;
        }

        @Override
        public ApiProviderStub getApiProviderStub() {
            // Each call creates a new stub, but all of them wrap the same provider.
            return new ApiProviderStubImpl(provider);
        }

        @Override
        public void disconnect() {
            // Disconnecting releases the provider's resources, which affects every stub taken from
            // this connection.
            provider.disconnect();
        }
    }
}
