package com.vmware.vapi.metadata;

import java.util.Map;
import java.util.Set;

/**
 * APIs for metadata introspection. These APIs enable an application to
 * retrieve structural metadata for components from a running vAPI infrastructure
 * instance. A <em>component</em> can be any collection of service definitions,
 * their supporting structure definitions, and supporting enumeration
 * definitions.
 *
 */
public interface ApiMetadata {

    /**
     * Returns the metadata for a set of components.
     *
     * @param componentIds id's of the components
     * @return a map with the input component id as key and value containing the
     *  metadata, any exceptions, & metadata types returned.
     *  Component metadata is not returned if none of the metadata is available
     *  for a given component id.
     */
    Map<String, ComponentInfoResult> getComponentInfo(Set<String> componentIds);

    /**
     * Returns the unique fingerprint for a set of components. A component
     * fingerprint can be used by callers of {@link ApiMetadata} API to check
     * if the metadata of a component has changed on the server since the
     * metadata for the component was last retrieved.
     *
     * @param componentIds id's of the components
     * @return a map with the input component id as key and value containing the
     *  fingerprint and any exceptions returned.
     *  Fingerprint is not returned if an exception is thrown when fetching the
     *  fingerprint.
     */
    Map<String, FingerprintResult> getFingerprint(Set<String> componentIds);
}
