package com.vmware.vapi.bindings.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Identifier type: a string naming a resource. Either bound to a single resource type, or
 * polymorphic: one of several resource types, the actual one held in a sibling field.
 */
public class IdType implements Type {

    private final String resourceType;
    private final Set<String> resourceTypes;
    private final String resourceTypeFieldName;

    /**
     * Identifier of a single resource type.
     *
     * @param resourceType resource type; may be null
     */
    public IdType(String resourceType) {
        this.resourceType = resourceType;
        this.resourceTypes = null;
        this.resourceTypeFieldName = null;
    }

    /**
     * Polymorphic identifier.
     *
     * @param resourceTypes allowed resource types; null if any type is allowed
     * @param resourceTypeFieldName name of the field that holds the resource type
     */
    public IdType(String[] resourceTypes, String resourceTypeFieldName) {
        this.resourceType = null;
        this.resourceTypes = (resourceTypes == null) ? null
                : Collections.unmodifiableSet(
                        new LinkedHashSet<String>(Arrays.asList(resourceTypes)));
        this.resourceTypeFieldName = resourceTypeFieldName;
    }

    public String getResourceType() {
        return resourceType;
    }

    public Set<String> getResourceTypes() {
        return resourceTypes;
    }

    public String getResourceTypeFieldName() {
        return resourceTypeFieldName;
    }

    @Override
    public void accept(TypeVisitor visitor) {
        visitor.visit(this);
    }
}
