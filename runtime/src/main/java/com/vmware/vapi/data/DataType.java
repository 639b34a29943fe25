package com.vmware.vapi.data;

/**
 * Kinds of data values and data definitions.
 */
public enum DataType {
    INTEGER,
    DOUBLE,
    BOOLEAN,
    STRING,
    BLOB,
    LIST,
    STRUCTURE,
    ERROR,
    OPTIONAL,
    VOID,
    SECRET,
    OPAQUE,
    DYNAMIC_STRUCTURE,
    ANY_ERROR,
    STRUCTURE_REF
}
