/*
 * Checks that Spring XML files build an aggregating API provider and then serve it over HTTP. The
 * first test loads only the aggregator file and inspects the provider in process. The second adds
 * the HTTP handler file, runs a Server on its own thread and repeats the same introspection
 * through a JSON connection. It then calls the sample Count and Mirror services through generated
 * stubs. validateIntrospection is shared, so the local and remote paths must expose identical
 * interface and method metadata.
 */
package com.vmware.vapi.config;

import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.core.ApiProviderStubImpl;
import com.vmware.vapi.core.InterfaceDefinition;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.data.DataType;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.provider.aggregator.ApiAggregator;
import com.vmware.vapi.sample.first.Count;
import com.vmware.vapi.sample.first.Mirror;
import com.vmware.vapi.server.Server;

import java.util.Arrays;

import org.junit.Assert;
import org.junit.Test;

public class SpringAggregatorConfigurationTest {

    /**
     * Classpath resource names of the Spring files; the run test loads both, the provider test
     * loads only the aggregator one.
     */
    private static final String TEST_AGGREGATOR_CONFIG = "vapi-aggregator-spring.xml";
    private static final String TEST_HTTP_CONFIG = "vapi-http-handler-spring.xml";
    private static final String MIRROR_INTERFACE_ID = "com.vmware.vapi.sample.first.mirror";
    private static final String COUNT_INTERFACE_ID = "com.vmware.vapi.sample.first.count";

    @Test
    public void testCreateApiProvider() {
        // The first argument is never contacted by this test, which reads the provider directly
        // without any network traffic.
        SpringConfigurator configurator = new SpringConfigurator(
                "http://fake_host:0000/not_used", TEST_AGGREGATOR_CONFIG);
        ApiProvider provider = configurator.getApiProvider();
        Assert.assertNotNull(provider);
        // Wrapping the in-process provider in a stub lets the same introspection calls be made as
        // on a remote connection.
        ApiProviderStub providerStub = new ApiProviderStubImpl(provider);
        Assert.assertEquals("aggregator_name", providerStub.getDefinition().getIdentifier());
        Assert.assertNotNull(providerStub.getDefinition().getCheckSum());
        // Checked last, after identifier and checksum, so a wrong identifier is reported before a
        // wrong provider type.
        Assert.assertTrue(provider instanceof ApiAggregator);

        validateIntrospection(providerStub);
    }

    @Test
    public void testConfigureAndRun() throws Exception {
        SpringConfigurator configurator = new SpringConfigurator(
                Arrays.asList(TEST_HTTP_CONFIG, TEST_AGGREGATOR_CONFIG));

        // Both start null so the finally block can tell which resources were created if setup
        // throws partway.
        Server server = null;
        ProtocolConnection protocolConn = null;
        try {
            // Server is Runnable and is started on a separate thread so this thread can act as the
            // client.
            server = new Server(configurator);
            Thread serverThread = new Thread(server);
            serverThread.start();

            // The test passes only if the started server listens at the fixed address used in
            // buildConnectionToAggregator.
            protocolConn = buildConnectionToAggregator();

            // Get provider stub
            ApiProviderStub providerStub = new ApiProviderStubImpl(protocolConn.getApiProvider());

            validateIntrospection(providerStub);

            // A second view of the same remote provider, this time for typed service stubs instead
            // of raw introspection.
            StubFactory stubFactory = new StubFactory(protocolConn.getApiProvider());

            Count countSvc = stubFactory.createStub(Count.class);
            // Counter state lives on the server and persists across calls: get gives 0, each inc
            // returns the new value 1 then 2, and a later get sees 2.
            Assert.assertEquals(0L, countSvc.get().getCounter());
            Assert.assertEquals(1L, countSvc.inc());
            Assert.assertEquals(2L, countSvc.inc());
            Assert.assertEquals(2L, countSvc.get().getCounter());

            Mirror mirror = stubFactory.createStub(Mirror.class);
            Assert.assertEquals("echo this!", mirror.echo("echo this!"));
            // Sorting ["one", "five"] returns ["five", "one"], matching lexicographic order since
            // 'f' precedes 'o'.
            Assert.assertEquals(Arrays.asList("five", "one"),
                                mirror.sort(Arrays.asList("one", "five")));
        } finally {
            // The server is stopped and given up to 30000 to finish before the client connection
            // is closed.
            if (server != null) {
                server.stop();
                server.waitForShutdown(30000);
            }
            if (protocolConn != null) {
                protocolConn.disconnect();
            }
        }
    }

    private void validateIntrospection(ApiProviderStub providerStub) {

        InterfaceIdentifier ifaceId = new InterfaceIdentifier(MIRROR_INTERFACE_ID);
        // containsAll allows the provider to expose extra interfaces beyond mirror and count.
        Assert.assertTrue(providerStub.getInterfaceIdentifiers()
                .containsAll(Arrays.asList(ifaceId,
                                           new InterfaceIdentifier(COUNT_INTERFACE_ID))));

        InterfaceDefinition id = providerStub.getInterface(ifaceId);
        Assert.assertNotNull(id);
        Assert.assertTrue(id.getMethodIdentifiers()
                .containsAll(Arrays.asList(new MethodIdentifier(ifaceId, "echo"),
                                           new MethodIdentifier(ifaceId, "sort"))));

        MethodIdentifier methodId = new MethodIdentifier(ifaceId, "sort");
        MethodDefinition md = providerStub.getMethod(methodId);
        Assert.assertEquals(methodId, md.getIdentifier());
        // The sort method must declare exactly four errors, take a structure as input and return a
        // list.
        Assert.assertEquals(4, md.getErrorDefinitions().size());
        Assert.assertEquals(DataType.STRUCTURE, md.getInputDefinition().getType());
        Assert.assertEquals(DataType.LIST, md.getOutputDefinition().getType());
    }

    /**
     * Connection to specific aggregated known component configured in our
     * spring configuration
     */
    private ProtocolConnection buildConnectionToAggregator() {
        // Plain HTTP JSON connection to a fixed local port; the first argument selects the http
        // scheme.
        ProtocolConnection protocolConn = (new JsonProtocolConnectionFactory())
                .getInsecureConnection("http", "http://localhost:12345/vapi");
        return protocolConn;
    }

}
