// Stand-in for the sign-in service administration client: creates administration clients.
package com.vmware.vim.sso.admin.client;

/**
 * Creates administration clients for one configuration.
 */
public interface AdminClientFactory {

    AdminClient createAdminClient();
}
