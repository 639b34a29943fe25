package com.vmware.vapi.metadata;

/**
 * Type information about types used in the vapi infrastructure. For the
 * metadata java representation we always use the absolute upper bound types i.e
 * com.vmware.vapi.structure.${structid}
 *
 */
public interface TypeInfo {

    /**
     * Returns the name of the underlying type to which the metadata is
     * associated with. For the names of primitive data types in vAPI, see the
     * {@link PrimitiveType} enum.
     *
     * @return type name
     */
    String getName();
}
