package com.vmware.vapi.integration.ssl;

import com.vmware.vapi.client.exception.SslException;
import com.vmware.vapi.protocol.HttpConfiguration;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.server.rpc.http.Endpoint;

import java.security.KeyStore;
import java.security.Security;
import java.util.Arrays;

import javax.net.ssl.SSLException;

import org.junit.Assert;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Test SSL protocols
 */
public class SslProtocolTest extends SslTestBase {

    private static final Logger logger = LoggerFactory.getLogger(SslProtocolTest.class);

    /**
     * Each endpoint accepts only the protocol in its constant name; HTTPS_PORT_DEFAULT has no
     * restriction and equals HTTPS_PORT_LOCALHOST.
     */
    static final int HTTPS_PORT_DEFAULT = 4281;
    static final int HTTPS_PORT_SSLv3 = 4282;
    static final int HTTPS_PORT_TLSv1 = 4283;
    static final int HTTPS_PORT_TLSv1_1 = 4284;
    static final int HTTPS_PORT_TLSv1_2 = 4285;

    /**
     * This stays empty until setUpClass reads the security property, so isProtocolDisabledInJRE
     * returns false before then or when the property is unset.
     */
    static String[] disabledProtocols = {};

    @BeforeClass
    public static void setUpClass() throws Exception {
        setUpServer(new Endpoint[] {
                createHttpsEndpoint(HTTPS_PORT_DEFAULT, HTTPS_KEYSTORE_LOCALHOST),
                createHttpsEndpoint(HTTPS_PORT_SSLv3, HTTPS_KEYSTORE_LOCALHOST, "SSLv3"),
                createHttpsEndpoint(HTTPS_PORT_TLSv1, HTTPS_KEYSTORE_LOCALHOST, "TLSv1"),
                createHttpsEndpoint(HTTPS_PORT_TLSv1_1, HTTPS_KEYSTORE_LOCALHOST, "TLSv1.1"),
                createHttpsEndpoint(HTTPS_PORT_TLSv1_2, HTTPS_KEYSTORE_LOCALHOST, "TLSv1.2") });

        // Check and store globally disabled algorithms
        String disabledProtocolsProperty = Security.getProperty("jdk.tls.disabledAlgorithms");
        if (disabledProtocolsProperty != null) {
            // Splits on commas and trims the surrounding whitespace. An entry that carries a
            // constraint after the algorithm name stays whole and never matches a bare protocol
            // name.
            disabledProtocols = disabledProtocolsProperty.split("\\s*,\\s*");
        }

        // This only logs. Tests that need a disabled protocol skip themselves one by one through
        // Assume.
        warnOnProtocolsDisabledInJRE(new String[] { "SSLv3", "TLSv1", "TLSv1.1", "TLSv1.2" });
    }

    private static void warnOnProtocolsDisabledInJRE(String protocols[]) {
        for(String protocol : protocols) {
            if(isProtocolDisabledInJRE(protocol)) {
                logger.warn(
                        "Some tests won't be performed. The {} protocol is disabled on this JRE.",
                        protocol);
            }
        }
    }

    /**
     * Exact, case-sensitive match, so "TLSv1" does not match "TLSv1.1".
     */
    private static boolean isProtocolDisabledInJRE(String protocol) {
        return Arrays.asList(disabledProtocols).contains(protocol);
    }

    // Echo works when no protocols are explicitly configured
    @Test
    public void testDefaultConfiguration() throws Exception {
        testEcho(HTTPS_PORT_DEFAULT, null);
    }

    // Handshake fails when server allows only SSLv3 and client uses default protocols
    @Test
    public void testDefaultConfiguration_clientSSLv3Disabled() throws Exception {
        Assume.assumeFalse(isProtocolDisabledInJRE("SSLv3"));

        assertHandshakeFailure(HTTPS_PORT_SSLv3, null);
    }

    // Echo works when client uses default protocols and server is configured only for TLSv1
    @Test
    public void testDefaultConfiguration_clientTLSv1() throws Exception {
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1"));

        testEcho(HTTPS_PORT_TLSv1, null);
    }

    // Echo works when client uses default protocols and server is configured only for TLSv1.1
    @Test
    public void testDefaultConfiguration_clientTLSv1_1() throws Exception {
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1.1"));

        testEcho(HTTPS_PORT_TLSv1_1, null);
    }

    // Echo works when client uses default protocols and server is configured only for TLSv1.2
    @Test
    public void testDefaultConfiguration_clientTLSv1_2() throws Exception {
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1.2"));

        testEcho(HTTPS_PORT_TLSv1_2, null);
    }

    // Handshake fails when client allows only SSLv3 and server uses default protocols
    @Test
    public void testDefaultConfiguration_serverSSLv3Disabled() throws Exception {
        Assume.assumeFalse(isProtocolDisabledInJRE("SSLv3"));

        assertHandshakeFailure(HTTPS_PORT_DEFAULT, "SSLv3");
    }

    // Echo works when server uses default protocols and client is configured only for TLSv1
    @Test
    public void testDefaultConfiguration_serverTLSv1() throws Exception {
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1"));

        testEcho(HTTPS_PORT_DEFAULT, "TLSv1");
    }

    // Echo works when server uses default protocols and client is configured only for TLSv1.1
    @Test
    public void testDefaultConfiguration_serverTLSv1_1() throws Exception {
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1.1"));

        testEcho(HTTPS_PORT_DEFAULT, "TLSv1.1");
    }

    // Echo works when server uses default protocols and client is configured only for TLSv1.2
    @Test
    public void testDefaultConfiguration_serverTLSv1_2() throws Exception {
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1.2"));

        testEcho(HTTPS_PORT_DEFAULT, "TLSv1.2");
    }

    // Echo succeeds when client configured for SSLv3 and server configured for SSLv3
    @Test
    public void testSSLv3() throws Exception {
        Assume.assumeFalse(isProtocolDisabledInJRE("SSLv3"));

        testEcho(HTTPS_PORT_SSLv3, "SSLv3");
    }

    // Echo succeeds when client configured for TLSv1 and server configured for TLSv1
    @Test
    public void testTLSv1() throws Exception {
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1"));

        testEcho(HTTPS_PORT_TLSv1, "TLSv1");
    }

    // Echo succeeds when client configured for TLSv1.1 and server configured for TLSv1.1
    @Test
    public void testTLSv1_1() throws Exception {
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1.1"));

        testEcho(HTTPS_PORT_TLSv1_1, "TLSv1.1");
    }

    // Echo succeeds when client configured for TLSv1.2 and server configured for TLSv1.2
    @Test
    public void testTLSv1_2() throws Exception {
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1.2"));

        testEcho(HTTPS_PORT_TLSv1_2, "TLSv1.2");
    }

    // Client using TLSv1.1 cannot connect to server using TLSv1.2
    @Test
    public void testFailConnectClientTLSv1_1toServerTLSv1_2() throws Exception {
        // Both protocols must be enabled in the JRE. Otherwise the handshake could fail for an
        // unrelated reason and the test would pass without testing the mismatch.
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1.1"));
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1.2"));

        assertHandshakeFailure(HTTPS_PORT_TLSv1_2, "TLSv1.1");
    }

    // Client using TLSv1.2 cannot connect to server using TLSv1.1
    @Test
    public void testFailConnectClientTLSv1_2toServerTLSv1_1() throws Exception {
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1.1"));
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1.2"));

        assertHandshakeFailure(HTTPS_PORT_TLSv1_1, "TLSv1.2");
    }

    // Client using TLSv1 cannot connect to server using TLSv1.2
    @Test
    public void testFailConnectClientTLSv1toServerTLSv1_2() throws Exception {
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1"));
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1.2"));

        assertHandshakeFailure(HTTPS_PORT_TLSv1_2, "TLSv1");
    }

    // Client using TLSv1.2 cannot connect to server using TLSv1
    @Test
    public void testFailConnectClientTLSv1_2toServerTLSv1() throws Exception {
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1"));
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1.2"));

        assertHandshakeFailure(HTTPS_PORT_TLSv1, "TLSv1.2");
    }

    // Client using TLSv1 cannot connect to server using TLSv1.1
    @Test
    public void testFailConnectClientTLSv1toServerTLSv1_1() throws Exception {
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1"));
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1.1"));

        assertHandshakeFailure(HTTPS_PORT_TLSv1_1, "TLSv1");
    }

    // Client using TLSv1.1 cannot connect to server using TLSv1
    @Test
    public void testFailConnectClientTLSv1_1toServerTLSv1() throws Exception {
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1"));
        Assume.assumeFalse(isProtocolDisabledInJRE("TLSv1.1"));

        assertHandshakeFailure(HTTPS_PORT_TLSv1, "TLSv1.1");
    }

    /**
     * Passes only when the echo throws SslException and its direct cause is an SSLException. Any
     * other exception propagates and fails the test.
     */
    private void assertHandshakeFailure(final int localhostPort, final String clientProtocol) throws Exception {
        try {
            testEcho(localhostPort, clientProtocol);
            Assert.fail("SSL handshake should have failed but it didn't");
        } catch (SslException e) {
            Assert.assertNotNull(e.getCause());
            Assert.assertTrue(e.getCause() instanceof SSLException);
        }
    }

    /**
     * A null clientProtocol leaves the client on the library's default protocols; otherwise only
     * that single protocol is enabled. The server keystore also serves as the truststore.
     */
    private void testEcho(final int localhostPort, final String clientProtocol) throws Exception {
        KeyStore trustStore = getClasspathKeystore(HTTPS_KEYSTORE_LOCALHOST);
        HttpConfiguration.SslConfiguration.Builder builder = new HttpConfiguration.SslConfiguration.Builder(trustStore);
        if (clientProtocol != null) {
            builder.setEnabledProtocols(new String[] { clientProtocol });
        }
        ProtocolConnection client = createClient("localhost", localhostPort, builder.getConfig());
        testEcho(client);
    }

}
