// Stand-in for the sign-in service client library: how to reach and trust the token service.
package com.vmware.vim.sso.client;

import java.net.URL;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.cert.X509Certificate;
import java.util.concurrent.Executor;

/**
 * Settings of a token service client: its connection, the certificates that sign trusted tokens,
 * an optional executor, and the key with which the client proves its own identity.
 */
public final class SecurityTokenServiceConfig {

    private final ConnectionConfig connectionConfig;
    private final X509Certificate[] trustedRootCertificates;
    private final Executor executor;
    private final HolderOfKeyConfig holderOfKeyConfig;

    public SecurityTokenServiceConfig(ConnectionConfig connectionConfig,
            X509Certificate[] trustedRootCertificates, Executor executor,
            HolderOfKeyConfig holderOfKeyConfig) {
        this.connectionConfig = connectionConfig;
        this.trustedRootCertificates = trustedRootCertificates;
        this.executor = executor;
        this.holderOfKeyConfig = holderOfKeyConfig;
    }

    public ConnectionConfig getConnectionConfig() {
        return connectionConfig;
    }

    public X509Certificate[] getTrustedRootCertificates() {
        return trustedRootCertificates;
    }

    public Executor getExecutor() {
        return executor;
    }

    public HolderOfKeyConfig getHolderOfKeyConfig() {
        return holderOfKeyConfig;
    }

    /**
     * Address of the token service and the certificates trusted for its SSL connection.
     */
    public static final class ConnectionConfig {

        private final URL url;
        private final X509Certificate[] trustedCertificates;
        private final String sslProtocol;

        public ConnectionConfig(URL url, X509Certificate[] trustedCertificates, String sslProtocol) {
            this.url = url;
            this.trustedCertificates = trustedCertificates;
            this.sslProtocol = sslProtocol;
        }

        public URL getUrl() {
            return url;
        }

        public X509Certificate[] getTrustedCertificates() {
            return trustedCertificates;
        }

        public String getSslProtocol() {
            return sslProtocol;
        }
    }

    /**
     * The client's private key and certificate, used to acquire tokens by certificate and as the
     * confirmation of holder-of-key tokens.
     */
    public static final class HolderOfKeyConfig {

        private final PrivateKey privateKey;
        private final X509Certificate certificate;
        private final Provider securityProvider;

        public HolderOfKeyConfig(PrivateKey privateKey, X509Certificate certificate,
                Provider securityProvider) {
            this.privateKey = privateKey;
            this.certificate = certificate;
            this.securityProvider = securityProvider;
        }

        public PrivateKey getPrivateKey() {
            return privateKey;
        }

        public X509Certificate getCertificate() {
            return certificate;
        }

        public Provider getSecurityProvider() {
            return securityProvider;
        }
    }
}
