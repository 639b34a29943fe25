// Stand-in for the inventory query client library: a client of an inventory provider.
package com.vmware.vim.query.client.provider;

import com.vmware.vim.query.client.Client;
import com.vmware.vim.query.client.QueryDispatcher;

/**
 * A client that can query the provider's inventory.
 */
public interface ProviderClient extends Client {

    QueryDispatcher getQueryDispatcher();
}
