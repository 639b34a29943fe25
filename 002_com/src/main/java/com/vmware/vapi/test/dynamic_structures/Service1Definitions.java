/*
 * Holds the type descriptors used by the service1 bindings. sampleStruct describes the
 * SampleStruct class. __echoInput and __echoOutput describe the echo operation, and the stub and
 * both API interfaces use them to pack and unpack arguments. All three are built once in the
 * static initializer.
 */
package com.vmware.vapi.test.dynamic_structures;

import com.vmware.vapi.bindings.type.DynamicStructType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Support classes and definitions for the dynamic_structures.service1
 * interface
 *
 */
public class Service1Definitions {

    public static final StructType sampleStruct;
    public static final StructType __echoInput;
    public static final Type __echoOutput;

    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // foo and bar are not wrapped in OptionalType, unlike the crud fields. foo is an
        // IntegerType backed by a long in SampleStruct.
        fields.put("foo", new IntegerType());
        details = new StructType.FieldNameDetails("foo", "foo", "getFoo", "setFoo");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("bar", new StringType());
        details = new StructType.FieldNameDetails("bar", "bar", "getBar", "setBar");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        sampleStruct = new StructType(
                "com.vmware.vapi.test.dynamic_structures.service1.sample_struct",
                fields,
                Service1Types.SampleStruct.class,
                validators,
                false,
                null,
                fieldNameDetails);

        // A plain HashMap is enough here because the input has a single field. This struct passes
        // null instead of field name details.
        fields = new HashMap<String, Type>();
        fields.put(
            "struct_value_param",
            new DynamicStructType()
        );
        validators = null;
        // The operation input is bound to StructValue.class rather than to a generated class, and
        // its field key "struct_value_param" must match the name used by the stub and the
        // extractors.
        __echoInput = new StructType(
                "operation-input",
                fields,
                StructValue.class,
                validators,
                false,
                null,
                null);

        // The output is a DynamicStructType, so echo can return a structure of any type.
        __echoOutput = new DynamicStructType();
    }
}
