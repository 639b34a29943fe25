/*
 * Runs the Echo binding checks over a local connection. The server is started once per class from
 * a local-connection properties file. Before each test, these overrides refill the inherited stub
 * fields from the helper's local stub factory and local protocol connection.
 */
package com.vmware.vapi.integration.bindings;

import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.test.Echo;
import com.vmware.vapi.test.EchoRecursive;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Test that a {@link com.vmware.vapi.test.Echo} service works properly when using
 * a local connection.
 */
public class EchoBindingsLocalConnectionTest extends EchoBindingsTest {

    @BeforeClass
    public static void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        serverHelper.startServer("/echo_localconn.properties");
    }

    @Override
    @Before
    public void createEchoStub() {
        echoStub = serverHelper.getLocalStubFactory().<Echo> createStub(Echo.class);
    }

    @Override
    @Before
    public void createEchoRecursiveStub() {
        echoRecursiveStub = serverHelper.getLocalStubFactory().<EchoRecursive> createStub(
                EchoRecursive.class);
    }

    @Override
    @Before
    public void createApiProviderStub() {
        // The API provider stub comes from the local protocol connection itself, not from a stub
        // factory like the two typed stubs above.
        apiProviderStub = serverHelper.getLocalProtocolConnection().getApiProviderStub();
    }
}
