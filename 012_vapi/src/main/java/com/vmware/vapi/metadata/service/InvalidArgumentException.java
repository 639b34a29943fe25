package com.vmware.vapi.metadata.service;

import com.vmware.vapi.Message;

/**
 * Exception indicate that an invalid argument has been provided.
 */
public final class InvalidArgumentException extends MetadataServiceException {

    /**
     * Keep this value fixed while the serialized form stays compatible, so older serialized
     * instances still deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * {@inheritDoc}
     */
    public InvalidArgumentException(final Message messageStr) { super(messageStr); }

    /**
     * {@inheritDoc}
     */
    public InvalidArgumentException(final Message messageStr, final Throwable cause) {
        super(messageStr, cause);
    }
}
