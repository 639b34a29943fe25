package com.vmware.vapi.internal.bindings;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;

/**
 * Reads the Java values of the parameters of an operation from its input structure, on the
 * server side.
 */
public class StructValueExtractor {

    private final StructValue structValue;
    private final StructType structType;
    private final TypeConverter converter;

    /**
     * @param structValue input structure
     * @param structType input type of the operation
     * @param converter converter of the parameter values
     */
    public StructValueExtractor(StructValue structValue, StructType structType,
                                TypeConverter converter) {
        this.structValue = structValue;
        this.structType = structType;
        this.converter = converter;
    }

    /**
     * @param fieldName canonical name of a parameter
     * @return its Java value; null for an absent optional parameter
     * @throws com.vmware.vapi.bindings.convert.ConverterException if the value cannot be
     *         converted
     */
    @SuppressWarnings("unchecked")
    public <T> T valueForField(String fieldName) {
        return (T) converter.convertToJava(
                structValue.hasField(fieldName) ? structValue.getField(fieldName) : null,
                structType.getField(fieldName));
    }
}
