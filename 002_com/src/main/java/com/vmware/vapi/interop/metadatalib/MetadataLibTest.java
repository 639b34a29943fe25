/*
 * Starts an external metadata server once for the test class, connects to it over HTTP with the
 * JSON protocol, waits for it, loads metadata into it, and builds an API metadata view whose
 * component info is kept in the static fields metadataConnection, apiMetadata and productInfoMap.
 * The steps in init depend on their order: the server must be running before the wait, the load
 * and the queries. tearDown releases the connection and then stops the server.
 */
package com.vmware.vapi.interop.metadatalib;

import com.vmware.vapi.integration.metadata.MetadataTestBase;
import com.vmware.vapi.metadata.ConnectionManagerFactory;
import com.vmware.vapi.metadata.impl.ApiMetadataFactory;
import com.vmware.vapi.metadata.metamodel.Component;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.server.ExternalServer;

import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Metadata Library test
 */
public class MetadataLibTest extends MetadataTestBase {
    private static final String METADATA_CONFIG = "/metadata.properties";
    private static final Logger logger = LoggerFactory.getLogger(MetadataLibTest.class);
    private static ExternalServer server;

    @BeforeClass
    public static void init() throws Exception {
        // Must come first, because the connection below targets the server started here; if
        // /metadata.properties is not on the classpath, getResource returns null and getFile
        // throws.
        startMetadataService();
        // Obtain connection to the metadata service and load the metadata
        JsonProtocolConnectionFactory pf = new JsonProtocolConnectionFactory();
        metadataConnection = pf.getInsecureConnection(JsonProtocolConnectionFactory.Protocol.http.toString(),
                "http://localhost:14291/vapi");
        // Wait for the start of metadata service
        waitForMetadataServiceStart(metadataConnection, 30);
        loadMetadata(metadataConnection);
        // Create the Metadata Helper
        ApiMetadataFactory amf = new ApiMetadataFactory();
        ConnectionManagerFactory cmf = new ConnectionManagerFactory();
        // Component metadata is served by the same connection's provider, so the manager reads the
        // metadata loaded just above.
        cmf.registerMetadataProvider(Component.class, metadataConnection.getApiProvider());
        apiMetadata = amf.getApiMetadata(cmf.createConnectionManager());
        // Only the getComponentInfo call is timed, so the logged milliseconds exclude server start
        // and metadata loading.
        long startTime = new Date().getTime();
        productInfoMap = apiMetadata.getComponentInfo(null);
        long endTime = new Date().getTime();
        logger.info("Metadata obtained in " + (endTime - startTime) + "ms");
    }

    @AfterClass
    public static void tearDown() throws InterruptedException {
        // The null checks let cleanup run even when init failed before the connection or the
        // server was assigned.
        if (metadataConnection != null) {
            metadataConnection.disconnect();
        }
        if (server != null) {
            server.stop();
        }
    }

    private static void startMetadataService() {
        String metadataConfig = MetadataLibTest.class.getResource(METADATA_CONFIG).getFile();
        server = new ExternalServer(metadataConfig);
        server.start();
    }
}
