/*
 * Sends a call end to end inside one process. JsonApiProvider with JsonSigningProcessor serializes
 * and signs the request. An in-memory CorrelatingClient hands the bytes to a JsonServerConnection,
 * whose JsonSignatureVerificationProcessor checks them against the token-service certificate. An
 * AuthenticationFilter with SamlTokenAuthnHandler then admits the call to a provider that echoes
 * the token subject. issueToken must run before any test: it loads both keys and issues the
 * holder-of-key token, using system properties that clearSettings removes afterwards. The three
 * tests differ only in the signing key and in whether the request bytes change in transit.
 */
package com.vmware.vapi.cis.authn.json;

import com.vmware.vapi.cis.authn.SamlTokenAuthnHandler;
import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.internal.core.abort.AbortHandle;
import com.vmware.vapi.internal.protocol.client.msg.json.JsonApiProvider;
import com.vmware.vapi.internal.protocol.client.rpc.CorrelatingClient;
import com.vmware.vapi.protocol.RequestProcessor;
import com.vmware.vapi.protocol.server.msg.json.JsonServerConnection;
import com.vmware.vapi.security.AuthenticationFilter;
import com.vmware.vapi.security.AuthenticationHandler;
import com.vmware.vim.sso.client.DefaultSecurityTokenServiceFactory;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.sso.client.SecurityTokenServiceConfig;
import com.vmware.vim.sso.client.TokenServiceSettings;
import com.vmware.vim.sso.client.TokenSpec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A call with a holder-of-key token goes from the JSON client through the signing processor to
 * the JSON server, its verification processor and the SAML authentication handler. saml-keys.p12
 * (password "secret") holds the token service key "sts" and the holder key "holder", made with
 * keytool -genkeypair -storetype PKCS12 -keyalg RSA.
 */
public class JsonSamlSignatureTest {

    /**
     * Opens the store and also unlocks the holder key entry.
     */
    private static final char[] PASSWORD = "secret".toCharArray();

    private static X509Certificate stsCertificate;
    private static PrivateKey holderKey;
    private static SamlToken hokToken;

    @BeforeClass
    public static void issueToken() throws Exception {
        // Resolves the store on the test classpath to a file path, since the signing settings
        // below take the store as a path.
        String store = new File(JsonSamlSignatureTest.class.getResource("/saml-keys.p12").toURI())
                .getPath();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, PASSWORD);
        }
        stsCertificate = (X509Certificate) keys.getCertificate("sts");
        holderKey = (PrivateKey) keys.getKey("holder", PASSWORD);
        // Makes the token service sign issued tokens with the sts entry, the same certificate the
        // server later trusts.
        System.setProperty(TokenServiceSettings.SIGNING_KEYSTORE, store);
        System.setProperty(TokenServiceSettings.SIGNING_PASSWORD, new String(PASSWORD));
        System.setProperty(TokenServiceSettings.SIGNING_ALIAS, "sts");
        // Issues a token bound to the holder certificate and private key, with 600 passed as the
        // TokenSpec builder argument.
        hokToken = DefaultSecurityTokenServiceFactory.getSecurityTokenService(
                new SecurityTokenServiceConfig(null, null, null,
                        new SecurityTokenServiceConfig.HolderOfKeyConfig(holderKey,
                                (X509Certificate) keys.getCertificate("holder"), null)))
                .acquireTokenByCertificate(new TokenSpec.Builder(600).createTokenSpec());
    }

    @AfterClass
    public static void clearSettings() {
        // Removes the signing settings so later test classes in the same JVM do not see them.
        System.clearProperty(TokenServiceSettings.SIGNING_KEYSTORE);
        System.clearProperty(TokenServiceSettings.SIGNING_PASSWORD);
        System.clearProperty(TokenServiceSettings.SIGNING_ALIAS);
    }

    @Test
    public void testSignedCallAccepted() {
        MethodResult result = call(holderKey, false);
        Assert.assertTrue(result.success());
        // The echoed subject equals the issued token's subject, showing that the server parsed the
        // same token the client sent.
        Assert.assertEquals(hokToken.getSubject().toString(),
                ((StringValue) result.getOutput()).getValue());
    }

    @Test
    public void testTamperedCallRefused() {
        // The input is altered after signing, so verification fails and the call ends with the
        // unauthenticated error.
        MethodResult result = call(holderKey, true);
        Assert.assertFalse(result.success());
        Assert.assertEquals("com.vmware.vapi.std.errors.unauthenticated",
                result.getError().getName());
    }

    @Test
    public void testHokTokenWithoutKeyRefused() {
        // With a null key the call must fail; only failure is asserted, not which error.
        Assert.assertFalse(call(null, false).success());
    }

    /**
     * Calls an operation which returns the subject of the verified token; with
     * <code>tamper</code> the input is changed after the request was signed.
     */
    private static MethodResult call(PrivateKey key, final boolean tamper) {
        // Target operation: parses the SAML security context from ctx and returns the token
        // subject as a StringValue.
        ApiProvider subject = new ApiProvider() {
            @Override
            public void invoke(String serviceId, String operationId, DataValue input,
                               ExecutionContext ctx, AsyncHandle<MethodResult> asyncHandle) {
                SamlToken token = SecurityContextFactory.parseSamlSecurityContext(
                        ctx.retrieveSecurityContext()).getSamlToken();
                asyncHandle.setResult(MethodResult.newResult(
                        new StringValue(token.getSubject().toString())));
            }
        };
        // The verification processor runs on the raw request. The filter then demands the
        // saml_hok_token scheme for every service and operation and authenticates with
        // SamlTokenAuthnHandler before passing the call to subject.
        final JsonServerConnection server = new JsonServerConnection(
                new AuthenticationFilter(subject,
                        (serviceId, operationId) -> Collections.singletonList(
                                "com.vmware.vapi.std.security.saml_hok_token"),
                        Collections.<AuthenticationHandler>singletonList(
                                new SamlTokenAuthnHandler())),
                Collections.<RequestProcessor>singletonList(new JsonSignatureVerificationProcessor(
                        () -> new X509Certificate[] { stsCertificate })));
        // Reads the whole serialized request, optionally alters it, gives it to the server, and
        // returns the collected response bytes as one stream.
        CorrelatingClient transport = new CorrelatingClient() {
            @Override
            public void send(InputStream request, int length, AbortHandle abortHandle,
                             ResponseCallback cb) {
                byte[] bytes;
                try {
                    bytes = request.readAllBytes();
                } catch (IOException ex) {
                    throw new UncheckedIOException(ex);
                }
                if (tamper) {
                    // "hello" is the call's input string; upper-casing it changes the signed
                    // content while keeping the JSON well formed, so only the signature check can
                    // catch it.
                    bytes = new String(bytes, StandardCharsets.UTF_8).replace("hello", "HELLO")
                            .getBytes(StandardCharsets.UTF_8);
                }
                final ByteArrayOutputStream response = new ByteArrayOutputStream();
                // The response is passed on right after requestReceived returns, so this relies on
                // the server writing all its frames before returning.
                server.requestReceived(bytes, (frame, last) -> response.write(frame, 0,
                        frame.length));
                cb.received(new ByteArrayInputStream(response.toByteArray()));
            }

            @Override
            public void close() {
            }
        };
        // A one-element array lets the anonymous handle store the result; it is read right after
        // invoke returns, which works only because the whole chain runs synchronously here.
        final MethodResult[] result = new MethodResult[1];
        new JsonApiProvider(transport,
                Collections.<RequestProcessor>singletonList(new JsonSigningProcessor()))
                .invoke("test.subject", "get", new StringValue("hello"), new ExecutionContext(
                        SecurityContextFactory.createSamlSecurityContext(hokToken, key)),
                        new AsyncHandle<MethodResult>() {
                    @Override
                    public void updateProgress(DataValue progress) {
                    }

                    @Override
                    public void setResult(MethodResult r) {
                        result[0] = r;
                    }

                    @Override
                    public void setError(RuntimeException error) {
                        // Rethrowing makes a transport or protocol error fail the test instead of
                        // leaving result[0] null.
                        throw error;
                    }
                });
        return result[0];
    }
}
