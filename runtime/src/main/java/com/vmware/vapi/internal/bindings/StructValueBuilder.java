package com.vmware.vapi.internal.bindings;

import com.vmware.vapi.bindings.convert.ConverterException;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.type.TypeUtil;

/**
 * Builds the input structure of an operation from the Java values of its parameters, on the
 * client side. A parameter that cannot be converted fails at once with a
 * {@link BindingsException} whose cause is a {@link ConverterException}.
 */
public class StructValueBuilder {

    private static final String PARAM_MISSING =
            "vapi.bindings.structvaluebuilder.operation.parameter.missing";
    private static final String PARAM_ERROR =
            "vapi.bindings.structvaluebuilder.operation.parameter.error";

    private final StructType structType;
    private final TypeConverter converter;
    private final StructValue structValue;

    /**
     * @param structType input type of the operation
     * @param converter converter of the parameter values
     */
    public StructValueBuilder(StructType structType, TypeConverter converter) {
        this.structType = structType;
        this.converter = converter;
        this.structValue = new StructValue(structType.getName());
    }

    /**
     * @param fieldName canonical name of the parameter
     * @param value Java value of the parameter
     */
    public void addStructField(String fieldName, Object value) {
        Type fieldType = structType.getField(fieldName);
        if (fieldType == null) {
            throw new BindingsException("Operation input " + structType.getName()
                    + " has no parameter " + fieldName);
        }
        if (value == null && !TypeUtil.isOptional(fieldType)) {
            ConverterException cause = new ConverterException(PARAM_MISSING, fieldName);
            throw new BindingsException(cause.getMessage(), cause);
        }
        try {
            structValue.setField(fieldName, converter.convertToVapi(value, fieldType));
        } catch (ConverterException ex) {
            ConverterException cause = new ConverterException(PARAM_ERROR, ex, fieldName);
            throw new BindingsException(cause.getMessage(), cause);
        }
    }

    /**
     * @return the input structure built so far
     */
    public StructValue getStructValue() {
        return structValue;
    }
}
