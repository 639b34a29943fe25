package com.vmware.vapi.endpoint.vapi.util;

import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Filters REST methods belonging to internal services.
 *
 */
public class RestMethodMetadataFilter {

    private static final Logger LOGGER = Logger.get(RestMethodMetadataFilter.class);

    /**
     * Filters REST methods belonging to internal services.
     *
     * @param allMethodMetadata The metadata holding all REST methods
     * @param internalServices Internal services
     * @return List of those REST method metadata from {@code allMethodMetadata}
     *      whose services are not in {@code internalServices}.
     */
    public List<RestMethodMetadata> filter(List<RestMethodMetadata> allMethodMetadata,
                                           Collection<String> internalServices) {
        if (allMethodMetadata == null) {
            LOGGER.error("List of RestMethodMetadata must not be null.");
            throw new IllegalArgumentException("List of RestMethodMetadata must not be null.");
        }
        if (internalServices == null) {
            LOGGER.error("Collection of service identifiers must not be null.");
            throw new IllegalArgumentException("Collection of service identifiers must not be null.");
        }
        // An empty service list returns a new ArrayList copy, so the result can be modified
        // without affecting the caller's list.
        if (internalServices.size() == 0) {
            LOGGER.trace("Nothing to filter out.");
            return new ArrayList<RestMethodMetadata>(allMethodMetadata);
        }

        final List<RestMethodMetadata> result = new LinkedList<RestMethodMetadata>();
        for (RestMethodMetadata methodMetadata : allMethodMetadata) {
            // Each element and its method info must be non-null. The service identifier is what
            // gets matched, not the method itself.
            final String methodServiceId = methodMetadata.getMethodInfo().getServiceIdentifier();

            // Lookup runs directly on the given collection, so its cost depends on that type. A
            // list is scanned for every method. Input order is kept.
            if (internalServices.contains(methodServiceId)) {
                LOGGER.trace("Rest method {0} belongs to internal service. Will be hidden.", methodMetadata);
                continue;
            }

            LOGGER.trace("Rest method {0} is public.", methodMetadata);
            result.add(methodMetadata);
        }
        return result;
    }
}
