/*
 * Runs the asynchronous tests inherited from AsynchronousTest over a client connection built on
 * the Apache HTTP async client library. setUpClass fills the inherited static fixture in order,
 * passing the executor to the provider and the provider to the handler.
 */
package com.vmware.vapi.integration.async;

import com.vmware.vapi.protocol.HttpConfiguration;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolConnection;

import org.junit.BeforeClass;

public class ApacheHttpAsyncClientAsynchronousTest extends AsynchronousTest {

    @BeforeClass
    public static void setUpClass() throws Exception {
        executor = createExecutor();
        provider = createApiProvider(executor);
        handler = createProtocolHandler(provider);
        connection = createConnection();
        stubFactory = createStubFactory();
    }

    protected static ProtocolConnection createConnection() {
        final HttpConfiguration httpConfig = new HttpConfiguration.Builder()
                .setLibraryType(HttpConfiguration.LibType.APACHE_HTTP_ASYNC_CLIENT)
                .getConfig();
        // Connects to the same localhost:4280/vapi address and passes null as the second argument.
        return (new JsonProtocolConnectionFactory()).getHttpConnection(
                "http://localhost:4280/vapi", null, httpConfig);
    }
}
