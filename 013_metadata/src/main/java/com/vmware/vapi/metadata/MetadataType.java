package com.vmware.vapi.metadata;

/**
 * Type of metadata
 */
public enum MetadataType {
    /**
     * Declaration order fixes ordinal() and the iteration order of an EnumSet of these values.
     */
    AUTHORIZATION,
    AUTHENTICATION,
    ROUTING,
    METAMODEL
}
