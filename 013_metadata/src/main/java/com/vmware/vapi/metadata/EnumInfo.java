package com.vmware.vapi.metadata;

import java.util.Set;

/**
 * Structural information about an enumeration type.
 *
 */
public interface EnumInfo extends MetadataEntity, AnnotationProvider {

    /**
     * Returns the names of the enumeration case values.
     *
     * @return enumeration values
     */
    Set<String> getEnumValues();
}
