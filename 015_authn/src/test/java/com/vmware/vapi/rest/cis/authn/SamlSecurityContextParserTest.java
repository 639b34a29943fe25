/*
 * Builds a real signed REST request and checks that SamlSecurityContextParser accepts it and puts
 * the SAML token into the security context, and that a body changed after signing is refused.
 * Before the tests, keytool makes two EC key pairs in one PKCS12 store: "sts" is set through
 * system properties as the token service signing key, and "holder" is the key the issued token is
 * confirmed by and that signs requests. The parser's verifier trusts the sts certificate.
 * signHeader builds the SIGN header and request wraps it with a body in a proxy
 * HttpServletRequest.
 */
package com.vmware.vapi.rest.cis.authn;

import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.rest.RestException;
import com.vmware.vapi.rest.cis.authn.saml.impl.AuthVerifierImpl;
import com.vmware.vim.sso.client.DefaultSecurityTokenServiceFactory;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.sso.client.SecurityTokenServiceConfig;
import com.vmware.vim.sso.client.TokenServiceSettings;
import com.vmware.vim.sso.client.TokenSpec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A REST request signed with the key of a holder-of-key token from the token service stand-in.
 * The keys ("sts" signs tokens, "holder" signs requests) are made by keytool under target/.
 */
public class SamlSecurityContextParserTest {

    private static final String PASSWORD = "secret";
    private static final String URI = "/rest/com/example/vm";

    private static X509Certificate stsCertificate;
    private static PrivateKey holderKey;
    private static SamlToken token;
    private static SamlSecurityContextParser parser;

    /**
     * Runs once for the class; all tests share the store, token and parser set here.
     */
    @BeforeClass
    public static void issueToken() throws Exception {
        File store = new File("target/saml-test.p12");
        // Removed first so that aliases from an earlier run do not make keytool -genkeypair fail.
        store.delete();
        for (String alias : new String[] { "sts", "holder" }) {
            // Each run of keytool adds one self-signed EC key pair, valid for two days, under the
            // alias; a non-zero exit fails setup.
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                    "-genkeypair", "-storetype", "PKCS12", "-keyalg", "EC", "-alias", alias,
                    "-dname", "CN=" + alias, "-validity", "2", "-keystore", store.getPath(),
                    "-storepass", PASSWORD).inheritIO().start();
            Assert.assertEquals(0, keytool.waitFor());
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        stsCertificate = (X509Certificate) keys.getCertificate("sts");
        holderKey = (PrivateKey) keys.getKey("holder", PASSWORD.toCharArray());
        // These three properties point the token service at the sts key; they are cleared after
        // the class so later tests in the same JVM do not see them.
        System.setProperty(TokenServiceSettings.SIGNING_KEYSTORE, store.getPath());
        System.setProperty(TokenServiceSettings.SIGNING_PASSWORD, PASSWORD);
        System.setProperty(TokenServiceSettings.SIGNING_ALIAS, "sts");
        // The holder key and certificate form the holder-of-key config, so the issued token is
        // confirmed by the same key that signHeader signs with.
        token = DefaultSecurityTokenServiceFactory.getSecurityTokenService(
                new SecurityTokenServiceConfig(null, null, null,
                        new SecurityTokenServiceConfig.HolderOfKeyConfig(holderKey,
                                (X509Certificate) keys.getCertificate("holder"), null)))
                .acquireTokenByCertificate(new TokenSpec.Builder(600).createTokenSpec());

        RestAuthVerifierImpl verifier = new RestAuthVerifierImpl();
        // The verifier is given the sts certificate as its trusted issuer.
        verifier.setAuthVerifier(new AuthVerifierImpl(new X509Certificate[] { stsCertificate }, 60, 300));
        parser = new SamlSecurityContextParser();
        parser.setAuthVerifier(verifier);
    }

    @AfterClass
    public static void clearSettings() {
        System.clearProperty(TokenServiceSettings.SIGNING_KEYSTORE);
        System.clearProperty(TokenServiceSettings.SIGNING_PASSWORD);
        System.clearProperty(TokenServiceSettings.SIGNING_ALIAS);
    }

    @Test
    public void signedRequestGivesTheTokenInTheSecurityContext() throws Exception {
        // The header is signed over the same body the request carries.
        HttpServletRequest request = request(signHeader("n1", "{\"a\":1}"), "{\"a\":1}");
        Assert.assertTrue(parser.canHandle(request));
        ExecutionContext.SecurityContext context = parser.buildSecurityContext(request);
        // The token is found under saml_token in the metadata map; subjects are compared rather
        // than the token objects.
        Map<?, ?> metadata = (Map<?, ?>) context.getProperty("security_processor_metadata");
        Assert.assertEquals(token.getSubject(), ((SamlToken) metadata.get("saml_token")).getSubject());
    }

    @Test(expected = RestException.class)
    public void tamperedBodyIsRefused() throws Exception {
        // The header's body hash is of {"a":1} but the request body is {"a":2}, so the two hashes
        // differ.
        parser.buildSecurityContext(request(signHeader("n2", "{\"a\":1}"), "{\"a\":2}"));
    }

    /** The SIGN header of a POST of <code>body</code> to {@link #URI} on localhost:443. */
    private static String signHeader(String nonceId, String body) throws Exception {
        // Nonce of the form "<ms>:<id>", created now; each test passes its own id, so the two
        // requests never share a nonce.
        String nonce = System.currentTimeMillis() + ":" + nonceId;
        String bodyHash = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256")
                .digest(body.getBytes(StandardCharsets.UTF_8)));
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(holderKey);
        // Same line layout as Token.signedText, for example
        // "<ms>:n1\nPOST\n/rest/com/example/vm\nlocalhost\n443\n<hash>\n"; method, URI, host and
        // port must match what request() reports, or the signature will not verify.
        signer.update((nonce + "\nPOST\n" + URI + "\nlocalhost\n443\n" + bodyHash + "\n")
                .getBytes(StandardCharsets.UTF_8));
        // The token XML is gzipped, then base64-encoded below, the packing that
        // CompressUtils.decompress undoes.
        ByteArrayOutputStream gzipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(gzipped)) {
            gzip.write(token.toXml().getBytes(StandardCharsets.UTF_8));
        }
        return "SIGN token=\"" + Base64.getEncoder().encodeToString(gzipped.toByteArray())
                + "\", nonce=\"" + nonce + "\", bodyhash=\"" + bodyHash + "\", signature=\""
                + Base64.getEncoder().encodeToString(signer.sign()) + "\"";
    }

    private static HttpServletRequest request(String authorization, String body) {
        ByteArrayInputStream bytes = new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
        // Blocking stream over the body bytes; finished once no bytes remain, and asynchronous
        // read listeners are not supported.
        ServletInputStream input = new ServletInputStream() {
            @Override
            public int read() {
                return bytes.read();
            }

            @Override
            public boolean isFinished() {
                return bytes.available() == 0;
            }

            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void setReadListener(ReadListener listener) {
                throw new UnsupportedOperationException();
            }
        };
        // Answers only the request methods listed; any other call throws
        // UnsupportedOperationException with the method name, so a test fails visibly if the
        // parser needs more.
        return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
                new Class<?>[] { HttpServletRequest.class }, (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "getHeader":
                        // Header names are matched ignoring case, and only the authorization
                        // header is present.
                        return "authorization".equalsIgnoreCase((String) args[0]) ? authorization : null;
                    case "getHeaders":
                        // The whole header comes back as a single line.
                        return Collections.enumeration(Collections.singletonList(authorization));
                    case "getMethod":
                        return "POST";
                    case "getRequestURI":
                        return URI;
                    case "getServerName":
                        return "localhost";
                    case "getServerPort":
                        return 443;
                    case "getInputStream":
                        return input;
                    default:
                        throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
