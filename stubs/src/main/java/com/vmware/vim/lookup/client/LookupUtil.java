// Stand-in for the lookup service client library: creates lookup service clients and stubs.
package com.vmware.vim.lookup.client;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.vmomi.client.Client;
import com.vmware.vim.vmomi.client.http.HttpClientConfiguration;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Helpers to reach the lookup service.
 */
public final class LookupUtil {

    private LookupUtil() {
    }

    /**
     * @throws URISyntaxException when the address is not absolute
     */
    public static Client createVmomiClient(URI lookupServiceUri, HttpClientConfiguration config)
            throws URISyntaxException {
        if (lookupServiceUri == null || !lookupServiceUri.isAbsolute()) {
            throw new URISyntaxException(String.valueOf(lookupServiceUri), "Lookup service address must be absolute");
        }
        return Client.Factory.createClient(lookupServiceUri, null, config);
    }

    /** A stub of the lookup service object of the given type and id. */
    public static Object createStub(Client client, Class<?> type, String moid) {
        return client.createStub(type, new ManagedObjectReference(type.getSimpleName(), moid));
    }
}
