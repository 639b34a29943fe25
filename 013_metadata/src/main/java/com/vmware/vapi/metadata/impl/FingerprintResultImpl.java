package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.metadata.FingerprintResult;
import com.vmware.vapi.metadata.MetadataClientException;

/**
 * Base implementation of FingerprintResult. Either the checksum or the error is set.
 */
public class FingerprintResultImpl implements FingerprintResult {

    private String checksum;
    private MetadataClientException error;

    /**
     * @see com.vmware.vapi.metadata.FingerprintResult#getFingerprint()
     */
    @Override
    public String getFingerprint() {
        return this.checksum;
    }

    /**
     * @see com.vmware.vapi.metadata.FingerprintResult#getError()
     */
    @Override
    public MetadataClientException getError() {
        return this.error;
    }

    /**
     * Sets the fingerprint of the component.
     *
     * @param checksum fingerprint of the component
     */
    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    /**
     * Sets the error that prevented computing the fingerprint.
     *
     * @param error the error
     */
    public void setError(MetadataClientException error) {
        this.error = error;
    }
}
