package com.vmware.vapi.metadata;

/**
 * Fingerprint of a component
 */
public interface FingerprintResult {

    /**
     * Returns the fingerprint of a component. Callers can later compare
     * this fingerprint against subsequent requests to determine if the
     * component's metadata has changed since retrieval the first time.
     * Fingerprint will be null if there was an exception seen while fetching
     * the metadata.
     *
     * @return fingerprint of the component.
     */
    String getFingerprint();

    /**
     * Returns any errors while fetching the metadata from the API provider. If no exception is
     * thrown when fetching the metadata, the method returns null.
     *
     * @return null if no exception is seen while fetching the metadata.
     *  Otherwise, returns the instance of {@link MetadataClientException}.
     */
    MetadataClientException getError();
}
