/*
 * Marker interface with no members, extended by StructureSyncProvider.
 */
package com.vmware.vapi.metadata.union;

public interface StructureTypes {
}
