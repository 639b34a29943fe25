// Stand-in for the service configuration server's client bindings: the root object's content.
package com.vmware.vim.binding.sca;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;

/**
 * References to the configuration server's managers.
 */
public class ServiceInstanceContent {

    private final ManagedObjectReference configManager;

    public ServiceInstanceContent(ManagedObjectReference configManager) {
        this.configManager = configManager;
    }

    public ManagedObjectReference getConfigManager() {
        return configManager;
    }
}
