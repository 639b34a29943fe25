// Stand-in for the service configuration server: keeps the definitions registered with it.
package com.vmware.vim.binding.impl.sca.configuration;

import com.vmware.vim.binding.sca.configuration.ConfigurationDefinition;
import com.vmware.vim.binding.sca.configuration.ServiceConfigurationManager;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The configuration manager of one configuration server, kept in this process: one per server
 * address, holding the definitions of each service.
 */
public class ServiceConfigurationManagerImpl implements ServiceConfigurationManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(ServiceConfigurationManagerImpl.class);
    private static final Map<URI, ServiceConfigurationManagerImpl> SERVERS = new ConcurrentHashMap<>();

    private final Map<String, ConfigurationDefinition[]> definitions = new ConcurrentHashMap<>();

    /** The configuration manager of the server at {@code serverUri}. */
    public static ServiceConfigurationManagerImpl forServer(URI serverUri) {
        return SERVERS.computeIfAbsent(serverUri, uri -> new ServiceConfigurationManagerImpl());
    }

    @Override
    public void setDefinitions(String serviceName, ConfigurationDefinition[] serviceDefinitions) {
        definitions.put(serviceName, serviceDefinitions.clone());
        LOGGER.info("Registered {} configuration definitions for service {}",
                serviceDefinitions.length, serviceName);
    }

    /** The definitions registered for a service, or null when it registered none. */
    public ConfigurationDefinition[] getDefinitions(String serviceName) {
        ConfigurationDefinition[] result = definitions.get(serviceName);
        return result == null ? null : result.clone();
    }
}
