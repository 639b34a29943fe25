package com.vmware.vapi.security;

import com.vmware.vapi.dsig.json.StsTrustChain;
import com.vmware.vim.sso.client.DefaultSecurityTokenServiceFactory;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.sso.client.SecurityTokenService;
import com.vmware.vim.sso.client.SecurityTokenServiceConfig;
import com.vmware.vim.sso.client.TokenServiceSettings;
import com.vmware.vim.sso.client.TokenSpec;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * Sample SAML tokens of the security tests. The tokens are issued on each call by the token
 * service that runs in this process, signed with the key of {@value #STS_KEYSTORE}; the
 * holder-of-key token is bound to the key pair of {@value #HOLDER_KEYSTORE}. Both key stores are
 * class path resources with the password {@value #PASSWORD}.
 */
public final class SamlTokenUtil {

    /** Key store of the token signing key; its certificate is the trust chain of the servers. */
    public static final String STS_KEYSTORE = "/sso/sts.jks";
    /** Key store of the key pair which holder-of-key tokens are bound to. */
    public static final String HOLDER_KEYSTORE = "/sso/holder.jks";
    public static final String PASSWORD = "secret";

    private static final long TOKEN_LIFETIME_SEC = 3600;

    private SamlTokenUtil() {
    }

    /**
     * @return a holder-of-key token bound to {@link #loadTokenPrivateKey()}
     */
    public static SamlToken loadSampleToken() throws Exception {
        return issue(TokenSpec.Confirmation.DEFAULT);
    }

    /**
     * @return a bearer token
     */
    public static SamlToken loadSampleBearerToken() throws Exception {
        return issue(TokenSpec.Confirmation.NONE);
    }

    /**
     * @return the private key of the holder-of-key token
     */
    public static PrivateKey loadTokenPrivateKey() throws Exception {
        return loadKey(HOLDER_KEYSTORE).getPrivateKey();
    }

    /**
     * @return the trust chain of servers which accept the sample tokens: the certificate of the
     *         token signing key
     */
    public static StsTrustChain loadStsTrustChain() throws Exception {
        KeyStore.PrivateKeyEntry sts = loadKey(STS_KEYSTORE);
        final X509Certificate[] chain = { (X509Certificate) sts.getCertificate() };
        return new StsTrustChain() {
            @Override
            public X509Certificate[] getStsTrustChain() {
                return chain;
            }
        };
    }

    private static SamlToken issue(TokenSpec.Confirmation confirmation) throws Exception {
        System.setProperty(TokenServiceSettings.SIGNING_KEYSTORE, resourceFile(STS_KEYSTORE));
        System.setProperty(TokenServiceSettings.SIGNING_PASSWORD, PASSWORD);
        KeyStore.PrivateKeyEntry holder = loadKey(HOLDER_KEYSTORE);
        SecurityTokenServiceConfig config = new SecurityTokenServiceConfig(null, null, null,
                new SecurityTokenServiceConfig.HolderOfKeyConfig(holder.getPrivateKey(),
                        (X509Certificate) holder.getCertificate(), null));
        SecurityTokenService sts = DefaultSecurityTokenServiceFactory.getSecurityTokenService(config);
        return sts.acquireTokenByCertificate(new TokenSpec.Builder(TOKEN_LIFETIME_SEC)
                .confirmation(confirmation).createTokenSpec());
    }

    private static KeyStore.PrivateKeyEntry loadKey(String resource) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("JKS");
        InputStream in = new FileInputStream(resourceFile(resource));
        try {
            keyStore.load(in, PASSWORD.toCharArray());
        } finally {
            in.close();
        }
        String alias = keyStore.aliases().nextElement();
        return (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias,
                new KeyStore.PasswordProtection(PASSWORD.toCharArray()));
    }

    private static String resourceFile(String resource) throws Exception {
        URL url = SamlTokenUtil.class.getResource(resource);
        if (url == null) {
            throw new IllegalStateException(resource + " classpath resource does not exist");
        }
        return new File(url.toURI()).getPath();
    }
}
