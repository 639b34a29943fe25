/*
 * Converts a scalar or optional DataValue into a header string. Strings pass through unchanged and
 * secrets are built from their value. Numbers and booleans use Java's toString, and blobs become
 * Base64. Optionals recurse into the set value, or give an empty string when unset. Any other
 * type, such as a struct or list, is logged as fatal and thrown as a RuntimeException.
 */
package com.vmware.vapi.rest.serialize.impl;

import com.vmware.vapi.data.BlobValue;
import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.DoubleValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.SecretValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.rest.log.Logger;

import java.text.MessageFormat;

import org.apache.commons.codec.binary.Base64;

/**
 * Serializer for response headers, converts {@link DataValue}s into String,
 * according to {@link #serialize(DataValue)}.
 */
public class ResponseHeaderDataValueSerializer {

    private static final Logger LOGGER =
            Logger.get(ResponseHeaderDataValueSerializer.class);

    public static String serialize(DataValue dataValue) {
        switch (dataValue.getType()) {
            case STRING:
                return ((StringValue) dataValue).getValue();
            case SECRET:
                return new String(((SecretValue) dataValue).getValue());
            case INTEGER:
                return Long.toString(((IntegerValue) dataValue).getValue());
            case DOUBLE:
                // Double.toString gives "1.0" for 1 and switches to exponent form for large
                // values, for example "1.0E10".
                return Double.toString(((DoubleValue) dataValue).getValue());
            case BOOLEAN:
                return Boolean.toString(((BooleanValue) dataValue).getValue());
            case BLOB:
                // The bytes {1, 2, 3} encode as "AQID".
                return Base64.encodeBase64String(((BlobValue) dataValue).getValue());
            case OPTIONAL:
                DataValue nestedValue = ((OptionalValue) dataValue).getValue();
                if (nestedValue != null) {
                    return serialize(nestedValue);
                }
                // An unset optional yields the empty string rather than null.
                return "";
        default:
            LOGGER.fatal("Unrecognized DataType {0}", dataValue.getType());
            throw new RuntimeException(MessageFormat.format(
                    "Unrecognized DataType {0}", dataValue.getType()));
        }
    }
}
