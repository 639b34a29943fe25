package com.vmware.vapi.internal.is.metadata;

import com.vmware.vapi.is.metadata.MetadataConverter;

/**
 * Tells which structure and field metadata the inventory service serializer
 * uses: the kinds named by {@link MetadataConverter.MetadataType}.
 */
public class InventoryServiceMetadataFilter {

    /**
     * @param metadataName name of a metadata entry
     * @return whether the entry is kept
     */
    public boolean isIncluded(String metadataName) {
        for (MetadataConverter.MetadataType type : MetadataConverter.MetadataType.values()) {
            if (type.name().equals(metadataName)) {
                return true;
            }
        }
        return false;
    }
}
