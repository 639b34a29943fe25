package com.vmware.vapi.rest;

/**
 * Enumeration of predefined MessageId-s
 *
 */
public class MessageId {

    /**
     * The {@link #UNSUPPORTED_MEDIA_TYPE} represents the Unsupported media type exception.
     */
    public static final MessageId UNSUPPORTED_MEDIA_TYPE = fromString("com.vmware.vapi.rest.unsupportedMediaType");

    /**
     * The {@link #BAD_REQUEST_PARSE_EXCEPTION} represents the BadRequest parse exception.
     */
    public static final MessageId BAD_REQUEST_PARSE_EXCEPTION = fromString("com.vmware.vapi.rest.parseException");

    /**
     * The {@link #BAD_REQUEST} represents the BadRequest exception.
     */
    public static final MessageId BAD_REQUEST = fromString("com.vmware.vapi.rest.badRequest");

    /**
     * The {@link #INTERNAL_SERVER_ERROR} represents the InternalServerError exception.
     */
    public static final MessageId INTERNAL_SERVER_ERROR = fromString("com.vmware.vapi.rest.internalServerError");

    /**
     * The {@link #HTTP_NOT_FOUND} represents the NotFound exception.
     */
    public static final MessageId HTTP_NOT_FOUND = fromString("com.vmware.vapi.rest.httpNotFound");

    /**
     * The {@link #NOT_ACCEPTABLE} represents the NotAcceptable exception.
     */
    public static final MessageId NOT_ACCEPTABLE = fromString("com.vmware.vapi.rest.notAcceptable");

    /**
     * The {@link #UNEXPECTED_EMPTY_BODY} represents the unexpected body exception.
     */
    public static final MessageId UNEXPECTED_EMPTY_BODY = fromString("com.vmware.vapi.rest.unexpectedEmptyBody");

    /**
     * The {@link #SERVICE_UNAVAILABLE} represents the ServiceUnavalable exception.
     */
    public static final MessageId SERVICE_UNAVAILABLE = fromString("com.vmware.vapi.rest.serviceUnavalable");

    /**
     * Set only by the constructor and never reassigned in this class.
     */
    private String key;

    /**
     * Private, so instances come only from fromString or the predefined constants.
     */
    private MessageId(String key) {
        this.key = key;
    }

    /**
     * Gets the key of MessageId.
     *
     * @return string value of key
     */
    public String getKey() {
        return key;
    }

    /**
     * Creates {@link MessageId} from string.
     *
     * @param key The Message id key.
     * @return The {@link MessageId}.
     */
    public static MessageId fromString(String key) {
        // Each call creates a new instance, so compare ids with equals, not ==. Two ids built from
        // the same key are equal. A null key is accepted here, but equals and hashCode then throw
        // NullPointerException.
        return new MessageId(key);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        // Requires the exact same class, so a subclass instance never equals a MessageId.
        if (object == null || getClass() != object.getClass())
            return false;

        MessageId messageId = (MessageId) object;
        if (!key.equals(messageId.key))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses only the key, which keeps it consistent with equals.
        return key.hashCode();
    }
}
