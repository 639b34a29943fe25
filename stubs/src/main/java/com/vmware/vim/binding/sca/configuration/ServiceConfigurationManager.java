// Stand-in for the service configuration server's client bindings: registers configuration definitions.
package com.vmware.vim.binding.sca.configuration;

/**
 * Holds the configuration definitions that services register.
 */
public interface ServiceConfigurationManager {

    /** Replaces the definitions registered for a service. */
    void setDefinitions(String serviceName, ConfigurationDefinition[] definitions);
}
