package com.vmware.vapi.metadata.service;

import com.vmware.vapi.Message;

/**
 * Exception class that indicates that a specific resource that is being
 * added already exists.
 */
public final class AlreadyExistsException extends MetadataServiceException {
    /**
     * Keep this value fixed while the serialized form stays compatible, so older serialized
     * instances still deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * {@inheritDoc}
     */
    public AlreadyExistsException(final Message messageStr) { super(messageStr); }

    /**
     * {@inheritDoc}
     */
    public AlreadyExistsException(final Message messageStr, final Throwable cause) {
        super(messageStr, cause);
    }
}
