// Stand-in for the sign-in service administration client: a connection to the administration service.
package com.vmware.vim.sso.admin.client;

/**
 * A client of the sign-in service's administration interface.
 */
public interface AdminClient {

    ServerConfigurator getServerConfigurator();

    /** Releases the client; it cannot be used afterwards. */
    void dispose();
}
