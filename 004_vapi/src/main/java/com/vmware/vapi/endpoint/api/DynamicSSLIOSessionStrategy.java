package com.vmware.vapi.endpoint.api;

import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.internal.protocol.client.rpc.http.SslClientUtil;
import com.vmware.vapi.protocol.HttpConfiguration;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.util.Enumeration;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpHost;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.nio.conn.SchemeIOSessionStrategy;
import org.apache.http.nio.conn.ssl.SSLIOSessionStrategy;
import org.apache.http.nio.reactor.IOSession;

/**
 * This is a DynamicSSLIOSessionStrategy that can refresh the required SSL
 * Context and perform Server Side Certificate verification on a new SSL
 * connection.
 */
public class DynamicSSLIOSessionStrategy implements SchemeIOSessionStrategy {

    /**
     * The Logger.
     */
    private final static Logger LOGGER = Logger
            .get(DynamicSSLIOSessionStrategy.class);

    /**
     * The SSL Configuration.
     */
    private HttpConfiguration.SslConfiguration             sslConfiguration;

    /**
     * The SSL Connection Strategy.
     */
    private volatile SSLIOSessionStrategy                  aggregatedStrategy;

    /**
     * Hostname verifier used for validating the server certificate connecting
     * to.
     */
    private X509HostnameVerifier                          hostnameVerifier;

    /**
     * Initialize the SSLIO Session Strategy.
     *
     * @param sslConfiguration
     *            user provided ssl configuration.
     * @param hostnameVerifier
     *            hostname verifier.
     */
    public DynamicSSLIOSessionStrategy(HttpConfiguration.SslConfiguration sslConfiguration,
            X509HostnameVerifier hostnameVerifier) {
        this.sslConfiguration = sslConfiguration;
        this.hostnameVerifier = hostnameVerifier;
        // The strategy is built eagerly so that isLayeringRequired and upgrade never see null.
        // Errors from creating the SSL context surface from the constructor.
        aggregatedStrategy = createAggregatedStrategy(sslConfiguration,
                hostnameVerifier);
    }

    @Override
    public boolean isLayeringRequired() {
        return aggregatedStrategy.isLayeringRequired();
    }

    @Override
    public IOSession upgrade(final HttpHost host, final IOSession iosession)
            throws IOException {
        LOGGER.debug("Upgrading with encryption the conneciton to {0}", host);
        // The volatile field is read once here. A concurrent refresh affects only later upgrades;
        // this session uses whichever strategy was current.
        return aggregatedStrategy.upgrade(host, iosession);
    }

    /**
     * Refresh ssl context and reinitialize the SSLIOSessionStrategy.
     */
    public void refresh() {
        // The volatile write publishes the new strategy to all threads. The same sslConfiguration
        // object is reused, so only changes made to its trust store are picked up.
        aggregatedStrategy = createAggregatedStrategy(sslConfiguration,
                hostnameVerifier);
    }

    /**
     * Creates SSL I/O Strategy using given SSL configuration.
     *
     * @param sslConfiguration
     *            The SSL configuration object.
     * @param hostnameVerifier
     *            The hostname verifier.
     * @return The new SSL I/O Strategy instance.
     */
    private SSLIOSessionStrategy createAggregatedStrategy(
            HttpConfiguration.SslConfiguration sslConfiguration,
            X509HostnameVerifier hostnameVerifier) {
        /* Logging the list of the certs in trust store for debugging */
        KeyStore trustStore = sslConfiguration.getTrustStore();
        LOGGER.info("Reconfiguring trusted certificates."); //$NON-NLS-1$

        // Only certificate entries are counted; key entries are skipped.
        int certCount = 0;
        try {
            Enumeration<String> aliases = trustStore.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                // Only print the certificates.
                if (trustStore.isCertificateEntry(alias)) {
                    Certificate cert = trustStore.getCertificate(alias);
                    // The pre-increment makes the certificate numbering start at 1.
                    LOGGER.trace("Certificate {1}: {0}", cert, ++certCount);
                }
            }
        } catch (KeyStoreException e1) {
            // A failure while listing is only logged. The SSL context is still created, and the
            // count covers the entries seen before the failure.
            LOGGER.debug(e1, "Error printing the trusted certificates.");
        }
        LOGGER.info("Found {0} trusted certificates.", certCount);

        SSLContext sslContext = SslClientUtil.createSslContext(sslConfiguration);
        return new SSLIOSessionStrategy(sslContext, hostnameVerifier);
    }
}
