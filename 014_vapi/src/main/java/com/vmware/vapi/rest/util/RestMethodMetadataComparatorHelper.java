package com.vmware.vapi.rest.util;

import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.Comparator;

/**
 * Orders {@link RestMethodMetadata} instances by their string form,
 * ignoring case. Null values are rejected.
 */
public class RestMethodMetadataComparatorHelper implements Comparator<RestMethodMetadata> {
    @Override
    public int compare(final RestMethodMetadata metadata1, final RestMethodMetadata metadata2) {
        if (metadata1 == null || metadata2 == null) {
            throw new IllegalArgumentException("One of the provided values in RestMethodMetadataComparator is null");
        }
        // Ordering depends only on toString. Two distinct metadata whose strings match ignoring
        // case compare as 0, and a sorted set keeps only one of them.
        return metadata1.toString().compareToIgnoreCase(metadata2.toString());
    }
}
