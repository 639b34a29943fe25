package com.vmware.vapi.endpoint.api;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.provider.local.LocalProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Necessary helper methods for local service provider interfaces registration
 *
 */
public class LocalInterfacesHelper {

    private static final Logger LOGGER = Logger.get(LocalInterfacesHelper.class);

    /**
     * Create new interfaces map with local interfaces appended to a set of
     * remote interfaces.
     *
     * @param localProvider The {@link LocalProvider} instance.
     * @param remoteIfaces The existing map of interfaces to
     *                     {@link ApiProvider}s
     * @return A new map of interfaces to
     *         {@link ApiProvider}s
     *         containing the remote interfaces and the local interfaces.
     */
    public Map<String, ApiProvider> buildInterfacesMap(LocalProvider localProvider,
            Map<String, ApiProvider> remoteIfaces) {
        // Add local interfaces
        LOGGER.debug("Adding local interfaces.");

        final Set<InterfaceIdentifier> localInterfaces = localProvider.getInterfaceIdentifiers(null);
        final Map<String, ApiProvider> result = new HashMap<>(remoteIfaces);
        for (final InterfaceIdentifier interfaceIdentifier : localInterfaces) {
            result.put(interfaceIdentifier.toString(), localProvider);
        }

        LOGGER.trace("The following interfaces are registered: {0}", result.keySet());
        return result;
    }
}
