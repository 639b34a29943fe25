package com.vmware.vapi.integration.client;

import com.vmware.vapi.core.ApiProvider;

/**
 * Test for the NIO vAPI client.
 */
public class NioClientAbortTest extends ClientAbortTestBase {

    /**
     * Runs the abort tests over the non-blocking (NIO) protocol connection.
     */
    @Override
    protected ApiProvider getApiProvider() {
        // Needs the server started by the base class setUp.
        return serverHelper.getNioProtocolConnection().getApiProvider();
    }

}
