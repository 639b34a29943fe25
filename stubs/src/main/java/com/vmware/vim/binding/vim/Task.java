// Stand-in for the virtual-infrastructure management server's client bindings: a managed object.
package com.vmware.vim.binding.vim;

/**
 * A task of the server. A stub of it is created from a reference listed by {@link TaskManager}.
 */
public interface Task {

    TaskInfo getInfo();

    /**
     * Cancels the task.
     *
     * @throws com.vmware.vim.binding.vim.fault.InvalidState if the task cannot be cancelled or has
     *         already ended
     */
    void cancelTask();
}
