package com.vmware.vapi.json;

import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.client.exception.SslException;
import com.vmware.vapi.integration.bindings.EchoBindingsTest;
import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.internal.protocol.client.msg.json.JsonApiProvider;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.test.Echo;

import javax.net.ssl.SSLException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class JsonHttpsEchoTest extends EchoBindingsTest {

    @BeforeClass
    public static void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        serverHelper.startServer("/echo_json_https.properties");
    }

    @Before
    @Override
    public void createEchoStub() {
        // Overrides the inherited per-test stub creation so every echo call goes through the
        // secure connection.
        echoStub = serverHelper.getSecureStubFactory().createStub(Echo.class);
    }

    /**
     * Verify test configuration.
     */
    @Test
    public void verifyTransportAndEncoding() {
        Assert.assertTrue("This test suite is expected to use JSON, but is not!",
                serverHelper.getProtocolConnection().getApiProvider()
                        instanceof JsonApiProvider);
    }

    /**
     *  Test SSL hostname verification with the Blocking connection SSL Adapter.
     */
    @Test
    public void testSslHostnameVerification_BlockingHttpClient() {
        final String httpsEndpoint = buildEndpointFor_127_0_0_1(
                serverHelper.getSecureEndpoint());

        ProtocolConnection conn = serverHelper.buildSecureProtocolConnection(httpsEndpoint);
        StubFactory stubFactory = new StubFactory(conn.getApiProvider());
        Echo echoStub = stubFactory.createStub(Echo.class);
        try {
            echoStub.testBoolean(true);
            // Reached only if the call succeeds, which would mean the host name was not checked
            // against the certificate.
            Assert.fail("Expected SslException due to failed SSL hostname verification");
        } catch (SslException ex) {
            assertSslExceptionBadHostname(ex);
        } finally {
            // Closes this extra connection whether or not the expected exception came.
            conn.disconnect();
        }
    }

    public static void assertSslExceptionBadHostname(SslException ex) {
        // The wrapped cause must be the JSSE SSLException, and the message must name the
        // certificate subject mismatch.
        Assert.assertTrue(ex.getCause() instanceof SSLException);
        Assert.assertNotNull(ex.getMessage());
        Assert.assertTrue(ex.getMessage(),
                ex.getMessage().contains("does not match the certificate subject"));
    }

    public static String buildEndpointFor_127_0_0_1(String localHostEndpoint) {
        Assert.assertNotNull(localHostEndpoint);
        // Fails unless the endpoint uses https on localhost; replace swaps every occurrence of
        // that prefix.
        Assert.assertTrue(localHostEndpoint.contains("https://localhost"));
        return localHostEndpoint.replace("https://localhost", "https://127.0.0.1");
    }
}
