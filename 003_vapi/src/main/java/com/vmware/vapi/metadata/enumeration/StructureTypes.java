package com.vmware.vapi.metadata.enumeration;

/**
 * The StructureTypes interface
 * defines the value types used within the {@link com.vmware.vapi.metadata.enumeration.Structure} interface.
 */
public interface StructureTypes {
}
