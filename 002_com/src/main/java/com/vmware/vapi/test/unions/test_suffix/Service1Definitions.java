/*
 * Builds, once during class initialisation, the vAPI binding type descriptions for a set of union
 * test structures and for the input and output of each operation that uses them. A single static
 * block fills every public static final field in source order and reuses a handful of local
 * variables. For each struct it gathers field types in an insertion-ordered map and accessor names
 * in a second map. For union structs it also builds a UnionValidator list, then passes everything
 * to a StructType constructor. Operation inputs are StructTypes named operation-input and bound to
 * StructValue; outputs are either TypeReferences back to these structs or plain BooleanType or
 * VoidType values. Links between structs go through TypeReference.resolve(), which reads the
 * target static field only when it is called.
 */
package com.vmware.vapi.test.unions.test_suffix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The ``Service1Definitions`` module contains all the Structure and Operation
 * definitions. All the Structure and Operation information is stored
 * here.
 * 
 * This module itself declares no interfaces and programmer should be working
 * with the classes inside this module.
 */
public class Service1Definitions {

    /**
     * Descriptions of the named test structures, each built from a field map, accessor details and
     * a validator list. simpleStruct gets a null list, structureWithTwoUnionTags gets two
     * UnionValidators, and each of the others gets exactly one.
     */
    public static final com.vmware.vapi.bindings.type.StructType simpleStruct;
    public static final com.vmware.vapi.bindings.type.StructType localTestStruct;
    public static final com.vmware.vapi.bindings.type.StructType structureWithTwoUnionTags;
    public static final com.vmware.vapi.bindings.type.StructType structWithUnionCaseOfStruct;
    public static final com.vmware.vapi.bindings.type.StructType localTestStruct2;
    public static final com.vmware.vapi.bindings.type.StructType localTestStruct3;
    public static final com.vmware.vapi.bindings.type.StructType localTestStruct4;
    public static final com.vmware.vapi.bindings.type.StructType localTestStruct5;
    public static final com.vmware.vapi.bindings.type.StructType localTestStruct6;
    public static final com.vmware.vapi.bindings.type.StructType optionalCaseStruct;
    public static final com.vmware.vapi.bindings.type.StructType optionalTagStruct;
    public static final com.vmware.vapi.bindings.type.StructType unionWithOptionalByDefaultStruct;
    public static final com.vmware.vapi.bindings.type.StructType optionalByDefaultStruct;

    /**
     * Input and output descriptions, paired per operation. Each input is a StructType named
     * operation-input and bound to StructValue. Each output is typed as the general Type, so it
     * can hold either a lazy TypeReference to a struct or a BooleanType or VoidType.
     */
    public static final com.vmware.vapi.bindings.type.StructType __echoLocalTestStructInput;
    public static final com.vmware.vapi.bindings.type.Type __echoLocalTestStructOutput;
    public static final com.vmware.vapi.bindings.type.StructType __echoLocalTestStruct2Input;
    public static final com.vmware.vapi.bindings.type.Type __echoLocalTestStruct2Output;
    public static final com.vmware.vapi.bindings.type.StructType __echoTestStructInput;
    public static final com.vmware.vapi.bindings.type.Type __echoTestStructOutput;
    public static final com.vmware.vapi.bindings.type.StructType __echoLocalTestStruct3Input;
    public static final com.vmware.vapi.bindings.type.Type __echoLocalTestStruct3Output;
    public static final com.vmware.vapi.bindings.type.StructType __echoLocalTestStruct4Input;
    public static final com.vmware.vapi.bindings.type.Type __echoLocalTestStruct4Output;
    public static final com.vmware.vapi.bindings.type.StructType __echoLocalTestStruct5Input;
    public static final com.vmware.vapi.bindings.type.Type __echoLocalTestStruct5Output;
    public static final com.vmware.vapi.bindings.type.StructType __returnLocalTestStruct6Input;
    public static final com.vmware.vapi.bindings.type.Type __returnLocalTestStruct6Output;
    public static final com.vmware.vapi.bindings.type.StructType __echoStructWithTwoUnionTagsInput;
    public static final com.vmware.vapi.bindings.type.Type __echoStructWithTwoUnionTagsOutput;
    public static final com.vmware.vapi.bindings.type.StructType __echoStructWithUnionCaseOfStructInput;
    public static final com.vmware.vapi.bindings.type.Type __echoStructWithUnionCaseOfStructOutput;
    public static final com.vmware.vapi.bindings.type.StructType __validateUnionParamsInput;
    public static final com.vmware.vapi.bindings.type.Type __validateUnionParamsOutput;
    public static final com.vmware.vapi.bindings.type.StructType __validateUnionParams2Input;
    public static final com.vmware.vapi.bindings.type.Type __validateUnionParams2Output;
    public static final com.vmware.vapi.bindings.type.StructType __echoOptionalCaseStructInput;
    public static final com.vmware.vapi.bindings.type.Type __echoOptionalCaseStructOutput;
    public static final com.vmware.vapi.bindings.type.StructType __validateOptionalUnionParamsInput;
    public static final com.vmware.vapi.bindings.type.Type __validateOptionalUnionParamsOutput;
    public static final com.vmware.vapi.bindings.type.StructType __echoOptionalTagStructInput;
    public static final com.vmware.vapi.bindings.type.Type __echoOptionalTagStructOutput;
    public static final com.vmware.vapi.bindings.type.StructType __echoOptionalByDefaultInput;
    public static final com.vmware.vapi.bindings.type.Type __echoOptionalByDefaultOutput;
    public static final com.vmware.vapi.bindings.type.StructType __echoOptionalByDefaultStructInput;
    public static final com.vmware.vapi.bindings.type.Type __echoOptionalByDefaultStructOutput;
    public static final com.vmware.vapi.bindings.type.StructType __echoInvalidOptionalByDefaultStructInput;
    public static final com.vmware.vapi.bindings.type.Type __echoInvalidOptionalByDefaultStructOutput;
    public static final com.vmware.vapi.bindings.type.StructType __createInput;
    public static final com.vmware.vapi.bindings.type.Type __createOutput;
    public static final com.vmware.vapi.bindings.type.StructType __echoInvalidUnionWithCrudStructInput;
    public static final com.vmware.vapi.bindings.type.Type __echoInvalidUnionWithCrudStructOutput;

    static {
        // Scratch locals reused for every definition below; each is reassigned before the next
        // definition uses it. Java requires each static final field above to be assigned exactly
        // once on every path through this block, so adding a field means adding its assignment
        // here.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        // Maps canonical field names, as returned by getCanonicalName(), to the Java property name
        // and accessor pair. Only the named structs fill it; the operation inputs pass null
        // instead.
        Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails> fieldNameDetails = null;
        com.vmware.vapi.bindings.type.StructType.FieldNameDetails details = null;
        // Constraint list handed to each StructType constructor. It stays null for simpleStruct
        // and for the operation inputs that only wrap another struct.
        List<com.vmware.vapi.internal.data.ConstraintValidator> validators = null;
        // Per-union map from a case name to the list of fields tied to that case. It is recreated
        // for each UnionValidator, so two tags in one struct never put entries into the same map
        // object.
        Map<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>> caseFields = null;
        // LinkedHashMap keeps fields in the order they are put, so each named struct lists its
        // fields as written here. The operation inputs further down use a plain HashMap, which
        // keeps no order.
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        // simpleStruct has two fields, an integer and a string, with no OptionalType wrapper and
        // no validator.
        fields.put("long_val", new com.vmware.vapi.bindings.type.IntegerType());
        // Each FieldNameDetails pairs the wire name long_val with its Java property name, getter
        // and setter. The same four-part pattern repeats for every field of every named struct.
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("long_val", "longVal", "getLongVal",
                                                                                "setLongVal");
        // Keyed by getCanonicalName() rather than by a repeated literal, so the map key always
        // matches whatever this details object reports.
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("string_val", new com.vmware.vapi.bindings.type.StringType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("string_val", "stringVal",
                                                                                "getStringVal", "setStringVal");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Binding class Service1Types.SimpleStruct names the Java type this description is paired
        // with. A null validator list means no union constraint is attached.
        simpleStruct =
                new com.vmware.vapi.bindings.type.StructType("com.vmware.vapi.test.unions.service1.simple_struct",
                                                             fields, Service1Types.SimpleStruct.class, validators,
                                                             false, null, fieldNameDetails);
        // localTestStruct: a required enum tag test_enum plus two OptionalType case fields, one
        // integer and one string, checked by a single UnionValidator.
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        // The enum field carries the enum's qualified type name and the Java enum class TestEnum.
        // It is the only unwrapped field of this struct and is the tag named by the validator
        // below.
        fields.put("test_enum",
                   new com.vmware.vapi.bindings.type.EnumType("com.vmware.vapi.test.unions.service1.test_enum",
                                                              Service1Types.TestEnum.class));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("test_enum", "testEnum", "getTestEnum",
                                                                                "setTestEnum");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The case fields are wrapped in OptionalType, so either may be absent; which one the tag
        // ties in is set by caseFields below.
        fields.put("long_val", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.IntegerType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("long_val", "longVal", "getLongVal",
                                                                                "setLongVal");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("string_val", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("string_val", "stringVal",
                                                                                "getStringVal", "setStringVal");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Capacity 1 matches the single UnionValidator added below.
        validators = new ArrayList<com.vmware.vapi.internal.data.ConstraintValidator>(1);
        // Case keys are plain strings, not TestEnum constants, so renaming an enum constant does
        // not change them here.
        caseFields = new HashMap<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>>();
        // Example: a tag value of LONG maps to one FieldData, long_val, whose second argument is
        // false.
        caseFields.put("LONG", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("long_val", false)
                                            ));
        caseFields.put("STRING", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("string_val", false)
                                              ));
        // NONE maps to an empty list, so that case names no field at all, and both long_val and
        // string_val fall outside it.
        caseFields.put("NONE", Arrays.asList(
                                            ));
        // The validator is built from the tag field's name and the case map. The name test_enum is
        // a separate literal from the key put into fields above, so the two must be kept in step
        // by hand.
        validators.add(new com.vmware.vapi.internal.data.UnionValidator(
            "test_enum", caseFields ));
        // Binding class Service1Types.LocalTestStruct, with the one-entry validator list built
        // just above.
        localTestStruct =
                new com.vmware.vapi.bindings.type.StructType("com.vmware.vapi.test.unions.service1.local_test_struct",
                                                             fields, Service1Types.LocalTestStruct.class, validators,
                                                             false, null, fieldNameDetails);
        // structureWithTwoUnionTags: two independent tags, test_enum1 and test_enum2, each
        // governing its own pair of optional fields ending in 1 or 2.
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        // Both tags use the same enum type, so the two case maps below use the same keys LONG,
        // STRING and NONE.
        fields.put("test_enum1",
                   new com.vmware.vapi.bindings.type.EnumType("com.vmware.vapi.test.unions.service1.test_enum",
                                                              Service1Types.TestEnum.class));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("test_enum1", "testEnum1",
                                                                                "getTestEnum1", "setTestEnum1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("test_enum2",
                   new com.vmware.vapi.bindings.type.EnumType("com.vmware.vapi.test.unions.service1.test_enum",
                                                              Service1Types.TestEnum.class));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("test_enum2", "testEnum2",
                                                                                "getTestEnum2", "setTestEnum2");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Fields ending in 1 are listed only in test_enum1's case map, and fields ending in 2 only
        // in test_enum2's.
        fields.put("long_val1", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.IntegerType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("long_val1", "longVal1",
                                                                                "getLongVal1", "setLongVal1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("string_val1", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("string_val1", "stringVal1",
                                                                                "getStringVal1", "setStringVal1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("long_val2", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.IntegerType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("long_val2", "longVal2",
                                                                                "getLongVal2", "setLongVal2");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("string_val2", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("string_val2", "stringVal2",
                                                                                "getStringVal2", "setStringVal2");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Capacity 2 for the two UnionValidators, one per tag, added in the order test_enum1 then
        // test_enum2.
        validators = new ArrayList<com.vmware.vapi.internal.data.ConstraintValidator>(2);
        // First case map, for test_enum1: LONG to long_val1, STRING to string_val1, NONE to
        // nothing.
        caseFields = new HashMap<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>>();
        caseFields.put("LONG", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("long_val1", false)
                                            ));
        caseFields.put("STRING", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("string_val1", false)
                                              ));
        caseFields.put("NONE", Arrays.asList(
                                            ));
        validators.add(new com.vmware.vapi.internal.data.UnionValidator(
            "test_enum1", caseFields ));
        // A fresh map, so the entries for test_enum2 (long_val2, string_val2) never go into the
        // map object already handed to the test_enum1 validator.
        caseFields = new HashMap<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>>();
        caseFields.put("LONG", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("long_val2", false)
                                            ));
        caseFields.put("STRING", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("string_val2", false)
                                              ));
        caseFields.put("NONE", Arrays.asList(
                                            ));
        // Second validator, tied to test_enum2. Example: test_enum1 set to LONG and test_enum2 set
        // to STRING select long_val1 from the first map and string_val2 from the second.
        validators.add(new com.vmware.vapi.internal.data.UnionValidator(
            "test_enum2", caseFields ));
        // Both validators go into one list for one StructType, so a single struct description
        // carries two unions side by side.
        structureWithTwoUnionTags =
                new com.vmware.vapi.bindings.type.StructType("com.vmware.vapi.test.unions.service1.structure_with_two_union_tags",
                                                             fields, Service1Types.StructureWithTwoUnionTags.class,
                                                             validators, false, null, fieldNameDetails);
        // structWithUnionCaseOfStruct: like localTestStruct, but its STRING case field is a nested
        // struct rather than a string.
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        fields.put("test_enum", new com.vmware.vapi.bindings.type.EnumType(
            "com.vmware.vapi.test.unions.service1.test_enum",
            Service1Types.TestEnum.class
            ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("test_enum", "testEnum", "getTestEnum",
                                                                                "setTestEnum");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("long_val", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.IntegerType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("long_val", "longVal", "getLongVal",
                                                                                "setLongVal");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The nested field is an OptionalType around a TypeReference, so the field may be absent
        // and its struct type is looked up only when resolve() runs.
        fields.put("simple_struct", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                    @Override
                    public com.vmware.vapi.bindings.type.StructType resolve() {
                        // Reads the static field at call time. simpleStruct is assigned earlier in
                        // this block, but resolve() would return null for any field whose
                        // assignment here has not yet run.
                        return Service1Definitions.simpleStruct;
                    }
                }));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("simple_struct", "simpleStruct",
                                                                                "getSimpleStruct", "setSimpleStruct");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<com.vmware.vapi.internal.data.ConstraintValidator>(1);
        caseFields = new HashMap<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>>();
        caseFields.put("LONG", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("long_val", false)
                                            ));
        // The STRING case is tied to simple_struct, not to a string field. The map links a case to
        // fields only by field name, so the case name and the field type need not agree.
        caseFields.put("STRING", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("simple_struct", false)
                                              ));
        caseFields.put("NONE", Arrays.asList(
                                            ));
        validators.add(new com.vmware.vapi.internal.data.UnionValidator(
            "test_enum", caseFields ));
        structWithUnionCaseOfStruct =
                new com.vmware.vapi.bindings.type.StructType("com.vmware.vapi.test.unions.service1.struct_with_union_case_of_struct",
                                                             fields, Service1Types.StructWithUnionCaseOfStruct.class,
                                                             validators, false, null, fieldNameDetails);
        // localTestStruct2: a tag of enum type TestEnum2 with cases REMOTE, LOCAL and NONE over
        // two optional fields.
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        // The tag enum is TestEnum2, so the case keys below are REMOTE, LOCAL and NONE instead of
        // LONG, STRING and NONE.
        fields.put("test_enum", new com.vmware.vapi.bindings.type.EnumType(
            "com.vmware.vapi.test.unions.service1.test_enum2",
            Service1Types.TestEnum2.class
            ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("test_enum", "testEnum", "getTestEnum",
                                                                                "setTestEnum");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("remote_host", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("remote_host", "remoteHost",
                                                                                "getRemoteHost", "setRemoteHost");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("port", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.IntegerType()));
        // The wire name and the Java name are both port, so this details object differs from the
        // others only in its accessor names.
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("port", "port", "getPort", "setPort");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<com.vmware.vapi.internal.data.ConstraintValidator>(1);
        caseFields = new HashMap<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>>();
        // REMOTE lists two fields, remote_host and port, so one case can name several fields.
        caseFields.put("REMOTE", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("remote_host", false),
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("port", false)
                                              ));
        // port appears under both REMOTE and LOCAL, so a field may belong to more than one case,
        // while remote_host belongs to REMOTE only.
        caseFields.put("LOCAL", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("port", false)
                                             ));
        // NONE again lists no fields, leaving remote_host and port both outside it.
        caseFields.put("NONE", Arrays.asList(
                                            ));
        validators.add(new com.vmware.vapi.internal.data.UnionValidator(
            "test_enum", caseFields ));
        localTestStruct2 =
                new com.vmware.vapi.bindings.type.StructType("com.vmware.vapi.test.unions.service1.local_test_struct2",
                                                             fields, Service1Types.LocalTestStruct2.class, validators,
                                                             false, null, fieldNameDetails);
        // localTestStruct3 repeats localTestStruct2's tag, fields and cases, and adds test_struct,
        // a field that no case list names.
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        fields.put("test_enum", new com.vmware.vapi.bindings.type.EnumType(
            "com.vmware.vapi.test.unions.service1.test_enum2",
            Service1Types.TestEnum2.class
            ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("test_enum", "testEnum", "getTestEnum",
                                                                                "setTestEnum");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("remote_host", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("remote_host", "remoteHost",
                                                                                "getRemoteHost", "setRemoteHost");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("port", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.IntegerType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("port", "port", "getPort", "setPort");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // test_struct is a bare TypeReference without an OptionalType wrapper, so unlike the case
        // fields it is not marked optional.
        fields.put("test_struct",
                   new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                       @Override
                       public com.vmware.vapi.bindings.type.StructType resolve() {
                           // Resolves to testStruct in StructDefinitions. This block itself never
                           // reads that class's field; it is read only when resolve() is called.
                           return StructDefinitions.testStruct;
                       }
                   });
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("test_struct", "testStruct",
                                                                                "getTestStruct", "setTestStruct");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<com.vmware.vapi.internal.data.ConstraintValidator>(1);
        caseFields = new HashMap<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>>();
        caseFields.put("REMOTE", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("remote_host", false),
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("port", false)
                                              ));
        caseFields.put("LOCAL", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("port", false)
                                             ));
        caseFields.put("NONE", Arrays.asList(
                                            ));
        validators.add(new com.vmware.vapi.internal.data.UnionValidator(
            "test_enum", caseFields ));
        // Binding class Service1Types.LocalTestStruct3. Its validator list has the same shape as
        // localTestStruct2's but is a separate instance.
        localTestStruct3 =
                new com.vmware.vapi.bindings.type.StructType("com.vmware.vapi.test.unions.service1.local_test_struct3",
                                                             fields, Service1Types.LocalTestStruct3.class, validators,
                                                             false, null, fieldNameDetails);
        // localTestStruct4 has the same layout as localTestStruct3, except that test_struct points
        // to localTestStruct2 in this class.
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        fields.put("test_enum", new com.vmware.vapi.bindings.type.EnumType(
            "com.vmware.vapi.test.unions.service1.test_enum2",
            Service1Types.TestEnum2.class
            ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("test_enum", "testEnum", "getTestEnum",
                                                                                "setTestEnum");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("remote_host", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("remote_host", "remoteHost",
                                                                                "getRemoteHost", "setRemoteHost");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("port", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.IntegerType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("port", "port", "getPort", "setPort");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("test_struct", new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                // localTestStruct2 is assigned earlier in this block, so by the time resolve() can
                // be called the field is set. The reference nests one union struct inside another.
                return Service1Definitions.localTestStruct2;
            }
        });
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("test_struct", "testStruct",
                                                                                "getTestStruct", "setTestStruct");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<com.vmware.vapi.internal.data.ConstraintValidator>(1);
        caseFields = new HashMap<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>>();
        caseFields.put("REMOTE", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("remote_host", false),
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("port", false)
                                              ));
        caseFields.put("LOCAL", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("port", false)
                                             ));
        caseFields.put("NONE", Arrays.asList(
                                            ));
        validators.add(new com.vmware.vapi.internal.data.UnionValidator(
            "test_enum", caseFields ));
        // Binding class Service1Types.LocalTestStruct4, again with a single UnionValidator over
        // test_enum.
        localTestStruct4 =
                new com.vmware.vapi.bindings.type.StructType("com.vmware.vapi.test.unions.service1.local_test_struct4",
                                                             fields, Service1Types.LocalTestStruct4.class, validators,
                                                             false, null, fieldNameDetails);
        // localTestStruct5 drops port and makes test_struct an optional reference to
        // localTestStruct2 that belongs to the LOCAL case.
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        fields.put("test_enum", new com.vmware.vapi.bindings.type.EnumType(
            "com.vmware.vapi.test.unions.service1.test_enum2",
            Service1Types.TestEnum2.class
            ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("test_enum", "testEnum", "getTestEnum",
                                                                                "setTestEnum");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("remote_host", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("remote_host", "remoteHost",
                                                                                "getRemoteHost", "setRemoteHost");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("test_struct", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                    @Override
                    public com.vmware.vapi.bindings.type.StructType resolve() {
                        return Service1Definitions.localTestStruct2;
                    }
                }));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("test_struct", "testStruct",
                                                                                "getTestStruct", "setTestStruct");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<com.vmware.vapi.internal.data.ConstraintValidator>(1);
        caseFields = new HashMap<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>>();
        // REMOTE lists only remote_host and LOCAL only test_struct, so each case has one field and
        // no field is shared, unlike in localTestStruct2.
        caseFields.put("REMOTE", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("remote_host", false)
                                              ));
        caseFields.put("LOCAL", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("test_struct", false)
                                             ));
        caseFields.put("NONE", Arrays.asList(
                                            ));
        validators.add(new com.vmware.vapi.internal.data.UnionValidator(
            "test_enum", caseFields ));
        localTestStruct5 =
                new com.vmware.vapi.bindings.type.StructType("com.vmware.vapi.test.unions.service1.local_test_struct5",
                                                             fields, Service1Types.LocalTestStruct5.class, validators,
                                                             false, null, fieldNameDetails);
        // localTestStruct6 matches localTestStruct5, except that test_struct is an optional list
        // of localTestStruct2 values.
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        fields.put("test_enum", new com.vmware.vapi.bindings.type.EnumType(
            "com.vmware.vapi.test.unions.service1.test_enum2",
            Service1Types.TestEnum2.class
            ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("test_enum", "testEnum", "getTestEnum",
                                                                                "setTestEnum");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("remote_host", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("remote_host", "remoteHost",
                                                                                "getRemoteHost", "setRemoteHost");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // OptionalType wraps a ListType, which wraps the lazy reference. The field may be absent,
        // and when present it holds a list whose elements are each described by localTestStruct2.
        fields.put("test_struct", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.ListType(new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                    @Override
                    public com.vmware.vapi.bindings.type.StructType resolve() {
                        return Service1Definitions.localTestStruct2;
                    }
                })));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("test_struct", "testStruct",
                                                                                "getTestStruct", "setTestStruct");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<com.vmware.vapi.internal.data.ConstraintValidator>(1);
        caseFields = new HashMap<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>>();
        caseFields.put("REMOTE", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("remote_host", false)
                                              ));
        // LOCAL is tied to the whole list field test_struct, not to its elements.
        caseFields.put("LOCAL", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("test_struct", false)
                                             ));
        caseFields.put("NONE", Arrays.asList(
                                            ));
        validators.add(new com.vmware.vapi.internal.data.UnionValidator(
            "test_enum", caseFields ));
        // Binding class Service1Types.LocalTestStruct6, with the same REMOTE/LOCAL/NONE validator
        // shape as localTestStruct5.
        localTestStruct6 =
                new com.vmware.vapi.bindings.type.StructType("com.vmware.vapi.test.unions.service1.local_test_struct6",
                                                             fields, Service1Types.LocalTestStruct6.class, validators,
                                                             false, null, fieldNameDetails);
        // optionalCaseStruct: the tag field is named tag, and its STRING case lists two fields
        // with different second arguments.
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        // The tag is unwrapped here. The next struct, optionalTagStruct, differs mainly by
        // wrapping this same enum in OptionalType.
        fields.put("tag",
                   new com.vmware.vapi.bindings.type.EnumType("com.vmware.vapi.test.unions.service1.test_enum",
                                                              Service1Types.TestEnum.class));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("tag", "tag", "getTag", "setTag");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("long_case", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.IntegerType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("long_case", "longCase", "getLongCase",
                                                                                "setLongCase");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("optional_string", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("optional_string", "optionalString",
                                                                                "getOptionalString",
                                                                                "setOptionalString");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // required_string is declared as an OptionalType just like optional_string; the two differ
        // only in the FieldData flag given in the STRING case below.
        fields.put("required_string", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("required_string", "requiredString",
                                                                                "getRequiredString",
                                                                                "setRequiredString");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<com.vmware.vapi.internal.data.ConstraintValidator>(1);
        caseFields = new HashMap<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>>();
        caseFields.put("LONG", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("long_case", false)
                                            ));
        // optional_string gets true and required_string gets false as the FieldData second
        // argument. Every other case entry in this struct passes false.
        caseFields.put("STRING", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("optional_string", true),
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("required_string", false)
                                              ));
        caseFields.put("NONE", Arrays.asList(
                                            ));
        validators.add(new com.vmware.vapi.internal.data.UnionValidator(
            "tag", caseFields ));
        // Binding class Service1Types.OptionalCaseStruct; the validator names tag, not test_enum,
        // as its tag field.
        optionalCaseStruct =
                new com.vmware.vapi.bindings.type.StructType("com.vmware.vapi.test.unions.service1.optional_case_struct",
                                                             fields, Service1Types.OptionalCaseStruct.class, validators,
                                                             false, null, fieldNameDetails);
        // optionalTagStruct: the same fields and case map as optionalCaseStruct, but the tag
        // itself is wrapped in OptionalType.
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        // Only the tag's type differs from optionalCaseStruct; the UnionValidator below still
        // names tag as its tag field.
        fields.put("tag", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.EnumType("com.vmware.vapi.test.unions.service1.test_enum",
                                                 Service1Types.TestEnum.class)));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("tag", "tag", "getTag", "setTag");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("long_case", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.IntegerType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("long_case", "longCase", "getLongCase",
                                                                                "setLongCase");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("optional_string", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("optional_string", "optionalString",
                                                                                "getOptionalString",
                                                                                "setOptionalString");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("required_string", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("required_string", "requiredString",
                                                                                "getRequiredString",
                                                                                "setRequiredString");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<com.vmware.vapi.internal.data.ConstraintValidator>(1);
        caseFields = new HashMap<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>>();
        caseFields.put("LONG", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("long_case", false)
                                            ));
        // The same flag split as in optionalCaseStruct: true for optional_string, false for
        // required_string.
        caseFields.put("STRING", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("optional_string", true),
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("required_string", false)
                                              ));
        caseFields.put("NONE", Arrays.asList(
                                            ));
        validators.add(new com.vmware.vapi.internal.data.UnionValidator(
            "tag", caseFields ));
        // Binding class Service1Types.OptionalTagStruct.
        optionalTagStruct =
                new com.vmware.vapi.bindings.type.StructType("com.vmware.vapi.test.unions.service1.optional_tag_struct",
                                                             fields, Service1Types.OptionalTagStruct.class, validators,
                                                             false, null, fieldNameDetails);
        // unionWithOptionalByDefaultStruct: the same field types as optionalTagStruct, but every
        // FieldData in its case map passes true.
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        fields.put("tag", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.EnumType("com.vmware.vapi.test.unions.service1.test_enum",
                                                 Service1Types.TestEnum.class)));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("tag", "tag", "getTag", "setTag");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("long_case", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.IntegerType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("long_case", "longCase", "getLongCase",
                                                                                "setLongCase");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("optional_string", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("optional_string", "optionalString",
                                                                                "getOptionalString",
                                                                                "setOptionalString");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("required_string", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("required_string", "requiredString",
                                                                                "getRequiredString",
                                                                                "setRequiredString");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<com.vmware.vapi.internal.data.ConstraintValidator>(1);
        caseFields = new HashMap<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>>();
        // long_case passes true here, whereas the two previous structs pass false for it.
        caseFields.put("LONG", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("long_case", true)
                                            ));
        // Both string fields pass true, so no case entry in this struct passes false.
        caseFields.put("STRING", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("optional_string", true),
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("required_string", true)
                                              ));
        caseFields.put("NONE", Arrays.asList(
                                            ));
        validators.add(new com.vmware.vapi.internal.data.UnionValidator(
            "tag", caseFields ));
        // Binding class Service1Types.UnionWithOptionalByDefaultStruct, with the all-true case
        // map.
        unionWithOptionalByDefaultStruct =
                new com.vmware.vapi.bindings.type.StructType("com.vmware.vapi.test.unions.service1.union_with_optional_by_default_struct",
                                                             fields,
                                                             Service1Types.UnionWithOptionalByDefaultStruct.class,
                                                             validators, false, null, fieldNameDetails);
        // optionalByDefaultStruct: the same case map as unionWithOptionalByDefaultStruct, with
        // required_string declared differently.
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        fields.put("tag", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.EnumType("com.vmware.vapi.test.unions.service1.test_enum",
                                                 Service1Types.TestEnum.class)));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("tag", "tag", "getTag", "setTag");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("long_case", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.IntegerType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("long_case", "longCase", "getLongCase",
                                                                                "setLongCase");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("optional_string", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("optional_string", "optionalString",
                                                                                "getOptionalString",
                                                                                "setOptionalString");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // required_string is a plain StringType with no OptionalType wrapper, even though the
        // STRING case below lists it with a true flag.
        fields.put("required_string", new com.vmware.vapi.bindings.type.StringType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("required_string", "requiredString",
                                                                                "getRequiredString",
                                                                                "setRequiredString");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<com.vmware.vapi.internal.data.ConstraintValidator>(1);
        caseFields = new HashMap<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>>();
        caseFields.put("LONG", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("long_case", true)
                                            ));
        caseFields.put("STRING", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("optional_string", true),
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("required_string", true)
                                              ));
        caseFields.put("NONE", Arrays.asList(
                                            ));
        validators.add(new com.vmware.vapi.internal.data.UnionValidator(
            "tag", caseFields ));
        // Binding class Service1Types.OptionalByDefaultStruct; this is the last named struct
        // before the operation descriptions.
        optionalByDefaultStruct =
                new com.vmware.vapi.bindings.type.StructType("com.vmware.vapi.test.unions.service1.optional_by_default_struct",
                                                             fields, Service1Types.OptionalByDefaultStruct.class,
                                                             validators, false, null, fieldNameDetails);
        // From here on, each operation input uses a HashMap and passes null for the field name
        // details. Each is bound to StructValue instead of a Service1Types class.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        // The single parameter, input, is a lazy reference to localTestStruct, so the parameter
        // struct has one field whose type is a whole union struct.
        fields.put("input", new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.localTestStruct;
            }
        });
        // No validator on the wrapper; any union checks live on the referenced struct's own
        // description.
        validators = null;
        // Every operation input carries the same name, operation-input; they are told apart only
        // by the static field that holds each one.
        __echoLocalTestStructInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class,
                                   validators, false, null, null);
        // The output is the same struct as the input parameter, reached through its own
        // TypeReference instance.
        __echoLocalTestStructOutput = new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.localTestStruct;
            }
        };
        // The same input/output pattern for localTestStruct2: one parameter named input and an
        // output resolving to the same struct.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("input", new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.localTestStruct2;
            }
        });
        validators = null;
        __echoLocalTestStruct2Input = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class,
                                   validators, false, null, null);
        __echoLocalTestStruct2Output = new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.localTestStruct2;
            }
        };
        // The parameter and the result both resolve to StructDefinitions.testStruct, defined
        // outside this class.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("input", new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return StructDefinitions.testStruct;
            }
        });
        validators = null;
        __echoTestStructInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class,
                                   validators, false, null, null);
        __echoTestStructOutput = new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return StructDefinitions.testStruct;
            }
        };
        // The parameter and the result both resolve to localTestStruct3, whose test_struct field
        // in turn points to StructDefinitions.testStruct.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("input", new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.localTestStruct3;
            }
        });
        validators = null;
        __echoLocalTestStruct3Input = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class,
                                   validators, false, null, null);
        __echoLocalTestStruct3Output = new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.localTestStruct3;
            }
        };
        // The parameter and the result both resolve to localTestStruct4.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("input", new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.localTestStruct4;
            }
        });
        validators = null;
        __echoLocalTestStruct4Input = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class,
                                   validators, false, null, null);
        __echoLocalTestStruct4Output = new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.localTestStruct4;
            }
        };
        // The parameter and the result both resolve to localTestStruct5.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("input", new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.localTestStruct5;
            }
        });
        validators = null;
        __echoLocalTestStruct5Input = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class,
                                   validators, false, null, null);
        __echoLocalTestStruct5Output = new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.localTestStruct5;
            }
        };
        // The input parameter resolves to localTestStruct5 while the output resolves to
        // localTestStruct6, so the two sides of this pair describe different structs.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("input", new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.localTestStruct5;
            }
        });
        validators = null;
        __returnLocalTestStruct6Input = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class,
                                   validators, false, null, null);
        __returnLocalTestStruct6Output = new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.localTestStruct6;
            }
        };
        // The parameter and the result both resolve to structureWithTwoUnionTags, the struct that
        // carries two validators.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("input", new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.structureWithTwoUnionTags;
            }
        });
        validators = null;
        __echoStructWithTwoUnionTagsInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class,
                                   validators, false, null, null);
        __echoStructWithTwoUnionTagsOutput = new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.structureWithTwoUnionTags;
            }
        };
        // The parameter and the result both resolve to structWithUnionCaseOfStruct.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("input", new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.structWithUnionCaseOfStruct;
            }
        });
        validators = null;
        __echoStructWithUnionCaseOfStructInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class,
                                   validators, false, null, null);
        __echoStructWithUnionCaseOfStructOutput = new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.structWithUnionCaseOfStruct;
            }
        };
        // validateUnionParams takes the union fields directly as parameters instead of wrapping a
        // struct: the tag, two optional case fields and boolean_val.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("test_enum", new com.vmware.vapi.bindings.type.EnumType(
            "com.vmware.vapi.test.unions.service1.test_enum",
            Service1Types.TestEnum.class
            ));
        fields.put("long_val", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.IntegerType()));
        fields.put("string_val", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        // boolean_val is not named in any case list below, so it sits outside the union.
        fields.put("boolean_val", new com.vmware.vapi.bindings.type.BooleanType());
        validators = null;
        // The UnionValidator is attached to the operation-input struct itself, with the same case
        // map as localTestStruct.
        validators = new ArrayList<com.vmware.vapi.internal.data.ConstraintValidator>(1);
        caseFields = new HashMap<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>>();
        caseFields.put("LONG", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("long_val", false)
                                            ));
        caseFields.put("STRING", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("string_val", false)
                                              ));
        caseFields.put("NONE", Arrays.asList(
                                            ));
        validators.add(new com.vmware.vapi.internal.data.UnionValidator(
            "test_enum", caseFields ));
        // Unlike the echo inputs, this input carries a non-null validator list.
        __validateUnionParamsInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class,
                                   validators, false, null, null);
        // The result is a plain BooleanType, not a struct reference.
        __validateUnionParamsOutput = new com.vmware.vapi.bindings.type.BooleanType();
        // validateUnionParams2 does the same for the TestEnum2 tag, with no parameter beyond the
        // union: REMOTE lists remote_host and port, and LOCAL lists port.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("test_enum", new com.vmware.vapi.bindings.type.EnumType(
            "com.vmware.vapi.test.unions.service1.test_enum2",
            Service1Types.TestEnum2.class
            ));
        fields.put("remote_host", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        fields.put("port", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.IntegerType()));
        validators = null;
        validators = new ArrayList<com.vmware.vapi.internal.data.ConstraintValidator>(1);
        caseFields = new HashMap<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>>();
        caseFields.put("REMOTE", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("remote_host", false),
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("port", false)
                                              ));
        caseFields.put("LOCAL", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("port", false)
                                             ));
        caseFields.put("NONE", Arrays.asList(
                                            ));
        validators.add(new com.vmware.vapi.internal.data.UnionValidator(
            "test_enum", caseFields ));
        __validateUnionParams2Input = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class,
                                   validators, false, null, null);
        // A boolean result, as for validateUnionParams.
        __validateUnionParams2Output = new com.vmware.vapi.bindings.type.BooleanType();
        // The parameter and the result both resolve to optionalCaseStruct.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("input", new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.optionalCaseStruct;
            }
        });
        validators = null;
        __echoOptionalCaseStructInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class,
                                   validators, false, null, null);
        __echoOptionalCaseStructOutput = new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.optionalCaseStruct;
            }
        };
        // validateOptionalUnionParams spreads an optional tag and its case fields across
        // parameters, plus boolean_val.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        // The tag parameter is wrapped in OptionalType, as in optionalTagStruct.
        fields.put("test_enum", new com.vmware.vapi.bindings.type.OptionalType(
            new com.vmware.vapi.bindings.type.EnumType("com.vmware.vapi.test.unions.service1.test_enum",
                                             Service1Types.TestEnum.class)));
        fields.put("long_val", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.IntegerType()));
        fields.put("string_val", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        fields.put("optional_string_val", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        fields.put("boolean_val", new com.vmware.vapi.bindings.type.BooleanType());
        validators = null;
        validators = new ArrayList<com.vmware.vapi.internal.data.ConstraintValidator>(1);
        caseFields = new HashMap<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>>();
        caseFields.put("LONG", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("long_val", false)
                                            ));
        // STRING lists string_val with false and optional_string_val with true, the same split as
        // required_string and optional_string in optionalCaseStruct but in the opposite order.
        caseFields.put("STRING", Arrays.asList(
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("string_val", false),
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("optional_string_val", true)
                                              ));
        caseFields.put("NONE", Arrays.asList(
                                            ));
        validators.add(new com.vmware.vapi.internal.data.UnionValidator(
            "test_enum", caseFields ));
        __validateOptionalUnionParamsInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class,
                                   validators, false, null, null);
        // A boolean result, as for the other two validate operations.
        __validateOptionalUnionParamsOutput = new com.vmware.vapi.bindings.type.BooleanType();
        // The parameter and the result both resolve to optionalTagStruct.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("input", new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.optionalTagStruct;
            }
        });
        validators = null;
        __echoOptionalTagStructInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class,
                                   validators, false, null, null);
        __echoOptionalTagStructOutput = new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.optionalTagStruct;
            }
        };
        // This pair works on unionWithOptionalByDefaultStruct, not on optionalByDefaultStruct; the
        // latter belongs to the next pair.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("input", new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.unionWithOptionalByDefaultStruct;
            }
        });
        validators = null;
        __echoOptionalByDefaultInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class,
                                   validators, false, null, null);
        __echoOptionalByDefaultOutput = new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.unionWithOptionalByDefaultStruct;
            }
        };
        // The parameter and the result both resolve to optionalByDefaultStruct.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("input", new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.optionalByDefaultStruct;
            }
        });
        validators = null;
        __echoOptionalByDefaultStructInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class,
                                   validators, false, null, null);
        __echoOptionalByDefaultStructOutput = new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.optionalByDefaultStruct;
            }
        };
        // This input map stays empty, so the operation-input struct has no parameters at all.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        validators = null;
        __echoInvalidOptionalByDefaultStructInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class,
                                   validators, false, null, null);
        // The output still resolves to optionalByDefaultStruct, so only the result side is
        // described by a struct.
        __echoInvalidOptionalByDefaultStructOutput = new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return Service1Definitions.optionalByDefaultStruct;
            }
        };
        // The create input has one parameter, create_spec, resolving to
        // StructDefinitions.unionWithCrudStruct.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("create_spec", new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return StructDefinitions.unionWithCrudStruct;
            }
        });
        validators = null;
        __createInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class,
                                   validators, false, null, null);
        // A VoidType output, so this operation's result carries no value.
        __createOutput = new com.vmware.vapi.bindings.type.VoidType();
        // Another parameterless input: an empty HashMap and no validators.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        validators = null;
        __echoInvalidUnionWithCrudStructInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class,
                                   validators, false, null, null);
        // The output resolves to the same unionWithCrudStruct that create takes as create_spec.
        __echoInvalidUnionWithCrudStructOutput = new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return StructDefinitions.unionWithCrudStruct;
            }
        };
    }
}
