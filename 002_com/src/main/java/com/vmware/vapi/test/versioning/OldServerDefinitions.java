/*
 * Builds, once in class initialization, the static input and output type descriptors for four
 * operations. Each input is a StructType named "operation-input" with exactly one field. For
 * "method" that field is a StringType called "param1". For the other three it is a "struct" field
 * whose type is a TypeReference pointing at a struct type held in NewServerDefinitions. Every
 * output is a VoidType. OldServerStub reads these descriptors to build request structs, and
 * OldServerSyncApiInterface reads them to extract parameters, so field names here must match the
 * names those classes pass.
 */
package com.vmware.vapi.test.versioning;

import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OldServerDefinitions {

    /**
     * Input descriptor of "method". The stub fills its "param1" field with addStructField, and the
     * skeleton reads it back with valueForField under the same name.
     */
    public static final StructType __methodInput;

    /**
     * A VoidType because the operation returns nothing; the skeleton answers with VoidValue to
     * match it.
     */
    public static final Type __methodOutput;

    public static final StructType __acceptStructWithOptionalStructInput;

    public static final Type __acceptStructWithOptionalStructOutput;

    public static final StructType __acceptStructWithListStructInput;

    public static final Type __acceptStructWithListStructOutput;

    public static final StructType __acceptStructWithNestedStructsInput;

    public static final Type __acceptStructWithNestedStructsOutput;

    static {
        // Input type for method
        {
            // Each operation's block declares its own locals inside braces, so the same names can
            // be reused by the next block. Only fields and validators are ever assigned a value.
            Map<String, Type> fields = null;
            Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
            StructType.FieldNameDetails details = null;
            List<ConstraintValidator> validators = null;
            fields = new HashMap<String, Type>();
            fields.put("param1", new StringType());
            validators = null;
            // All four inputs carry the same struct name "operation-input"; the static field
            // holding each one is what tells them apart.
            __methodInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        }
        // Output type for method
        __methodOutput = new VoidType();

        // Input type for accept_struct_with_optional_struct
        {
            Map<String, Type> fields = null;
            Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
            StructType.FieldNameDetails details = null;
            List<ConstraintValidator> validators = null;
            fields = new HashMap<String, Type>();
            // The field type is looked up through resolve() rather than read here. The
            // NewServerDefinitions field is therefore fetched only when the reference is resolved,
            // not while this static initializer runs.
            fields.put("struct", new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    // This operation accepts the struct type defined by NewServerDefinitions, so
                    // both definition classes must be loadable together.
                    return NewServerDefinitions.structWithOptionalStruct;
                }
            });
            validators = null;
            __acceptStructWithOptionalStructInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        }
        // Output type for accept_struct_with_optional_struct
        __acceptStructWithOptionalStructOutput = new VoidType();

        // Input type for accept_struct_with_list_struct
        {
            Map<String, Type> fields = null;
            Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
            StructType.FieldNameDetails details = null;
            List<ConstraintValidator> validators = null;
            fields = new HashMap<String, Type>();
            fields.put("struct", new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return NewServerDefinitions.structWithListStruct;
                }
            });
            validators = null;
            __acceptStructWithListStructInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        }
        // Output type for accept_struct_with_list_struct
        __acceptStructWithListStructOutput = new VoidType();

        // Input type for accept_struct_with_nested_structs
        {
            Map<String, Type> fields = null;
            Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
            StructType.FieldNameDetails details = null;
            List<ConstraintValidator> validators = null;
            fields = new HashMap<String, Type>();
            fields.put("struct", new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return NewServerDefinitions.structWithNestedStructs;
                }
            });
            validators = null;
            __acceptStructWithNestedStructsInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        }
        // Output type for accept_struct_with_nested_structs
        __acceptStructWithNestedStructsOutput = new VoidType();

    }

}
