// Stand-in for the virtual-infrastructure management server's client bindings: the root's content.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;

/**
 * References to the server's managers.
 */
public class ServiceInstanceContent {

    /**
     * Three references only, fixed here; the real data object also holds rootFolder,
     * propertyCollector and others.
     */
    private final ManagedObjectReference taskManager;
    private final ManagedObjectReference sessionManager;
    private final ManagedObjectReference extensionManager;

    public ServiceInstanceContent(ManagedObjectReference taskManager,
            ManagedObjectReference sessionManager, ManagedObjectReference extensionManager) {
        this.taskManager = taskManager;
        this.sessionManager = sessionManager;
        this.extensionManager = extensionManager;
    }

    public ManagedObjectReference getTaskManager() {
        return taskManager;
    }

    public ManagedObjectReference getSessionManager() {
        return sessionManager;
    }

    public ManagedObjectReference getExtensionManager() {
        return extensionManager;
    }
}
