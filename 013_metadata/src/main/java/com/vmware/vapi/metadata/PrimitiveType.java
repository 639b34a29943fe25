package com.vmware.vapi.metadata;

/**
 * Type indicating the various primitive types defined in vAPI
 */
public enum PrimitiveType {

    /**
     * Represents the {@code com.vmware.vapi.any_error} type
     *
     * @see com.vmware.vapi.core.MethodResult.ErrorValue
     */
    ANY_ERROR,

    /**
     * Represents the {@code com.vmware.vapi.binary} type
     *
     * @see Binary
     */
    BINARY,

    /**
     * Represents the {@code com.vmware.vapi.bool} type
     */
    BOOLEAN,

    /**
     * Represents the {@code com.vmware.vapi.datetime} type
     *
     * @see java.util.Calendar
     */
    DATETIME,

    /**
     * Represents the {@code com.vmware.vapi.double} type
     */
    DOUBLE,

    /**
     * Represents the {@code com.vmware.vapi.id} type
     *
     * @see ID
     */
    ID,

    /**
     * Represents the {@code com.vmware.vapi.long} type
     */
    LONG,

    /**
     * Represents the {@code com.vmware.vapi.opaque} type
     *
     * @see Opaque
     */
    OPAQUE,

    /**
     * Represents the {@code com.vmware.vapi.secret} type
     *
     * @see Secret
     */
    SECRET,

    /**
     * Represents the {@code com.vmware.vapi.string} type
     */
    STRING,

    /**
     * Represents the {@code com.vmware.vapi.structure} type
     *
     * @see StructValue
     */
    STRUCTURE,

    /**
     * Represents the {@code com.vmware.vapi.uri} type
     *
     * @see java.net.URI
     */
    URI,

    /**
     * Represents the {@code com.vmware.vapi.void} type
     */
    VOID
};
