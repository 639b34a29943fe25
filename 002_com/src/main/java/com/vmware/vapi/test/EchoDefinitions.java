/*
 * Builds the type descriptors for an echo test service. The first static block defines the named
 * structures its operations exchange, and the second defines, for each operation, an input
 * structure and a result type. Structures are built from ordered field maps and per-field Java
 * naming details, then wrapped in StructType objects bound to EchoTypes classes. Operation inputs
 * are "operation-input" structures holding one "input" field, and each result type rebuilds that
 * same field type, so each operation returns the shape it received (the void operation takes no
 * field and returns VoidType). Fields that hold structures point at other descriptors through
 * TypeReference objects whose resolve() reads a static field when called, so structures can refer
 * to each other.
 */
package com.vmware.vapi.test;

import com.vmware.vapi.bindings.type.BinaryType;
import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.DateTimeType;
import com.vmware.vapi.bindings.type.DoubleType;
import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OpaqueType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.SecretType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.StructType.FieldNameDetails;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.UriType;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every descriptor lives in a public static final field that is assigned once while the class
 * initializes. The JVM runs the two static blocks in the order they appear, so the structure
 * fields are already set when the second block builds operation types that refer to them.
 */
public class EchoDefinitions {
    /**
     * Structure with a single string field. Three fields of other structures and several operation
     * types reach it through TypeReference objects, so changing it changes all of those shapes.
     */
    public static final StructType testStructureSimple;
    /**
     * Holds two fields typed as testStructureSimple around one string field, so each value nests
     * two copies of the simple structure.
     */
    public static final StructType testMultipleNestedStructures;
    /**
     * Carries boolean, string, integer, double, date-time, URI and secret fields, plus an enum, a
     * list of strings, an optional string and a nested simple structure. It is the type that the
     * plain structure operation echoes.
     */
    public static final StructType testStructureComplex;
    /**
     * Holds one identifier field of resource type "com.vmware.resource_echo" and is nested inside
     * testStructureWithId.
     */
    public static final StructType nestedStructureWithId;
    /**
     * Holds three identifier fields, a string and a nested nestedStructureWithId. It is built with
     * true and a list naming "primary" instead of false and null.
     */
    public static final StructType testStructureWithId;
    /**
     * Declared with an empty field map, so a value of this structure has no fields.
     */
    public static final StructType testStructureWithConstants;
    /**
     * Same shape idea as testStructureWithId, except that both identifier fields are wrapped in
     * OptionalType and may be left out.
     */
    public static final StructType testStructureWithOptionalId;
    /**
     * Pairs a list whose elements may be absent with a list that may itself be absent.
     */
    public static final StructType testStructureWithOptionalLists;
    /**
     * Has an empty field map like testStructureWithConstants, but its own name and binding class.
     */
    public static final StructType emptyStruct;

    static {
        // Initialize testStructureSimple
        Map<String, Type> fields = null;
        // Maps each canonical field name to its Java property, getter and setter names. It is a
        // plain HashMap, so unlike fields it does not keep insertion order.
        Map<String, FieldNameDetails> fieldNameDetails = null;
        // Scratch variable reused by every section. The map stores the object reference, so
        // pointing this variable at a new object later does not alter entries already stored.
        FieldNameDetails details = null;
        // Stays null for every structure built in this block, so none of them gets constraint
        // validators.
        List<ConstraintValidator> validators = null;

        // Each structure gets a fresh LinkedHashMap, which keeps fields in insertion order. For
        // testMultipleNestedStructures that order is structure_field1, string_field,
        // structure_field2. Reusing the previous map instead would carry the earlier structure's
        // fields into the next one.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        fields.put("string_field", new StringType());
        // Arguments are, in order: the canonical name (the same string used as the key in fields
        // just above), the Java property name, the getter name and the setter name.
        details = new FieldNameDetails("string_field", "stringField", "getStringField", "setStringField");
        // Keying by the canonical name the details object reports lets each entry in fields find
        // its naming entry. A second put with the same key would silently replace the first.
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // The StructType receives the structure name, its fields, the EchoTypes binding class, the
        // validators, then false, null and the naming map. Only testStructureWithId and
        // testStructureWithOptionalId pass anything other than false and null in the fifth and
        // sixth positions.
        testStructureSimple = new StructType("com.vmware.vapi.test.echo.test_structure_simple",
                fields, EchoTypes.TestStructureSimple.class, validators, false, null, fieldNameDetails);

        // Initialize testMultipleNestedStructures
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // A TypeReference stands in for the structure object. Its resolve() reads
        // testStructureSimple each time it is called, so a call made during class initialization
        // before that field is assigned would return null.
        fields.put("structure_field1", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                // This field is assigned a few statements earlier, so any later resolution returns
                // the simple structure.
                return testStructureSimple;
            }
        });
        details = new FieldNameDetails("structure_field1", "structureField1", "getStructureField1", "setStructureField1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Sits between the two nested fields, and the linked map keeps it in this middle position.
        fields.put("string_field", new StringType());
        details = new FieldNameDetails("string_field", "stringField", "getStringField", "setStringField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // A second, separate reference object to the same target, so both nested fields resolve to
        // the one shared testStructureSimple instance.
        fields.put("structure_field2", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        });
        details = new FieldNameDetails("structure_field2", "structureField2", "getStructureField2", "setStructureField2");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // The structure name follows the pattern com.vmware.vapi.test.echo.<snake_case name> that
        // every structure in this block uses.
        testMultipleNestedStructures = new StructType("com.vmware.vapi.test.echo.test_multiple_nested_structures",
                fields, EchoTypes.TestMultipleNestedStructures.class, validators, false, null, fieldNameDetails);

        // Initialize testStructureComplex
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        fields.put("boolean_field", new BooleanType());
        details = new FieldNameDetails("boolean_field", "booleanField", "getBooleanField", "setBooleanField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("string_field", new StringType());
        details = new FieldNameDetails("string_field", "stringField", "getStringField", "setStringField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The field named long_field is declared as IntegerType, the same type the "Long"
        // operations in the second block use.
        fields.put("long_field", new IntegerType());
        details = new FieldNameDetails("long_field", "longField", "getLongField", "setLongField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("double_field", new DoubleType());
        details = new FieldNameDetails("double_field", "doubleField", "getDoubleField", "setDoubleField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("date_time_field", new DateTimeType());
        details = new FieldNameDetails("date_time_field", "dateTimeField", "getDateTimeField", "setDateTimeField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("uri_field", new UriType());
        details = new FieldNameDetails("uri_field", "uriField", "getUriField", "setUriField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Declared with SecretType rather than StringType, and the secret operations below use the
        // same type.
        fields.put("secret_field", new SecretType());
        details = new FieldNameDetails("secret_field", "secretField", "getSecretField", "setSecretField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The enum type carries its canonical name and the EchoTypes.TestEnum binding class. The
        // same pair is repeated for every enum use in this file, each time as a new EnumType
        // object.
        fields.put("enum_field", new EnumType("com.vmware.vapi.test.echo.test_enum", EchoTypes.TestEnum.class));
        details = new FieldNameDetails("enum_field", "enumField", "getEnumField", "setEnumField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The list itself and each string in it are required. Compare optional_primitive_field
        // next, where the single string may be absent.
        fields.put("list_primitive_field", new ListType(new StringType()));
        details = new FieldNameDetails("list_primitive_field", "listPrimitiveField", "getListPrimitiveField", "setListPrimitiveField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("optional_primitive_field", new OptionalType(new StringType()));
        details = new FieldNameDetails("optional_primitive_field", "optionalPrimitiveField", "getOptionalPrimitiveField", "setOptionalPrimitiveField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The nested structure field resolves lazily to testStructureSimple itself rather than to
        // a copy of it.
        fields.put("structure_field", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        });
        details = new FieldNameDetails("structure_field", "structureField", "getStructureField", "setStructureField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Passes all eleven fields in insertion order, from boolean_field through structure_field.
        testStructureComplex = new StructType("com.vmware.vapi.test.echo.test_structure_complex",
                fields, EchoTypes.TestStructureComplex.class, validators, false, null, fieldNameDetails);

        // Initialize nestedStructureWithId
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // IdType carries the resource type string "com.vmware.resource_echo", which every
        // identifier in this file shares.
        fields.put("foreign1", new IdType("com.vmware.resource_echo"));
        // The canonical and Java names are both foreign1. The getter and setter still follow the
        // get/set prefix pattern.
        details = new FieldNameDetails("foreign1", "foreign1", "getForeign1", "setForeign1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        nestedStructureWithId = new StructType("com.vmware.vapi.test.echo.nested_structure_with_id",
                fields, EchoTypes.NestedStructureWithId.class, validators, false, null, fieldNameDetails);

        // Initialize testStructureWithId
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // This is the field that the constructor call below lists as "primary", and it is the
        // first key put into this ordered map.
        fields.put("primary", new IdType("com.vmware.resource_echo"));
        details = new FieldNameDetails("primary", "primary", "getPrimary", "setPrimary");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("foreign1", new IdType("com.vmware.resource_echo"));
        details = new FieldNameDetails("foreign1", "foreign1", "getForeign1", "setForeign1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("foreign2", new IdType("com.vmware.resource_echo"));
        details = new FieldNameDetails("foreign2", "foreign2", "getForeign2", "setForeign2");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("string_field", new StringType());
        details = new FieldNameDetails("string_field", "stringField", "getStringField", "setStringField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Resolves to nestedStructureWithId, assigned earlier in this block, so the nested value
        // carries one more identifier of the same resource type.
        fields.put("nested", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return nestedStructureWithId;
            }
        });
        details = new FieldNameDetails("nested", "nested", "getNested", "setNested");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Unlike the structures above, this call passes true and a one-element list naming
        // "primary", which matches the first field key put into fields.
        testStructureWithId = new StructType("com.vmware.vapi.test.echo.test_structure_with_id",
                fields, EchoTypes.TestStructureWithId.class, validators, true,
                Arrays.asList("primary"), fieldNameDetails);

        // Initialize testStructureWithConstants
        fields = new LinkedHashMap<String, Type>();
        // No fields or naming entries are added, so both maps are passed on empty.
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        validators = null;
        testStructureWithConstants = new StructType("com.vmware.vapi.test.echo.test_structure_with_constants",
                fields, EchoTypes.TestStructureWithConstants.class, validators, false, null, fieldNameDetails);

        //Initialize testStructureWithOptionalId
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // The identifier is wrapped in OptionalType, so a value may leave out the very field that
        // the constructor call below lists as "primary".
        fields.put("primary", new OptionalType(new IdType("com.vmware.resource_echo")));
        details = new FieldNameDetails("primary", "primary", "getPrimary", "setPrimary");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("foreign", new OptionalType(new IdType("com.vmware.resource_echo")));
        details = new FieldNameDetails("foreign", "foreign", "getForeign", "setForeign");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Uses the same true and ["primary"] arguments as testStructureWithId, applied here to an
        // optional identifier.
        testStructureWithOptionalId = new StructType("com.vmware.vapi.test.echo.test_structure_with_optional_id",
                fields, EchoTypes.TestStructureWithOptionalId.class, validators, true,
                Arrays.asList("primary"), fieldNameDetails);

        // Initialize testStructureWithOptionalLists
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // The list itself is required, but any element may be absent. For example, a three-entry
        // list may have its middle entry missing.
        fields.put("list_of_optionals", new ListType(new OptionalType(new StringType())));
        details = new FieldNameDetails("list_of_optionals", "listOfOptionals", "getListOfOptionals", "setListOfOptionals");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The reverse nesting: the whole list may be absent, but a list that is present holds only
        // strings.
        fields.put("optional_list", new OptionalType(new ListType(new StringType())));
        details = new FieldNameDetails("optional_list", "optionalList", "getOptionalList", "setOptionalList");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // The last structure that uses the generic field-map pattern with non-empty fields.
        testStructureWithOptionalLists = new StructType("com.vmware.vapi.test.echo.test_structure_with_optional_lists",
                fields, EchoTypes.TestStructureWithOptionalLists.class, validators, false, null, fieldNameDetails);

        // Initialize emptyStruct
        fields = new LinkedHashMap<String, Type>();
        // Same empty setup as testStructureWithConstants: no fields and no naming entries.
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        validators = null;
        emptyStruct = new StructType("com.vmware.vapi.test.echo.empty_struct",
                fields, EchoTypes.EmptyStruct.class, validators, false, null, fieldNameDetails);
    }

    /**
     * Each operation has two fields: __testXInput, the structure of its arguments, and
     * __testXOutput, the type of its result.
     */
    public static final StructType __testVoidInput;
    /**
     * Output fields are typed as Type rather than StructType because results here can be void,
     * scalars, lists, optionals or TypeReference objects.
     */
    public static final Type __testVoidOutput;
    public static final StructType __testBooleanInput;
    public static final Type __testBooleanOutput;
    public static final StructType __testStringInput;
    public static final Type __testStringOutput;
    public static final StructType __testLongInput;
    public static final Type __testLongOutput;
    public static final StructType __testDoubleInput;
    public static final Type __testDoubleOutput;
    public static final StructType __testBinaryInput;
    public static final Type __testBinaryOutput;
    public static final StructType __testOpaqueInput;
    public static final Type __testOpaqueOutput;
    public static final StructType __testDateTimeInput;
    public static final Type __testDateTimeOutput;
    public static final StructType __testUriInput;
    public static final Type __testUriOutput;
    public static final StructType __testSecretInput;
    public static final Type __testSecretOutput;
    public static final StructType __testEnumInput;
    public static final Type __testEnumOutput;
    public static final StructType __testIdInput;
    public static final Type __testIdOutput;
    public static final StructType __testBooleanListInput;
    public static final Type __testBooleanListOutput;
    public static final StructType __testStringListInput;
    public static final Type __testStringListOutput;
    public static final StructType __testLongListInput;
    public static final Type __testLongListOutput;
    public static final StructType __testDoubleListInput;
    public static final Type __testDoubleListOutput;
    public static final StructType __testBinaryListInput;
    public static final Type __testBinaryListOutput;
    public static final StructType __testUriListInput;
    public static final Type __testUriListOutput;
    public static final StructType __testSecretListInput;
    public static final Type __testSecretListOutput;
    public static final StructType __testDateTimeListInput;
    public static final Type __testDateTimeListOutput;
    public static final StructType __testEnumListInput;
    public static final Type __testEnumListOutput;
    public static final StructType __testIdListInput;
    public static final Type __testIdListOutput;
    public static final StructType __testStructureListInput;
    public static final Type __testStructureListOutput;
    public static final StructType __testLongListListInput;
    public static final Type __testLongListListOutput;
    public static final StructType __testBooleanOptionalInput;
    public static final Type __testBooleanOptionalOutput;
    public static final StructType __testStringOptionalInput;
    public static final Type __testStringOptionalOutput;
    public static final StructType __testLongOptionalInput;
    public static final Type __testLongOptionalOutput;
    public static final StructType __testDoubleOptionalInput;
    public static final Type __testDoubleOptionalOutput;
    public static final StructType __testBinaryOptionalInput;
    public static final Type __testBinaryOptionalOutput;
    public static final StructType __testDateTimeOptionalInput;
    public static final Type __testDateTimeOptionalOutput;
    public static final StructType __testEnumOptionalInput;
    public static final Type __testEnumOptionalOutput;
    public static final StructType __testUriOptionalInput;
    public static final Type __testUriOptionalOutput;
    public static final StructType __testSecretOptionalInput;
    public static final Type __testSecretOptionalOutput;
    public static final StructType __testIdOptionalInput;
    public static final Type __testIdOptionalOutput;
    public static final StructType __testStructureOptionalInput;
    public static final Type __testStructureOptionalOutput;
    /**
     * Despite the ordering of words in the name, the initializer wraps a list of integers in
     * OptionalType. Check the initializer, not the name.
     */
    public static final StructType __testLongOptionalListInput;
    public static final Type __testLongOptionalListOutput;
    public static final StructType __testStructureOptionalListInput;
    public static final Type __testStructureOptionalListOutput;
    /**
     * Here the initializer builds a list whose elements are each OptionalType of an integer, the
     * reverse of __testLongOptionalList.
     */
    public static final StructType __testOptionalLongListInput;
    public static final Type __testOptionalLongListOutput;
    public static final StructType __testOptionalStringListInput;
    public static final Type __testOptionalStringListOutput;
    public static final StructType __testOptionalStructureListInput;
    public static final Type __testOptionalStructureListOutput;
    public static final StructType __testOptionalLongListListInput;
    public static final Type __testOptionalLongListListOutput;
    public static final StructType __testStructureInput;
    public static final Type __testStructureOutput;
    public static final StructType __testNestedStructureInput;
    public static final Type __testNestedStructureOutput;
    public static final StructType __testStandardErrorInput;
    public static final Type __testStandardErrorOutput;
    public static final StructType __testStandardErrorListInput;
    public static final Type __testStandardErrorListOutput;
    public static final StructType __testStandardErrorOptionalInput;
    public static final Type __testStandardErrorOptionalOutput;
    public static final StructType __testStructureWithOptionalListsInput;
    public static final Type __testStructureWithOptionalListsOutput;
    public static final StructType __testEmptyStructInput;
    /**
     * The last pair of fields, describing the operation that echoes emptyStruct.
     */
    public static final Type __testEmptyStructOutput;

    static {
        // Initialize __testVoidInput
        Map<String, Type> fields = new HashMap<String, Type>();
        List<ConstraintValidator> validators = null;
        // Every input structure in this block is named "operation-input" and bound to
        // StructValue.class rather than a generated class. Each is built with null validators,
        // false, null and a null naming map. For the void operation the field map stays empty.
        __testVoidInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        // Result type of the void operation, which pairs with the field-less input above.
        __testVoidOutput = new VoidType();

        // Initialize __testBooleanInput
        fields = new HashMap<String, Type>();
        // The argument is stored under the single key "input", and the output line repeats the
        // same type, so the value is described the same way going in and coming out.
        fields.put("input", new BooleanType());
        validators = null;
        __testBooleanInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        // A new BooleanType object, separate from the one placed in the input map.
        __testBooleanOutput = new BooleanType();

        // Initialize __testStringInput
        fields = new HashMap<String, Type>();
        fields.put("input", new StringType());
        validators = null;
        __testStringInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testStringOutput = new StringType();

        // Initialize __testLongInput
        fields = new HashMap<String, Type>();
        // The "Long" operations use IntegerType for both the argument and the result.
        fields.put("input", new IntegerType());
        validators = null;
        __testLongInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testLongOutput = new IntegerType();

        // Initialize __testDoubleInput
        fields = new HashMap<String, Type>();
        fields.put("input", new DoubleType());
        validators = null;
        __testDoubleInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testDoubleOutput = new DoubleType();

        // Initialize __testBinaryInput
        fields = new HashMap<String, Type>();
        fields.put("input", new BinaryType());
        validators = null;
        __testBinaryInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testBinaryOutput = new BinaryType();

        // Initialize __testOpaqueInput
        fields = new HashMap<String, Type>();
        // OpaqueType is used on both sides, and no further shape is declared for the value.
        fields.put("input", new OpaqueType());
        validators = null;
        __testOpaqueInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testOpaqueOutput = new OpaqueType();

        // Initialize __testDateTimeInput
        fields = new HashMap<String, Type>();
        fields.put("input", new DateTimeType());
        validators = null;
        __testDateTimeInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testDateTimeOutput = new DateTimeType();

        // Initialize __testUriInput
        fields = new HashMap<String, Type>();
        fields.put("input", new UriType());
        validators = null;
        __testUriInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testUriOutput = new UriType();

        // Initialize __testSecretInput
        fields = new HashMap<String, Type>();
        fields.put("input", new SecretType());
        validators = null;
        __testSecretInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testSecretOutput = new SecretType();

        // Initialize __testEnumInput
        fields = new HashMap<String, Type>();
        // The argument and the result each get their own EnumType object with the same name and
        // binding class.
        fields.put("input", new EnumType("com.vmware.vapi.test.echo.test_enum", EchoTypes.TestEnum.class));
        validators = null;
        __testEnumInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testEnumOutput = new EnumType("com.vmware.vapi.test.echo.test_enum", EchoTypes.TestEnum.class);

        // Initialize __testIdInput
        fields = new HashMap<String, Type>();
        // The identifier argument uses the shared resource type "com.vmware.resource_echo", and
        // the result repeats it.
        fields.put("input", new IdType("com.vmware.resource_echo"));
        validators = null;
        __testIdInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testIdOutput = new IdType("com.vmware.resource_echo");

        // Initialize __testBooleanListInput
        fields = new HashMap<String, Type>();
        // A required list of required booleans, used on both the argument and the result side.
        fields.put("input", new ListType(new BooleanType()));
        validators = null;
        __testBooleanListInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testBooleanListOutput = new ListType(new BooleanType());

        // Initialize __testStringListInput
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new StringType()));
        validators = null;
        __testStringListInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testStringListOutput = new ListType(new StringType());

        // Initialize __testLongListInput
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new IntegerType()));
        validators = null;
        __testLongListInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testLongListOutput = new ListType(new IntegerType());

        // Initialize __testDoubleListInput
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new DoubleType()));
        validators = null;
        __testDoubleListInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testDoubleListOutput = new ListType(new DoubleType());

        // Initialize __testBinaryListInput
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new BinaryType()));
        validators = null;
        __testBinaryListInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testBinaryListOutput = new ListType(new BinaryType());

        // Initialize __testUriListInput
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new UriType()));
        validators = null;
        __testUriListInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testUriListOutput = new ListType(new UriType());

        // Initialize __testSecretListInput
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new SecretType()));
        validators = null;
        __testSecretListInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testSecretListOutput = new ListType(new SecretType());

        // Initialize __testDateTimeListInput
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new DateTimeType()));
        validators = null;
        __testDateTimeListInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testDateTimeListOutput = new ListType(new DateTimeType());

        // Initialize __testEnumListInput
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new EnumType("com.vmware.vapi.test.echo.test_enum", EchoTypes.TestEnum.class)));
        validators = null;
        __testEnumListInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testEnumListOutput = new ListType(new EnumType("com.vmware.vapi.test.echo.test_enum", EchoTypes.TestEnum.class));

        // Initialize __testIdListInput
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new IdType("com.vmware.resource_echo")));
        validators = null;
        __testIdListInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testIdListOutput = new ListType(new IdType("com.vmware.resource_echo"));

        // Initialize __testStructureListInput
        fields = new HashMap<String, Type>();
        // An anonymous TypeReference inside a ListType: list elements resolve to
        // testStructureSimple when needed. The output line builds its own reference to the same
        // target.
        fields.put("input", new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        }));
        validators = null;
        __testStructureListInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testStructureListOutput = new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        });

        // Initialize __testLongListListInput
        fields = new HashMap<String, Type>();
        // A list whose elements are lists of integers, for example [[1, 2], [3]].
        fields.put("input", new ListType(new ListType(new IntegerType())));
        validators = null;
        __testLongListListInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testLongListListOutput = new ListType(new ListType(new IntegerType()));

        // Initialize __testBooleanOptionalInput
        fields = new HashMap<String, Type>();
        // The argument may be absent, and the result type allows the same.
        fields.put("input", new OptionalType(new BooleanType()));
        validators = null;
        __testBooleanOptionalInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testBooleanOptionalOutput = new OptionalType(new BooleanType());

        // Initialize __testStringOptionalInput
        fields = new HashMap<String, Type>();
        fields.put("input", new OptionalType(new StringType()));
        validators = null;
        __testStringOptionalInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testStringOptionalOutput = new OptionalType(new StringType());

        // Initialize __testLongOptionalInput
        fields = new HashMap<String, Type>();
        fields.put("input", new OptionalType(new IntegerType()));
        validators = null;
        __testLongOptionalInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testLongOptionalOutput = new OptionalType(new IntegerType());

        // Initialize __testDoubleOptionalInput
        fields = new HashMap<String, Type>();
        fields.put("input", new OptionalType(new DoubleType()));
        validators = null;
        __testDoubleOptionalInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testDoubleOptionalOutput = new OptionalType(new DoubleType());

        // Initialize __testBinaryOptionalInput
        fields = new HashMap<String, Type>();
        fields.put("input", new OptionalType(new BinaryType()));
        validators = null;
        __testBinaryOptionalInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testBinaryOptionalOutput = new OptionalType(new BinaryType());

        // Initialize __testDateTimeOptionalInput
        fields = new HashMap<String, Type>();
        fields.put("input", new OptionalType(new DateTimeType()));
        validators = null;
        __testDateTimeOptionalInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testDateTimeOptionalOutput = new OptionalType(new DateTimeType());

        // Initialize __testEnumOptionalInput
        fields = new HashMap<String, Type>();
        fields.put("input", new OptionalType(new EnumType("com.vmware.vapi.test.echo.test_enum", EchoTypes.TestEnum.class)));
        validators = null;
        __testEnumOptionalInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testEnumOptionalOutput = new OptionalType(new EnumType("com.vmware.vapi.test.echo.test_enum", EchoTypes.TestEnum.class));

        // Initialize __testUriOptionalInput
        fields = new HashMap<String, Type>();
        fields.put("input", new OptionalType(new UriType()));
        validators = null;
        __testUriOptionalInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testUriOptionalOutput = new OptionalType(new UriType());

        // Initialize __testSecretOptionalInput
        fields = new HashMap<String, Type>();
        fields.put("input", new OptionalType(new SecretType()));
        validators = null;
        __testSecretOptionalInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testSecretOptionalOutput = new OptionalType(new SecretType());

        // Initialize __testIdOptionalInput
        fields = new HashMap<String, Type>();
        fields.put("input", new OptionalType(new IdType("com.vmware.resource_echo")));
        validators = null;
        __testIdOptionalInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testIdOptionalOutput = new OptionalType(new IdType("com.vmware.resource_echo"));

        // Initialize __testStructureOptionalInput
        fields = new HashMap<String, Type>();
        // The optional wraps a lazy reference, so the argument is either absent or a
        // testStructureSimple value.
        fields.put("input", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        }));
        validators = null;
        __testStructureOptionalInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testStructureOptionalOutput = new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        });

        // Initialize __testLongOptionalListInput
        fields = new HashMap<String, Type>();
        // The optional wraps the list: the whole list may be missing, but a list that is present
        // contains only integers, for example absent or [4, 5].
        fields.put("input", new OptionalType(new ListType(new IntegerType())));
        validators = null;
        __testLongOptionalListInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testLongOptionalListOutput = new OptionalType(new ListType(new IntegerType()));

        // Initialize __testStructureOptionalListInput
        fields = new HashMap<String, Type>();
        fields.put("input", new OptionalType(new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        })));
        validators = null;
        __testStructureOptionalListInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testStructureOptionalListOutput = new OptionalType(new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        }));

        // Initialize __testOptionalLongListInput
        fields = new HashMap<String, Type>();
        // The list wraps the optional: the list is required, but any element may be missing, for
        // example [4, absent, 5].
        fields.put("input", new ListType(new OptionalType(new IntegerType())));
        validators = null;
        __testOptionalLongListInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testOptionalLongListOutput = new ListType(new OptionalType(new IntegerType()));

        // Initialize __testOptionalStringListInput
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new OptionalType(new StringType())));
        validators = null;
        __testOptionalStringListInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testOptionalStringListOutput = new ListType(new OptionalType(new StringType()));

        // Initialize __testOptionalStructureListInput
        fields = new HashMap<String, Type>();
        // A required list in which each element is either absent or a testStructureSimple value.
        fields.put("input", new ListType(new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        })));
        validators = null;
        __testOptionalStructureListInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testOptionalStructureListOutput = new ListType(new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        }));

        // Initialize __testOptionalLongListListInput
        fields = new HashMap<String, Type>();
        // A list whose elements are optional lists of integers, for example [[1, 2], absent, []].
        fields.put("input", new ListType(new OptionalType(new ListType(new IntegerType()))));
        validators = null;
        __testOptionalLongListListInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testOptionalLongListListOutput = new ListType(new OptionalType(new ListType(new IntegerType())));

        // Initialize __testStructureInput
        fields = new HashMap<String, Type>();
        // Resolves to testStructureComplex rather than the simple structure, so this operation
        // carries all eleven of its fields.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureComplex;
            }
        });
        validators = null;
        __testStructureInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testStructureOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureComplex;
            }
        };

        // Initialize __testNestedStructureInput
        fields = new HashMap<String, Type>();
        // Resolves to testMultipleNestedStructures, that is, two simple structures around a
        // string.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testMultipleNestedStructures;
            }
        });
        validators = null;
        __testNestedStructureInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testNestedStructureOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testMultipleNestedStructures;
            }
        };

        // Initialize __testStandardErrorInput
        fields = new HashMap<String, Type>();
        // The target is a static field of com.vmware.vapi.std.errors.StructDefinitions. It is read
        // only when resolve() runs, so that class is initialized on first resolution rather than
        // while this block executes.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
            }
        });
        validators = null;
        __testStandardErrorInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testStandardErrorOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
            }
        };

        // Initialize __testStandardErrorListInput
        fields = new HashMap<String, Type>();
        // A list whose elements resolve to the invalidArgument structure.
        fields.put("input", new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
            }
        }));
        validators = null;
        __testStandardErrorListInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testStandardErrorListOutput = new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
            }
        });

        // Initialize __testStandardErrorOptionalInput
        fields = new HashMap<String, Type>();
        // This optional operation resolves to resourceInUse, while the single and list operations
        // above resolve to invalidArgument.
        fields.put("input", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
            }
        }));
        validators = null;
        __testStandardErrorOptionalInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testStandardErrorOptionalOutput = new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
            }
        });

        // Initialize __testStructureWithOptionalListsInput
        fields = new HashMap<String, Type>();
        // Resolves to testStructureWithOptionalLists, so the argument carries both nesting orders
        // of list and optional.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureWithOptionalLists;
            }
        });
        validators = null;
        __testStructureWithOptionalListsInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        __testStructureWithOptionalListsOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureWithOptionalLists;
            }
        };

        // Initialize __testEmptyStructInput
        fields = new HashMap<String, Type>();
        // Wraps emptyStruct, so the argument is a structure that itself has no fields. This
        // differs from __testVoidInput, which has no "input" field at all.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return emptyStruct;
            }
        });
        validators = null;
        __testEmptyStructInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
        // Like every other output in this block, this builds a new reference instead of reusing
        // the object put into fields.
        __testEmptyStructOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return emptyStruct;
            }
        };
    }
}
