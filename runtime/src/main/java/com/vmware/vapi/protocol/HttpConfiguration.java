package com.vmware.vapi.protocol;

import java.security.KeyStore;
import java.security.cert.CertStore;

/**
 * Settings of an HTTP client connection.
 */
public final class HttpConfiguration {

    /** Default for the socket read timeout in milliseconds (0 means no timeout). */
    public static final int DEFAULT_SO_TIMEOUT = 0;
    /** Default for the connect timeout in milliseconds. */
    public static final int DEFAULT_CONNECT_TIMEOUT = 30000;
    /** Default for the maximum number of pooled connections. */
    public static final int DEFAULT_MAX_CONNECTIONS = 20;
    /** Default for the keep-alive period of idle connections in milliseconds. */
    public static final long DEFAULT_KEEP_ALIVE_PERIOD = 60000;

    /**
     * HTTP client library used by the connection.
     */
    public enum LibType {
        /** blocking Apache HttpClient */
        APACHE_HTTP_CLIENT,
        /** non-blocking Apache HttpAsyncClient */
        APACHE_HTTP_ASYNC_CLIENT
    }

    /**
     * Alias and password of the client key in a key store.
     */
    public static final class KeyStoreConfig {
        private final String keyAlias;
        private final String keyPassword;

        /**
         * @param keyAlias alias of the key; <code>null</code> to let the SSL engine choose
         * @param keyPassword password of the key
         */
        public KeyStoreConfig(String keyAlias, String keyPassword) {
            this.keyAlias = keyAlias;
            this.keyPassword = keyPassword;
        }

        public String getKeyAlias() {
            return keyAlias;
        }

        public String getKeyPassword() {
            return keyPassword;
        }
    }

    /**
     * SSL settings: the trust store for the server certificate, the optional client key,
     * an optional certificate revocation list store and the enabled protocols.
     */
    public static final class SslConfiguration {
        private final KeyStore trustStore;
        private final KeyStore keyStore;
        private final KeyStoreConfig keyStoreConfig;
        private final CertStore crlCertStore;
        private final String[] enabledProtocols;

        public SslConfiguration(KeyStore trustStore, KeyStore keyStore,
                                KeyStoreConfig keyStoreConfig, CertStore crlCertStore) {
            this(trustStore, keyStore, keyStoreConfig, crlCertStore, null);
        }

        private SslConfiguration(KeyStore trustStore, KeyStore keyStore,
                                 KeyStoreConfig keyStoreConfig, CertStore crlCertStore,
                                 String[] enabledProtocols) {
            this.trustStore = trustStore;
            this.keyStore = keyStore;
            this.keyStoreConfig = keyStoreConfig;
            this.crlCertStore = crlCertStore;
            this.enabledProtocols = enabledProtocols;
        }

        public KeyStore getTrustStore() {
            return trustStore;
        }

        public KeyStore getKeyStore() {
            return keyStore;
        }

        public KeyStoreConfig getKeyStoreConfig() {
            return keyStoreConfig;
        }

        public CertStore getCrlCertStore() {
            return crlCertStore;
        }

        /**
         * @return enabled protocols; <code>null</code> for the defaults of the SSL engine
         */
        public String[] getEnabledProtocols() {
            return enabledProtocols;
        }

        /**
         * Builder of {@link SslConfiguration}.
         */
        public static final class Builder {
            private final KeyStore trustStore;
            private KeyStore keyStore;
            private KeyStoreConfig keyStoreConfig;
            private CertStore crlCertStore;
            private String[] enabledProtocols;

            public Builder(KeyStore trustStore) {
                this.trustStore = trustStore;
            }

            public Builder setKeyStore(KeyStore keyStore) {
                this.keyStore = keyStore;
                return this;
            }

            public Builder setKeyStoreConfig(KeyStoreConfig keyStoreConfig) {
                this.keyStoreConfig = keyStoreConfig;
                return this;
            }

            public Builder setCrlCertStore(CertStore crlCertStore) {
                this.crlCertStore = crlCertStore;
                return this;
            }

            public Builder setEnabledProtocols(String[] enabledProtocols) {
                this.enabledProtocols = enabledProtocols;
                return this;
            }

            public SslConfiguration getConfig() {
                return new SslConfiguration(trustStore, keyStore, keyStoreConfig,
                                            crlCertStore, enabledProtocols);
            }
        }
    }

    private final int soTimeout;
    private final int connectTimeout;
    private final int maxConnections;
    private final int ioThreadCount;
    private final long keepAlivePeriod;
    private final SslConfiguration sslConfiguration;
    private final LibType libraryType;

    private HttpConfiguration(Builder b) {
        this.soTimeout = b.soTimeout;
        this.connectTimeout = b.connectTimeout;
        this.maxConnections = b.maxConnections;
        this.ioThreadCount = b.ioThreadCount;
        this.keepAlivePeriod = b.keepAlivePeriod;
        this.sslConfiguration = b.sslConfiguration;
        this.libraryType = b.libraryType;
    }

    /** @return socket read timeout in milliseconds, 0 for none */
    public int getSoTimeout() {
        return soTimeout;
    }

    /** @return connect timeout in milliseconds */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getMaxConnections() {
        return maxConnections;
    }

    /** @return number of I/O threads of the non-blocking client; 0 for the default */
    public int getIoThreadCount() {
        return ioThreadCount;
    }

    /** @return how long an idle connection is kept, in milliseconds */
    public long getKeepAlivePeriod() {
        return keepAlivePeriod;
    }

    /** @return SSL settings; <code>null</code> for the defaults of the JRE */
    public SslConfiguration getSslConfiguration() {
        return sslConfiguration;
    }

    public LibType getLibraryType() {
        return libraryType;
    }

    /**
     * Builder of {@link HttpConfiguration}.
     */
    public static final class Builder {
        private int soTimeout = DEFAULT_SO_TIMEOUT;
        private int connectTimeout = DEFAULT_CONNECT_TIMEOUT;
        private int maxConnections = DEFAULT_MAX_CONNECTIONS;
        private int ioThreadCount;
        private long keepAlivePeriod = DEFAULT_KEEP_ALIVE_PERIOD;
        private SslConfiguration sslConfiguration;
        private LibType libraryType = LibType.APACHE_HTTP_CLIENT;

        public Builder setSoTimeout(int soTimeout) {
            this.soTimeout = soTimeout;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setMaxConnections(int maxConnections) {
            this.maxConnections = maxConnections;
            return this;
        }

        public Builder setIoThreadCount(int ioThreadCount) {
            this.ioThreadCount = ioThreadCount;
            return this;
        }

        public Builder setKeepAlivePeriod(long keepAlivePeriod) {
            this.keepAlivePeriod = keepAlivePeriod;
            return this;
        }

        public Builder setSslConfiguration(SslConfiguration sslConfiguration) {
            this.sslConfiguration = sslConfiguration;
            return this;
        }

        public Builder setLibraryType(LibType libraryType) {
            this.libraryType = libraryType;
            return this;
        }

        public HttpConfiguration getConfig() {
            return new HttpConfiguration(this);
        }
    }
}
