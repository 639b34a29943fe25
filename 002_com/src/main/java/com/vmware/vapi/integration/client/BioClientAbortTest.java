package com.vmware.vapi.integration.client;

import com.vmware.vapi.core.ApiProvider;

/**
 * Test for the BIO vAPI client.
 */
public class BioClientAbortTest extends ClientAbortTestBase {

    /**
     * Runs the abort tests over the blocking protocol connection.
     */
    @Override
    protected ApiProvider getApiProvider() {
        // Needs the server started by the base class setUp.
        return serverHelper.getProtocolConnection().getApiProvider();
    }

}
