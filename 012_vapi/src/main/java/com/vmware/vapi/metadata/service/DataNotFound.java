package com.vmware.vapi.metadata.service;

import com.vmware.vapi.Message;

/**
 * Indicates that specific data associated with some resource has not been found.
 */
public final class DataNotFound extends MetadataServiceException {

    /**
     * Keep this value fixed while the serialized form stays compatible, so older serialized
     * instances still deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * {@inheritDoc}
     */
    public DataNotFound(final Message messageStr) {
        super(messageStr);
    }

    /**
     * {@inheritDoc}
     */
    public DataNotFound(final Message messageStr,
                        final Throwable cause) {
        super(messageStr, cause);
    }
}
