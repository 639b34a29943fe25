/*
 * Assembles a pooled, blocking Apache HTTP client whose limits, timeouts, keep-alive and SSL setup
 * come from one HttpConfiguration. The connection manager gets plain and TLS socket factories from
 * socketFactories. The client adds request timeouts, a retry handler, a fixed keep-alive period
 * and a background sweep of idle connections.
 */
package com.vmware.vapi.internal.protocol.client.rpc.http;

import com.vmware.vapi.protocol.HttpConfiguration;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;
import org.apache.http.ssl.SSLContexts;

/**
 * Builds a blocking Apache HTTP client from an {@link HttpConfiguration}.
 */
public class ApacheBioHttpClientBuilder {

    /** Attempts to resend a request which failed before it was sent completely. */
    private static final int RETRY_COUNT = 3;

    /**
     * @param config HTTP settings; <code>null</code> for the defaults
     * @return pooling HTTP client with the timeouts, connection limit, keep-alive period and
     *         SSL settings of the configuration
     */
    public CloseableHttpClient buildAndConfigure(HttpConfiguration config) {
        // A null configuration is replaced by the defaults of a fresh HttpConfiguration.Builder.
        final HttpConfiguration c = (config == null)
                ? new HttpConfiguration.Builder().getConfig() : config;
        PoolingHttpClientConnectionManager cm =
                new PoolingHttpClientConnectionManager(socketFactories(c));
        // Both limits use the same value, so one server can take the whole pool; with
        // maxConnections 10, ten parallel requests to one host need no waiting.
        cm.setMaxTotal(c.getMaxConnections());
        cm.setDefaultMaxPerRoute(c.getMaxConnections());
        // Apache takes these timeouts in milliseconds; the socket timeout bounds each wait for
        // data, and the connect timeout bounds the TCP connect.
        RequestConfig requestConfig = RequestConfig.custom()
                .setSocketTimeout(c.getSoTimeout())
                .setConnectTimeout(c.getConnectTimeout())
                .build();
        // The retry handler allows up to RETRY_COUNT retries; its false flag means a request that
        // was sent completely is not resent.
        return HttpClients.custom()
                .setConnectionManager(cm)
                .setDefaultRequestConfig(requestConfig)
                .setRetryHandler(new DefaultHttpRequestRetryHandler(RETRY_COUNT, false))
                .setKeepAliveStrategy(new ConnectionKeepAliveStrategy() {
                    @Override
                    public long getKeepAliveDuration(HttpResponse response, HttpContext ctx) {
                        // Every response gets the configured period, whatever keep-alive header
                        // the server sends.
                        return c.getKeepAlivePeriod();
                    }
                })
                .evictIdleConnections(c.getKeepAlivePeriod(), TimeUnit.MILLISECONDS)
                .build();
    }

    private static Registry<ConnectionSocketFactory> socketFactories(HttpConfiguration c) {
        // Without SSL settings a default TLS context is used and the null protocol list leaves the
        // library's default protocols enabled; DefaultHostnameVerifier matches the server
        // certificate to the host name.
        SSLContext sslContext = (c.getSslConfiguration() == null)
                ? SSLContexts.createDefault()
                : SslClientUtil.createSslContext(c.getSslConfiguration());
        String[] protocols = (c.getSslConfiguration() == null)
                ? null : c.getSslConfiguration().getEnabledProtocols();
        return RegistryBuilder.<ConnectionSocketFactory>create()
                .register("http", PlainConnectionSocketFactory.getSocketFactory())
                .register("https", new SSLConnectionSocketFactory(sslContext, protocols, null,
                                                                  new DefaultHostnameVerifier()))
                .build();
    }
}
