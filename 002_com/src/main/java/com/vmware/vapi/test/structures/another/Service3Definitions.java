/*
 * Builds, once at class load, the vAPI type metadata for service3: the referring_nested_struct
 * struct type plus an input and output type for each of the three echo operations. Each input is
 * an "operation-input" struct with one field "param", and each output is the same struct type as
 * its input's param. Every reference to another struct type is wrapped in a TypeReference whose
 * resolve() reads the target static field only when called, so the other definitions class is not
 * read while this block runs. The ApiInterface passes these fields to each method skeleton and to
 * StructValueExtractor.
 */
package com.vmware.vapi.test.structures.another;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Static class to define the structs and operations.
 */
public class Service3Definitions {
    public static final StructType referringNestedStruct;
    public static final StructType __echoTopLevelStructImportedInput;
    public static final Type __echoTopLevelStructImportedOutput;
    public static final StructType __echoReferringNestedStructInput;
    public static final Type __echoReferringNestedStructOutput;
    public static final StructType __echoReferringTopLevelStructInput;
    public static final Type __echoReferringTopLevelStructOutput;

    static {

        // These locals are reused for each type built below; each type gets its own map instead of
        // a cleared one, so the map handed to an earlier StructType is left untouched.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // LinkedHashMap keeps the fields in declaration order.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // field1 resolves lazily to the top-level struct type defined in the parent package's
        // StructDefinitions.
        fields.put("field1",
                   new TypeReference<StructType>() {
                   @Override
                   public StructType resolve() {
                       return com.vmware.vapi.test.structures.StructDefinitions.topLevelStructInFile;
                   }
                   });
        // Maps the canonical field name to its Java name and its accessor names, getField1 and
        // setField1.
        details = new StructType.FieldNameDetails("field1", "field1",
                                                  "getField1", "setField1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        referringNestedStruct =
            new
            StructType("com.vmware.vapi.test.structures.another.service3.referring_nested_struct",
            fields,
            Service3Types.ReferringNestedStruct.class,
            validators,
            false,
            null,
            fieldNameDetails);

        // A plain HashMap suffices because the operation input has a single field.
        fields = new HashMap<String, Type>();
        fields.put("param",
                   new TypeReference<StructType>() {
                   @Override
                   public StructType resolve() {
                       return com.vmware.vapi.test.structures.StructDefinitions.topLevelStructInFile;
                   }
                   });
        validators = null;
        __echoTopLevelStructImportedInput =
            new
            StructType("operation-input",
            fields,
            StructValue.class,
            validators,
            false,
            null,
            null);
        __echoTopLevelStructImportedOutput =
        new TypeReference<StructType>() {
        @Override
        public StructType resolve() {
            return com.vmware.vapi.test.structures.StructDefinitions.topLevelStructInFile;
        }
        }
        ;

        fields = new HashMap<String, Type>();
        fields.put("param",
                   new TypeReference<StructType>() {
                   @Override
                   public StructType resolve() {
                       return referringNestedStruct;
                   }
                   });
        validators = null;
        __echoReferringNestedStructInput =
            new
            StructType("operation-input",
            fields,
            StructValue.class,
            validators,
            false,
            null,
            null);
        // By the time resolve() is called, the static initializer has finished, so it returns the
        // referringNestedStruct assigned above.
        __echoReferringNestedStructOutput =
        new TypeReference<StructType>() {
        @Override
        public StructType resolve() {
            return referringNestedStruct;
        }
        }
        ;

        fields = new HashMap<String, Type>();
        fields.put("param",
                   new TypeReference<StructType>() {
                   @Override
                   public StructType resolve() {
                       // Unqualified StructDefinitions is this package's class, not the parent
                       // package's one used for topLevelStructInFile.
                       return StructDefinitions.referringTopLevelStruct;
                   }
                   });
        validators = null;
        __echoReferringTopLevelStructInput =
            new
            StructType("operation-input",
            fields,
            StructValue.class,
            validators,
            false,
            null,
            null);
        __echoReferringTopLevelStructOutput =
        new TypeReference<StructType>() {
        @Override
        public StructType resolve() {
            return StructDefinitions.referringTopLevelStruct;
        }
        }
        ;
    }
    
}
