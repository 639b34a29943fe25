// Stand-in for the sign-in service administration client: where and how to connect.
package com.vmware.vim.sso.admin.client.vmomi;

import java.net.URI;
import java.security.KeyStore;

/**
 * Address, protocol version and SSL settings of an administration client.
 */
public final class VmomiClientConfiguration {

    private final URI serviceUri;
    private final Version version;
    private final SslConfiguration sslConfiguration;

    private VmomiClientConfiguration(URI serviceUri, Version version, SslConfiguration sslConfiguration) {
        this.serviceUri = serviceUri;
        this.version = version;
        this.sslConfiguration = sslConfiguration;
    }

    public URI getServiceUri() {
        return serviceUri;
    }

    public Version getVersion() {
        return version;
    }

    public SslConfiguration getSslConfiguration() {
        return sslConfiguration;
    }

    /** Protocol versions of the administration interface. */
    public enum Version {
        Version1, Version2
    }

    /**
     * Key store of the client's own key (optional), trust store for the server's certificate, and
     * the alias of the client key.
     */
    public static final class SslConfiguration {

        private final KeyStore keyStore;
        private final KeyStore trustStore;
        private final String keyAlias;

        public SslConfiguration(KeyStore keyStore, KeyStore trustStore, String keyAlias) {
            this.keyStore = keyStore;
            this.trustStore = trustStore;
            this.keyAlias = keyAlias;
        }

        public KeyStore getKeyStore() {
            return keyStore;
        }

        public KeyStore getTrustStore() {
            return trustStore;
        }

        public String getKeyAlias() {
            return keyAlias;
        }
    }

    /** Builder of {@link VmomiClientConfiguration}. */
    public static final class Builder {

        private final URI serviceUri;
        private final Version version;
        private SslConfiguration sslConfiguration;

        public Builder(URI serviceUri, Version version) {
            this.serviceUri = serviceUri;
            this.version = version;
        }

        public Builder setSslConfiguration(SslConfiguration sslConfiguration) {
            this.sslConfiguration = sslConfiguration;
            return this;
        }

        public VmomiClientConfiguration createConfig() {
            return new VmomiClientConfiguration(serviceUri, version, sslConfiguration);
        }
    }
}
