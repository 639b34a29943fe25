/*
 * Strips internal services out of a map from component key to its service set, and returns a new
 * map with the same keys. filter validates its arguments and builds a hash set of internal
 * identifiers once. It then calls filterServices for every component, so each set is checked
 * against that shared set. Neither the input map nor its sets are modified.
 */
package com.vmware.vapi.endpoint.vapi.util;

import com.vmware.vapi.metadata.ServiceInfo;
import com.vmware.vapi.rest.log.Logger;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Filters internal services.
 *
 */
public class ServiceFilter {
    private static final Logger LOGGER = Logger.get(ServiceFilter.class);

    /**
     * Filters internal services from components.
     *
     * @param componentServices All components and their services
     * @param internalServices Internal service identifiers
     * @return collection of components from {@code componentServices} each of
     *      which contains only services from {@code componentServices} which
     *      are not in {@code internalServices}.
     */
    public Map<String, Set<ServiceInfo>> filter(Map<String, Set<ServiceInfo>> componentServices,
                                                Collection<String> internalServices) {
        if (componentServices == null) {
            LOGGER.error("Collection of components' services must not be null.");
            throw new IllegalArgumentException("Collection of components' services must not be null.");
        }
        if (internalServices == null) {
            LOGGER.error("Collection of internal services must not be null.");
            throw new IllegalArgumentException("Collection of internal services must not be null.");
        }
        // This shortcut copies only the map, so the returned map holds the same Set instances as
        // the input. The filtered path below builds new sets instead.
        if (internalServices.size() == 0) {
            LOGGER.debug("No internal services provided. Nothing will be filtered.");
            return new HashMap<String, Set<ServiceInfo>>(componentServices);
        }
        final Set<String> internalSvcDeduped = new HashSet<String>(internalServices);
        LOGGER.debug("Filtering out services {0}.", internalServices);

        final Map<String, Set<ServiceInfo>> result = new HashMap<String, Set<ServiceInfo>>();
        // Every component key is kept, even when all its services are internal, and such a
        // component maps to an empty set: {c1=[s1]} with internal {s1} gives {c1=[]}.
        for (Map.Entry<String, Set<ServiceInfo>> componentSvcs : componentServices.entrySet()) {
            final Set<ServiceInfo> services = componentSvcs.getValue();
            final Set<ServiceInfo> publicServices = filterServices(services, internalSvcDeduped);
            result.put(componentSvcs.getKey(), publicServices);
        }

        return result;
    }

    /**
     * Builds a fresh HashSet of the services whose identifiers are absent from the given set.
     * filter passes an already deduplicated HashSet, so each check is a hash lookup.
     */
    Set<ServiceInfo> filterServices(Set<ServiceInfo> services, Set<String> internalSvcDeduped) {
        final Set<ServiceInfo> publicServices = new HashSet<ServiceInfo>();
        for (ServiceInfo svcInfo : services) {
            final String svcId = svcInfo.getIdentifier();
            if (internalSvcDeduped.contains(svcId)) {
                LOGGER.trace("Service {0} is internal. Will be hidden.", svcId);
                continue;
            }
            publicServices.add(svcInfo);
        }
        return publicServices;
    }
}
