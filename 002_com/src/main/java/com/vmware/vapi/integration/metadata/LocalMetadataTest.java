/*
 * Builds a metadata service in two layers. An inner service loads the JSON resources, and an outer
 * service reads every metadata type from the inner one through a LocalConnectionFactory; only the
 * outer service is exposed over HTTP. init then connects a JSON client to that endpoint and fills
 * the inherited apiMetadata and productInfoMap fields, so each lookup passes through HTTP, then
 * the outer service, then the in-process inner service. tearDown closes the client before it stops
 * the handler, and one test calls FilteringHelper.isWholeStructFiltered directly on StructureInfo
 * objects built in the test.
 */
package com.vmware.vapi.integration.metadata;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.integration.util.ServerUtil;
import com.vmware.vapi.internal.metadata.service.metamodel.FilteringHelper;
import com.vmware.vapi.metadata.ConnectionManagerFactory;
import com.vmware.vapi.metadata.impl.ApiMetadataFactory;
import com.vmware.vapi.metadata.metamodel.ElementMap;
import com.vmware.vapi.metadata.metamodel.StructureInfo;
import com.vmware.vapi.metadata.service.DataSourceManager;
import com.vmware.vapi.metadata.service.LocalConnectionFactory;
import com.vmware.vapi.metadata.service.MetadataServiceBuilder;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolHandler;
import com.vmware.vapi.provider.local.LocalProvider;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocalMetadataTest extends MetadataTestBase {

    /**
     * The outer service's handler listens on this port, and init builds the client URL from the
     * same constant.
     */
    private static final int HTTP_PORT = 14291;
    private final static Logger logger =
            LoggerFactory.getLogger(LocalMetadataTest.class);
    /**
     * Holds the HTTP handler of the outer service, not of the inner one; tearDown stops it only if
     * it was assigned.
     */
    private static ProtocolHandler handler;

    @BeforeClass
    public static void init() throws Exception {

        // The service must be built and listening before the connection below is used by
        // getComponentInfo.
        startMetadataService();

        final JsonProtocolConnectionFactory pf = new JsonProtocolConnectionFactory();
        metadataConnection = pf.getInsecureConnection(
                JsonProtocolConnectionFactory.Protocol.http.toString(), "http://localhost:"
                        + HTTP_PORT + "/vapi");

        final ApiMetadataFactory amf = new ApiMetadataFactory();

        final ConnectionManagerFactory cmf = new ConnectionManagerFactory();
        // All four providers share the one HTTP connection; CLI metadata is loaded on the server
        // but is not registered here.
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

        apiMetadata = amf.getApiMetadata(cmf.createConnectionManager());

        final long startTime = new Date().getTime();
        // This call runs the whole chain through HTTP, the outer service and the local connection,
        // so the logged time includes both layers.
        productInfoMap = apiMetadata.getComponentInfo(null);
        final long endTime = new Date().getTime();

        logger.info("Metadata obtained in " + (endTime - startTime) + "ms");
    }

    @AfterClass
    public static void tearDown() throws InterruptedException {

        try {
            if (metadataConnection != null) {
                // Disconnect and stop each have their own try block, so a RuntimeException in one
                // is logged and the other step still runs.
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

    /**
     * Metadata alone does not make a structure wholly filtered; only the default filter rule does.
     */
    @Test
    public void testWholeStructFilteredByDefaultRule() {
        final StructureInfo info = new StructureInfo();
        // With an empty metadata map, the struct is not reported as wholly filtered.
        info.setMetadata(new HashMap<String, ElementMap>());
        Assert.assertFalse(FilteringHelper.isWholeStructFiltered(info));
        // Adding only the key Proposed, with an empty ElementMap as its value, is enough to turn
        // the result true, so the key decides it and not the content of the map.
        info.getMetadata().put("Proposed", new ElementMap());
        Assert.assertTrue(FilteringHelper.isWholeStructFiltered(info));
    }

    /**
     * The inner builder is never exposed over HTTP; the outer builder reaches it only through the
     * LocalConnectionFactory. The two are built in order, because the outer sources need the inner
     * provider to exist.
     */
    private static void startMetadataService() {
        final MessageFactory messageFactory = new MessageFactory(
                ResourceBundle.getBundle("metadataservice"));

        // 1) Create the underlying metadata service that holds the metadata

        // 1.1) Create metadata service using the metadataservice resource bundle
        MetadataServiceBuilder builder = MetadataServiceBuilder.getInstance(messageFactory);
        // 1.2) Add data sources to MetadataService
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
        // 1.3) Build the service
        builder.build();
        // 1.4) Get the Provider for the service that will hold the metadata
        final LocalProvider localProvider =
                builder.createLocalProvider();

        // 2) Create a LocalConnectionFactory allowing access to the local Provider
        final LocalConnectionFactory cf = new LocalConnectionFactory(localProvider);
        // This single spec, built on the local connection, is shared by all five outer sources, so
        // every metadata type reads from the same inner provider.
        final DataSourceManager.DataSourceSpec spec = new DataSourceManager.DataSourceSpec(cf, "");

        // 3) Create an actual provider using the locally accessed metadata and expose it via
        //    a transport protocol
        // 3.1) Create a new instance of the Metadata Service on top of the existing
        //      Metadata Service so that we expose a facade to the rest of the infrastructure
        final MetadataServiceBuilder actualServiceBuilder = MetadataServiceBuilder
                .getInstance(messageFactory);
        // 3.2) Add the local connection as the data source for every metadata type
        actualServiceBuilder.addSources(Arrays.asList(createSource(
                MetadataServiceBuilder.MetadataType.METAMODEL, spec),
                createSource(MetadataServiceBuilder.MetadataType.AUTHENTICATION,
                        spec),
                createSource(MetadataServiceBuilder.MetadataType.PRIVILEGE,
                        spec),
                createSource(MetadataServiceBuilder.MetadataType.ROUTING,
                        spec),
                createSource(MetadataServiceBuilder.MetadataType.CLI,
                        spec)));
        // 3.3) Build the service
        actualServiceBuilder.build();

        // 4) Expose the facade service via HTTP
        handler = ServerUtil
                .createHttpHandler(actualServiceBuilder.createLocalProvider(),
                        "/vapi", HTTP_PORT);
    }

    private static MetadataServiceBuilder.MetadataSource createSource(
            MetadataServiceBuilder.MetadataType metadataType, String filename) {
        // Used for the inner service, which reads resource files.
        return new MetadataServiceBuilder.MetadataSource(metadataType, "integration_tests",
                new DataSourceManager.DataSourceSpec(filename, "", true));
    }

    private static MetadataServiceBuilder.MetadataSource createSource(
            MetadataServiceBuilder.MetadataType metadataType, DataSourceManager.DataSourceSpec spec) {
        // Used for the outer service; it passes the given spec through unchanged, under the same
        // source name integration_tests as the inner sources.
        return new MetadataServiceBuilder.MetadataSource(metadataType, "integration_tests", spec);
    }
}
