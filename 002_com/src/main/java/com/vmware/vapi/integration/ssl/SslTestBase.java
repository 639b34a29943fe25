/*
 * Shared fixture for the SSL integration tests: it serves a local echo service at /vapi over the
 * given HTTPS endpoints and builds JSON-protocol clients that call it. Subclasses must call
 * setUpServer from their @BeforeClass before any test uses createClient. The handler is static, so
 * one server serves the whole test class, and tearDownClass stops it afterwards. Endpoints and
 * client truststores are both read from JKS files on the classpath under one shared password, and
 * each test then passes a connection to testEcho, which checks one round trip and closes it.
 */
package com.vmware.vapi.integration.ssl;

import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.integration.util.ServerUtil;
import com.vmware.vapi.protocol.HttpConfiguration;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.ProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolHandler;
import com.vmware.vapi.protocol.server.rpc.http.Endpoint;
import com.vmware.vapi.protocol.server.rpc.http.impl.HttpsEndpoint;
import com.vmware.vapi.provider.ApiInterface;
import com.vmware.vapi.provider.local.LocalProvider;
import com.vmware.vapi.test.Echo;
import com.vmware.vapi.test.EchoSyncApiInterface;
import com.vmware.vapi.test.impl.EchoImpl;

import java.io.File;
import java.io.FileInputStream;
import java.net.URI;
import java.net.URL;
import java.security.KeyStore;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Assert;

public abstract class SslTestBase {

    private static final String KEYSTORE_TYPE = "JKS";
    private static final String KEYSTORE_PASSWORD = "secret";
    private static final String HTTP_PATH = "/vapi";
    static final int HTTPS_PORT_LOCALHOST = 4281;
    static final String HTTPS_KEYSTORE_LOCALHOST = "/ssltest/localhost.jks";

    /**
     * Set by setUpServer and shared by every test of the running class; it stays null if
     * setUpServer never ran, and tear-down then does nothing.
     */
    private static ProtocolHandler handler;

    static void setUpServer(Endpoint[] endpoints) throws Exception {
        final ApiInterface echoSkeleton = new EchoSyncApiInterface(new EchoImpl());
        LocalProvider localProvider = new LocalProvider("Test LocalProvider",
                Arrays.asList(new ApiInterface[] {echoSkeleton}));
        handler = ServerUtil.createHttpHandler(localProvider, HTTP_PATH, endpoints);
    }

    @AfterClass
    public static void tearDownClass() {
        if (handler != null) {
            try {
                handler.stop();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }
    }

    static HttpsEndpoint createHttpsEndpoint(int port, String keystoreClasspathResource) {
        return createHttpsEndpoint(port, keystoreClasspathResource, null);
    }

    /**
     * enabledProtocols is handed to the endpoint as a single string, such as "TLSv1.2"; null
     * leaves the endpoint's default protocols in place.
     */
    static HttpsEndpoint createHttpsEndpoint(int port, String keystoreClasspathResource, String enabledProtocols) {
        File keystoreFile = getClasspathResource(keystoreClasspathResource);
        HttpsEndpoint endpoint = new HttpsEndpoint(port);
        endpoint.setKeyStoreType(KEYSTORE_TYPE);
        endpoint.setKeyStorePassword(KEYSTORE_PASSWORD);
        endpoint.setKeyStorePath(keystoreFile.getAbsolutePath());
        if (enabledProtocols != null) {
            endpoint.setEnabledProtocols(enabledProtocols);
        }
        return endpoint;
    }

    /**
     * The stream is closed in the finally block even when load throws, for example on a wrong
     * password or a corrupt file.
     */
    static KeyStore getClasspathKeystore(String keystoreClasspathResource) throws Exception {
        KeyStore ks = KeyStore.getInstance(KEYSTORE_TYPE);
        FileInputStream stream = new FileInputStream(getClasspathResource(keystoreClasspathResource));
        try {
            ks.load(stream, KEYSTORE_PASSWORD.toCharArray());
        } finally {
            stream.close();
        }
        return ks;
    }

    static File getClasspathResource(String classpathResource) {
        URL resourceUrl = SslTestBase.class.getResource(classpathResource);
        // A missing resource fails the test with a message naming it, instead of a
        // NullPointerException on the next line.
        Assert.assertNotNull(classpathResource + " classpath resource does not exist", resourceUrl);
        // The URL is turned into a File path, so this works only when the resource lies on the
        // file system and not inside an archive.
        return new File(resourceUrl.getFile());
    }

    /**
     * Subclasses override this to choose the client library; all connections made by createClient
     * use it.
     */
    protected HttpConfiguration.LibType getClientLibraryType() {
        return HttpConfiguration.LibType.APACHE_HTTP_CLIENT;
    }

    protected ProtocolConnection createClient(String host, int port, HttpConfiguration.SslConfiguration sslConfig) throws Exception {
        URI httpsUri = new URI("https", null, host, port, HTTP_PATH, null, null);
        HttpConfiguration httpConfig = new HttpConfiguration.Builder()
            .setLibraryType(getClientLibraryType())
            .setSslConfiguration(sslConfig)
            .getConfig();
        ProtocolConnectionFactory f = new JsonProtocolConnectionFactory(); 
        return f.getHttpConnection(httpsUri.toString(), null, httpConfig);
    }

    protected void testEcho(ProtocolConnection connection) {
        try {
            // The stub calls the echo service over the given connection, and testString must
            // return its argument unchanged. The finally block disconnects even when the assertion
            // or the call fails, so each connection serves a single echo.
            StubFactory stubFactory = new StubFactory(connection.getApiProvider());
            Echo echoStub = stubFactory.createStub(Echo.class);
            Assert.assertEquals("something", echoStub.testString("something"));
        } finally {
            connection.disconnect();
        }
    }

}
