package com.vmware.vapi.metadata.service;

import com.vmware.vapi.Message;

/**
 * An exception indicating that a data source specification could not be
 * parsed due to incorrect format.
 */
public final class ParserException extends MetadataServiceException {

    /**
     * Serial number of the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Construct a ParserException.
     *
     * @param message Message describing the error.
     */
    public ParserException(Message message) {
        // The message appears first in getExceptionMessages, before any wrapped
        // MetadataServiceException messages.
        super(message);
    }

    /**
     * Construct a ParserException.
     *
     * @param message Message describing the error.
     * @param cause The cause of the exception.
     */
    public ParserException(Message message, Throwable cause) {
        // If cause is a MetadataServiceException, its messages follow this one in
        // getExceptionMessages. Other causes end the chain.
        super(message, cause);
    }
}
