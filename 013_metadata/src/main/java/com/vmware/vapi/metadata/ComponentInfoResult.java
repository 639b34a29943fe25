package com.vmware.vapi.metadata;

import java.util.EnumSet;
import java.util.List;

/**
 * Structural information about a component and any errors during data
 * retrieval. A <em>component</em> can be any collection of service definitions,
 * their supporting structure definitions, and supporting enumeration
 * definitions.
 */
public interface ComponentInfoResult {

    /**
     * Returns component information.
     *
     * @return info of the component
     */
    ComponentInfo getComponentInfo();

    /**
     * Returns any errors while fetching the data from the API provider. If no exception is encountered,
     * the list will be empty.
     *
     * @return an EMPTY list if no exception is seen while fetching the data (metadata or fingerprint).
     *  Otherwise, returns a list containing instances of {@link MetadataClientException}.
     */
    List<MetadataClientException> getErrors();

    /**
     * Returns a list of metadata types returned by the metadata service. If certain types of
     * metadata was not returned as per the user's request, set accordingly.
     *
     * @return set of metadata types returned
     */
    EnumSet<MetadataType> getMetadataTypes();
}
