// Stand-in for the virtual-infrastructure management server's client bindings: a managed object.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;

/**
 * The server's TaskManager managed object. A stub of it is created from the reference in
 * {@link ServiceInstanceContent}.
 */
public interface TaskManager {

    /**
     * @return references to the server's tasks ({@link Task} objects)
     * @throws com.vmware.vim.binding.vmodl.RuntimeFault if the client is not signed in
     */
    ManagedObjectReference[] getRecentTask();
}
