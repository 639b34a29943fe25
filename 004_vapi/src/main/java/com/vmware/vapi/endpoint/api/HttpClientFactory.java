/*
 * Turns an HttpClientConfiguration into Apache HttpClient objects: a blocking client backed by a
 * pooled connection manager, a non-blocking client driven by an I/O reactor, the SSL I/O session
 * strategy the async client can use for https, and the HttpConfiguration handed to the protocol
 * runtime. buildRuntimeConfiguration, buildSslIoSessionStrategy and the blocking client's scheme
 * registry all take their SSL settings from buildSslConfiguration, so a configured trust store
 * decides whether https is built from that store. When the configuration asks to ignore SSL
 * certificates, an https entry trusting self-signed chains is registered instead. Host names
 * checked during TLS pass through VapiHostnameVerifier, which rewrites bracketed IPv6 literals
 * before strict verification, and the blocking client gets a daemon thread that keeps closing
 * expired pooled connections.
 */
package com.vmware.vapi.endpoint.api;

import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.internal.protocol.client.rpc.http.SslClientUtil;
import com.vmware.vapi.internal.util.DefaultThreadFactory;
import com.vmware.vapi.protocol.HttpConfiguration;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertStore;
import java.security.cert.X509Certificate;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.commons.lang.Validate;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.concurrent.FutureCallback;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLContexts;
import org.apache.http.conn.ssl.TrustSelfSignedStrategy;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.impl.nio.client.CloseableHttpAsyncClient;
import org.apache.http.impl.nio.client.HttpAsyncClients;
import org.apache.http.impl.nio.conn.PoolingNHttpClientConnectionManager;
import org.apache.http.impl.nio.reactor.DefaultConnectingIOReactor;
import org.apache.http.impl.nio.reactor.IOReactorConfig;
import org.apache.http.nio.conn.NHttpClientConnectionManager;
import org.apache.http.nio.conn.NoopIOSessionStrategy;
import org.apache.http.nio.conn.SchemeIOSessionStrategy;
import org.apache.http.nio.conn.ssl.SSLIOSessionStrategy;
import org.apache.http.nio.protocol.HttpAsyncRequestProducer;
import org.apache.http.nio.protocol.HttpAsyncResponseConsumer;
import org.apache.http.nio.reactor.ConnectingIOReactor;
import org.apache.http.nio.reactor.IOReactorException;
import org.apache.http.protocol.HttpContext;

/**
 * An HTTP client factory. Consumes {@link HttpClientConfiguration} and creates
 * {@link org.apache.http.client.HttpClient}s and
 * {@link org.apache.http.impl.nio.client.CloseableHttpAsyncClient}s after
 * defaults have been applied to work with the vAPI Protocol Connectors.
 *
 */
public class HttpClientFactory {

    private static final Logger LOGGER = Logger.get(HttpClientFactory.class);

    /**
     * Constructs a {@link HttpConfiguration} from
     * {@link HttpClientConfiguration}.
     *
     * @param  config The {@link HttpClientConfiguration} used to configure the
     *                HTTP client.
     * @return An {@link HttpConfiguration} based on the HTTP client
     *         configuration and its SSL settings.
     */
    public HttpConfiguration buildRuntimeConfiguration(HttpClientConfiguration config) {
        // Null when the configuration has no trust store; the builder then receives a null SSL
        // configuration.
        HttpConfiguration.SslConfiguration sslConfig = buildSslConfiguration(config);

        HttpConfiguration.Builder b = new HttpConfiguration.Builder();
        // Copies timeouts, pool size, I/O threads and keep-alive straight from the client
        // configuration, and always names the async Apache client as the library to use.
        b.setSoTimeout(config.getSoTimeout())
            .setMaxConnections(config.getMaxTotalConnections())
            .setIoThreadCount(config.getIoThreadCount())
            .setKeepAlivePeriod(config.getKeepAliveDuration())
            .setSslConfiguration(sslConfig)
            .setLibraryType(HttpConfiguration.LibType.APACHE_HTTP_ASYNC_CLIENT);

        return b.getConfig();
    }

    /**
     * Creates a {@link DynamicSSLIOSessionStrategy} based on the specified
     * {@link HttpClientConfiguration}.
     *
     * @param  config The {@link HttpClientConfiguration} used to configure the SSL IO
     *                session strategy.
     * @return A {@link DynamicSSLIOSessionStrategy} based on the specified
     *         configuration.
     */
    public DynamicSSLIOSessionStrategy buildSslIoSessionStrategy(HttpClientConfiguration config) {
        // Stays null when there is no trust store, so callers must handle a null strategy;
        // buildAsyncSchemeRegistry then registers no https entry unless certificates are ignored.
        DynamicSSLIOSessionStrategy sslIOStrategy = null;
        HttpConfiguration.SslConfiguration sslConfiguration = buildSslConfiguration(config);

        if (sslConfiguration != null) {
            sslIOStrategy =
                    new DynamicSSLIOSessionStrategy(sslConfiguration,
                            new VapiHostnameVerifier(SSLIOSessionStrategy.STRICT_HOSTNAME_VERIFIER));
        }

        return sslIOStrategy;
    }

    /**
     * Creates an HTTP client based on the specified
     * {@link HttpClientConfiguration}.
     *
     * @param  config The {@link HttpClientConfiguration} used to configure the
     *                HTTP client.
     * @return HTTP client based on the specified configuration.
     * @throws KeyManagementException
     * @throws NoSuchAlgorithmException
     * @throws KeyStoreException
     */
    public HttpClient buildHttpClient(final HttpClientConfiguration config)
            throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
        // Create an HTTP client.
        final Registry<ConnectionSocketFactory> schemeRegistry = buildSyncSchemeRegistry(config);
        // The pool uses the scheme registry to pick a plain or TLS socket factory per route; both
        // the total and the per-route caps come from the configuration.
        final PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager(schemeRegistry);
        cm.setMaxTotal(config.getMaxTotalConnections());
        cm.setDefaultMaxPerRoute(config.getMaxConnectionsPerRoute());

        // The limits are passed again to the builder, but since a connection manager is set here,
        // the pool configured above is the one the client uses.
        final HttpClient defaultClient = HttpClients.custom()
                .setConnectionManager(cm)
                .setUserAgent("vAPI http client")
                .setMaxConnPerRoute(config.getMaxConnectionsPerRoute())
                .setMaxConnTotal(config.getMaxTotalConnections())
                .setKeepAliveStrategy(new ConnectionKeepAliveStrategy() {
                    @Override
                    public long getKeepAliveDuration(
                          final HttpResponse response,
                          final HttpContext context) {
                        // Every response gets the same keep-alive period from the configuration,
                        // whatever the server's own keep-alive headers say.
                        return config.getKeepAliveDuration();
                    }
                })
                .build();

        // One monitor thread is started per blocking client built; it holds the pool for as long
        // as it runs.
        final ConnectionMonitor connectionMonitor = new ConnectionMonitor(cm);
        connectionMonitor.start();

        return defaultClient;
    }

    /**
     * Creates an HTTP client based on the specified
     * {@link HttpClientConfiguration}.
     *
     * @param  config            The {@link HttpClientConfiguration} used to configure the
     *                           HTTP client.
     * @param  sslIoSessionStrategy The {@link SchemeIOSessionStrategy} to be used. Can
     *                           be obtained via calls to
     *                           {@link #buildSslIoSessionStrategy(HttpClientConfiguration)}.
     * @return HTTP client based on the specified configuration.
     * @throws IOReactorException
     * @throws KeyManagementException
     * @throws NoSuchAlgorithmException
     * @throws KeyStoreException
     */
    public CloseableHttpAsyncClient buildHttpAsyncClient(
            final HttpClientConfiguration config,
            final SchemeIOSessionStrategy sslIoSessionStrategy)
                    throws IOReactorException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
        // Socket timeout, connect timeout and I/O thread count are fixed here, before the
        // connection manager is built on top of the reactor.
        final ConnectingIOReactor ioreactor = buildIOReactor(config);

        final NHttpClientConnectionManager cm =
                buildConnectionManager(config, ioreactor, sslIoSessionStrategy);

        // Anonymous wrapper around the client built in its field initializer: execute, start and
        // isRunning forward to that client, while close has an empty body and so does not close
        // it.
        final CloseableHttpAsyncClient httpClient = new CloseableHttpAsyncClient() {
            private final CloseableHttpAsyncClient client =
                    HttpAsyncClients.custom()
                    .setConnectionManager(cm)
                    .setUserAgent("vAPI http client")
                    .setThreadFactory(new DefaultThreadFactory("vAPI-I/O reactor-"))
                    .setMaxConnPerRoute(config.getMaxConnectionsPerRoute())
                    .setMaxConnTotal(config.getMaxTotalConnections())
                    .setKeepAliveStrategy(new ConnectionKeepAliveStrategy() {
                                @Override
                                public long getKeepAliveDuration(
                                        final HttpResponse response,
                                        final HttpContext context) {
                                    return config.getKeepAliveDuration();
                                }
                            })
                            .build();

                // Empty body: closing the returned wrapper leaves the inner client and its I/O
                // reactor as they were.
                @Override
                public void close() throws IOException {
                }

                @Override
                public <T> Future<T> execute(HttpAsyncRequestProducer requestProducer,
                        HttpAsyncResponseConsumer<T> responseConsumer, HttpContext context, FutureCallback<T> callback) {
                    return client.execute(requestProducer, responseConsumer, context, callback);
                }

                @Override
                public void start() {
                    client.start();
                }

                @Override
                public boolean isRunning() {
                    return client.isRunning();
                }
        };

        // Started before returning, so callers receive a client that is already running.
        httpClient.start();

        return httpClient;
    }

    private ConnectingIOReactor buildIOReactor(HttpClientConfiguration config) throws IOReactorException {
        // TCP_NODELAY is set so small request frames go out at once rather than being held back
        // for coalescing.
        final IOReactorConfig ioReactorConfig = IOReactorConfig.custom()
                .setTcpNoDelay(true) // Disable Nagle's algorithm
                .setSoTimeout(config.getSoTimeout())
                .setConnectTimeout(config.getConnectionTimeout())
                .setIoThreadCount(config.getIoThreadCount())
                .build();

        // Dispatcher threads get the given name prefix, which keeps them apart from the client's
        // own reactor threads in thread dumps.
        return new DefaultConnectingIOReactor(ioReactorConfig, new DefaultThreadFactory("vAPI-I/O dispatcher-"));
    }

    private Registry<ConnectionSocketFactory>  buildSyncSchemeRegistry(HttpClientConfiguration config)
            throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
        final HttpConfiguration.SslConfiguration sslConfig = buildSslConfiguration(config);
        final RegistryBuilder<ConnectionSocketFactory> builder =
                RegistryBuilder.<ConnectionSocketFactory>create()
                .register("http", buildSocketFactory(null));

        // Three outcomes: with a trust store and certificates not ignored, https uses a socket
        // factory built from that store; with certificates ignored, https trusts self-signed
        // chains; otherwise no https scheme is registered and https routes cannot be opened.
        if (sslConfig != null && !config.ignoreSSLCertificate()) {
            builder.register("https", buildSocketFactory(sslConfig));
        } else if (config.ignoreSSLCertificate()) { // Enable so we can connect with untrusted ssl certs
            // TrustSelfSignedStrategy accepts a chain of length one that is signed by itself;
            // other chains still go to the default trust managers, as loadTrustMaterial is given a
            // null key store.
            SSLContext sslContext =
                    SSLContexts.custom().loadTrustMaterial(null, new TrustSelfSignedStrategy()).useTLS().build();
            SSLConnectionSocketFactory sslcsf = new SSLConnectionSocketFactory(sslContext);
            builder.register("https", sslcsf);
        }

        return builder.build();
    }

    private Registry<SchemeIOSessionStrategy>  buildAsyncSchemeRegistry(
            HttpClientConfiguration config, SchemeIOSessionStrategy sslIOStrategy)
                    throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
        final RegistryBuilder<SchemeIOSessionStrategy> builder =
                RegistryBuilder.<SchemeIOSessionStrategy>create()
                .register("http", NoopIOSessionStrategy.INSTANCE);

        // Mirrors buildSyncSchemeRegistry for the non-blocking client, but the https entry is the
        // strategy passed in rather than one built from a trust store.
        if (sslIOStrategy != null && !config.ignoreSSLCertificate()) {
            builder.register("https", sslIOStrategy);
        } else if (config.ignoreSSLCertificate()) { // Enable so we can connect with untrusted ssl certs
            SSLContext sslContext =
                    SSLContexts.custom().loadTrustMaterial(null, new TrustSelfSignedStrategy()).useTLS().build();
            builder.register("https", new SSLIOSessionStrategy(sslContext));
        }

        return builder.build();
    }

    /**
     * Returns null unless a trust store is configured; the cert store is passed along even then,
     * and both key-related arguments are always null, so no client certificate is presented.
     */
    private HttpConfiguration.SslConfiguration buildSslConfiguration(HttpClientConfiguration config) {
        final KeyStore trustStore = config.getTrustStore();
        final CertStore certStore = config.getCertStore();

        HttpConfiguration.SslConfiguration sslConfig = null;
        if (trustStore != null) {
            sslConfig = new HttpConfiguration.SslConfiguration(trustStore, null, null, certStore);
        }

        return sslConfig;
    }

    /**
     * Wraps another verifier and runs every host name through stripHostnameBrackets before handing
     * it on, so each of the four verify forms behaves alike.
     */
    private class VapiHostnameVerifier implements X509HostnameVerifier {

        private final X509HostnameVerifier delegate;

        VapiHostnameVerifier(X509HostnameVerifier delegate) {
            // Fails at construction rather than on the first TLS handshake when no delegate is
            // given.
            Validate.notNull(delegate);
            this.delegate = delegate;
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return delegate.verify(adjust(hostname), session);
        }

        @Override
        public void verify(String host, SSLSocket ssl) throws IOException {
            delegate.verify(adjust(host), ssl);
        }

        @Override
        public void verify(String host, X509Certificate cert) throws SSLException {
            delegate.verify(adjust(host), cert);
        }

        @Override
        public void verify(String host, String[] cns, String[] subjectAlts) throws SSLException {
            delegate.verify(adjust(host), cns, subjectAlts);
        }

        String adjust(String hostname) {
            return stripHostnameBrackets(hostname);
        }
    }

    /**
     * A null SSL configuration means plain TCP; otherwise the SSL context is built from the trust
     * store and host names are checked strictly through VapiHostnameVerifier.
     */
    private ConnectionSocketFactory buildSocketFactory(HttpConfiguration.SslConfiguration config) {
        if (config == null) {
            return new PlainConnectionSocketFactory();
        }
        return new SSLConnectionSocketFactory(
                SslClientUtil.createSslContext(config), // NOPMD
                new VapiHostnameVerifier(SSLIOSessionStrategy.STRICT_HOSTNAME_VERIFIER));
    }

    private NHttpClientConnectionManager buildConnectionManager(
            final HttpClientConfiguration config,
            final ConnectingIOReactor ioreactor,
            final SchemeIOSessionStrategy sslIoStrategy)
                    throws IOReactorException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
        final Registry<SchemeIOSessionStrategy> schemeRegistry =
                buildAsyncSchemeRegistry(config, sslIoStrategy);
        // Connections are opened through the given I/O reactor, and the scheme registry chooses
        // plain or TLS session setup for each route.
        final PoolingNHttpClientConnectionManager cm =
                new PoolingNHttpClientConnectionManager(ioreactor, schemeRegistry);
        cm.setMaxTotal(config.getMaxTotalConnections());
        cm.setDefaultMaxPerRoute(config.getMaxConnectionsPerRoute());

        return cm;
    }

    /**
     * Only values both starting with '[' and ending with ']' are resolved; for example "[::1]"
     * becomes "0:0:0:0:0:0:0:1". Null, plain names and values that fail to resolve are returned
     * unchanged.
     */
    private String stripHostnameBrackets(String hostname) {
        if (hostname != null && hostname.startsWith("[") && hostname.endsWith("]")) {
            try {
                return InetAddress.getByName(hostname).getHostAddress();
            } catch (UnknownHostException e) {
                // Fall back to the hostname as given.
            }
        }
        return hostname;
    }

    /**
     * Daemon thread so it never keeps the JVM alive; it stops only when interrupted.
     */
    private static class ConnectionMonitor extends Thread {
        private static final String THREAD_NAME = "vAPI-client-connection-monitor-%d";

        private static final AtomicInteger threadCount = new AtomicInteger();

        private final PoolingHttpClientConnectionManager connManager;

        private ConnectionMonitor(PoolingHttpClientConnectionManager connManager) {
            // The shared counter numbers threads across all monitors: the first is named
            // "vAPI-client-connection-monitor-0", the next "-1", and so on.
            super(String.format(THREAD_NAME, threadCount.getAndIncrement()));
            assert connManager != null;
            this.connManager = connManager;
            setDaemon(true);
        }

        @Override
        public void run() {
            try {
                // Checks the pool every 10 seconds; closeExpiredConnections drops connections
                // whose keep-alive period has run out.
                while (!isInterrupted()) {
                    sleep(10 * 1000L);
                    connManager.closeExpiredConnections();
                }
            } catch (InterruptedException ex) {
                // An interrupt during sleep ends the loop; the interrupt flag is not restored
                // because the thread exits right after.
                LOGGER.debug("Interrupted, no more connection pool cleanups will be performed.");
            }
        }
    }
}
