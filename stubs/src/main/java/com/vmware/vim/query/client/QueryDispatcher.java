// Stand-in for the inventory query client library: runs queries on an inventory server.
package com.vmware.vim.query.client;

import com.vmware.vim.query.client.exception.ClientException;

import java.io.InputStream;
import java.util.Map;

/**
 * Runs XQuery queries over the server's inventory.
 */
public interface QueryDispatcher {

    /** Names of query options. */
    enum QueryOption {
        /** Boolean: whether to run the query on the federated servers too. */
        FEDERATED
    }

    /**
     * @param options option values keyed by {@link QueryOption} names
     * @return the query result as XML
     */
    QueryResponse query(String query, Map<String, Object> options) throws ClientException;

    /** The result of a query. */
    interface QueryResponse {
        InputStream getResponseStream();
    }
}
