// Stand-in for the managed-object protocol library: a client of a managed-object server.
package com.vmware.vim.vmomi.client;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.vmomi.client.http.HttpClientConfiguration;
import com.vmware.vim.vmomi.client.impl.ClientImpl;

import java.net.URI;

/**
 * A client of one server; creates stubs of the server's objects.
 */
public interface Client {

    /**
     * @return a stub implementing {@code type} and {@link com.vmware.vim.vmomi.core.Stub}
     */
    <T> T createStub(Class<T> type, ManagedObjectReference ref);

    /** Closes the client; its stubs fail afterwards. */
    void shutdown();

    URI getServerUri();

    /** Creates clients. */
    final class Factory {

        private Factory() {
        }

        public static Client createClient(URI serverUri, Class<?> versionClass,
                HttpClientConfiguration config) {
            return new ClientImpl(serverUri);
        }
    }
}
