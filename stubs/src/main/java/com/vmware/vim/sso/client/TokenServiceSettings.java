// Stand-in for the sign-in service: the settings of the token service that runs in this process.
package com.vmware.vim.sso.client;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Reads the token service's settings from system properties:
 * <ul>
 * <li>{@code sso.users}: path of a properties file of {@code name@domain=password} lines, the
 * users who may sign in with a password;</li>
 * <li>{@code sso.domain}: domain of user names given without one (default {@code local});</li>
 * <li>{@code sso.signing.keystore}, {@code sso.signing.password}, {@code sso.signing.alias}:
 * key store (PKCS12 or JKS) holding the key that signs tokens; without it tokens are unsigned and
 * no token parser accepts them. The alias defaults to the first key entry.</li>
 * </ul>
 */
public final class TokenServiceSettings {

    public static final String USERS = "sso.users";
    public static final String DOMAIN = "sso.domain";
    public static final String SIGNING_KEYSTORE = "sso.signing.keystore";
    public static final String SIGNING_PASSWORD = "sso.signing.password";
    public static final String SIGNING_ALIAS = "sso.signing.alias";

    private TokenServiceSettings() {
    }

    /** The users who may sign in, read anew on each call so that edits take effect. */
    public static Properties users() throws IOException {
        Properties users = new Properties();
        String path = System.getProperty(USERS);
        if (path != null) {
            try (InputStream in = new FileInputStream(path)) {
                users.load(in);
            }
        }
        return users;
    }

    public static String defaultDomain() {
        return System.getProperty(DOMAIN, "local");
    }

    /** The signing key entry, or null when no signing key store is set. */
    public static KeyStore.PrivateKeyEntry signingKey() throws IOException, GeneralSecurityException {
        String path = System.getProperty(SIGNING_KEYSTORE);
        if (path == null) {
            return null;
        }
        char[] password = System.getProperty(SIGNING_PASSWORD, "").toCharArray();
        KeyStore keyStore = KeyStore.getInstance(path.endsWith(".jks") ? "JKS" : "PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            keyStore.load(in, password);
        }
        String alias = System.getProperty(SIGNING_ALIAS);
        if (alias == null) {
            for (Enumeration<String> e = keyStore.aliases(); e.hasMoreElements();) {
                String candidate = e.nextElement();
                if (keyStore.isKeyEntry(candidate)) {
                    alias = candidate;
                    break;
                }
            }
        }
        if (alias == null) {
            throw new GeneralSecurityException("No key entry in " + path);
        }
        PrivateKey key = (PrivateKey) keyStore.getKey(alias, password);
        return new KeyStore.PrivateKeyEntry(key, keyStore.getCertificateChain(alias));
    }

    /** The certificate that signs tokens, or null when no signing key store is set. */
    public static X509Certificate signingCertificate() throws IOException, GeneralSecurityException {
        KeyStore.PrivateKeyEntry entry = signingKey();
        return entry == null ? null : (X509Certificate) entry.getCertificate();
    }
}
