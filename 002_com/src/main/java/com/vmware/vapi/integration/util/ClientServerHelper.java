/*
 * Starts a vAPI server for integration tests from a classpath properties file, then builds the
 * client connections and stub factories that tests use against it. startServer must run first. In
 * cross-platform mode, set by system properties and gated by a JUnit assumption, it launches an
 * external server. Otherwise it starts exactly one in-process protocol handler plus an in-memory
 * local connection, then reads the plain and secure endpoints to open blocking and non-blocking
 * HTTP connections. The keystore fields it loads are read by the public secure-connection
 * builders, and getters return null for any case that was not set up; stopServer disconnects every
 * connection and then stops the server.
 */
package com.vmware.vapi.integration.util;

import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.config.Configurator;
import com.vmware.vapi.config.PropertyConfigurator;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.internal.protocol.server.rpc.http.util.FileUtil;
import com.vmware.vapi.protocol.HttpConfiguration;
import com.vmware.vapi.protocol.HttpConfiguration.KeyStoreConfig;
import com.vmware.vapi.protocol.HttpConfiguration.LibType;
import com.vmware.vapi.protocol.HttpConfiguration.SslConfiguration;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.ProtocolHandler;
import com.vmware.vapi.protocol.local.LocalConnection;
import com.vmware.vapi.protocol.local.LocalProtocol;
import com.vmware.vapi.server.ExternalServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.List;
import java.util.Properties;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.junit.Assume;

/**
 * Utility class that reads configuration from properties files and exposes
 * StubFactory and ProtocolConnection instances to perform operations on those
 * endpoints.
 */
public class ClientServerHelper {

    final public static long SERVER_SHUTDOWN_TIMEOUT_MILLIS = 30000;

    /**
     * Holds either the ExternalServer or the single handler built from the properties; stopServer
     * stops it.
     */
    private ProtocolHandler server;

    /**
     * Read from "protocol.test.rpc"; only the value "http" causes endpoints to be read.
     */
    private String protocol;

    private String secureEndpoint;
    /**
     * Server keystore from "protocol.test.ssl.keystore", passed to SslConfiguration.Builder for
     * both secure connections and exposed through getKeyStore.
     */
    private KeyStore keyStore;

    /**
     * Both client keystore fields stay null unless "protocol.test.ssl.client.keystore" is set, and
     * they are then handed to the builder as null.
     */
    private KeyStore clientKeyStore;
    private KeyStoreConfig clientKeyStoreConfig;

    private ProtocolConnection protocolConn;
    private ProtocolConnection nioProtocolConn;
    private ProtocolConnection secureProtocolConn;
    /**
     * Set only in in-process mode, so it stays null when an external server is used.
     */
    private ProtocolConnection localConn;
    private ProtocolConnection secureNioProtConn;

    private StubFactory stubFactory;
    private StubFactory secureStubFactory;
    private StubFactory localStubFactory;
    private StubFactory secureNioStubFactory;

    /**
     * Connection limit applied to each HTTP client configuration built in this class.
     */
    private static final int DEFAULT_CLIENT_MAX_CONNECTION = 100;

    private static final String HTTP = "http";

    /**
     * @param propsFile Properties file
     *
     * @throws Exception On error
     */
    public void startServer(String propsFile) throws Exception {
        Properties properties;
        boolean doCrossPlatform = false;
        boolean hasExternalProperties = false;
        Properties sysProps = System.getProperties();
        /*
         * For cross platform support, an external server may act as server.
         * Whether a given properties file is enabled is looked up in the
         * properties file named by the "cross.propertiesfile" system property.
         * When the "cross.enable" system property is true then cross platform
         * is enabled
         */
        doCrossPlatform = "true".equals(sysProps.getProperty("cross.enable"));
        // Cross-platform mode runs a test only when the lookup file marks its properties file as
        // enabled.
        if (doCrossPlatform) {

            String crossPropFile = sysProps.getProperty("cross.propertiesfile");
            // If the lookup resource cannot be found, loadProperties returns empty properties, so
            // no key is enabled and the test is skipped.
            Properties properties1 = loadProperties(getClass().getResourceAsStream(crossPropFile));

            // Check if the properties file has its ".enabled" key set to true
            String propKey = propsFile;
            // Strips a leading slash so the key matches, e.g. "/foo.properties" becomes
            // "foo.properties.enabled".
            if (propKey.charAt(0) == '/') {
                propKey = propKey.substring(1);
            }
            propKey = propKey + ".enabled";
            String propValue = properties1.getProperty(propKey);
            if ((propValue != null) && ("true".equals(propValue))) {
                hasExternalProperties = true;
            }
            // An assumption failure makes JUnit report the test as skipped rather than failed, and
            // it stops startServer here.
            Assume.assumeTrue(hasExternalProperties);
        }
        // Loaded in both modes; a missing resource yields empty properties rather than an error.
        properties = loadProperties(getClass().getResourceAsStream(propsFile));
        if (doCrossPlatform) {
            String resourcePath = sysProps.getProperty("cross.python.resource_path");
            // Appends propsFile as given, including any leading slash, to the resource path.
            server = new ExternalServer(resourcePath + propsFile);
            server.start();
        } else {
            Configurator configurator = new PropertyConfigurator(properties);
            ApiProvider provider = configurator.getApiProvider();
            List<ProtocolHandler> protocolHandlers = configurator.getProtocolHandlers();
            // Zero or several configured handlers are rejected, because server can hold only one.
            if (protocolHandlers.size() != 1) {
                throw new RuntimeException("Expected one server protocol found "
                                           + protocolHandlers.size() + " in properties file "
                                           + propsFile);
            }
            server = protocolHandlers.get(0);
            server.start();

            // Create local connection
            localConn = new LocalConnection(new LocalProtocol(provider));
            localStubFactory = new StubFactory(localConn.getApiProvider());
        }

        /*
         * vAPI client side
         */
        JsonProtocolConnectionFactory pFac = new JsonProtocolConnectionFactory();

        // This property has to be present, because protocol is compared against "http" just below.
        protocol = properties.getProperty("protocol.test.rpc");
        // Try to find a protocol specific property
        String endpoint = null;
        if (protocol.equals(HTTP)) {
            endpoint = properties.getProperty("protocol.test.rpc.http.args");
            secureEndpoint = properties.getProperty("protocol.test.rpc.http.secureargs");
        }
        // The external server starts asynchronously, so up to 30 pings are made before connecting;
        // the boolean result is not checked, and setup continues either way.
        if (doCrossPlatform) {
            pingAndWait(endpoint, 30);
        }
        // Without a plain endpoint, protocolConn, nioProtocolConn and stubFactory remain null.
        if (endpoint != null) {
            protocolConn = pFac.getInsecureConnection(protocol, endpoint);
            nioProtocolConn = buildNioProtocolConn(endpoint);
            stubFactory = new StubFactory(protocolConn.getApiProvider());
        }
        if (secureEndpoint != null) {
            /*
             * Load server keystore
             */
            String keystoreProp = properties.getProperty("protocol.test.ssl.keystore");
            // An absent password defaults to "" so that toCharArray has a value to work on.
            String keystorePass = properties.getProperty("protocol.test.ssl.password", "");
            keyStore = loadKeyStore(keystoreProp, keystorePass.toCharArray());
            /*
             * Load client keystore
             */
            String clientKeystoreProp = properties.getProperty("protocol.test.ssl.client.keystore");
            String clientKeystorePass = properties.getProperty(
                                                              "protocol.test.ssl.client.password",
                                                              "");
            String clientKeystoreAlias = properties.getProperty("protocol.test.ssl.client.alias");
            // Because the password defaults to "", only the presence of the client keystore path
            // decides whether client keystore settings are loaded.
            if (clientKeystoreProp != null && clientKeystorePass != null) {
                clientKeyStore = loadKeyStore(clientKeystoreProp,
                                              clientKeystorePass.toCharArray());
                clientKeyStoreConfig = new KeyStoreConfig(clientKeystoreAlias, clientKeystorePass);
            }

            // Built only after the keystores are loaded, since both secure builders read those
            // fields.
            secureProtocolConn = buildSecureProtocolConnection(secureEndpoint);
            secureStubFactory = new StubFactory(secureProtocolConn.getApiProvider());
            secureNioProtConn = buildSecureNioProtocolConn(secureEndpoint);
            secureNioStubFactory = new StubFactory(secureNioProtConn.getApiProvider());
        }
    }

    /**
     * @param is
     *
     * @return Properties
     * @throws Exception
     */
    private Properties loadProperties(InputStream is) throws Exception {
        Properties properties = new Properties();
        // A null stream, as from getResourceAsStream for a missing resource, produces empty
        // properties.
        if (is == null) { return properties;}
        try {
            properties.load(is);
        } finally {
            // Closes the stream even when load throws.
            is.close();
        }
        return properties;
    }

    /**
     * @param keystoreProp
     * @param storePass
     * @return key store
     * @throws Exception
     */
    private KeyStore loadKeyStore(String keystoreProp, char[] storePass) throws Exception {
        // The path is resolved through FileUtil.getAbsoluteFilename, and the store must be in JKS
        // format.
        KeyStore keyStore = KeyStore.getInstance("JKS");
        InputStream keystoreStream = new FileInputStream(FileUtil.getAbsoluteFilename(keystoreProp));
        try {
            keyStore.load(keystoreStream, storePass);
        } finally {
            keystoreStream.close();
        }
        return keyStore;
    }

    /**
     * @return secure protocol connection
     */
    public ProtocolConnection buildSecureProtocolConnection(String endpoint)
        {
        JsonProtocolConnectionFactory pFac = new JsonProtocolConnectionFactory();
        // The blocking secure connection combines the server keystore with the client keystore and
        // its alias/password config, both possibly null.
        SslConfiguration sslConfig = new SslConfiguration.Builder(keyStore).setKeyStore(
                                                                                        clientKeyStore).setKeyStoreConfig(
                                                                                                                          clientKeyStoreConfig).getConfig();

        HttpConfiguration httpConfiguration = new HttpConfiguration.Builder().setSslConfiguration(
                                                                                                  sslConfig).setMaxConnections(
                                                                                                                               DEFAULT_CLIENT_MAX_CONNECTION).getConfig();

        return pFac.getHttpConnection(endpoint, null, httpConfiguration);
    }

    /**
     * @return secure non-blocking protocol connection
     */
    public ProtocolConnection buildSecureNioProtocolConn(String endpoint) {

        JsonProtocolConnectionFactory pFac = new JsonProtocolConnectionFactory();
        // The non-blocking secure connection receives only the server keystore, with no client
        // keystore settings.
        SslConfiguration sslConfig = new SslConfiguration.Builder(keyStore).getConfig();

        HttpConfiguration.Builder httpBuilder = new HttpConfiguration.Builder();
        // Selects the asynchronous Apache client, which is what makes this connection
        // non-blocking.
        httpBuilder.setLibraryType(LibType.APACHE_HTTP_ASYNC_CLIENT);
        httpBuilder.setSslConfiguration(sslConfig);
        httpBuilder.setMaxConnections(DEFAULT_CLIENT_MAX_CONNECTION);

        return pFac.getHttpConnection(endpoint, null, httpBuilder.getConfig());
    }

    /**
     * @return non-blocking protocol connection
     */
    public ProtocolConnection buildNioProtocolConn(String endpoint) {

        // Plain HTTP counterpart of the secure non-blocking builder, with no SSL configuration.
        JsonProtocolConnectionFactory pFac = new JsonProtocolConnectionFactory();
        HttpConfiguration.Builder httpBuilder = new HttpConfiguration.Builder();
        httpBuilder.setLibraryType(LibType.APACHE_HTTP_ASYNC_CLIENT);
        httpBuilder.setMaxConnections(DEFAULT_CLIENT_MAX_CONNECTION);
        return pFac.getHttpConnection(endpoint, null, httpBuilder.getConfig());
    }

    /**
     * @return the stubFactory
     */
    public StubFactory getStubFactory() {
        return stubFactory;
    }

    /**
     * @return the protocolConnection
     */
    public ProtocolConnection getProtocolConnection() {
        return protocolConn;
    }

    /**
     * @return non-blocking protocol connection for the default protocol
     */
    public ProtocolConnection getNioProtocolConnection() {
        return nioProtocolConn;
    }
    
    /**
     * @return the secureStubFactory
     */
    public StubFactory getSecureStubFactory() {
        return secureStubFactory;
    }

    /**
     * @return the secureProtocolConnection
     */
    public ProtocolConnection getSecureProtocolConnection() {
        return secureProtocolConn;
    }

    /**
     * @return local stub factory
     */
    public StubFactory getLocalStubFactory() {
        return localStubFactory;
    }

    /**
     * @return local protocol connection
     */
    public ProtocolConnection getLocalProtocolConnection() {
        return localConn;
    }

    /**
     * @return non-blocking protocol connection used to make secure calls
     */
    public ProtocolConnection getSecureNioProtConn() {
        return secureNioProtConn;
    }

    /**
     * @return non-blocking stub factory for secure calls
     */
    public StubFactory getSecureNioStubFactory() {
        return secureNioStubFactory;
    }

    /**
     * @return secure endpoint
     */
    public String getSecureEndpoint() {
        return secureEndpoint;
    }
    /**
     * @return key store
     */
    public KeyStore getKeyStore() {
        return keyStore;
    }

    /**
     * Stops the server and closes the client connections
     */
    public void stopServer() {
        // Disconnects every connection that was created, including the local one, before the
        // server is stopped.
        for (ProtocolConnection conn : new ProtocolConnection[] { protocolConn, nioProtocolConn,
                secureProtocolConn, secureNioProtConn, localConn }) {
            if (conn != null) {
                // A RuntimeException from disconnect is only printed so that the remaining
                // connections and the server below are still closed and stopped.
                try {
                    conn.disconnect();
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Null when startServer never ran or failed before assigning the server.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * @param endpoint Endpoint used by <code>get</code>
     * @param seconds Specifies the maximum amount of time 'get' will be pinged
     *
     * @return <code>true</code> to indicate the successful HTTP pings
     *         <code>false</code> otherwise.
     * @throws InterruptedException
     */
    private boolean pingAndWait(String endpoint, int seconds) throws InterruptedException {

        // Sends a GET each round and stops at the first response of any status, since only
        // IOException counts as failure. Each failed round sleeps one second, so seconds=30 allows
        // at most 30 attempts and roughly 30 s of sleeping.
        boolean connected = false;

        CloseableHttpClient client = HttpClients.createDefault();
        HttpGet get = null;
        try {

            get = new HttpGet(endpoint);
            int i = seconds;
            while (i > 0 && !connected) {
                try {
                    client.execute(get);
                    connected = true;
                } catch (IOException e) {
                    Thread.sleep(1000L);
                }
                i -= 1;
            }

        } finally {
            // Closes the client whether or not a ping succeeded, suppressing close errors.
            HttpClientUtils.closeQuietly(client);
        }

        return connected;
    }
}
