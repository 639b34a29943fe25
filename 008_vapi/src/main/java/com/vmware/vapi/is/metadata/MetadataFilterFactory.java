package com.vmware.vapi.is.metadata;

import com.vmware.vapi.internal.is.metadata.InventoryServiceMetadataFilter;

/**
 * Creates the metadata filters given to {@link MetadataBuilder}.
 */
public final class MetadataFilterFactory {

    private MetadataFilterFactory() {
    }

    /**
     * @return filter that keeps the metadata used by the inventory service serializer
     */
    public static InventoryServiceMetadataFilter createInventoryServiceMetadataFilter() {
        return new InventoryServiceMetadataFilter();
    }
}
