/*
 * Checks that a Spring file builds a LocalProvider that exposes the sample mirror and count
 * interfaces. It also checks that, combined with the HTTP handler file, the provider can be run by
 * a Server and called remotely. The second test keeps its client connection in a field, set by
 * buildCountServiceStub, so the finally block can disconnect it.
 */
package com.vmware.vapi.config;

import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.core.ApiProviderStubImpl;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.provider.local.LocalProvider;
import com.vmware.vapi.sample.first.Count;
import com.vmware.vapi.server.Server;

import java.util.Arrays;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;

public class SpringProviderConfigurationTest {

    private static final String TEST_PROVIDER_CONFIG = "vapi-provider-spring.xml";

    /**
     * Written by buildCountServiceStub and cleared in the finally block after disconnecting, so a
     * later run never reuses a closed connection.
     */
    private ProtocolConnection protocolConn;

    @Test
    public void testCreateApiProvider() {
        // The URL argument is never used here; the provider is read directly in process.
        SpringConfigurator configurator = new SpringConfigurator(
                "http://fake_host:0000/not_used", TEST_PROVIDER_CONFIG);
        ApiProvider provider = configurator.getApiProvider();
        Assert.assertNotNull(provider);
        Assert.assertTrue(provider instanceof LocalProvider);

        ApiProviderStub providerStub = new ApiProviderStubImpl(provider);
        Assert.assertEquals("provider_name", providerStub.getDefinition().getIdentifier());

        // Only presence of the two sample interfaces is checked; others may also exist.
        Set<InterfaceIdentifier> ifaces = providerStub.getInterfaceIdentifiers();
        Assert.assertTrue(ifaces.contains(new InterfaceIdentifier("com.vmware.vapi.sample.first.mirror")));
        Assert.assertTrue(ifaces.contains(new InterfaceIdentifier("com.vmware.vapi.sample.first.count")));
    }

    @Test
    public void testConfigureAndRun() throws Exception {
        SpringConfigurator configurator = new SpringConfigurator(
                Arrays.asList("vapi-http-handler-spring.xml", TEST_PROVIDER_CONFIG));

        Server server = null;
        try {
            // Server runs on its own thread while this thread makes client calls through the stub.
            server = new Server(configurator);
            Thread serverThread = new Thread(server);
            serverThread.start();

            Count countSvc = buildCountServiceStub();
            // Server-side counter: starts at 0, inc returns 1 then 2, and get then reports 2.
            Assert.assertEquals(0L, countSvc.get().getCounter());
            Assert.assertEquals(1L, countSvc.inc());
            Assert.assertEquals(2L, countSvc.inc());
            Assert.assertEquals(2L, countSvc.get().getCounter());
        } finally {
            // Stop the server and wait for shutdown before closing the client connection.
            if (server != null) {
                server.stop();
                server.waitForShutdown(30000);
            }
            if (protocolConn != null) {
                protocolConn.disconnect();
                protocolConn = null;
            }
        }
    }

    private Count buildCountServiceStub() throws Exception {
        // Plain HTTP JSON connection to localhost port 12345, which the run test relies on the
        // server listening at.
        protocolConn = (new JsonProtocolConnectionFactory())
                .getInsecureConnection("http", "http://localhost:12345/vapi");
        StubFactory stubFactory = new StubFactory(protocolConn.getApiProvider());
        return stubFactory.createStub(Count.class);
    }
}
