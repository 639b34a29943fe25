/*
 * Builds, in one static block, the input and output types that the stub and both server skeletons
 * use for list, get and checksum. Each input is a StructType named "operation-input" with its own
 * field map. list takes no fields, while get and checksum each take one string field, "name". The
 * outputs are a list of strings, a lazy reference to productData, and a plain string.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.StructType.FieldNameDetails;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDefinitions {
    /**
     * Input type for list operation
     */
    public static final StructType __listInput;
    /**
     * Output type of list: a list of strings.
     */
    public static final Type __listOutput;

    /**
     * Input type for get operation
     */
    public static final StructType __getInput;
    /**
     * Output type of get: a reference that resolves to productData when it is first needed.
     */
    public static final Type __getOutput;

    /**
     * Input type for checksum operation
     */
    public static final StructType __checksumInput;
    public static final Type __checksumOutput;

    static {
        // These locals are reused for each operation. __fields is reassigned to a new map before
        // each StructType is built, so the input types never share a field map.
        Map<String, Type> __fields;
        Map<String, FieldNameDetails> __fieldNameDetails;
        FieldNameDetails __nameDetails;
        List<ConstraintValidator> __fieldValidators;

        // This map stays empty, so list's input struct has no fields.
        __fields = new HashMap<String, Type>();
        __fieldValidators = null;
        __listInput = new StructType("operation-input",
                                     __fields,
                                     StructValue.class,
                                     __fieldValidators,
                                     false,
                                     null,
                                     null);
        __listOutput = new ListType(new StringType());

        __fields = new HashMap<String, Type>();
        __fields.put("name", new StringType());
        __fieldValidators = null;
        __getInput = new StructType("operation-input",
                                    __fields,
                                    StructValue.class,
                                    __fieldValidators,
                                    false,
                                    null,
                                    null);
        // Defers reading StructDefinitions.productData until resolve is called, so that field need
        // not be initialized while this block runs.
        __getOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.productData;
            }
        };

        __fields = new HashMap<String, Type>();
        __fields.put("name", new StringType());
        __fieldValidators = null;
        __checksumInput = new StructType("operation-input",
                                         __fields,
                                         StructValue.class,
                                         __fieldValidators,
                                         false,
                                         null,
                                         null);
        // Output type of checksum: a single string.
        __checksumOutput = new StringType();

    }
}
