/*
 * Runs the inherited HTTPS certificate tests through the asynchronous Apache HTTP client instead
 * of the blocking one.
 */
package com.vmware.vapi.integration.ssl;

import com.vmware.vapi.protocol.HttpConfiguration;

public class ApacheHttpAsyncClientSslTest extends ApacheHttpClientSslTest {

    @Override
    protected HttpConfiguration.LibType getClientLibraryType() {
        return HttpConfiguration.LibType.APACHE_HTTP_ASYNC_CLIENT;
    }

}
