/*
 * Assembles a pooled, non-blocking Apache HTTP client from an HttpConfiguration: an I/O reactor
 * with the configured timeouts and thread count, a connection manager with plain and TLS session
 * strategies, and a fixed keep-alive period. The client is returned unstarted;
 * ApacheHttpAsyncClientTransport starts it when it is not yet running.
 */
package com.vmware.vapi.internal.protocol.client.rpc.http;

import com.vmware.vapi.internal.util.DefaultThreadFactory;
import com.vmware.vapi.protocol.HttpConfiguration;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpResponse;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;
import org.apache.http.impl.nio.client.CloseableHttpAsyncClient;
import org.apache.http.impl.nio.client.HttpAsyncClients;
import org.apache.http.impl.nio.conn.PoolingNHttpClientConnectionManager;
import org.apache.http.impl.nio.reactor.DefaultConnectingIOReactor;
import org.apache.http.impl.nio.reactor.IOReactorConfig;
import org.apache.http.nio.conn.NoopIOSessionStrategy;
import org.apache.http.nio.conn.SchemeIOSessionStrategy;
import org.apache.http.nio.conn.ssl.SSLIOSessionStrategy;
import org.apache.http.nio.reactor.IOReactorException;
import org.apache.http.protocol.HttpContext;
import org.apache.http.ssl.SSLContexts;

/**
 * Builds a non-blocking Apache HTTP client from an {@link HttpConfiguration}. Its I/O threads
 * are named "vAPI-I/O dispatcher-N".
 */
public class ApacheNioHttpClientBuilder {

    /**
     * @param config HTTP settings; <code>null</code> for the defaults
     * @return client, not started yet
     */
    public CloseableHttpAsyncClient buildAndConfigure(HttpConfiguration config) {
        // A null configuration is replaced by the defaults of a fresh HttpConfiguration.Builder.
        final HttpConfiguration c = (config == null)
                ? new HttpConfiguration.Builder().getConfig() : config;
        // The reactor applies these timeouts, in milliseconds, to the sockets of its I/O sessions.
        IOReactorConfig.Builder ioConfig = IOReactorConfig.custom()
                .setSoTimeout(c.getSoTimeout())
                .setConnectTimeout(c.getConnectTimeout());
        // A count of zero or less keeps the library's default thread count.
        if (c.getIoThreadCount() > 0) {
            ioConfig.setIoThreadCount(c.getIoThreadCount());
        }
        PoolingNHttpClientConnectionManager cm;
        try {
            // The reactor's threads come from a factory given the dispatcher prefix, while the
            // client's own threads below get the reactor prefix.
            DefaultConnectingIOReactor reactor = new DefaultConnectingIOReactor(
                    ioConfig.build(), new DefaultThreadFactory("vAPI-I/O dispatcher-"));
            cm = new PoolingNHttpClientConnectionManager(reactor,
                    RegistryBuilder.<SchemeIOSessionStrategy>create()
                        .register("http", NoopIOSessionStrategy.INSTANCE)
                        .register("https", sslStrategy(c))
                        .build());
        } catch (IOReactorException ex) {
            // The checked reactor failure is wrapped, so callers of buildAndConfigure need not
            // handle it.
            throw new IllegalStateException("Cannot create the I/O reactor", ex);
        }
        // Total and per-route limits are equal, so all connections may go to a single server.
        cm.setMaxTotal(c.getMaxConnections());
        cm.setDefaultMaxPerRoute(c.getMaxConnections());
        return HttpAsyncClients.custom()
                .setConnectionManager(cm)
                .setThreadFactory(new DefaultThreadFactory("vAPI-I/O reactor-"))
                .setKeepAliveStrategy(new ConnectionKeepAliveStrategy() {
                    @Override
                    public long getKeepAliveDuration(HttpResponse response, HttpContext ctx) {
                        // Every response gets the configured period, whatever keep-alive header
                        // the server sends.
                        return c.getKeepAlivePeriod();
                    }
                })
                .build();
    }

    private static SSLIOSessionStrategy sslStrategy(HttpConfiguration c) {
        // Without SSL settings a default TLS context is used and the null protocol list leaves the
        // library's default protocols enabled; DefaultHostnameVerifier matches the server
        // certificate to the host name.
        SSLContext sslContext = (c.getSslConfiguration() == null)
                ? SSLContexts.createDefault()
                : SslClientUtil.createSslContext(c.getSslConfiguration());
        String[] protocols = (c.getSslConfiguration() == null)
                ? null : c.getSslConfiguration().getEnabledProtocols();
        return new SSLIOSessionStrategy(sslContext, protocols, null,
                                        new DefaultHostnameVerifier());
    }
}
