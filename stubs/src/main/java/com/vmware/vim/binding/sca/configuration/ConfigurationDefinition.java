// Stand-in for the service configuration server's client bindings: one configuration resource.
package com.vmware.vim.binding.sca.configuration;

import com.vmware.vim.binding.sca.configuration.metadata.TypeDescriptor;

/**
 * A configuration resource: its id and the type describing its properties.
 */
public class ConfigurationDefinition {

    private final String id;
    private final TypeDescriptor type;

    public ConfigurationDefinition(String id, TypeDescriptor type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public TypeDescriptor getType() {
        return type;
    }
}
