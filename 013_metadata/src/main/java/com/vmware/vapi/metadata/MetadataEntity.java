package com.vmware.vapi.metadata;

/**
 * Common metadata for all entities
 */
public interface MetadataEntity {

    /**
     * Returns the enumeration's, service's, or structure's unique identifier.
     *
     * @return identifier of the entity
     */
    String getIdentifier();

    /**
     * Returns the documentation string for the enumeration, service, or
     * structure.
     *
     * @return documentation string
     */
    String getDocumentation();
}
