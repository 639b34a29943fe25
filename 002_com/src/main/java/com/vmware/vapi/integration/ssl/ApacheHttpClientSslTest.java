/*
 * Runs echo round trips over HTTPS against four server endpoints, each with its own keystore, to
 * check when the client accepts or rejects the server certificate. Each test loads a truststore
 * from the classpath, builds an SSL configuration from it, opens a connection through the base
 * class's createClient and calls the base testEcho, which always disconnects afterwards. The
 * failure cases expect the library's SslException: one wrapping a JSSE SSLException for key or
 * host mismatches, or one with a CertificateException somewhere in its cause chain for revocation.
 * The server starts once per class in setUpClass and is stopped by the base class tear-down.
 */
package com.vmware.vapi.integration.ssl;

import com.vmware.vapi.client.exception.SslException;
import com.vmware.vapi.protocol.HttpConfiguration;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.server.rpc.http.Endpoint;

import java.io.FileInputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.KeyStore;
import java.security.cert.CertStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.net.ssl.SSLException;

import org.junit.Assert;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

public class ApacheHttpClientSslTest extends SslTestBase {

    /**
     * Ports differ from the base class's HTTPS_PORT_LOCALHOST (4281), so all four endpoints can
     * listen at the same time.
     */
    private static final int HTTPS_PORT_LOCALHOST_OTHERKEY = 4282;
    private static final int HTTPS_PORT_LOCALHOST_ALTERNATIVE = 4283;
    private static final int HTTPS_PORT_LOCALHOST_CA_KEY = 4284;
    private static final String HTTPS_KEYSTORE_LOCALHOST_OTHERKEY = "/ssltest/localhost_otherkey.jks";
    private static final String HTTPS_KEYSTORE_LOCALHOST_ALTERNATIVE = "/ssltest/localhost_alt.jks";
    private static final String HTTPS_KEYSTORE_LOCALHOST_CA_KEY = "/ssltest/crl_server_key.jks";
    private static final String HTTPS_TRUSTSTORE_CA_KEY = "/ssltest/crl_ca_truststore.jks";
    private static final String CA_CRL = "/ssltest/crl.pem";

    /**
     * A subclass overrides this to run every test in this class with another client library.
     */
    @Override
    protected HttpConfiguration.LibType getClientLibraryType() {
        return HttpConfiguration.LibType.APACHE_HTTP_CLIENT;
    }

    @BeforeClass
    public static void setUpClass() throws Exception {
        // Every endpoint must be bound before any test runs, since each test picks its server by
        // port.
        setUpServer(new Endpoint[] {
                createHttpsEndpoint(HTTPS_PORT_LOCALHOST, HTTPS_KEYSTORE_LOCALHOST),
                createHttpsEndpoint(HTTPS_PORT_LOCALHOST_OTHERKEY, HTTPS_KEYSTORE_LOCALHOST_OTHERKEY),
                createHttpsEndpoint(HTTPS_PORT_LOCALHOST_ALTERNATIVE, HTTPS_KEYSTORE_LOCALHOST_ALTERNATIVE),
                createHttpsEndpoint(HTTPS_PORT_LOCALHOST_CA_KEY, HTTPS_KEYSTORE_LOCALHOST_CA_KEY) });
    }

    // Hostname verification succeeds when connecting to localhost
    @Test
    public void testHostnameVerification() throws Exception {
        testEcho("localhost", HTTPS_PORT_LOCALHOST, HTTPS_KEYSTORE_LOCALHOST);
    }

    // Hostname verification succeeds using the certificate's subject alternative names
    @Test
    public void testHostnameVerificationSubjectAlternativeName() throws Exception {
        testEcho("localhost", HTTPS_PORT_LOCALHOST_ALTERNATIVE, HTTPS_KEYSTORE_LOCALHOST_ALTERNATIVE);
    }

    @Test
    public void testWrongKey() throws Exception {
        try {
            // The client trusts only the localhost keystore, but the server on this port presents
            // a key from a different keystore, so the handshake must fail. Assert.fail throws an
            // AssertionError, which this catch block does not intercept.
            testEcho("localhost", HTTPS_PORT_LOCALHOST_OTHERKEY, HTTPS_KEYSTORE_LOCALHOST);
            Assert.fail();
        } catch (SslException ex) {
            Assert.assertTrue(ex.getCause() instanceof SSLException);
        }
    }

    @Test
    public void testHostnameVeriticationFailWrongHost() throws Exception {
        InetAddress address = getNonLoopbackInterface();
        // With no usable address the test is skipped rather than failed.
        Assume.assumeNotNull(address);

        try {
            // The certificate is issued for localhost, so connecting to the same server by its raw
            // IP address must fail hostname verification.
            testEcho(address.getHostAddress(), HTTPS_PORT_LOCALHOST, HTTPS_KEYSTORE_LOCALHOST);
            Assert.fail();
        } catch (SslException ex) {
            Assert.assertTrue(ex.getCause() instanceof SSLException);
            Assert.assertTrue(ex.getCause().getMessage().contains("does not match the certificate subject"));
        }
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order. IPv6 addresses
     * are passed over, and null is returned when no interface has a match.
     */
    private static InetAddress getNonLoopbackInterface() throws Exception {
        for (NetworkInterface iface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address :  Collections.list(iface.getInetAddresses())) {
                if (!address.isLoopbackAddress()) {
                    if (address instanceof Inet4Address) {
                        return address;
                    }
                }
            }
        }
        // There are no non-loopback interfaces available
        return null;
    }

    /**
     * Most callers pass the same keystore the server on that port uses, so the server's own
     * certificate is trusted.
     */
    private void testEcho(final String host,
            final int port,
            final String truststoreClasspathResource) throws Exception {
        KeyStore trustStore = getClasspathKeystore(truststoreClasspathResource);
        HttpConfiguration.SslConfiguration sslConfig = new HttpConfiguration.SslConfiguration.Builder(trustStore).getConfig();
        ProtocolConnection connection = createClient(host, port, sslConfig);
        testEcho(connection);
    }

    @Test
    public void testClientCrlSupport() throws Exception {

        // No CRL is provided
        KeyStore trustStoreNoCA = getClasspathKeystore(HTTPS_TRUSTSTORE_CA_KEY);
        // This first connection has no CRL and must succeed, which shows that the later failure
        // comes from the CRL check and not from the truststore.
        HttpConfiguration.SslConfiguration sslConfigNoCA = new HttpConfiguration.SslConfiguration.Builder(trustStoreNoCA).getConfig();
        ProtocolConnection connection = createClient("localhost", HTTPS_PORT_LOCALHOST_CA_KEY, sslConfigNoCA);
        testEcho(connection);

        // Create a collection CertStore containing the CRL
        Collection<Object> certStoreContent = new ArrayList<Object>();
        CertStore crlCertStore = CertStore.getInstance("Collection", new CollectionCertStoreParameters(certStoreContent));
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        // getClasspathResource fails the test if the PEM file is missing, and try-with-resources
        // closes the stream even if CRL parsing throws.
        try (FileInputStream crlStream = new FileInputStream(getClasspathResource(CA_CRL))) {
            certStoreContent.add(cf.generateCRL(crlStream));
        }

        // Same truststore, now checked against the CRL
        KeyStore trustStoreCA = getClasspathKeystore(HTTPS_TRUSTSTORE_CA_KEY);
        // The only difference from sslConfigNoCA is the CRL store, so the expected rejection can
        // only come from revocation.
        HttpConfiguration.SslConfiguration sslConfigCA = new HttpConfiguration.SslConfiguration.Builder(trustStoreCA).setCrlCertStore(crlCertStore).getConfig();

        connection = createClient("localhost", HTTPS_PORT_LOCALHOST_CA_KEY, sslConfigCA);
        try {
            testEcho(connection);
            Assert.fail("Expected exception, but didn't get one");
        } catch (SslException e) {
            boolean found = false;
            Throwable cause = e.getCause();
            // The CertificateException may sit several levels below the SslException, so the chain
            // is walked until the first one is found or the causes run out. Only that first match
            // has its message asserted.
            while (!found && cause != null) {
                if (cause instanceof CertificateException) {
                    found = true;
                    Assert.assertEquals("Server certificate revoked by the CRL", cause.getMessage());
                }
                cause = cause.getCause();
            }
            // Fails when the chain held no CertificateException at all, for example when the
            // handshake broke for some other reason.
            Assert.assertTrue("Couldn't find the expected exception", found);
        }

    }

}
