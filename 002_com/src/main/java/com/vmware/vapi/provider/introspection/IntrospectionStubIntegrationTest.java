/*
 * Checks the provider's introspection services against a live server that setUp starts once from
 * "/echo.properties"; tearDown stops it after all tests. Every test goes through one
 * ApiProviderStub taken from the server's protocol connection. The tests ask for the provider
 * definition, the set of interface identifiers, single interface definitions and single method
 * definitions, and they check that unknown names give null. getMethod also builds echo skeletons
 * locally and compares their method definitions field by field with what introspection returns, so
 * the remote view must match the local code.
 */
package com.vmware.vapi.provider.introspection;

import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.core.InterfaceDefinition;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.ProviderDefinition;
import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.provider.ApiInterface;
import com.vmware.vapi.test.EchoApiInterface;
import com.vmware.vapi.test.EchoProvider;
import com.vmware.vapi.test.EchoRecursiveApiInterface;
import com.vmware.vapi.test.EchoRecursiveProvider;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.easymock.EasyMock;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Integration test for introspection.
 */
public class IntrospectionStubIntegrationTest {

    /**
     * Static so that one server serves every test in the class; setUp assigns it first, and
     * tearDown relies on it to stop the server.
     */
    private static ClientServerHelper serverHelper;
    /**
     * Shared by all tests; it is set only after the server has started, so tests must not run
     * before setUp.
     */
    private static ApiProviderStub providerStub;

    @BeforeClass
    public static void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        // The exact interface set asserted in getInterfaceIdentifiers depends on what this
        // configuration registers.
        serverHelper.startServer("/echo.properties");

        ProtocolConnection connection = serverHelper.getProtocolConnection();
        providerStub = connection.getApiProviderStub();
    }

    @AfterClass
    public static void tearDown() throws Exception {
        serverHelper.stopServer();
    }

    @Test
    public void testGetDefinition() {
        final ProviderDefinition def = providerStub.getDefinition();

        Assert.assertEquals("LocalProvider", def.getIdentifier());
        // Only checks that the checksum is non-empty, not that it has a fixed value, so the test
        // survives changes to the definitions.
        Assert.assertFalse(def.getCheckSum().isEmpty());
    }

    @Test
    public void getInterfaceIdentifiers() {
        final Set<InterfaceIdentifier> result = providerStub.getInterfaceIdentifiers();
        // Set equality ignores order but requires exactly these six identifiers: three standard
        // introspection interfaces and three test interfaces. Registering or removing any service
        // in the configuration breaks this assertion.
        Assert.assertEquals(new HashSet<>(Arrays.asList(new InterfaceIdentifier[]{
            new InterfaceIdentifier("com.vmware.vapi.std.introspection.provider"),
            new InterfaceIdentifier("com.vmware.vapi.std.introspection.service"),
            new InterfaceIdentifier("com.vmware.vapi.std.introspection.operation"),
            new InterfaceIdentifier("com.vmware.vapi.test.echo_recursive"),
            new InterfaceIdentifier("com.vmware.vapi.test.echo"),
            new InterfaceIdentifier("com.vmware.vapi.test.error_reporting")
        })), result);
    }

    @Test
    public void getInterface() {
        InterfaceIdentifier iface = IntrospectionConstants.SERVICE_INTROSPECTION_SERVICE_ID;
        // The service introspection interface must expose exactly the two methods list and get,
        // with nothing more.
        Assert.assertEquals(new InterfaceDefinition(iface,
                new HashSet<>(Arrays.asList(
                        new MethodIdentifier(iface, "list"),
                        new MethodIdentifier(iface, "get")))),
                providerStub.getInterface(iface));
    }

    @Test
    public void getInterface_NotFound() {
        // An unknown interface yields null rather than an exception.
        Assert.assertNull(providerStub.getInterface(new InterfaceIdentifier("no.such")));
    }

    /*
     * Gets the definition of the skeleton's interface through introspection
     * and, for each of its methods, compares the method definition fetched
     * through introspection with the one taken from the skeleton directly.
     * They should be equal.
     */
    private void getMethod(ApiInterface skeleton) {
        InterfaceIdentifier iface = skeleton.getIdentifier();
        InterfaceDefinition def = providerStub.getInterface(iface);
        // Without this check, an empty method set would let the loop below pass without comparing
        // anything.
        Assert.assertFalse(def.getMethodIdentifiers().isEmpty());
        for (MethodIdentifier method : def.getMethodIdentifiers()) {
            MethodDefinition remote = providerStub.getMethod(method);
            // Only the identifier and the input and output definitions are compared; other parts
            // of MethodDefinition are not compared.
            MethodDefinition local = skeleton.getMethodDefinition(method);
            Assert.assertEquals(local.getIdentifier(), remote.getIdentifier());
            Assert.assertEquals(local.getInputDefinition(), remote.getInputDefinition());
            Assert.assertEquals(local.getOutputDefinition(), remote.getOutputDefinition());
        }
    }

    @Test
    public void getMethod() throws Exception {
        // A nice mock lets the skeleton be built without recording expectations, because this path
        // only reads identifiers and method definitions from it.
        getMethod(new EchoApiInterface(
                EasyMock.createNiceMock(EchoProvider.class)));

        getMethod(new EchoRecursiveApiInterface(
                EasyMock.createNiceMock(EchoRecursiveProvider.class)));
    }

    @Test
    public void getMethod_NotFound() {
        // Covers both kinds of miss: an unknown method on an existing interface ("get2") and a
        // known method name on an unknown interface. Both must return null.
        Assert.assertNull(providerStub.getMethod(new MethodIdentifier(IntrospectionConstants.PROVIDER_INTROSPECTION_SERVICE_ID, "get2")));
        Assert.assertNull(providerStub.getMethod(new MethodIdentifier(new InterfaceIdentifier ("no.such"), "get")));
    }
}
