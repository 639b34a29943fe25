/*
 * Builds, in a single static initializer, the StructType descriptors that binding classes such as
 * TopLevelStruct return from _getType and _getClassType. Each block reuses four scratch locals. It
 * fills a fresh insertion-ordered map from wire field name to Type, and records for each field a
 * FieldNameDetails linking the wire name to a Java property and its getter and setter. It then
 * builds the StructType from the name, fields, binding class, null validators and those details.
 * Blocks run in declaration order, so top_level_struct_in_file is assigned last, and the two
 * structs that nest it reach it through a TypeReference instead of reading the field directly.
 */
package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Class to provide type definitions for the structures in the
 * com.vmware.vapi.test.structures package.
 */
public class StructDefinitions {

    /**
     * Type representation for structure
     * com.vmware.vapi.test.structures.includable_top_level.
     * Repesents the type information for the structure 
     * {@link com.vmware.vapi.test.structures.IncludableTopLevel}.
     */
    public static final StructType includableTopLevel;

    /**
     * Type representation for structure
     * com.vmware.vapi.test.structures.includes_structure.
     * Repesents the type information for the structure 
     * {@link com.vmware.vapi.test.structures.IncludesStructure}.
     */
    public static final StructType includesStructure;

    /**
     * Type representation for structure
     * com.vmware.vapi.test.structures.top_level_optional_field_struct.
     * Repesents the type information for the structure 
     * {@link com.vmware.vapi.test.structures.TopLevelOptionalFieldStruct}.
     */
    public static final StructType topLevelOptionalFieldStruct;

    /**
     * Type representation for structure
     * com.vmware.vapi.test.structures.top_level_struct.
     * Repesents the type information for the structure 
     * {@link com.vmware.vapi.test.structures.TopLevelStruct}.
     */
    public static final StructType topLevelStruct;

    /**
     * Type representation for structure
     * com.vmware.vapi.test.structures.top_level_struct_in_file.
     * Repesents the type information for the structure 
     * {@link com.vmware.vapi.test.structures.TopLevelStructInFile}.
     */
    public static final StructType topLevelStructInFile;

    static {
        /* Initialize the struct field definitions */
        Map<String, Type> fields = null;

        /* Initialize the struct field name definitions */
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;

        /* Initialize the struct details */
        StructType.FieldNameDetails details = null;

        /* Initialize the struct validators */
        List<ConstraintValidator> validators = null;

        /* Begin type definition for struct: includable_top_level */
        fields = new LinkedHashMap<>();
        // A new pair of maps for each block means no StructType receives another struct's map
        // instance; fields is a LinkedHashMap, so its iteration follows insertion order.
        fieldNameDetails = new HashMap<>();
        fields.put("sample_field",
                new com.vmware.vapi.bindings.type.StringType());
        // Links the wire name "sample_field" to the property sampleField and to the accessors
        // getSampleField and setSampleField.
        details = new StructType.FieldNameDetails("sample_field", "sampleField",
                "getSampleField", "setSampleField");
        // Details are keyed by their canonical name, so a repeated name would overwrite the
        // earlier entry.
        fieldNameDetails.put(details.getCanonicalName(), details);
        // No constraint validators apply; every struct in this initializer passes null.
        validators = null;
        // The false and null arguments are the same for every struct here except
        // top_level_struct_in_file.
        includableTopLevel =
            new StructType(
                "com.vmware.vapi.test.structures.includable_top_level",
                fields,
                com.vmware.vapi.test.structures.IncludableTopLevel.class,
                validators,
                false,
                null,
                fieldNameDetails);
        /* End type definition for struct: includable_top_level */

        /* Begin type definition for struct: includes_structure */
        fields = new LinkedHashMap<>();
        // includes_structure repeats the single sample_field layout of includable_top_level; only
        // the type name and the binding class differ.
        fieldNameDetails = new HashMap<>();
        fields.put("sample_field",
                new com.vmware.vapi.bindings.type.StringType());
        details = new StructType.FieldNameDetails("sample_field", "sampleField",
                "getSampleField", "setSampleField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        includesStructure =
            new StructType(
                "com.vmware.vapi.test.structures.includes_structure",
                fields,
                com.vmware.vapi.test.structures.IncludesStructure.class,
                validators,
                false,
                null,
                fieldNameDetails);
        /* End type definition for struct: includes_structure */

        /* Begin type definition for struct: top_level_optional_field_struct */
        fields = new LinkedHashMap<>();
        fieldNameDetails = new HashMap<>();
        // dbl1 is optional here, matching the boxed Double in TopLevelOptionalFieldStruct, which
        // may stay null; top_level_struct instead declares a plain DoubleType, paired with a
        // primitive double.
        fields.put("dbl1",
                new com.vmware.vapi.bindings.type.OptionalType(
                    new com.vmware.vapi.bindings.type.DoubleType()));
        details = new StructType.FieldNameDetails("dbl1", "dbl1", "getDbl1",
                "setDbl1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("str1",
                new com.vmware.vapi.bindings.type.OptionalType(
                    new com.vmware.vapi.bindings.type.StringType()));
        details = new StructType.FieldNameDetails("str1", "str1", "getStr1",
                "setStr1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The nested struct type is wrapped in a TypeReference because topLevelStructInFile is not
        // yet assigned when this block runs; reading the field directly here would store null.
        fields.put("struct1",
                new com.vmware.vapi.bindings.type.OptionalType(
                    new com.vmware.vapi.bindings.type.TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            // resolve reads the static field when it is called rather than when it
                            // is constructed, so it sees the value once the last block has
                            // assigned it.
                            return StructDefinitions.topLevelStructInFile;
                        }
                    }));
        details = new StructType.FieldNameDetails("struct1", "struct1",
                "getStruct1", "setStruct1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // All three fields are optional, matching TopLevelOptionalFieldStruct.Builder, whose
        // constructor takes no arguments.
        topLevelOptionalFieldStruct =
            new StructType(
                "com.vmware.vapi.test.structures.top_level_optional_field_struct",
                fields,
                com.vmware.vapi.test.structures.TopLevelOptionalFieldStruct.class,
                validators,
                false,
                null,
                fieldNameDetails);
        /* End type definition for struct: top_level_optional_field_struct */

        /* Begin type definition for struct: top_level_struct */
        fields = new LinkedHashMap<>();
        fieldNameDetails = new HashMap<>();
        // dbl1 and str1 are required here, unlike in the two other structs that have these fields,
        // matching TopLevelStruct.Builder, whose constructor takes both.
        fields.put("dbl1", new com.vmware.vapi.bindings.type.DoubleType());
        details = new StructType.FieldNameDetails("dbl1", "dbl1", "getDbl1",
                "setDbl1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("str1", new com.vmware.vapi.bindings.type.StringType());
        details = new StructType.FieldNameDetails("str1", "str1", "getStr1",
                "setStr1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // struct1 stays optional and resolves lazily to top_level_struct_in_file, as in
        // top_level_optional_field_struct.
        fields.put("struct1",
                new com.vmware.vapi.bindings.type.OptionalType(
                    new com.vmware.vapi.bindings.type.TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return StructDefinitions.topLevelStructInFile;
                        }
                    }));
        details = new StructType.FieldNameDetails("struct1", "struct1",
                "getStruct1", "setStruct1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        topLevelStruct =
            new StructType(
                "com.vmware.vapi.test.structures.top_level_struct",
                fields,
                com.vmware.vapi.test.structures.TopLevelStruct.class,
                validators,
                false,
                null,
                fieldNameDetails);
        /* End type definition for struct: top_level_struct */

        /* Begin type definition for struct: top_level_struct_in_file */
        fields = new LinkedHashMap<>();
        // top_level_struct_in_file has three optional fields: dbl1, str1 and id.
        fieldNameDetails = new HashMap<>();
        fields.put("dbl1",
                new com.vmware.vapi.bindings.type.OptionalType(
                    new com.vmware.vapi.bindings.type.DoubleType()));
        details = new StructType.FieldNameDetails("dbl1", "dbl1", "getDbl1",
                "setDbl1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("str1",
                new com.vmware.vapi.bindings.type.OptionalType(
                    new com.vmware.vapi.bindings.type.StringType()));
        details = new StructType.FieldNameDetails("str1", "str1", "getStr1",
                "setStr1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // id is an optional IdType constructed with the string "foo".
        fields.put("id",
                new com.vmware.vapi.bindings.type.OptionalType(
                    new com.vmware.vapi.bindings.type.IdType("foo")));
        details = new StructType.FieldNameDetails("id", "id", "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // This is the only struct built with true and a list naming "id" instead of false and
        // null; since it is assigned last, it is what both TypeReference resolve bodies return.
        topLevelStructInFile =
            new StructType(
                "com.vmware.vapi.test.structures.top_level_struct_in_file",
                fields,
                com.vmware.vapi.test.structures.TopLevelStructInFile.class,
                validators,
                true,
                Arrays.asList("id"),
                fieldNameDetails);
        /* End type definition for struct: top_level_struct_in_file */

    }

}
