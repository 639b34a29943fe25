/*
 * Builds, once at class load, the type descriptors that the client stub and the server dispatcher
 * share for four echo operations. Each operation gets an input StructType named "operation-input"
 * with a single "input" field of an EnumType, plus an output type that is that same EnumType on
 * its own. The value sent and the value returned are therefore described alike. Each EnumType ties
 * a dotted wire name to a Java enum class, which the casts in the stub and dispatcher depend on.
 */
package com.vmware.vapi.test.enumerations;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EchoEnumerationsDefinitions {
    /**
     * Input struct and bare output type for test_enum_top_level; the pairs below follow the same
     * pattern for the other three operations.
     */
    public static final com.vmware.vapi.bindings.type.StructType __testEnumTopLevelInput;
    public static final com.vmware.vapi.bindings.type.Type __testEnumTopLevelOutput;
    public static final com.vmware.vapi.bindings.type.StructType __testEnumNestedInStructInput;
    public static final com.vmware.vapi.bindings.type.Type __testEnumNestedInStructOutput;
    public static final com.vmware.vapi.bindings.type.StructType __testEnumNestedInServiceInput;
    public static final com.vmware.vapi.bindings.type.Type
        __testEnumNestedInServiceOutput;
    public static final com.vmware.vapi.bindings.type.StructType
        __testEnumNestedInStructNestedInServiceInput;
    public static final com.vmware.vapi.bindings.type.Type
        __testEnumNestedInStructNestedInServiceOutput;

    static {
        // Scratch variables shared by the blocks below; each block assigns a fresh HashMap to
        // fields, so no two StructTypes share a field map.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails> fieldNameDetails = null;
        com.vmware.vapi.bindings.type.StructType.FieldNameDetails details = null;
        List<com.vmware.vapi.internal.data.ConstraintValidator> validators = null;
        // Init for __testEnumTopLevelInput
        {
            fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
            // The key "input" must equal the name the stub writes with addStructField and the
            // server reads with valueForField.
            fields.put("input", new com.vmware.vapi.bindings.type.EnumType("com.vmware.vapi.test.enumerations.test_enum", TestEnum.class));
            // A null validator list means the input struct has no constraint validators.
            validators = null;
            __testEnumTopLevelInput =  new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);
        }
        // Init for __testEnumTopLevelOutput
        {
            // The output is the enum type itself rather than a struct, so a call returns the bare
            // enum value.
            __testEnumTopLevelOutput =  new com.vmware.vapi.bindings.type.EnumType("com.vmware.vapi.test.enumerations.test_enum", TestEnum.class);
        }
        // Init for __testEnumNestedInStructInput
        {
            fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
            // The concatenation yields
            // "com.vmware.vapi.test.enumerations.test_struct.test_enum_nested_in_struct", a dotted
            // path that follows the nesting of the enum inside the struct.
            fields.put("input", new com.vmware.vapi.bindings.type.EnumType("com.vmware.vapi.test.enumerations.test_struct" + ".test_enum_nested_in_struct", TestStruct.TestEnumNestedInStruct.class));
            validators = null;
            __testEnumNestedInStructInput =  new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);
        }
        // Init for __testEnumNestedInStructOutput
        {
            // Repeats the input's wire name and class, since the operation returns what it
            // receives.
            __testEnumNestedInStructOutput =  new com.vmware.vapi.bindings.type.EnumType("com.vmware.vapi.test.enumerations.test_struct" + ".test_enum_nested_in_struct", TestStruct.TestEnumNestedInStruct.class);
        }
        // Init for __testEnumNestedInServiceInput
        {
            fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
            // The name resolves to
            // "com.vmware.vapi.test.enumerations.test_service.test_enum_nested_in_service", with
            // the service segment in place of a struct.
            fields.put("input", new com.vmware.vapi.bindings.type.EnumType("com.vmware.vapi.test.enumerations.test_service" +
            ".test_enum_nested_in_service", TestServiceTypes.TestEnumNestedInService.class));
            validators = null;
            __testEnumNestedInServiceInput =  new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);
        }
        // Init for __testEnumNestedInServiceOutput
        {
            __testEnumNestedInServiceOutput =  new com.vmware.vapi.bindings.type.EnumType("com.vmware.vapi.test.enumerations.test_service" +
            ".test_enum_nested_in_service", TestServiceTypes.TestEnumNestedInService.class);
        }
        // Init for __testEnumNestedInStructNestedInServiceInput
        {
            fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
            // Three pieces join into
            // "com.vmware.vapi.test.enumerations.test_service.test_struct_nested_in_service.test_enum_nested_in_struct_nested_in_service",
            // which follows
            // TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService.
            fields.put("input", new com.vmware.vapi.bindings.type.EnumType("com.vmware.vapi.test.enumerations" +
            ".test_service.test_struct_nested_in_service" +
            ".test_enum_nested_in_struct_nested_in_service", TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService.class));
            validators = null;
            __testEnumNestedInStructNestedInServiceInput =  new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);
        }
        // Init for __testEnumNestedInStructNestedInServiceOutput
        {
            // Must spell the same wire name as the input field so the echoed value is described
            // identically.
            __testEnumNestedInStructNestedInServiceOutput =  new com.vmware.vapi.bindings.type.EnumType("com.vmware.vapi.test.enumerations" +
            ".test_service.test_struct_nested_in_service" +
            ".test_enum_nested_in_struct_nested_in_service", TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService.class);
        }
    }
}
