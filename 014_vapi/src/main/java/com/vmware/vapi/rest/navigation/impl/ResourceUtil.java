package com.vmware.vapi.rest.navigation.impl;

import com.vmware.vapi.rest.metadata.RestMethodMetadata;
import com.vmware.vapi.rest.util.RestMethodMetadataComparatorHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

/**
 * Util class that is used to map resource ids to {@link RestMethodMetadata}.
 */
public class ResourceUtil {

    private List<RestMethodMetadata> restMethodMetadata;
    private final Map<String, List<RestMethodMetadata>> mapResourceTypeToMetadata = new HashMap<>();
    private List<String> resourceIdentifiers;
    private final List<RestMethodMetadata> metadatasAnyTypeId = new LinkedList<>();

    /**
     * Method used by the Spring IoC container to inject the metadata to this
     * bean.
     *
     * @param restMethodMetadata metadata of all REST methods.
     */
    @Required
    public void setRestMethodMetadata(List<RestMethodMetadata> restMethodMetadata) {
        this.restMethodMetadata = restMethodMetadata;
        buildIdentifierLookup();
    }

    /**
     * Returns a list of all resource ids.
     *
     * @return list of all resource ids
     */
    public List<String> getResourceIdentifiers() {
        return resourceIdentifiers;
    }

    /**
     * Returns the {@link RestMethodMetadata} that are associated with a certain
     * resource.
     *
     * @param resourseType resource id.
     * @return list of {@link RestMethodMetadata} that can be used on
     * <code>resourceType</code>
     */
    public List<RestMethodMetadata> getResourceMetadatas(String resourseType) {
        List<RestMethodMetadata> metadatas = new LinkedList<>();
        List<RestMethodMetadata> metadatasKnownTypeId = mapResourceTypeToMetadata.get(resourseType);
        if (metadatasKnownTypeId == null) {
            metadatas = metadatasAnyTypeId;
        } else {
            metadatas.addAll(metadatasKnownTypeId);
            metadatas.addAll(metadatasAnyTypeId);
        }

        return metadatas;
    }

    private void buildIdentifierLookup() {
        for (RestMethodMetadata metadata : this.restMethodMetadata) {
            if(metadata.isAnyTypeId()) {
                this.metadatasAnyTypeId.add(metadata);
                continue;
            }

            List<String> resourceIdentifiers = metadata.getIdentifiers();
            for (String resourceIdentifier : resourceIdentifiers) {
                List<RestMethodMetadata> metadatas = this.mapResourceTypeToMetadata.get(resourceIdentifier);
                if (metadatas == null) {
                    metadatas = new LinkedList<>();
                    this.mapResourceTypeToMetadata.put(resourceIdentifier, metadatas);
                }
                metadatas.add(metadata);
            }
        }

        Collections.sort(metadatasAnyTypeId, new RestMethodMetadataComparatorHelper());

        this.resourceIdentifiers = new LinkedList<>(this.mapResourceTypeToMetadata.keySet());
        Collections.sort(this.resourceIdentifiers, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareToIgnoreCase(o2);
            }
        });
    }
}
