/*
 * Builds, once at class load, the runtime type descriptors for a family of tagged-union test
 * structures and for the inputs and outputs of the operations that use them. The first static
 * block creates thirteen named StructType values, each from an ordered field map, a map from
 * canonical field name to Java accessor names, and, for every struct except simple_struct, one or
 * two UnionValidator instances mapping each tag value to the fields of its case. The second static
 * block then wraps those structs into per-operation input structs named operation-input and pairs
 * each with an output type. Cross-references go through TypeReference objects whose resolve method
 * reads a static field only when called, so a type can point at structs of this class or of
 * StructDefinitions without reading them while the descriptor is built.
 */
package com.vmware.vapi.test.unions;

import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.StructType.FieldNameDetails;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;
import com.vmware.vapi.internal.data.UnionValidator;
import com.vmware.vapi.internal.data.UnionValidator.FieldData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Type definitions for the structures and operations of the
 * <code>com.vmware.vapi.test.unions.service1</code> service.
 */
public class Service1Definitions {

    /**
     * Two required fields, long_val and string_val, and no union validator; it is the nested
     * struct that carries the STRING case of structWithUnionCaseOfStruct.
     */
    public static final StructType simpleStruct; 
    /**
     * Tagged by test_enum: the case map ties LONG to long_val, STRING to string_val and NONE to no
     * field, and both payload fields are OptionalType.
     */
    public static final StructType localTestStruct; 
    /**
     * Carries two independent tags, test_enum1 and test_enum2, each with its own UnionValidator
     * over its own pair of payload fields.
     */
    public static final StructType structureWithTwoUnionTags; 
    /**
     * Same tag and LONG case as localTestStruct, but the STRING case is carried by an optional
     * nested simple_struct instead of a string field.
     */
    public static final StructType structWithUnionCaseOfStruct; 
    /**
     * Tagged by a test_enum2 value: REMOTE ties to remote_host and port, LOCAL to port alone, NONE
     * to nothing.
     */
    public static final StructType localTestStruct2; 
    /**
     * The localTestStruct2 layout plus a required test_struct field typed by
     * StructDefinitions.testStruct, a field that sits outside every case list.
     */
    public static final StructType localTestStruct3; 
    /**
     * Same as localTestStruct3 except that the required test_struct field refers to
     * localTestStruct2.
     */
    public static final StructType localTestStruct4; 
    /**
     * Has no port field; an optional test_struct of type localTestStruct2 is itself the whole
     * payload of the LOCAL case.
     */
    public static final StructType localTestStruct5; 
    /**
     * Same cases as localTestStruct5, but test_struct is an optional list of localTestStruct2
     * values.
     */
    public static final StructType localTestStruct6; 
    /**
     * Required tag named tag; its STRING case lists two fields whose FieldData flags differ, true
     * for optional_string and false for required_string.
     */
    public static final StructType optionalCaseStruct; 
    /**
     * Same fields and case map as optionalCaseStruct except that the tag field itself is wrapped
     * in OptionalType.
     */
    public static final StructType optionalTagStruct; 
    /**
     * Optional tag, and every FieldData in its LONG and STRING cases carries the flag true.
     */
    public static final StructType unionWithOptionalByDefaultStruct; 
    /**
     * Same as unionWithOptionalByDefaultStruct except that required_string is a plain StringType
     * rather than OptionalType.
     */
    public static final StructType optionalByDefaultStruct; 

    /**
     * Static initializers run in text order, so this block assigns every struct descriptor before
     * the operation block below can read them; each static final field must be assigned exactly
     * once across these blocks or the class will not compile.
     */
    static
    {
        // Scratch variables shared by every struct built below; each struct starts from newly
        // created maps and lists, so nothing written after one StructType is constructed touches
        // the collections it was given.
        Map<String, Type> fields = null;
        Map<String, FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        Map<String, List<FieldData>> caseFields = null;
        // Fully qualified struct name passed as the first StructType argument; only this block
        // uses it, since the operation block names every input struct operation-input.
        String fsName;

        // LinkedHashMap keeps fields in insertion order, so this descriptor lists long_val before
        // string_val; the operation block uses HashMap, whose iteration order is unspecified.
        fields = new LinkedHashMap<String, Type>();
        // Keyed by canonical name; each entry pairs that name with the Java property, getter and
        // setter names, for example long_val with longVal, getLongVal and setLongVal.
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        fields.put("long_val", new IntegerType());
        details = new FieldNameDetails("long_val",
                "longVal",
                "getLongVal",
                "setLongVal");
        // Keying by getCanonicalName() makes the detail key the same string that was just used as
        // the key in fields, here long_val.
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("string_val", new StringType());
        details = new FieldNameDetails("string_val",
                "stringVal",
                "getStringVal",
                "setStringVal");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // simple_struct has no tag field, so its validator list stays null and no union rule is
        // attached.
        validators = null;
        fsName = "com.vmware.vapi.test.unions.service1.simple_struct";
        // Binds the descriptor to the generated Service1Types.SimpleStruct class; the trailing
        // false and null are passed the same way for every struct in this class.
        simpleStruct =
            new StructType(fsName, fields, Service1Types.SimpleStruct.class, validators,
                    false, null, fieldNameDetails);
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // The tag is required and uses the test_enum enumeration bound to Service1Types.TestEnum;
        // its value chooses which entry of the case map below applies.
        fields.put("test_enum", new EnumType("com.vmware.vapi.test.unions.service1.test_enum",
                Service1Types.TestEnum.class));
        details = new FieldNameDetails("test_enum",
                "testEnum",
                "getTestEnum",
                "setTestEnum");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Both payload fields are optional at the type level; which one belongs to a given tag
        // value is recorded only in the case map built below.
        fields.put("long_val", new OptionalType(new IntegerType()));
        details = new FieldNameDetails("long_val",
                "longVal",
                "getLongVal",
                "setLongVal");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("string_val", new OptionalType(new StringType()));
        details = new FieldNameDetails("string_val",
                "stringVal",
                "getStringVal",
                "setStringVal");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Capacity one matches the single UnionValidator added for this struct.
        validators = new ArrayList<ConstraintValidator>(1);
        // Keys are tag value names and each list names the fields tied to that case; the map is
        // handed to the UnionValidator together with the tag field name.
        caseFields = new HashMap<String, List<FieldData>>();
        { // CASE LONG
            // LONG case: long_val alone, with FieldData flag false.
            caseFields.put("LONG",
                           Arrays.asList(
                                new FieldData("long_val",
                                              false)));
        }
        { // CASE STRING
            caseFields.put("STRING",
                           Arrays.asList(
                                new FieldData("string_val",
                                              false)));
        }
        { // CASE NONE
            // NONE maps to an empty list built from a zero-length array, so this tag value still
            // has an entry even though no field belongs to it; Arrays.asList returns a fixed-size
            // list here and in every case entry.
            caseFields.put("NONE", Arrays.asList(
                    new FieldData[0]));
        }
        // The first argument names the struct field holding the tag, test_enum, which must be the
        // same string used as its key in fields; for example a tag of STRING looks up the STRING
        // entry and gets string_val.
        validators.add(new UnionValidator("test_enum", caseFields));
        fsName = "com.vmware.vapi.test.unions.service1.local_test_struct";
        localTestStruct =
            new StructType(fsName, fields, Service1Types.LocalTestStruct.class, validators,
                    false, null, fieldNameDetails);
        // Two tags share the test_enum enumeration but each drives a separate pair of payload
        // fields, the ones suffixed 1 and 2.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        fields.put("test_enum1", new EnumType("com.vmware.vapi.test.unions.service1.test_enum",
                Service1Types.TestEnum.class));
        details = new FieldNameDetails("test_enum1",
                "testEnum1",
                "getTestEnum1",
                "setTestEnum1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("test_enum2", new EnumType("com.vmware.vapi.test.unions.service1.test_enum",
                Service1Types.TestEnum.class));
        details = new FieldNameDetails("test_enum2",
                "testEnum2",
                "getTestEnum2",
                "setTestEnum2");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("long_val1", new OptionalType(new IntegerType()));
        details = new FieldNameDetails("long_val1",
                "longVal1",
                "getLongVal1",
                "setLongVal1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("string_val1", new OptionalType(new StringType()));
        details = new FieldNameDetails("string_val1",
                "stringVal1",
                "getStringVal1",
                "setStringVal1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("long_val2", new OptionalType(new IntegerType()));
        details = new FieldNameDetails("long_val2",
                "longVal2",
                "getLongVal2",
                "setLongVal2");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("string_val2", new OptionalType(new StringType()));
        details = new FieldNameDetails("string_val2",
                "stringVal2",
                "getStringVal2",
                "setStringVal2");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Capacity two: one UnionValidator per tag field.
        validators = new ArrayList<ConstraintValidator>(2);
        // Case map for test_enum1, covering only long_val1 and string_val1.
        caseFields = new HashMap<String, List<FieldData>>();
        { // CASE LONG
            caseFields.put("LONG",
                           Arrays.asList(
                                new FieldData("long_val1",
                                              false)));
        }
        { // CASE STRING
            caseFields.put("STRING",
                           Arrays.asList(
                                new FieldData("string_val1",
                                              false)));
        }
        { // CASE NONE
            caseFields.put("NONE", Arrays.asList(
                    new FieldData[0]));
        }
        // Worked example: with test_enum1 set to LONG and test_enum2 set to STRING, the first map
        // yields long_val1 and the second yields string_val2.
        validators.add(new UnionValidator("test_enum1", caseFields));
        // A fresh map is needed for the second tag; reusing the first map would overwrite its LONG
        // and STRING entries, and both validators would then hold the same map with the suffix-2
        // fields.
        caseFields = new HashMap<String, List<FieldData>>();
        { // CASE LONG
            caseFields.put("LONG",
                           Arrays.asList(
                                new FieldData("long_val2",
                                              false)));
        }
        { // CASE STRING
            caseFields.put("STRING",
                           Arrays.asList(
                                new FieldData("string_val2",
                                              false)));
        }
        { // CASE NONE
            caseFields.put("NONE", Arrays.asList(
                    new FieldData[0]));
        }
        validators.add(new UnionValidator("test_enum2", caseFields));
        fsName = "com.vmware.vapi.test.unions.service1.structure_with_two_union_tags";
        structureWithTwoUnionTags =
            new StructType(fsName, fields, Service1Types.StructureWithTwoUnionTags.class, validators,
                    false, null, fieldNameDetails);
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        fields.put("test_enum", new EnumType("com.vmware.vapi.test.unions.service1.test_enum",
                Service1Types.TestEnum.class));
        details = new FieldNameDetails("test_enum",
                "testEnum",
                "getTestEnum",
                "setTestEnum");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("long_val", new OptionalType(new IntegerType()));
        details = new FieldNameDetails("long_val",
                "longVal",
                "getLongVal",
                "setLongVal");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The TypeReference resolves to simpleStruct by reading the static field when resolve is
        // called; simpleStruct is already assigned at this point, and the OptionalType wrapper
        // lets the nested struct be absent.
        final Type type_fields_simple_struct = new OptionalType(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return simpleStruct;
                    }
                    });
        fields.put("simple_struct", type_fields_simple_struct);
        details = new FieldNameDetails("simple_struct",
                "simpleStruct",
                "getSimpleStruct",
                "setSimpleStruct");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);
        caseFields = new HashMap<String, List<FieldData>>();
        { // CASE LONG
            caseFields.put("LONG",
                           Arrays.asList(
                                new FieldData("long_val",
                                              false)));
        }
        { // CASE STRING
            // The STRING case names simple_struct rather than a string field, so the case payload
            // here is a whole nested struct.
            caseFields.put("STRING",
                           Arrays.asList(
                                new FieldData("simple_struct",
                                              false)));
        }
        { // CASE NONE
            caseFields.put("NONE", Arrays.asList(
                    new FieldData[0]));
        }
        validators.add(new UnionValidator("test_enum", caseFields));
        fsName = "com.vmware.vapi.test.unions.service1.struct_with_union_case_of_struct";
        structWithUnionCaseOfStruct =
            new StructType(fsName, fields, Service1Types.StructWithUnionCaseOfStruct.class, validators,
                    false, null, fieldNameDetails);
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // This tag uses the second enumeration, test_enum2, bound to Service1Types.TestEnum2,
        // whose cases here are REMOTE, LOCAL and NONE.
        fields.put("test_enum", new EnumType("com.vmware.vapi.test.unions.service1.test_enum2",
                Service1Types.TestEnum2.class));
        details = new FieldNameDetails("test_enum",
                "testEnum",
                "getTestEnum",
                "setTestEnum");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("remote_host", new OptionalType(new StringType()));
        details = new FieldNameDetails("remote_host",
                "remoteHost",
                "getRemoteHost",
                "setRemoteHost");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("port", new OptionalType(new IntegerType()));
        details = new FieldNameDetails("port",
                "port",
                "getPort",
                "setPort");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);
        caseFields = new HashMap<String, List<FieldData>>();
        { // CASE REMOTE
            // REMOTE lists two fields and port appears again under LOCAL, so one field can belong
            // to more than one case: tag REMOTE yields remote_host and port, tag LOCAL yields port
            // only.
            caseFields.put("REMOTE",
                           Arrays.asList(
                                new FieldData("remote_host",
                                              false),
                                new FieldData("port",
                                              false)));
        }
        { // CASE LOCAL
            caseFields.put("LOCAL",
                           Arrays.asList(
                                new FieldData("port",
                                              false)));
        }
        { // CASE NONE
            caseFields.put("NONE", Arrays.asList(
                    new FieldData[0]));
        }
        validators.add(new UnionValidator("test_enum", caseFields));
        fsName = "com.vmware.vapi.test.unions.service1.local_test_struct2";
        localTestStruct2 =
            new StructType(fsName, fields, Service1Types.LocalTestStruct2.class, validators,
                    false, null, fieldNameDetails);
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        fields.put("test_enum", new EnumType("com.vmware.vapi.test.unions.service1.test_enum2",
                Service1Types.TestEnum2.class));
        details = new FieldNameDetails("test_enum",
                "testEnum",
                "getTestEnum",
                "setTestEnum");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("remote_host", new OptionalType(new StringType()));
        details = new FieldNameDetails("remote_host",
                "remoteHost",
                "getRemoteHost",
                "setRemoteHost");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("port", new OptionalType(new IntegerType()));
        details = new FieldNameDetails("port",
                "port",
                "getPort",
                "setPort");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Not wrapped in OptionalType, so test_struct is required; StructDefinitions is only
        // touched when resolve is called, not while this block runs.
        final Type type_fields_test_struct = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return StructDefinitions.testStruct;
                }
                };
        fields.put("test_struct", type_fields_test_struct);
        details = new FieldNameDetails("test_struct",
                "testStruct",
                "getTestStruct",
                "setTestStruct");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);
        // test_struct is absent from every case list, so this validator's cases cover only
        // remote_host and port.
        caseFields = new HashMap<String, List<FieldData>>();
        { // CASE REMOTE
            caseFields.put("REMOTE",
                           Arrays.asList(
                                new FieldData("remote_host",
                                              false),
                                new FieldData("port",
                                              false)));
        }
        { // CASE LOCAL
            caseFields.put("LOCAL",
                           Arrays.asList(
                                new FieldData("port",
                                              false)));
        }
        { // CASE NONE
            caseFields.put("NONE", Arrays.asList(
                    new FieldData[0]));
        }
        validators.add(new UnionValidator("test_enum", caseFields));
        fsName = "com.vmware.vapi.test.unions.service1.local_test_struct3";
        localTestStruct3 =
            new StructType(fsName, fields, Service1Types.LocalTestStruct3.class, validators,
                    false, null, fieldNameDetails);
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        fields.put("test_enum", new EnumType("com.vmware.vapi.test.unions.service1.test_enum2",
                Service1Types.TestEnum2.class));
        details = new FieldNameDetails("test_enum",
                "testEnum",
                "getTestEnum",
                "setTestEnum");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("remote_host", new OptionalType(new StringType()));
        details = new FieldNameDetails("remote_host",
                "remoteHost",
                "getRemoteHost",
                "setRemoteHost");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("port", new OptionalType(new IntegerType()));
        details = new FieldNameDetails("port",
                "port",
                "getPort",
                "setPort");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Required reference to localTestStruct2, resolved through the static field when needed;
        // localTestStruct2 was assigned earlier in this block.
        final Type type_fields_test_struct1 = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return localTestStruct2;
            }
            };
        fields.put("test_struct", type_fields_test_struct1);
        details = new FieldNameDetails("test_struct",
                "testStruct",
                "getTestStruct",
                "setTestStruct");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);
        caseFields = new HashMap<String, List<FieldData>>();
        { // CASE REMOTE
            caseFields.put("REMOTE",
                           Arrays.asList(
                                new FieldData("remote_host",
                                              false),
                                new FieldData("port",
                                              false)));
        }
        { // CASE LOCAL
            caseFields.put("LOCAL",
                           Arrays.asList(
                                new FieldData("port",
                                              false)));
        }
        { // CASE NONE
            caseFields.put("NONE", Arrays.asList(
                    new FieldData[0]));
        }
        validators.add(new UnionValidator("test_enum", caseFields));
        fsName = "com.vmware.vapi.test.unions.service1.local_test_struct4";
        localTestStruct4 =
            new StructType(fsName, fields, Service1Types.LocalTestStruct4.class, validators,
                    false, null, fieldNameDetails);
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        fields.put("test_enum", new EnumType("com.vmware.vapi.test.unions.service1.test_enum2",
                Service1Types.TestEnum2.class));
        details = new FieldNameDetails("test_enum",
                "testEnum",
                "getTestEnum",
                "setTestEnum");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("remote_host", new OptionalType(new StringType()));
        details = new FieldNameDetails("remote_host",
                "remoteHost",
                "getRemoteHost",
                "setRemoteHost");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Optional reference to localTestStruct2; this struct has no port field, and the case map
        // below is built around test_struct instead.
        final Type type_fields_test_struct2 = new OptionalType(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return localTestStruct2;
                    }
                    });
        fields.put("test_struct", type_fields_test_struct2);
        details = new FieldNameDetails("test_struct",
                "testStruct",
                "getTestStruct",
                "setTestStruct");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);
        caseFields = new HashMap<String, List<FieldData>>();
        { // CASE REMOTE
            // REMOTE now lists remote_host alone, since port is not a field of this struct.
            caseFields.put("REMOTE",
                           Arrays.asList(
                                new FieldData("remote_host",
                                              false)));
        }
        { // CASE LOCAL
            // LOCAL names test_struct, so for tag LOCAL the payload is the nested localTestStruct2
            // value.
            caseFields.put("LOCAL",
                           Arrays.asList(
                                new FieldData("test_struct",
                                              false)));
        }
        { // CASE NONE
            caseFields.put("NONE", Arrays.asList(
                    new FieldData[0]));
        }
        validators.add(new UnionValidator("test_enum", caseFields));
        fsName = "com.vmware.vapi.test.unions.service1.local_test_struct5";
        localTestStruct5 =
            new StructType(fsName, fields, Service1Types.LocalTestStruct5.class, validators,
                    false, null, fieldNameDetails);
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        fields.put("test_enum", new EnumType("com.vmware.vapi.test.unions.service1.test_enum2",
                Service1Types.TestEnum2.class));
        details = new FieldNameDetails("test_enum",
                "testEnum",
                "getTestEnum",
                "setTestEnum");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("remote_host", new OptionalType(new StringType()));
        details = new FieldNameDetails("remote_host",
                "remoteHost",
                "getRemoteHost",
                "setRemoteHost");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Three layers: OptionalType around a ListType around a reference to localTestStruct2.
        final Type type_fields_test_struct3 = new OptionalType(
                new ListType(
                        new TypeReference<StructType>() {
                            @Override
                            public StructType resolve() {
                                return localTestStruct2;
                            }
                            }));
        fields.put("test_struct", type_fields_test_struct3);
        details = new FieldNameDetails("test_struct",
                "testStruct",
                "getTestStruct",
                "setTestStruct");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);
        caseFields = new HashMap<String, List<FieldData>>();
        { // CASE REMOTE
            caseFields.put("REMOTE",
                           Arrays.asList(
                                new FieldData("remote_host",
                                              false)));
        }
        { // CASE LOCAL
            // The LOCAL case names the whole list field, not single elements of it.
            caseFields.put("LOCAL",
                           Arrays.asList(
                                new FieldData("test_struct",
                                              false)));
        }
        { // CASE NONE
            caseFields.put("NONE", Arrays.asList(
                    new FieldData[0]));
        }
        validators.add(new UnionValidator("test_enum", caseFields));
        fsName = "com.vmware.vapi.test.unions.service1.local_test_struct6";
        localTestStruct6 =
            new StructType(fsName, fields, Service1Types.LocalTestStruct6.class, validators,
                    false, null, fieldNameDetails);
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // The tag field is named tag here, so the validator below must name tag as well.
        fields.put("tag", new EnumType("com.vmware.vapi.test.unions.service1.test_enum",
                Service1Types.TestEnum.class));
        details = new FieldNameDetails("tag",
                "tag",
                "getTag",
                "setTag");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("long_case", new OptionalType(new IntegerType()));
        details = new FieldNameDetails("long_case",
                "longCase",
                "getLongCase",
                "setLongCase");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("optional_string", new OptionalType(new StringType()));
        details = new FieldNameDetails("optional_string",
                "optionalString",
                "getOptionalString",
                "setOptionalString");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // required_string is declared OptionalType, the same type as optional_string; in this
        // struct the two differ only in the FieldData flag of the STRING case.
        fields.put("required_string", new OptionalType(new StringType()));
        details = new FieldNameDetails("required_string",
                "requiredString",
                "getRequiredString",
                "setRequiredString");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);
        caseFields = new HashMap<String, List<FieldData>>();
        { // CASE LONG
            caseFields.put("LONG",
                           Arrays.asList(
                                new FieldData("long_case",
                                              false)));
        }
        { // CASE STRING
            // STRING is the only case here with two fields, flagged true for optional_string and
            // false for required_string.
            caseFields.put("STRING",
                           Arrays.asList(
                                new FieldData("optional_string",
                                              true),
                                new FieldData("required_string",
                                              false)));
        }
        { // CASE NONE
            caseFields.put("NONE", Arrays.asList(
                    new FieldData[0]));
        }
        validators.add(new UnionValidator("tag", caseFields));
        fsName = "com.vmware.vapi.test.unions.service1.optional_case_struct";
        optionalCaseStruct =
            new StructType(fsName, fields, Service1Types.OptionalCaseStruct.class, validators,
                    false, null, fieldNameDetails);
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // Unlike optionalCaseStruct, the tag itself is OptionalType, so a value may leave it
        // unset; the case map below is otherwise the same.
        fields.put("tag", new OptionalType(new EnumType("com.vmware.vapi.test.unions.service1.test_enum",
                Service1Types.TestEnum.class)));
        details = new FieldNameDetails("tag",
                "tag",
                "getTag",
                "setTag");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("long_case", new OptionalType(new IntegerType()));
        details = new FieldNameDetails("long_case",
                "longCase",
                "getLongCase",
                "setLongCase");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("optional_string", new OptionalType(new StringType()));
        details = new FieldNameDetails("optional_string",
                "optionalString",
                "getOptionalString",
                "setOptionalString");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("required_string", new OptionalType(new StringType()));
        details = new FieldNameDetails("required_string",
                "requiredString",
                "getRequiredString",
                "setRequiredString");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);
        caseFields = new HashMap<String, List<FieldData>>();
        { // CASE LONG
            caseFields.put("LONG",
                           Arrays.asList(
                                new FieldData("long_case",
                                              false)));
        }
        { // CASE STRING
            caseFields.put("STRING",
                           Arrays.asList(
                                new FieldData("optional_string",
                                              true),
                                new FieldData("required_string",
                                              false)));
        }
        { // CASE NONE
            caseFields.put("NONE", Arrays.asList(
                    new FieldData[0]));
        }
        validators.add(new UnionValidator("tag", caseFields));
        fsName = "com.vmware.vapi.test.unions.service1.optional_tag_struct";
        optionalTagStruct =
            new StructType(fsName, fields, Service1Types.OptionalTagStruct.class, validators,
                    false, null, fieldNameDetails);
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        fields.put("tag", new OptionalType(new EnumType("com.vmware.vapi.test.unions.service1.test_enum",
                Service1Types.TestEnum.class)));
        details = new FieldNameDetails("tag",
                "tag",
                "getTag",
                "setTag");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("long_case", new OptionalType(new IntegerType()));
        details = new FieldNameDetails("long_case",
                "longCase",
                "getLongCase",
                "setLongCase");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("optional_string", new OptionalType(new StringType()));
        details = new FieldNameDetails("optional_string",
                "optionalString",
                "getOptionalString",
                "setOptionalString");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("required_string", new OptionalType(new StringType()));
        details = new FieldNameDetails("required_string",
                "requiredString",
                "getRequiredString",
                "setRequiredString");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);
        caseFields = new HashMap<String, List<FieldData>>();
        { // CASE LONG
            // Every FieldData in this struct carries true, including long_case and
            // required_string, which carry false in optionalTagStruct.
            caseFields.put("LONG",
                           Arrays.asList(
                                new FieldData("long_case",
                                              true)));
        }
        { // CASE STRING
            caseFields.put("STRING",
                           Arrays.asList(
                                new FieldData("optional_string",
                                              true),
                                new FieldData("required_string",
                                              true)));
        }
        { // CASE NONE
            caseFields.put("NONE", Arrays.asList(
                    new FieldData[0]));
        }
        validators.add(new UnionValidator("tag", caseFields));
        fsName = "com.vmware.vapi.test.unions.service1.union_with_optional_by_default_struct";
        unionWithOptionalByDefaultStruct =
            new StructType(fsName, fields, Service1Types.UnionWithOptionalByDefaultStruct.class, validators,
                    false, null, fieldNameDetails);
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        fields.put("tag", new OptionalType(new EnumType("com.vmware.vapi.test.unions.service1.test_enum",
                Service1Types.TestEnum.class)));
        details = new FieldNameDetails("tag",
                "tag",
                "getTag",
                "setTag");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("long_case", new OptionalType(new IntegerType()));
        details = new FieldNameDetails("long_case",
                "longCase",
                "getLongCase",
                "setLongCase");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("optional_string", new OptionalType(new StringType()));
        details = new FieldNameDetails("optional_string",
                "optionalString",
                "getOptionalString",
                "setOptionalString");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The only difference from unionWithOptionalByDefaultStruct: required_string is a plain
        // StringType, while its FieldData flag in the STRING case stays true.
        fields.put("required_string", new StringType());
        details = new FieldNameDetails("required_string",
                "requiredString",
                "getRequiredString",
                "setRequiredString");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);
        caseFields = new HashMap<String, List<FieldData>>();
        { // CASE LONG
            caseFields.put("LONG",
                           Arrays.asList(
                                new FieldData("long_case",
                                              true)));
        }
        { // CASE STRING
            caseFields.put("STRING",
                           Arrays.asList(
                                new FieldData("optional_string",
                                              true),
                                new FieldData("required_string",
                                              true)));
        }
        { // CASE NONE
            caseFields.put("NONE", Arrays.asList(
                    new FieldData[0]));
        }
        validators.add(new UnionValidator("tag", caseFields));
        fsName = "com.vmware.vapi.test.unions.service1.optional_by_default_struct";
        // Last descriptor of this block; the operation block below refers to it from three
        // operations.
        optionalByDefaultStruct =
            new StructType(fsName, fields, Service1Types.OptionalByDefaultStruct.class, validators,
                    false, null, fieldNameDetails);
    }

    /**
     * Each operation gets a pair, an input StructType of its parameters and an output Type; struct
     * outputs are TypeReferences, the others are BooleanType or VoidType.
     */
    public static final StructType __echoLocalTestStructInput; 
    public static final Type __echoLocalTestStructOutput; 
    public static final StructType __echoLocalTestStruct2Input; 
    public static final Type __echoLocalTestStruct2Output; 
    public static final StructType __echoTestStructInput; 
    public static final Type __echoTestStructOutput; 
    public static final StructType __echoLocalTestStruct3Input; 
    public static final Type __echoLocalTestStruct3Output; 
    public static final StructType __echoLocalTestStruct4Input; 
    public static final Type __echoLocalTestStruct4Output; 
    public static final StructType __echoLocalTestStruct5Input; 
    public static final Type __echoLocalTestStruct5Output; 
    public static final StructType __returnLocalTestStruct6Input; 
    public static final Type __returnLocalTestStruct6Output; 
    public static final StructType __echoStructWithTwoUnionTagsInput; 
    public static final Type __echoStructWithTwoUnionTagsOutput; 
    public static final StructType __echoStructWithUnionCaseOfStructInput; 
    public static final Type __echoStructWithUnionCaseOfStructOutput; 
    public static final StructType __validateUnionParamsInput; 
    public static final Type __validateUnionParamsOutput; 
    public static final StructType __validateUnionParams2Input; 
    public static final Type __validateUnionParams2Output; 
    public static final StructType __echoOptionalCaseStructInput; 
    public static final Type __echoOptionalCaseStructOutput; 
    public static final StructType __validateOptionalUnionParamsInput; 
    public static final Type __validateOptionalUnionParamsOutput; 
    public static final StructType __echoOptionalTagStructInput; 
    public static final Type __echoOptionalTagStructOutput; 
    public static final StructType __echoOptionalByDefaultInput; 
    public static final Type __echoOptionalByDefaultOutput; 
    public static final StructType __echoOptionalByDefaultStructInput; 
    public static final Type __echoOptionalByDefaultStructOutput; 
    public static final StructType __echoInvalidOptionalByDefaultStructInput; 
    public static final Type __echoInvalidOptionalByDefaultStructOutput; 
    public static final StructType __createInput; 
    public static final Type __createOutput; 
    public static final StructType __echoInvalidUnionWithCrudStructInput; 
    public static final Type __echoInvalidUnionWithCrudStructOutput; 

    /**
     * Runs after the first static block, so every struct field a TypeReference here could resolve
     * is already assigned; it builds one operation-input struct and one output type per operation.
     */
    static
    {
        Map<String, Type> fields = null;
        Map<String, FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        Map<String, List<FieldData>> caseFields = null;

        // Operation inputs use HashMap, so parameter order in these maps is unspecified;
        // single-parameter inputs are unaffected.
        fields = new HashMap<String, Type>();
        // The single parameter, named input, is typed by a reference to localTestStruct.
        final Type type_fields_input = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return localTestStruct;
                }
            };
        fields.put("input", type_fields_input);
        validators = null;
        // Every input struct is named operation-input, bound to the generic StructValue class
        // rather than a generated class, and given null field name details, so no Java accessor
        // names are recorded for parameters.
        __echoLocalTestStructInput =
            new StructType("operation-input", fields, StructValue.class, validators,
                    false, null, null);

        // The output resolves to the same struct as the input, matching an operation that returns
        // the value it was given.
        __echoLocalTestStructOutput = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return localTestStruct;
                }
            };
        fields = new HashMap<String, Type>();
        final Type type_fields_input1 = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return localTestStruct2;
                }
            };
        fields.put("input", type_fields_input1);
        validators = null;
        __echoLocalTestStruct2Input =
            new StructType("operation-input", fields, StructValue.class, validators,
                    false, null, null);

        __echoLocalTestStruct2Output = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return localTestStruct2;
                }
            };
        fields = new HashMap<String, Type>();
        // Input reference into StructDefinitions, read only when resolve is called.
        final Type type_fields_input2 = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return StructDefinitions.testStruct;
                }
            };
        fields.put("input", type_fields_input2);
        validators = null;
        __echoTestStructInput =
            new StructType("operation-input", fields, StructValue.class, validators,
                    false, null, null);

        __echoTestStructOutput = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return StructDefinitions.testStruct;
                }
            };
        fields = new HashMap<String, Type>();
        final Type type_fields_input3 = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return localTestStruct3;
                }
            };
        fields.put("input", type_fields_input3);
        validators = null;
        __echoLocalTestStruct3Input =
            new StructType("operation-input", fields, StructValue.class, validators,
                    false, null, null);

        __echoLocalTestStruct3Output = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return localTestStruct3;
                }
            };
        fields = new HashMap<String, Type>();
        final Type type_fields_input4 = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return localTestStruct4;
                }
            };
        fields.put("input", type_fields_input4);
        validators = null;
        __echoLocalTestStruct4Input =
            new StructType("operation-input", fields, StructValue.class, validators,
                    false, null, null);

        __echoLocalTestStruct4Output = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return localTestStruct4;
                }
            };
        fields = new HashMap<String, Type>();
        final Type type_fields_input5 = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return localTestStruct5;
                }
            };
        fields.put("input", type_fields_input5);
        validators = null;
        __echoLocalTestStruct5Input =
            new StructType("operation-input", fields, StructValue.class, validators,
                    false, null, null);

        __echoLocalTestStruct5Output = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return localTestStruct5;
                }
            };
        fields = new HashMap<String, Type>();
        // Input reference for the return_local_test_struct6 operation.
        final Type type_fields_input6 = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return localTestStruct5;
                }
            };
        fields.put("input", type_fields_input6);
        validators = null;
        __returnLocalTestStruct6Input =
            new StructType("operation-input", fields, StructValue.class, validators,
                    false, null, null);

        // Output resolves to localTestStruct6, the struct whose test_struct is a list.
        __returnLocalTestStruct6Output = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return localTestStruct6;
                }
            };
        fields = new HashMap<String, Type>();
        final Type type_fields_input7 = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return structureWithTwoUnionTags;
                }
            };
        fields.put("input", type_fields_input7);
        validators = null;
        __echoStructWithTwoUnionTagsInput =
            new StructType("operation-input", fields, StructValue.class, validators,
                    false, null, null);

        __echoStructWithTwoUnionTagsOutput = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return structureWithTwoUnionTags;
                }
            };
        fields = new HashMap<String, Type>();
        final Type type_fields_input8 = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return structWithUnionCaseOfStruct;
                }
            };
        fields.put("input", type_fields_input8);
        validators = null;
        __echoStructWithUnionCaseOfStructInput =
            new StructType("operation-input", fields, StructValue.class, validators,
                    false, null, null);

        __echoStructWithUnionCaseOfStructOutput = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return structWithUnionCaseOfStruct;
                }
            };
        // Here the union fields are separate top-level parameters, and the UnionValidator is
        // attached to the operation-input struct itself, so the tag and its cases span parameters
        // instead of a nested struct.
        fields = new HashMap<String, Type>();
        fields.put("test_enum", new EnumType("com.vmware.vapi.test.unions.service1.test_enum",
                Service1Types.TestEnum.class));
        final Type type_fields_long_val = new OptionalType(new IntegerType());
        fields.put("long_val", type_fields_long_val);
        final Type type_fields_string_val = new OptionalType(new StringType());
        fields.put("string_val", type_fields_string_val);
        // boolean_val is a required parameter that appears in no case list.
        final Type type_fields_boolean_val = new BooleanType();
        fields.put("boolean_val", type_fields_boolean_val);
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);
        caseFields = new HashMap<String, List<FieldData>>();
        { // CASE LONG
            caseFields.put("LONG",
                           Arrays.asList(
                                new FieldData("long_val",
                                              false)));
        }
        { // CASE STRING
            caseFields.put("STRING",
                           Arrays.asList(
                                new FieldData("string_val",
                                              false)));
        }
        { // CASE NONE
            caseFields.put("NONE", Arrays.asList(
                    new FieldData[0]));
        }
        validators.add(new UnionValidator("test_enum", caseFields));
        __validateUnionParamsInput =
            new StructType("operation-input", fields, StructValue.class, validators,
                    false, null, null);

        // The result is a plain boolean.
        __validateUnionParamsOutput = new BooleanType();
        fields = new HashMap<String, Type>();
        // Same three-field union as localTestStruct2, again spread across top-level parameters
        // with the validator on the input struct.
        fields.put("test_enum", new EnumType("com.vmware.vapi.test.unions.service1.test_enum2",
                Service1Types.TestEnum2.class));
        final Type type_fields_remote_host = new OptionalType(new StringType());
        fields.put("remote_host", type_fields_remote_host);
        final Type type_fields_port = new OptionalType(new IntegerType());
        fields.put("port", type_fields_port);
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);
        caseFields = new HashMap<String, List<FieldData>>();
        { // CASE REMOTE
            caseFields.put("REMOTE",
                           Arrays.asList(
                                new FieldData("remote_host",
                                              false),
                                new FieldData("port",
                                              false)));
        }
        { // CASE LOCAL
            caseFields.put("LOCAL",
                           Arrays.asList(
                                new FieldData("port",
                                              false)));
        }
        { // CASE NONE
            caseFields.put("NONE", Arrays.asList(
                    new FieldData[0]));
        }
        validators.add(new UnionValidator("test_enum", caseFields));
        __validateUnionParams2Input =
            new StructType("operation-input", fields, StructValue.class, validators,
                    false, null, null);

        // The result is a plain boolean.
        __validateUnionParams2Output = new BooleanType();
        fields = new HashMap<String, Type>();
        final Type type_fields_input9 = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return optionalCaseStruct;
                }
            };
        fields.put("input", type_fields_input9);
        validators = null;
        __echoOptionalCaseStructInput =
            new StructType("operation-input", fields, StructValue.class, validators,
                    false, null, null);

        __echoOptionalCaseStructOutput = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return optionalCaseStruct;
                }
            };
        fields = new HashMap<String, Type>();
        // The tag parameter is optional here, unlike in the validate_union_params input.
        final Type type_fields_test_enum = new OptionalType(
                new EnumType("com.vmware.vapi.test.unions.service1.test_enum",
                        Service1Types.TestEnum.class));
        fields.put("test_enum", type_fields_test_enum);
        final Type type_fields_long_val1 = new OptionalType(new IntegerType());
        fields.put("long_val", type_fields_long_val1);
        final Type type_fields_string_val1 = new OptionalType(new StringType());
        fields.put("string_val", type_fields_string_val1);
        final Type type_fields_optional_string_val = new OptionalType(new StringType());
        fields.put("optional_string_val", type_fields_optional_string_val);
        final Type type_fields_boolean_val1 = new BooleanType();
        fields.put("boolean_val", type_fields_boolean_val1);
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);
        caseFields = new HashMap<String, List<FieldData>>();
        { // CASE LONG
            caseFields.put("LONG",
                           Arrays.asList(
                                new FieldData("long_val",
                                              false)));
        }
        { // CASE STRING
            // STRING lists string_val with flag false and optional_string_val with flag true.
            caseFields.put("STRING",
                           Arrays.asList(
                                new FieldData("string_val",
                                              false),
                                new FieldData("optional_string_val",
                                              true)));
        }
        { // CASE NONE
            caseFields.put("NONE", Arrays.asList(
                    new FieldData[0]));
        }
        validators.add(new UnionValidator("test_enum", caseFields));
        __validateOptionalUnionParamsInput =
            new StructType("operation-input", fields, StructValue.class, validators,
                    false, null, null);

        // The result is a plain boolean.
        __validateOptionalUnionParamsOutput = new BooleanType();
        fields = new HashMap<String, Type>();
        // Input reference to optionalTagStruct, whose tag field may be unset.
        final Type type_fields_input10 = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return optionalTagStruct;
                }
            };
        fields.put("input", type_fields_input10);
        validators = null;
        __echoOptionalTagStructInput =
            new StructType("operation-input", fields, StructValue.class, validators,
                    false, null, null);

        __echoOptionalTagStructOutput = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return optionalTagStruct;
                }
            };
        fields = new HashMap<String, Type>();
        // Input reference to unionWithOptionalByDefaultStruct, where every case field carries the
        // flag true.
        final Type type_fields_input11 = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return unionWithOptionalByDefaultStruct;
                }
            };
        fields.put("input", type_fields_input11);
        validators = null;
        __echoOptionalByDefaultInput =
            new StructType("operation-input", fields, StructValue.class, validators,
                    false, null, null);

        __echoOptionalByDefaultOutput = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return unionWithOptionalByDefaultStruct;
                }
            };
        fields = new HashMap<String, Type>();
        final Type type_fields_input12 = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return optionalByDefaultStruct;
                }
            };
        fields.put("input", type_fields_input12);
        validators = null;
        __echoOptionalByDefaultStructInput =
            new StructType("operation-input", fields, StructValue.class, validators,
                    false, null, null);

        __echoOptionalByDefaultStructOutput = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return optionalByDefaultStruct;
                }
            };
        // Empty field map: this operation takes no parameters, yet its output still resolves to
        // optionalByDefaultStruct.
        fields = new HashMap<String, Type>();
        validators = null;
        __echoInvalidOptionalByDefaultStructInput =
            new StructType("operation-input", fields, StructValue.class, validators,
                    false, null, null);

        __echoInvalidOptionalByDefaultStructOutput = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return optionalByDefaultStruct;
                }
            };
        fields = new HashMap<String, Type>();
        // The create_spec parameter refers to StructDefinitions.unionWithCrudStruct, read only
        // when resolve is called.
        final Type type_fields_create_spec = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return StructDefinitions.unionWithCrudStruct;
                }
            };
        fields.put("create_spec", type_fields_create_spec);
        validators = null;
        __createInput =
            new StructType("operation-input", fields, StructValue.class, validators,
                    false, null, null);

        // create returns nothing, so its output is VoidType.
        __createOutput = new VoidType();
        // Another empty field map, so this operation takes no parameters.
        fields = new HashMap<String, Type>();
        validators = null;
        __echoInvalidUnionWithCrudStructInput =
            new StructType("operation-input", fields, StructValue.class, validators,
                    false, null, null);

        // The output resolves to StructDefinitions.unionWithCrudStruct, the same struct that
        // create takes as create_spec.
        __echoInvalidUnionWithCrudStructOutput = 
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return StructDefinitions.unionWithCrudStruct;
                }
            };
    }
}
