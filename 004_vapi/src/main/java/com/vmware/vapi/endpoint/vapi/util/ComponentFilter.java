/*
 * Removes from a collection of component metadata every entry whose identifier appears in a
 * collection of internal identifiers, and keeps the rest in their original order. Null arguments
 * are rejected with IllegalArgumentException after an error log. An empty internal collection
 * short-circuits to a copy of the input.
 */
package com.vmware.vapi.endpoint.vapi.util;

import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.rest.log.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Filters internal components.
 *
 */
public class ComponentFilter {

    private static final Logger LOGGER = Logger.get(ComponentFilter.class);

    /**
     * Filters internal components.
     *
     * @param components All components
     * @param internalComponents Internal components
     * @return collection of components from {@code components} which are not
     *      in {@code internalComponents}.
     */
    public Collection<ComponentInfo> filter(Collection<ComponentInfo> components,
                                            Collection<String> internalComponents) {
        if (components == null) {
            LOGGER.error("Collection of components must not be null.");
            throw new IllegalArgumentException("Collection of components must not be null.");
        }
        if (internalComponents == null) {
            LOGGER.error("Collection of internal components must not be null.");
            throw new IllegalArgumentException("Collection of internal components must not be null.");
        }
        // With nothing to hide, the result is a new ArrayList copy, so callers may change it
        // without touching the input collection.
        if (internalComponents.size() == 0) {
            LOGGER.trace("No internal components provided. Nothing to filter out.");
            return new ArrayList<ComponentInfo>(components);
        }

        // A HashSet gives one hash lookup per component and collapses duplicate internal
        // identifiers.
        final Set<String> internalDeduped = new HashSet<String>(internalComponents);
        // Components are appended in iteration order, so inputs [a, b, c] with internal {b} yield
        // [a, c].
        final Collection<ComponentInfo> result = new LinkedList<ComponentInfo>();
        for (ComponentInfo component : components) {
            final String identifier = component.getIdentifier();
            if (internalDeduped.contains(identifier)) {
                LOGGER.trace("Component {0} is internal. Will be hidden.", identifier);
                continue;
            }
            LOGGER.trace("Component {0} is public.", identifier);
            result.add(component);
        }
        return result;
    }
}
