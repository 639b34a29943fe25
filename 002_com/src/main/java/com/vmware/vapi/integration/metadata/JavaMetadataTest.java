/*
 * Starts a metadata service over HTTP from JSON resources, connects a JSON client to it and fills
 * the inherited fields metadataConnection, apiMetadata and productInfoMap. init must call
 * startMetadataService first, because the client URL points at the handler that method creates.
 * The four registered metadata providers all share that single connection. tearDown closes the
 * client first and then stops the handler.
 */
package com.vmware.vapi.integration.metadata;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.integration.util.ServerUtil;
import com.vmware.vapi.metadata.ConnectionManagerFactory;
import com.vmware.vapi.metadata.impl.ApiMetadataFactory;
import com.vmware.vapi.metadata.service.DataSourceManager;
import com.vmware.vapi.metadata.service.MetadataServiceBuilder;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolHandler;

import java.util.Arrays;
import java.util.Date;
import java.util.ResourceBundle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The integration test for Metadata, using Java's implementation of the metadata APIs
 */
public class JavaMetadataTest extends MetadataTestBase {

    /**
     * The handler listens on this port, and init builds the client URL from the same constant so
     * the two sides match.
     */
    private static final int HTTP_PORT = 14291;
    private final static Logger logger =
            LoggerFactory.getLogger(JavaMetadataTest.class);
    /**
     * Assigned only in startMetadataService; it stays null if init fails before then, which is why
     * tearDown checks it.
     */
    private static ProtocolHandler handler;

    @BeforeClass
    public static void init() throws Exception {

        startMetadataService();

        final JsonProtocolConnectionFactory pf = new JsonProtocolConnectionFactory();
        // The path /vapi must match the path the handler is registered on in startMetadataService.
        metadataConnection = pf.getInsecureConnection(
                JsonProtocolConnectionFactory.Protocol.http.toString(), "http://localhost:"
                        + HTTP_PORT + "/vapi");

        final ApiMetadataFactory amf = new ApiMetadataFactory();

        final ConnectionManagerFactory cmf = new ConnectionManagerFactory();
        // Metamodel, privilege, authentication and routing are all served through the same
        // connection's provider; the CLI metadata loaded on the server gets no provider here.
        cmf.registerMetadataProvider(
                com.vmware.vapi.metadata.metamodel.Component.class,
                metadataConnection.getApiProvider());
        cmf.registerMetadataProvider(
                com.vmware.vapi.metadata.privilege.Component.class,
                metadataConnection.getApiProvider());
        cmf.registerMetadataProvider(
                com.vmware.vapi.metadata.authentication.Component.class,
                metadataConnection.getApiProvider());
        cmf.registerMetadataProvider(
                com.vmware.vapi.metadata.routing.Component.class,
                metadataConnection.getApiProvider());

        // The connection manager is built only after all four providers are registered.
        apiMetadata = amf.getApiMetadata(cmf.createConnectionManager());

        final long startTime = new Date().getTime();
        // This is the first real call to the server, so a failure to start or reach the service
        // shows up here; the elapsed time is measured in milliseconds.
        productInfoMap = apiMetadata.getComponentInfo(null);
        final long endTime = new Date().getTime();

        logger.info("Metadata obtained in " + (endTime - startTime) + "ms");
    }

    @AfterClass
    public static void tearDown() throws InterruptedException {

        try {
            if (metadataConnection != null) {
                // Each cleanup step has its own try block, so a RuntimeException while
                // disconnecting is logged and the handler is still stopped.
                metadataConnection.disconnect();
            }
        } catch (RuntimeException e) {
            logger.error("", e);
        }
        try {
            if (handler != null) {
                handler.stop();
            }
        } catch (RuntimeException e) {
            logger.error("", e);
        }
    }

    private static void startMetadataService() {
        // Service messages come from the metadataservice resource bundle, which must be on the
        // classpath or getBundle throws.
        final MessageFactory messageFactory = new MessageFactory(
                ResourceBundle.getBundle("metadataservice"));
        final MetadataServiceBuilder builder = MetadataServiceBuilder.getInstance(messageFactory);
        // Five sources read the same file, one for each metadata type; METAMODEL also gets a
        // second source under the name vapi-common, so it has two sources.
        builder.addSources(Arrays.asList(
                createSource(MetadataServiceBuilder.MetadataType.METAMODEL,
                        "/integration_tests.json"),
                createSource(MetadataServiceBuilder.MetadataType.AUTHENTICATION,
                        "/integration_tests.json"),
                createSource(MetadataServiceBuilder.MetadataType.PRIVILEGE,
                        "/integration_tests.json"),
                createSource(MetadataServiceBuilder.MetadataType.ROUTING,
                        "/integration_tests.json"),
                createSource(MetadataServiceBuilder.MetadataType.CLI,
                        "/integration_tests.json"),
                // Add the standard VAPI package to Metamodel metadata.
                new MetadataServiceBuilder.MetadataSource(MetadataServiceBuilder.MetadataType.METAMODEL,
                        "vapi-common", new DataSourceManager.DataSourceSpec("/vapi.std.json", "", true))));
        // build must run before createLocalProvider, so that the provider is made from the sources
        // added above.
        builder.build();
        handler = ServerUtil
                .createHttpHandler(builder.createLocalProvider(), "/vapi", HTTP_PORT);
    }

    private static MetadataServiceBuilder.MetadataSource createSource(
            MetadataServiceBuilder.MetadataType metadataType, String filename) {
        // Every source made here uses the name integration_tests and the same spec settings; only
        // the type and the file vary.
        return new MetadataServiceBuilder.MetadataSource(metadataType, "integration_tests",
                new DataSourceManager.DataSourceSpec(filename, "", true));
    }
}
