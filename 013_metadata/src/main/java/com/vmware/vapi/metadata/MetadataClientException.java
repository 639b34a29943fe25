package com.vmware.vapi.metadata;

/**
 * An exception thrown by the {@link ApiMetadata}. It may enclose another
 * exception as its cause.
 *
 */
public final class MetadataClientException extends RuntimeException {
    /**
     * Fixed so that serialized instances stay readable; changing it breaks deserialization of
     * instances written earlier.
     */
    private static final long serialVersionUID = 2179980714326060323L;

    /**
     * Creates an instance of MetadataClientException using the specified
     * error message.
     *
     * @param errorMessage error description
     */
    public MetadataClientException(String errorMessage) {
        super(errorMessage);
    }

    /**
     * Creates an instance of MetadataClientException using the specified
     * cause.
     *
     * @param cause exception that caused the metadata exception
     */
    public MetadataClientException(Throwable cause) {
        super(cause);
    }

    /**
     * Creates an instance of MetadataClientException using the specified
     * error message and cause.
     *
     * @param errorMessage error description
     * @param cause exception that caused the metadata exception
     */
    public MetadataClientException(String errorMessage, Throwable cause) {
        super(errorMessage, cause);
    }
}
