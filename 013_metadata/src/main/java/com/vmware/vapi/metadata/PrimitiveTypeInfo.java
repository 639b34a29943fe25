package com.vmware.vapi.metadata;

/**
 * Type information about primitive types used in the vapi infrastructure. For
 * the metadata java representation we always use the absolute upper bound types
 * i.e. com.vmware.vapi.structure.TypeUpperBound
 *
 */
public interface PrimitiveTypeInfo extends TypeInfo {

    /**
     * Returns the primitive type corresponding to the name
     *
     * @return primitive type
     */
    PrimitiveType getType();
}
