/*
 * Runs the inherited SSL protocol-version tests through the asynchronous Apache HTTP client.
 */
package com.vmware.vapi.integration.ssl;

import com.vmware.vapi.protocol.HttpConfiguration;

public class SslProtocolAsyncClientTest extends SslProtocolTest {

    @Override
    protected HttpConfiguration.LibType getClientLibraryType() {
        return HttpConfiguration.LibType.APACHE_HTTP_ASYNC_CLIENT;
    }

}
