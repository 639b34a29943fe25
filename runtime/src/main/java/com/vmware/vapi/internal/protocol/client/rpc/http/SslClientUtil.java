/*
 * Builds the client-side TLS context from an SslConfiguration. A trust manager factory is set up
 * from the trust store, and revocation checking is switched on when a CRL store is given. A key
 * manager factory is built from the key store when one is present. The resulting managers are then
 * optionally wrapped: key managers can be pinned to a configured alias, and trust managers, when a
 * CRL store is set, rethrow revocation failures with a clearer message. The wrappers pass every
 * other call straight to the factory-made manager they hold.
 */
package com.vmware.vapi.internal.protocol.client.rpc.http;

import com.vmware.vapi.protocol.HttpConfiguration.KeyStoreConfig;
import com.vmware.vapi.protocol.HttpConfiguration.SslConfiguration;

import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;

import javax.net.ssl.CertPathTrustManagerParameters;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedKeyManager;
import javax.net.ssl.X509ExtendedTrustManager;

/**
 * Builds the SSL context of the HTTP clients from an {@link SslConfiguration}.
 */
public final class SslClientUtil {

    private SslClientUtil() {
    }

    /**
     * @param config SSL settings
     * @return SSL context trusting the trust store (checking revocation against the CRL store
     *         when one is given) and presenting the client key when a key store is given
     * @throws IllegalArgumentException if the stores cannot be used
     */
    public static SSLContext createSslContext(SslConfiguration config) {
        try {
            TrustManagerFactory tmf =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // With a CRL store, trust goes through PKIX builder parameters so the configured
            // CertStore is searched for CRLs. An X509CertSelector with no criteria accepts any
            // target certificate.
            if (config.getCrlCertStore() != null) {
                PKIXBuilderParameters params =
                        new PKIXBuilderParameters(config.getTrustStore(), new X509CertSelector());
                params.addCertStore(config.getCrlCertStore());
                params.setRevocationEnabled(true);
                tmf.init(new CertPathTrustManagerParameters(params));
            } else {
                // Without a CRL store, the factory reads the trust store directly. A null trust
                // store makes the factory fall back to the platform's default trust material.
                tmf.init(config.getTrustStore());
            }
            // Stays null when no key store is set; SSLContext.init then leaves key manager
            // selection to the installed providers.
            KeyManager[] keyManagers = null;
            if (config.getKeyStore() != null) {
                KeyStoreConfig keyConfig = config.getKeyStoreConfig();
                // A missing key config or key password becomes an empty string, so toCharArray
                // below always has a string to work on.
                String password = (keyConfig == null || keyConfig.getKeyPassword() == null)
                        ? "" : keyConfig.getKeyPassword();
                KeyManagerFactory kmf =
                        KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(config.getKeyStore(), password.toCharArray());
                keyManagers = kmf.getKeyManagers();
                // Only X509ExtendedKeyManager entries are replaced with the alias-pinning wrapper;
                // any other kind of key manager stays in the array unchanged.
                if (keyConfig != null && keyConfig.getKeyAlias() != null) {
                    for (int i = 0; i < keyManagers.length; i++) {
                        if (keyManagers[i] instanceof X509ExtendedKeyManager) {
                            keyManagers[i] = new AliasKeyManager(
                                    (X509ExtendedKeyManager) keyManagers[i],
                                    keyConfig.getKeyAlias());
                        }
                    }
                }
            }
            // The trust managers are wrapped only when a CRL store is configured, because only
            // then does this context turn revocation checking on.
            TrustManager[] trustManagers = tmf.getTrustManagers();
            if (config.getCrlCertStore() != null) {
                for (int i = 0; i < trustManagers.length; i++) {
                    if (trustManagers[i] instanceof X509ExtendedTrustManager) {
                        trustManagers[i] = new RevocationTrustManager(
                                (X509ExtendedTrustManager) trustManagers[i]);
                    }
                }
            }
            // A null SecureRandom lets the context use its default source of randomness.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers, trustManagers, null);
            return context;
        } catch (GeneralSecurityException ex) {
            // Every checked security failure is rethrown as IllegalArgumentException, keeping the
            // original as the cause and its message in the text. Examples are an unknown
            // algorithm, a store that cannot be read, or a wrong key password.
            throw new IllegalArgumentException("Cannot create SSL context: " + ex.getMessage(), ex);
        }
    }

    /**
     * Trust manager which reports a server certificate revoked by the CRL as such.
     */
    private static final class RevocationTrustManager extends X509ExtendedTrustManager {
        /**
         * The factory-made manager that performs all real validation; this class only rewrites the
         * exception it throws.
         */
        private final X509ExtendedTrustManager delegate;

        RevocationTrustManager(X509ExtendedTrustManager delegate) {
            this.delegate = delegate;
        }

        /**
         * All three server checks follow the same pattern: the delegate validates the chain, and
         * any CertificateException passes through revoked() before being rethrown.
         */
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket)
                throws CertificateException {
            try {
                delegate.checkServerTrusted(chain, authType, socket);
            } catch (CertificateException ex) {
                throw revoked(ex);
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType,
                                       SSLEngine engine) throws CertificateException {
            try {
                delegate.checkServerTrusted(chain, authType, engine);
            } catch (CertificateException ex) {
                throw revoked(ex);
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            try {
                delegate.checkServerTrusted(chain, authType);
            } catch (CertificateException ex) {
                throw revoked(ex);
            }
        }

        /**
         * Client checks pass through untouched, so only server certificate failures get the
         * revocation message.
         */
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket)
                throws CertificateException {
            delegate.checkClientTrusted(chain, authType, socket);
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType,
                                       SSLEngine engine) throws CertificateException {
            delegate.checkClientTrusted(chain, authType, engine);
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }

        /**
         * Walks the cause chain of the exception. Example: a CertificateException caused by a
         * CertPathValidatorException whose reason is REVOKED yields a new CertificateException
         * saying the server certificate was revoked, with the original exception as its cause. If
         * no cause has that reason, the original exception is returned unchanged.
         */
        private static CertificateException revoked(CertificateException ex) {
            for (Throwable t = ex; t != null; t = t.getCause()) {
                if (t instanceof CertPathValidatorException && ((CertPathValidatorException) t)
                        .getReason() == CertPathValidatorException.BasicReason.REVOKED) {
                    return new CertificateException("Server certificate revoked by the CRL", ex);
                }
            }
            return ex;
        }
    }

    /**
     * Key manager which always presents the configured client key.
     */
    private static final class AliasKeyManager extends X509ExtendedKeyManager {
        private final X509ExtendedKeyManager delegate;
        /**
         * Name of the key store entry presented to every server; it is fixed when the context is
         * created.
         */
        private final String alias;

        AliasKeyManager(X509ExtendedKeyManager delegate, String alias) {
            this.delegate = delegate;
            this.alias = alias;
        }

        /**
         * Ignores the key types and issuers the server asks for and always names the configured
         * entry. The engine variant below does the same.
         */
        @Override
        public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
            return alias;
        }

        @Override
        public String chooseEngineClientAlias(String[] keyType, Principal[] issuers,
                                              SSLEngine engine) {
            return alias;
        }

        /**
         * The remaining methods delegate, so the certificate chain and private key for the
         * returned alias come from the same key store.
         */
        @Override
        public String[] getClientAliases(String keyType, Principal[] issuers) {
            return delegate.getClientAliases(keyType, issuers);
        }

        @Override
        public String[] getServerAliases(String keyType, Principal[] issuers) {
            return delegate.getServerAliases(keyType, issuers);
        }

        @Override
        public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
            return delegate.chooseServerAlias(keyType, issuers, socket);
        }

        @Override
        public X509Certificate[] getCertificateChain(String a) {
            return delegate.getCertificateChain(a);
        }

        @Override
        public PrivateKey getPrivateKey(String a) {
            return delegate.getPrivateKey(a);
        }
    }
}
