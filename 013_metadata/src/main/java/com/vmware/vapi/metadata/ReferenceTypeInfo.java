package com.vmware.vapi.metadata;

/**
 * Type information about referenceTypes used in the vapi infrastructure. For
 * the metadata java representation we always use the absolute upper bound types
 * i.e. com.vmware.vapi.structure.TypeUpperBound
 *
 */
public interface ReferenceTypeInfo extends TypeInfo {

    /**
     * Indicates if the named type is a structure
     *
     * @return true if the named type is a structure, false otherwise
     */
    boolean isStructure();

    /**
     * Indicates if the named type is an enumeration
     *
     * @return true if the named type is an enumeration, false otherwise
     */
    boolean isEnumeration();
}
