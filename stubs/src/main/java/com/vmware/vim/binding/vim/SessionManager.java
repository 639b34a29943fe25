// Stand-in for the virtual-infrastructure management server's client bindings: a managed object.
package com.vmware.vim.binding.vim;

/**
 * The server's SessionManager managed object: signs the client in with the token that its
 * request context carries, and out again. A stub of it is created from the reference in
 * {@link ServiceInstanceContent}.
 */
public interface SessionManager {

    /**
     * Signs the client in with the token of the stub's request context.
     *
     * @param locale locale of the session, or null for the server's default
     * @throws com.vmware.vim.binding.vim.fault.InvalidLogin if no valid token is given
     * @throws com.vmware.vim.binding.vim.fault.InvalidLocale if the locale is not known
     */
    void loginByToken(String locale);

    /** Ends the client's session. */
    void logout();
}
