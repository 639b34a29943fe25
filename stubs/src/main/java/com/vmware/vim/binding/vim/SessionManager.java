// Stand-in for the virtual-infrastructure management server's client bindings: a managed object.
package com.vmware.vim.binding.vim;

/**
 * The server's SessionManager managed object. No operation is called on it here; a stub of it is created
 * from the reference in {@link ServiceInstanceContent}.
 */
public interface SessionManager {
}
