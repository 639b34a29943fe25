/*
 * Builds, once at class load, the vAPI type descriptions for one nested struct and for the input
 * and output of six echo operations, and keeps them in static final fields. Each operation input
 * is a struct named "operation-input" with a single "param" field, and each output is a
 * TypeReference to the same struct as that param, so the echoed value has the shape of the
 * argument. Every struct reference, whether to StructDefinitions or to nestedStruct, is wrapped in
 * a TypeReference whose resolve() reads the target field only when invoked.
 */
package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Service1Definitions {

    /**
     * Struct type with three fields, the first a string and the other two referring to
     * StructDefinitions; the nested-struct echo operations reach it through resolve().
     */
    public static final StructType nestedStruct;

    /**
     * Each Input is the struct the stub hands to StructValueBuilder and invokeMethod; each Output
     * is declared as Type, not StructType, because it holds a TypeReference.
     */
    public static final StructType __echoTopLevelStructInput;
    public static final Type __echoTopLevelStructOutput;

    public static final StructType __echoTopLevelOptionalFieldStructInput;
    public static final Type __echoTopLevelOptionalFieldStructOutput;

    public static final StructType __echoTopLevelStructInFileInput;
    public static final Type __echoTopLevelStructInFileOutput;

    public static final StructType __echoTopLevelStructInFileFQInput;
    public static final Type __echoTopLevelStructInFileFQOutput;

    public static final StructType __echoNestedStructInput;
    public static final Type __echoNestedStructOutput;

    public static final StructType __echoNestedStructFQInput;
    public static final Type __echoNestedStructFQOutput;

    static {
        // Scratch locals reused for every type built below; a fresh map is created before each
        // type, so no map already passed to an earlier constructor is changed later.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // Create struct type com.vmware.vapi.test.structures.service1.nested_struct
        fields = new LinkedHashMap<String, Type>();
        // The field map above is a LinkedHashMap, keeping the order str_field, field1, field2; the
        // name details map is keyed by canonical name and keeps no order.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        fields.put("str_field", new StringType());
        // Pairs the canonical name str_field with the Java name strField and the accessor names
        // getStrField and setStrField.
        details = new StructType.FieldNameDetails("str_field", "strField", "getStrField",
                                                  "setStrField");
        // Keyed by getCanonicalName(), so a second detail with the same canonical name would
        // replace the first.
        fieldNameDetails.put(details.getCanonicalName(), details);

        // field1 is required and refers to StructDefinitions.topLevelStructInFile, looked up when
        // resolve() is called.
        fields.put("field1", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.topLevelStructInFile;
            }
        });
        details = new StructType.FieldNameDetails("field1", "field1", "getField1", "setField1");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // Unlike field1, field2 is wrapped in OptionalType, so it may be absent; when present it
        // resolves to StructDefinitions.topLevelStruct.
        fields.put("field2", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.topLevelStruct;
            }
        }));
        details = new StructType.FieldNameDetails("field2", "field2", "getField2", "setField2");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // No ConstraintValidator list is supplied for this struct.
        validators = null;

        // Service1Types.NestedStruct.class is the Java binding class paired with this type, and
        // the name details built above are passed last.
        nestedStruct = new StructType("com.vmware.vapi.test.structures.service1.nested_struct",
                fields, Service1Types.NestedStruct.class, validators, false, null,
                fieldNameDetails);

        // Operation com.vmware.vapi.test.structures.service1.echo_top_level_struct
        // Input structure
        fields = new HashMap<String, Type>();

        // The field name "param" must match the addStructField("param", ...) calls in the stub,
        // which fill this input struct.
        fields.put("param", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.topLevelStruct;
            }
        });

        validators = null;

        // Operation inputs bind to the generic StructValue.class and pass null name details,
        // unlike nestedStruct; every operation reuses the name "operation-input".
        __echoTopLevelStructInput = new StructType("operation-input", fields, StructValue.class,
                                                   validators, false, null, null);

        // Output structure
        __echoTopLevelStructOutput = new TypeReference<StructType>() {
            // Resolves to the same struct as the input param, so the result is read back with the
            // type that was sent.
            @Override
            public StructType resolve() {
                return StructDefinitions.topLevelStruct;
            }
        };

        // Operation com.vmware.vapi.test.structures.service1.echo_top_level_optional_field_struct
        // Input structure
        fields = new HashMap<String, Type>();

        // Same pattern as echo_top_level_struct, with the param and result both resolving to
        // topLevelOptionalFieldStruct.
        fields.put("param", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.topLevelOptionalFieldStruct;
            }
        });

        validators = null;

        __echoTopLevelOptionalFieldStructInput = new StructType("operation-input", fields,
                                                                StructValue.class, validators,
                                                                false, null, null);

        // Output structure
        __echoTopLevelOptionalFieldStructOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.topLevelOptionalFieldStruct;
            }
        };

        // Operation com.vmware.vapi.test.structures.service1.echo_top_level_struct_in_file
        // Input structure
        fields = new HashMap<String, Type>();

        fields.put("param", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.topLevelStructInFile;
            }
        });

        validators = null;

        __echoTopLevelStructInFileInput = new StructType("operation-input", fields,
                                                         StructValue.class, validators, false, null,
                                                         null);

        // Output structure
        __echoTopLevelStructInFileOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.topLevelStructInFile;
            }
        };

        // Operation com.vmware.vapi.test.structures.service1.echo_top_level_struct_in_file_FQ
        // Input structure
        fields = new HashMap<String, Type>();

        // Built exactly like echo_top_level_struct_in_file, but with its own StructType and
        // TypeReference instances.
        fields.put("param", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.topLevelStructInFile;
            }
        });

        validators = null;

        __echoTopLevelStructInFileFQInput = new StructType("operation-input", fields,
                                                           StructValue.class, validators, false,
                                                           null,
                                                           null);

        // Output structure
        __echoTopLevelStructInFileFQOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.topLevelStructInFile;
            }
        };

        // Operation com.vmware.vapi.test.structures.service1.echo_nested_struct
        // Input structure
        fields = new HashMap<String, Type>();

        // Refers to this class's own nestedStruct field rather than to StructDefinitions.
        fields.put("param", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return nestedStruct;
            }
        });

        validators = null;

        __echoNestedStructInput = new StructType("operation-input", fields, StructValue.class,
                                                 validators, false, null, null);

        // Output structure
        __echoNestedStructOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return nestedStruct;
            }
        };

        // Operation com.vmware.vapi.test.structures.service1.echo_nested_struct_FQ
        // Input structure
        fields = new HashMap<String, Type>();

        // Same shape as echo_nested_struct, with separate instances for the FQ operation.
        fields.put("param", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return nestedStruct;
            }
        });

        validators = null;

        __echoNestedStructFQInput = new StructType("operation-input", fields, StructValue.class,
                                                   validators, false, null, null);

        // Output structure
        __echoNestedStructFQOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return nestedStruct;
            }
        };

    }
}
