// Stand-in for the inventory query client library: how a client signs in when it has to.
package com.vmware.vim.query.client;

/**
 * Signs a client in; a client that is not signed in calls it before a query, at most
 * {@link #getMaxLoginAttempts()} times.
 */
public interface AuthenticationStrategy {

    void login(Client client);

    int getMaxLoginAttempts();
}
