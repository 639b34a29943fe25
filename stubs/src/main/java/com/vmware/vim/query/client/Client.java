// Stand-in for the inventory query client library: a client of an inventory server.
package com.vmware.vim.query.client;

/**
 * A client of one inventory server.
 */
public interface Client {

    AuthenticationManager getAuthenticationManager();

    /** Releases the client; it cannot be used afterwards. */
    void close();
}
