/*
 * Holds the type descriptions for the product operations. For each of list, get and checksum there
 * is an input struct named "operation-input" listing its argument fields, plus an output type.
 * ProductApiInterface and ProductStub both read these, so server and client use the same field
 * names and result shapes. Each static block assigns one input/output pair exactly once when the
 * class initializes.
 */
package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDefinitions {

    public static final StructType __listInput;
    public static final Type __listOutput;

    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // list takes no arguments, so its input struct gets an empty field map.
        fields = new HashMap<String, Type>();

        validators = null;
        __listInput = new StructType("operation-input", fields,
                StructValue.class, validators, false, fieldNameDetails, null);
        // The list result is a list of strings.
        __listOutput = new ListType(
                new StringType());
    }

    public static final StructType __getInput;
    public static final Type __getOutput;


    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        fields = new HashMap<String, Type>();

        // The only argument, "name", is a string, and callers must use this exact key.
        fields.put(
                "name", new StringType());
        validators = null;
        __getInput = new StructType("operation-input", fields,
                StructValue.class, validators, false, fieldNameDetails, null);
        // A TypeReference to productData, looked up when resolve() is called rather than while
        // this class initializes.
        __getOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.productData;
            }
        };
    }

    public static final StructType __checksumInput;
    public static final Type __checksumOutput;


    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        fields = new HashMap<String, Type>();

        fields.put(
                "name", new StringType());
        validators = null;
        __checksumInput = new StructType("operation-input", fields,
                StructValue.class, validators, false, fieldNameDetails, null);
        // checksum returns a plain string.
        __checksumOutput = new StringType();
    }
}
