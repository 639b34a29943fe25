/*
 * Starts an HTTP server over a local provider that registers only the component metamodel
 * interface, connects an insecure client to it, and checks through the client's provider stub what
 * introspection reports. The test expects the three standard introspection interfaces alongside
 * the component interface, and expects every method of each interface to name its owning interface
 * and carry input and output definitions. Setup runs once for the class, and teardown disconnects
 * the client before stopping the server handler.
 */
package com.vmware.vapi.provider.introspection;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.cis.authn.ProtocolFactory;
import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.core.InterfaceDefinition;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.integration.util.ServerUtil;
import com.vmware.vapi.metadata.metamodel.ComponentApiInterface;
import com.vmware.vapi.metadata.metamodel.ComponentData;
import com.vmware.vapi.metadata.metamodel.ComponentProvider;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.ProtocolHandler;
import com.vmware.vapi.provider.ApiInterface;
import com.vmware.vapi.provider.local.LocalProvider;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test the availability of the component API elements.
 */
public class IntrospectionMetamodelTest {

    /* Server constants */
    private final static int HTTP_PORT = 4280;
    /**
     * The client URI is built from the same port and path the handler is created with, so changing
     * one constant keeps server and client on the same endpoint.
     */
    private final static String HTTP_PATH = "/vapi";
    private final static String HTTP_URI = "http://localhost:" + HTTP_PORT +
            HTTP_PATH;

    /**
     * Static because they are created once in setUpClass, shared by every test and released in
     * tearDownClass.
     */
    private static ProtocolHandler handler;
    private static ProtocolConnection connection;
    private static ApiProviderStub providerStub;

    /**
     * Every operation fails the test when called, so the test passes only if introspection answers
     * without invoking the component's own operations.
     */
    private static class ComponentImpl implements ComponentProvider {

        @Override
        public void list(AsyncContext<List<String>> reqContext) {
            Assert.fail();
        }

        @Override
        public void get(String componentName,
                        AsyncContext<ComponentData> reqContext) {
            Assert.fail();
        }

        @Override
        public void fingerprint(String componentName, AsyncContext<String> reqContext) {
            Assert.fail();
        }
    }

    @BeforeClass
    public static void setUpClass() throws Exception {
        // Only the component interface is registered here, yet the test expects the introspection
        // interfaces in the list as well.
        LocalProvider localProvider = new LocalProvider("Test LocalProvider",
                Arrays.asList(new ApiInterface[]{
                    new ComponentApiInterface(new ComponentImpl())
                }));

        handler = ServerUtil.createHttpHandler(localProvider, HTTP_PATH, HTTP_PORT);

        ProtocolFactory pf = new ProtocolFactory();
        // Plain http with no authentication, matching the HTTP handler started above.
        connection = pf.getInsecureConnection("http", HTTP_URI);
        providerStub = connection.getApiProviderStub();
    }

    @AfterClass
    public static void tearDownClass() {
        // Each cleanup step has its own try block, so a failing disconnect still lets the handler
        // stop; errors are printed, not rethrown.
        try {
            connection.disconnect();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
        try {
            handler.stop();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Verify that the component API is available via introspection.
     */
    @Test
    public void introspect() {
        // Set equality ignores order but fails on any missing or extra interface identifier.
        Assert.assertEquals(new HashSet(Arrays.asList(new InterfaceIdentifier[]{
                new InterfaceIdentifier("com.vmware.vapi.std.introspection.provider"),
                new InterfaceIdentifier("com.vmware.vapi.std.introspection.service"),
                new InterfaceIdentifier("com.vmware.vapi.std.introspection.operation"),
                new InterfaceIdentifier("com.vmware.vapi.metadata.metamodel.component")
            })), providerStub.getInterfaceIdentifiers());

        for (InterfaceIdentifier iid : providerStub.getInterfaceIdentifiers()) {
            InterfaceDefinition ifaceDef = providerStub.getInterface(iid);

            for (MethodIdentifier methodId : ifaceDef.getMethodIdentifiers()) {
                MethodDefinition methodDef = providerStub.getMethod(methodId);

                // A method fetched by its identifier must report the interface it was listed
                // under.
                Assert.assertEquals(iid, methodDef.getIdentifier().getInterfaceIdentifier());
                // Only presence of the input and output definitions is checked, not their shape.
                Assert.assertNotNull(methodDef.getInputDefinition());
                Assert.assertNotNull(methodDef.getOutputDefinition());
            }
        }
    }
}
