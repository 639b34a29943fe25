package com.vmware.vapi.test.test_suffix;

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
 * Type definitions used in the test case metamodel data. Instances of {@link Type} which are part of the metamodel
 * structures are defined as fields of this class.
 */
public class EchoDefinitions {

    /**
     * The <tt>com.vmware.vapi.test.echo.test_structure_simple</tt> structure type.
     */
    public final static StructType testStructureSimple;

    /**
     * The <tt>com.vmware.vapi.test.echo.test_multiple_nested_structures</tt> structure type.
     */
    public final static StructType testMultipleNestedStructures;

    /**
     * The <tt>com.vmware.vapi.test.echo.test_structure_complex</tt> structure type.
     */
    public final static StructType testStructureComplex;

    /**
     * The <tt>com.vmware.vapi.test.echo.nested_structure_with_id</tt> structure type.
     */
    public final static StructType nestedStructureWithId;

    /**
     * The <tt>com.vmware.vapi.test.echo.test_structure_with_id</tt> structure type.
     */
    public final static StructType testStructureWithId;

    /**
     * The <tt>com.vmware.vapi.test.echo.test_structure_with_constants</tt> structure type.
     */
    public final static StructType testStructureWithConstants;

    /**
     * The <tt>com.vmware.vapi.test.echo.test_structure_with_optional_id</tt> structure type.
     */
    public final static StructType testStructureWithOptionalId;

    /**
     * The <tt>com.vmware.vapi.test.echo.test_structure_with_optional_lists</tt> structure type.
     */
    public final static StructType testStructureWithOptionalLists;

    /**
     * The <tt>com.vmware.vapi.test.echo.empty_struct</tt> structure type.
     */
    public final static StructType emptyStruct;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_void</tt>.
     */
    public final static StructType __testVoidInput;

    /**
     * The output type for operation <tt>test_void</tt>.
     */
    public final static Type __testVoidOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_boolean</tt>.
     */
    public final static StructType __testBooleanInput;

    /**
     * The output type for operation <tt>test_boolean</tt>.
     */
    public final static Type __testBooleanOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_string</tt>.
     */
    public final static StructType __testStringInput;

    /**
     * The output type for operation <tt>test_string</tt>.
     */
    public final static Type __testStringOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_long</tt>.
     */
    public final static StructType __testLongInput;

    /**
     * The output type for operation <tt>test_long</tt>.
     */
    public final static Type __testLongOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_double</tt>.
     */
    public final static StructType __testDoubleInput;

    /**
     * The output type for operation <tt>test_double</tt>.
     */
    public final static Type __testDoubleOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_binary</tt>.
     */
    public final static StructType __testBinaryInput;

    /**
     * The output type for operation <tt>test_binary</tt>.
     */
    public final static Type __testBinaryOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_opaque</tt>.
     */
    public final static StructType __testOpaqueInput;

    /**
     * The output type for operation <tt>test_opaque</tt>.
     */
    public final static Type __testOpaqueOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_date_time</tt>.
     */
    public final static StructType __testDateTimeInput;

    /**
     * The output type for operation <tt>test_date_time</tt>.
     */
    public final static Type __testDateTimeOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_uri</tt>.
     */
    public final static StructType __testUriInput;

    /**
     * The output type for operation <tt>test_uri</tt>.
     */
    public final static Type __testUriOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_secret</tt>.
     */
    public final static StructType __testSecretInput;

    /**
     * The output type for operation <tt>test_secret</tt>.
     */
    public final static Type __testSecretOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_enum</tt>.
     */
    public final static StructType __testEnumInput;

    /**
     * The output type for operation <tt>test_enum</tt>.
     */
    public final static Type __testEnumOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_id</tt>.
     */
    public final static StructType __testIdInput;

    /**
     * The output type for operation <tt>test_id</tt>.
     */
    public final static Type __testIdOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_boolean_list</tt>.
     */
    public final static StructType __testBooleanListInput;

    /**
     * The output type for operation <tt>test_boolean_list</tt>.
     */
    public final static Type __testBooleanListOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_string_list</tt>.
     */
    public final static StructType __testStringListInput;

    /**
     * The output type for operation <tt>test_string_list</tt>.
     */
    public final static Type __testStringListOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_long_list</tt>.
     */
    public final static StructType __testLongListInput;

    /**
     * The output type for operation <tt>test_long_list</tt>.
     */
    public final static Type __testLongListOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_double_list</tt>.
     */
    public final static StructType __testDoubleListInput;

    /**
     * The output type for operation <tt>test_double_list</tt>.
     */
    public final static Type __testDoubleListOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_binary_list</tt>.
     */
    public final static StructType __testBinaryListInput;

    /**
     * The output type for operation <tt>test_binary_list</tt>.
     */
    public final static Type __testBinaryListOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_uri_list</tt>.
     */
    public final static StructType __testUriListInput;

    /**
     * The output type for operation <tt>test_uri_list</tt>.
     */
    public final static Type __testUriListOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_secret_list</tt>.
     */
    public final static StructType __testSecretListInput;

    /**
     * The output type for operation <tt>test_secret_list</tt>.
     */
    public final static Type __testSecretListOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_date_time_list</tt>.
     */
    public final static StructType __testDateTimeListInput;

    /**
     * The output type for operation <tt>test_date_time_list</tt>.
     */
    public final static Type __testDateTimeListOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_enum_list</tt>.
     */
    public final static StructType __testEnumListInput;

    /**
     * The output type for operation <tt>test_enum_list</tt>.
     */
    public final static Type __testEnumListOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_id_list</tt>.
     */
    public final static StructType __testIdListInput;

    /**
     * The output type for operation <tt>test_id_list</tt>.
     */
    public final static Type __testIdListOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_structure_list</tt>.
     */
    public final static StructType __testStructureListInput;

    /**
     * The output type for operation <tt>test_structure_list</tt>.
     */
    public final static Type __testStructureListOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_long_list_list</tt>.
     */
    public final static StructType __testLongListListInput;

    /**
     * The output type for operation <tt>test_long_list_list</tt>.
     */
    public final static Type __testLongListListOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_boolean_optional</tt>.
     */
    public final static StructType __testBooleanOptionalInput;

    /**
     * The output type for operation <tt>test_boolean_optional</tt>.
     */
    public final static Type __testBooleanOptionalOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_string_optional</tt>.
     */
    public final static StructType __testStringOptionalInput;

    /**
     * The output type for operation <tt>test_string_optional</tt>.
     */
    public final static Type __testStringOptionalOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_long_optional</tt>.
     */
    public final static StructType __testLongOptionalInput;

    /**
     * The output type for operation <tt>test_long_optional</tt>.
     */
    public final static Type __testLongOptionalOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_double_optional</tt>.
     */
    public final static StructType __testDoubleOptionalInput;

    /**
     * The output type for operation <tt>test_double_optional</tt>.
     */
    public final static Type __testDoubleOptionalOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_binary_optional</tt>.
     */
    public final static StructType __testBinaryOptionalInput;

    /**
     * The output type for operation <tt>test_binary_optional</tt>.
     */
    public final static Type __testBinaryOptionalOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_date_time_optional</tt>.
     */
    public final static StructType __testDateTimeOptionalInput;

    /**
     * The output type for operation <tt>test_date_time_optional</tt>.
     */
    public final static Type __testDateTimeOptionalOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_enum_optional</tt>.
     */
    public final static StructType __testEnumOptionalInput;

    /**
     * The output type for operation <tt>test_enum_optional</tt>.
     */
    public final static Type __testEnumOptionalOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_uri_optional</tt>.
     */
    public final static StructType __testUriOptionalInput;

    /**
     * The output type for operation <tt>test_uri_optional</tt>.
     */
    public final static Type __testUriOptionalOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_secret_optional</tt>.
     */
    public final static StructType __testSecretOptionalInput;

    /**
     * The output type for operation <tt>test_secret_optional</tt>.
     */
    public final static Type __testSecretOptionalOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_id_optional</tt>.
     */
    public final static StructType __testIdOptionalInput;

    /**
     * The output type for operation <tt>test_id_optional</tt>.
     */
    public final static Type __testIdOptionalOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_structure_optional</tt>.
     */
    public final static StructType __testStructureOptionalInput;

    /**
     * The output type for operation <tt>test_structure_optional</tt>.
     */
    public final static Type __testStructureOptionalOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_long_optional_list</tt>.
     */
    public final static StructType __testLongOptionalListInput;

    /**
     * The output type for operation <tt>test_long_optional_list</tt>.
     */
    public final static Type __testLongOptionalListOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_structure_optional_list</tt>.
     */
    public final static StructType __testStructureOptionalListInput;

    /**
     * The output type for operation <tt>test_structure_optional_list</tt>.
     */
    public final static Type __testStructureOptionalListOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_optional_long_list</tt>.
     */
    public final static StructType __testOptionalLongListInput;

    /**
     * The output type for operation <tt>test_optional_long_list</tt>.
     */
    public final static Type __testOptionalLongListOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_optional_string_list</tt>.
     */
    public final static StructType __testOptionalStringListInput;

    /**
     * The output type for operation <tt>test_optional_string_list</tt>.
     */
    public final static Type __testOptionalStringListOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_optional_structure_list</tt>.
     */
    public final static StructType __testOptionalStructureListInput;

    /**
     * The output type for operation <tt>test_optional_structure_list</tt>.
     */
    public final static Type __testOptionalStructureListOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_optional_long_list_list</tt>.
     */
    public final static StructType __testOptionalLongListListInput;

    /**
     * The output type for operation <tt>test_optional_long_list_list</tt>.
     */
    public final static Type __testOptionalLongListListOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_structure</tt>.
     */
    public final static StructType __testStructureInput;

    /**
     * The output type for operation <tt>test_structure</tt>.
     */
    public final static Type __testStructureOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_nested_structure</tt>.
     */
    public final static StructType __testNestedStructureInput;

    /**
     * The output type for operation <tt>test_nested_structure</tt>.
     */
    public final static Type __testNestedStructureOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_standard_error</tt>.
     */
    public final static StructType __testStandardErrorInput;

    /**
     * The output type for operation <tt>test_standard_error</tt>.
     */
    public final static Type __testStandardErrorOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_standard_error_list</tt>.
     */
    public final static StructType __testStandardErrorListInput;

    /**
     * The output type for operation <tt>test_standard_error_list</tt>.
     */
    public final static Type __testStandardErrorListOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_standard_error_optional</tt>.
     */
    public final static StructType __testStandardErrorOptionalInput;

    /**
     * The output type for operation <tt>test_standard_error_optional</tt>.
     */
    public final static Type __testStandardErrorOptionalOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_structure_with_optional_lists</tt>.
     */
    public final static StructType __testStructureWithOptionalListsInput;

    /**
     * The output type for operation <tt>test_structure_with_optional_lists</tt>.
     */
    public final static Type __testStructureWithOptionalListsOutput;

    /**
     * The <tt>operation-input</tt> structure type for operation <tt>test_empty_struct</tt>.
     */
    public final static StructType __testEmptyStructInput;

    /**
     * The output type for operation <tt>test_empty_struct</tt>.
     */
    public final static Type __testEmptyStructOutput;

    static {

        // These four locals are scratch variables shared by every block below. Each block assigns
        // fresh maps instead of clearing the previous ones, so a map already handed to a
        // StructType constructor is not changed by a later block. Keep that pattern if blocks are
        // added.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        /*
         * Initialize the structure com.vmware.vapi.test.echo.test_structure_simple
         */
        fields = new LinkedHashMap<String, Type>();
        // fieldNameDetails is only looked up by name, so a plain HashMap is enough; its iteration
        // order is unspecified.
        fieldNameDetails = new HashMap<>();
        fields.put("string_field", new StringType());
        // The first argument repeats the key passed to fields.put just above. The other three are
        // camel-case forms of it: string_field gives stringField, getStringField and
        // setStringField.
        details = new StructType.FieldNameDetails("string_field", "stringField", "getStringField", "setStringField");
        // The key is taken from the details object itself, so key and value cannot disagree.
        // Putting a second details object with the same canonical name would replace the first.
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Reset in every block so a validator list from an earlier structure is not carried into
        // the next constructor call. null here means no ConstraintValidator list is passed.
        validators = null;
        // testStructureSimple must be assigned before any structure whose fields resolve to it,
        // because the references below read this field lazily.
        testStructureSimple = new StructType("com.vmware.vapi.test.echo.test_structure_simple", fields,
                EchoTypes.TestStructureSimple.class, validators, false, null, fieldNameDetails);

        /*
         * Initialize the structure com.vmware.vapi.test.echo.test_multiple_nested_structures
         */
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<>();
        // The nested type is a TypeReference whose resolve() reads testStructureSimple when it is
        // called, not when this entry is built. During class initialization, a static field read
        // before its assignment yields null. So the testStructureSimple block must stay above
        // every block that refers to it, in case one of these references is resolved while this
        // initializer is still running.
        fields.put("structure_field1", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        });
        details = new StructType.FieldNameDetails("structure_field1", "structureField1", "getStructureField1", "setStructureField1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("string_field", new StringType());
        details = new StructType.FieldNameDetails("string_field", "stringField", "getStringField", "setStringField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // A second, separate TypeReference to the same testStructureSimple. The two structure
        // fields share one target type but not one reference object.
        fields.put("structure_field2", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        });
        details = new StructType.FieldNameDetails("structure_field2", "structureField2", "getStructureField2", "setStructureField2");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Field order for this structure is structure_field1, string_field, structure_field2, as
        // put above; the LinkedHashMap keeps that order.
        testMultipleNestedStructures = new StructType("com.vmware.vapi.test.echo.test_multiple_nested_structures", fields,
                EchoTypes.TestMultipleNestedStructures.class, validators, false, null, fieldNameDetails);

        /*
         * Initialize the structure com.vmware.vapi.test.echo.test_structure_complex
         */
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<>();
        // Fields are put in the order boolean, string, long, double, date-time, URI, secret, enum,
        // list, optional, structure. That is the order this structure is given.
        fields.put("boolean_field", new BooleanType());
        details = new StructType.FieldNameDetails("boolean_field", "booleanField", "getBooleanField", "setBooleanField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("string_field", new StringType());
        details = new StructType.FieldNameDetails("string_field", "stringField", "getStringField", "setStringField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The long_field uses IntegerType, as do all the long operations below.
        fields.put("long_field", new IntegerType());
        details = new StructType.FieldNameDetails("long_field", "longField", "getLongField", "setLongField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("double_field", new DoubleType());
        details = new StructType.FieldNameDetails("double_field", "doubleField", "getDoubleField", "setDoubleField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("date_time_field", new DateTimeType());
        details = new StructType.FieldNameDetails("date_time_field", "dateTimeField", "getDateTimeField", "setDateTimeField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("uri_field", new UriType());
        details = new StructType.FieldNameDetails("uri_field", "uriField", "getUriField", "setUriField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("secret_field", new SecretType());
        details = new StructType.FieldNameDetails("secret_field", "secretField", "getSecretField", "setSecretField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Each EnumType in this file is a new instance built from the same name and
        // EchoTypes.TestEnum.class. The operation types below repeat both arguments rather than
        // sharing this object, so a change to either must be made in every place.
        fields.put("enum_field", new EnumType("com.vmware.vapi.test.echo.test_enum", EchoTypes.TestEnum.class));
        details = new StructType.FieldNameDetails("enum_field", "enumField", "getEnumField", "setEnumField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // list_primitive_field is a required list of strings. optional_primitive_field below is a
        // single string that may be absent. test_structure_with_optional_lists combines the two
        // wrappers.
        fields.put("list_primitive_field", new ListType(new StringType()));
        details = new StructType.FieldNameDetails("list_primitive_field", "listPrimitiveField", "getListPrimitiveField", "setListPrimitiveField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("optional_primitive_field", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails("optional_primitive_field", "optionalPrimitiveField", "getOptionalPrimitiveField", "setOptionalPrimitiveField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The last field refers to testStructureSimple through a TypeReference, so this structure
        // depends on that block running first.
        fields.put("structure_field", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        });
        details = new StructType.FieldNameDetails("structure_field", "structureField", "getStructureField", "setStructureField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // This is the type used by test_structure below, so it carries every field kind defined in
        // this block.
        testStructureComplex = new StructType("com.vmware.vapi.test.echo.test_structure_complex", fields,
                EchoTypes.TestStructureComplex.class, validators, false, null, fieldNameDetails);

        /*
         * Initialize the structure com.vmware.vapi.test.echo.nested_structure_with_id
         */
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<>();
        // Every IdType in this file is built with this same resource type string, including the
        // ids in test_structure_with_id and the id operations.
        fields.put("foreign1", new IdType("com.vmware.resource_echo"));
        details = new StructType.FieldNameDetails("foreign1", "foreign1", "getForeign1", "setForeign1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        nestedStructureWithId = new StructType("com.vmware.vapi.test.echo.nested_structure_with_id", fields,
                EchoTypes.NestedStructureWithId.class, validators, false, null, fieldNameDetails);

        /*
         * Initialize the structure com.vmware.vapi.test.echo.test_structure_with_id
         */
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<>();
        fields.put("primary", new IdType("com.vmware.resource_echo"));
        details = new StructType.FieldNameDetails("primary", "primary", "getPrimary", "setPrimary");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("foreign1", new IdType("com.vmware.resource_echo"));
        details = new StructType.FieldNameDetails("foreign1", "foreign1", "getForeign1", "setForeign1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("foreign2", new IdType("com.vmware.resource_echo"));
        details = new StructType.FieldNameDetails("foreign2", "foreign2", "getForeign2", "setForeign2");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("string_field", new StringType());
        details = new StructType.FieldNameDetails("string_field", "stringField", "getStringField", "setStringField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("nested", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                // Resolves to nestedStructureWithId, which is assigned in the block just above.
                // Keep that block first for the same reason as the testStructureSimple references.
                return nestedStructureWithId;
            }
        });
        details = new StructType.FieldNameDetails("nested", "nested", "getNested", "setNested");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // This is one of two structures here that pass true and Arrays.asList("primary") instead
        // of false and null. The listed name matches the key of the first field put above, a
        // required IdType. Keep the list in step with that key if the field is renamed.
        testStructureWithId = new StructType("com.vmware.vapi.test.echo.test_structure_with_id", fields,
                EchoTypes.TestStructureWithId.class, validators, true, Arrays.asList("primary"), fieldNameDetails);

        /*
         * Initialize the structure com.vmware.vapi.test.echo.test_structure_with_constants
         */
        fields = new LinkedHashMap<String, Type>();
        // No fields are put for this structure, so both maps handed to the constructor are empty.
        fieldNameDetails = new HashMap<>();
        validators = null;
        testStructureWithConstants = new StructType("com.vmware.vapi.test.echo.test_structure_with_constants", fields,
                EchoTypes.TestStructureWithConstants.class, validators, false, null, fieldNameDetails);

        /*
         * Initialize the structure com.vmware.vapi.test.echo.test_structure_with_optional_id
         */
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<>();
        // Here primary is an OptionalType around the IdType, while test_structure_with_id uses a
        // plain IdType. Both structures still name "primary" in the list passed to their
        // constructor.
        fields.put("primary", new OptionalType(new IdType("com.vmware.resource_echo")));
        details = new StructType.FieldNameDetails("primary", "primary", "getPrimary", "setPrimary");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("foreign", new OptionalType(new IdType("com.vmware.resource_echo")));
        details = new StructType.FieldNameDetails("foreign", "foreign", "getForeign", "setForeign");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        testStructureWithOptionalId = new StructType("com.vmware.vapi.test.echo.test_structure_with_optional_id", fields,
                EchoTypes.TestStructureWithOptionalId.class, validators, true, Arrays.asList("primary"), fieldNameDetails);

        /*
         * Initialize the structure com.vmware.vapi.test.echo.test_structure_with_optional_lists
         */
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<>();
        // The nesting order decides what may be absent. list_of_optionals is a required list whose
        // elements may each be absent, e.g. ["a", absent, "b"]. optional_list may be absent as a
        // whole, but when present its elements are plain strings, e.g. absent or ["a", "b"].
        fields.put("list_of_optionals", new ListType(new OptionalType(new StringType())));
        details = new StructType.FieldNameDetails("list_of_optionals", "listOfOptionals", "getListOfOptionals", "setListOfOptionals");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("optional_list", new OptionalType(new ListType(new StringType())));
        details = new StructType.FieldNameDetails("optional_list", "optionalList", "getOptionalList", "setOptionalList");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        testStructureWithOptionalLists = new StructType("com.vmware.vapi.test.echo.test_structure_with_optional_lists", fields,
                EchoTypes.TestStructureWithOptionalLists.class, validators, false, null, fieldNameDetails);

        /*
         * Initialize the structure com.vmware.vapi.test.echo.empty_struct
         */
        fields = new LinkedHashMap<String, Type>();
        // Both maps stay empty. test_empty_struct below uses this type for a value with zero
        // fields.
        fieldNameDetails = new HashMap<>();
        validators = null;
        emptyStruct = new StructType("com.vmware.vapi.test.echo.empty_struct", fields,
                EchoTypes.EmptyStruct.class, validators, false, null, fieldNameDetails);

        /*
         * Initialize the structure operation-input for operation test_void
         */
        fields = new HashMap<String, Type>();
        validators = null;
        // Operation inputs differ from the named structures above. They use a plain HashMap,
        // StructValue.class as the binding class, and null rather than an empty map for
        // fieldNameDetails. test_void puts nothing, so its input has no "input" field at all.
        __testVoidInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_void
         */
        __testVoidOutput = new VoidType();

        /*
         * Initialize the structure operation-input for operation test_boolean
         */
        fields = new HashMap<String, Type>();
        // From here on, each operation input holds one field named "input". With a single entry,
        // the HashMap's unspecified order does not matter. Each output below is a separate
        // instance of the same shape as this field.
        fields.put("input", new BooleanType());
        validators = null;
        // Every operation input shares the name "operation-input" and differs from the others only
        // by the type of its single "input" field.
        __testBooleanInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_boolean
         */
        __testBooleanOutput = new BooleanType();

        /*
         * Initialize the structure operation-input for operation test_string
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new StringType());
        validators = null;
        __testStringInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_string
         */
        __testStringOutput = new StringType();

        /*
         * Initialize the structure operation-input for operation test_long
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new IntegerType());
        validators = null;
        __testLongInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_long
         */
        __testLongOutput = new IntegerType();

        /*
         * Initialize the structure operation-input for operation test_double
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new DoubleType());
        validators = null;
        __testDoubleInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_double
         */
        __testDoubleOutput = new DoubleType();

        /*
         * Initialize the structure operation-input for operation test_binary
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new BinaryType());
        validators = null;
        __testBinaryInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_binary
         */
        __testBinaryOutput = new BinaryType();

        /*
         * Initialize the structure operation-input for operation test_opaque
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new OpaqueType());
        validators = null;
        __testOpaqueInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_opaque
         */
        __testOpaqueOutput = new OpaqueType();

        /*
         * Initialize the structure operation-input for operation test_date_time
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new DateTimeType());
        validators = null;
        __testDateTimeInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_date_time
         */
        __testDateTimeOutput = new DateTimeType();

        /*
         * Initialize the structure operation-input for operation test_uri
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new UriType());
        validators = null;
        __testUriInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_uri
         */
        __testUriOutput = new UriType();

        /*
         * Initialize the structure operation-input for operation test_secret
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new SecretType());
        validators = null;
        __testSecretInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_secret
         */
        __testSecretOutput = new SecretType();

        /*
         * Initialize the structure operation-input for operation test_enum
         */
        fields = new HashMap<String, Type>();
        // Input and output each build their own EnumType; keep the name and class identical in
        // both.
        fields.put("input", new EnumType("com.vmware.vapi.test.echo.test_enum", EchoTypes.TestEnum.class));
        validators = null;
        __testEnumInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_enum
         */
        __testEnumOutput = new EnumType("com.vmware.vapi.test.echo.test_enum", EchoTypes.TestEnum.class);

        /*
         * Initialize the structure operation-input for operation test_id
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new IdType("com.vmware.resource_echo"));
        validators = null;
        __testIdInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_id
         */
        __testIdOutput = new IdType("com.vmware.resource_echo");

        /*
         * Initialize the structure operation-input for operation test_boolean_list
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new BooleanType()));
        validators = null;
        __testBooleanListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_boolean_list
         */
        __testBooleanListOutput = new ListType(new BooleanType());

        /*
         * Initialize the structure operation-input for operation test_string_list
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new StringType()));
        validators = null;
        __testStringListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_string_list
         */
        __testStringListOutput = new ListType(new StringType());

        /*
         * Initialize the structure operation-input for operation test_long_list
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new IntegerType()));
        validators = null;
        __testLongListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_long_list
         */
        __testLongListOutput = new ListType(new IntegerType());

        /*
         * Initialize the structure operation-input for operation test_double_list
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new DoubleType()));
        validators = null;
        __testDoubleListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_double_list
         */
        __testDoubleListOutput = new ListType(new DoubleType());

        /*
         * Initialize the structure operation-input for operation test_binary_list
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new BinaryType()));
        validators = null;
        __testBinaryListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_binary_list
         */
        __testBinaryListOutput = new ListType(new BinaryType());

        /*
         * Initialize the structure operation-input for operation test_uri_list
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new UriType()));
        validators = null;
        __testUriListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_uri_list
         */
        __testUriListOutput = new ListType(new UriType());

        /*
         * Initialize the structure operation-input for operation test_secret_list
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new SecretType()));
        validators = null;
        __testSecretListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_secret_list
         */
        __testSecretListOutput = new ListType(new SecretType());

        /*
         * Initialize the structure operation-input for operation test_date_time_list
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new DateTimeType()));
        validators = null;
        __testDateTimeListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_date_time_list
         */
        __testDateTimeListOutput = new ListType(new DateTimeType());

        /*
         * Initialize the structure operation-input for operation test_enum_list
         */
        fields = new HashMap<String, Type>();
        // Each list element type is a new EnumType with the same name and binding class as in
        // test_enum above.
        fields.put("input", new ListType(new EnumType("com.vmware.vapi.test.echo.test_enum", EchoTypes.TestEnum.class)));
        validators = null;
        __testEnumListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_enum_list
         */
        __testEnumListOutput = new ListType(new EnumType("com.vmware.vapi.test.echo.test_enum", EchoTypes.TestEnum.class));

        /*
         * Initialize the structure operation-input for operation test_id_list
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new IdType("com.vmware.resource_echo")));
        validators = null;
        __testIdListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_id_list
         */
        __testIdListOutput = new ListType(new IdType("com.vmware.resource_echo"));

        /*
         * Initialize the structure operation-input for operation test_structure_list
         */
        fields = new HashMap<String, Type>();
        // The element type is a deferred reference to testStructureSimple. The output below builds
        // its own reference to the same target rather than reusing this one.
        fields.put("input", new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        }));
        validators = null;
        __testStructureListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_structure_list
         */
        __testStructureListOutput = new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        });

        /*
         * Initialize the structure operation-input for operation test_long_list_list
         */
        fields = new HashMap<String, Type>();
        // A list of lists, e.g. [[1, 2], [3]]; inner lists need not have the same length.
        fields.put("input", new ListType(new ListType(new IntegerType())));
        validators = null;
        __testLongListListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_long_list_list
         */
        __testLongListListOutput = new ListType(new ListType(new IntegerType()));

        /*
         * Initialize the structure operation-input for operation test_boolean_optional
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new OptionalType(new BooleanType()));
        validators = null;
        __testBooleanOptionalInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_boolean_optional
         */
        __testBooleanOptionalOutput = new OptionalType(new BooleanType());

        /*
         * Initialize the structure operation-input for operation test_string_optional
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new OptionalType(new StringType()));
        validators = null;
        __testStringOptionalInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_string_optional
         */
        __testStringOptionalOutput = new OptionalType(new StringType());

        /*
         * Initialize the structure operation-input for operation test_long_optional
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new OptionalType(new IntegerType()));
        validators = null;
        __testLongOptionalInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_long_optional
         */
        __testLongOptionalOutput = new OptionalType(new IntegerType());

        /*
         * Initialize the structure operation-input for operation test_double_optional
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new OptionalType(new DoubleType()));
        validators = null;
        __testDoubleOptionalInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_double_optional
         */
        __testDoubleOptionalOutput = new OptionalType(new DoubleType());

        /*
         * Initialize the structure operation-input for operation test_binary_optional
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new OptionalType(new BinaryType()));
        validators = null;
        __testBinaryOptionalInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_binary_optional
         */
        __testBinaryOptionalOutput = new OptionalType(new BinaryType());

        /*
         * Initialize the structure operation-input for operation test_date_time_optional
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new OptionalType(new DateTimeType()));
        validators = null;
        __testDateTimeOptionalInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_date_time_optional
         */
        __testDateTimeOptionalOutput = new OptionalType(new DateTimeType());

        /*
         * Initialize the structure operation-input for operation test_enum_optional
         */
        fields = new HashMap<String, Type>();
        // Same enum name and class again, here wrapped in OptionalType so the value may be absent.
        fields.put("input", new OptionalType(new EnumType("com.vmware.vapi.test.echo.test_enum", EchoTypes.TestEnum.class)));
        validators = null;
        __testEnumOptionalInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_enum_optional
         */
        __testEnumOptionalOutput = new OptionalType(new EnumType("com.vmware.vapi.test.echo.test_enum", EchoTypes.TestEnum.class));

        /*
         * Initialize the structure operation-input for operation test_uri_optional
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new OptionalType(new UriType()));
        validators = null;
        __testUriOptionalInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_uri_optional
         */
        __testUriOptionalOutput = new OptionalType(new UriType());

        /*
         * Initialize the structure operation-input for operation test_secret_optional
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new OptionalType(new SecretType()));
        validators = null;
        __testSecretOptionalInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_secret_optional
         */
        __testSecretOptionalOutput = new OptionalType(new SecretType());

        /*
         * Initialize the structure operation-input for operation test_id_optional
         */
        fields = new HashMap<String, Type>();
        // The optional id keeps the same resource type string as the plain and list id operations.
        fields.put("input", new OptionalType(new IdType("com.vmware.resource_echo")));
        validators = null;
        __testIdOptionalInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_id_optional
         */
        __testIdOptionalOutput = new OptionalType(new IdType("com.vmware.resource_echo"));

        /*
         * Initialize the structure operation-input for operation test_structure_optional
         */
        fields = new HashMap<String, Type>();
        // The input may be absent or a test_structure_simple value. The output below wraps its own
        // reference in OptionalType the same way.
        fields.put("input", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        }));
        validators = null;
        __testStructureOptionalInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_structure_optional
         */
        __testStructureOptionalOutput = new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        });

        /*
         * Initialize the structure operation-input for operation test_long_optional_list
         */
        fields = new HashMap<String, Type>();
        // OptionalType wraps ListType here, so the whole list may be absent but its elements may
        // not, e.g. absent or [1, 2]. test_optional_long_list below uses the reverse wrapping.
        fields.put("input", new OptionalType(new ListType(new IntegerType())));
        validators = null;
        __testLongOptionalListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_long_optional_list
         */
        __testLongOptionalListOutput = new OptionalType(new ListType(new IntegerType()));

        /*
         * Initialize the structure operation-input for operation test_structure_optional_list
         */
        fields = new HashMap<String, Type>();
        // Either absent or a list of test_structure_simple values, none of which may be absent.
        fields.put("input", new OptionalType(new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        })));
        validators = null;
        __testStructureOptionalListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_structure_optional_list
         */
        __testStructureOptionalListOutput = new OptionalType(new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        }));

        /*
         * Initialize the structure operation-input for operation test_optional_long_list
         */
        fields = new HashMap<String, Type>();
        // ListType wraps OptionalType here, so the list itself is required but each element may be
        // absent, e.g. [1, absent, 3]. test_long_optional_list above is the reverse.
        fields.put("input", new ListType(new OptionalType(new IntegerType())));
        validators = null;
        __testOptionalLongListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_optional_long_list
         */
        __testOptionalLongListOutput = new ListType(new OptionalType(new IntegerType()));

        /*
         * Initialize the structure operation-input for operation test_optional_string_list
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new OptionalType(new StringType())));
        validators = null;
        __testOptionalStringListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_optional_string_list
         */
        __testOptionalStringListOutput = new ListType(new OptionalType(new StringType()));

        /*
         * Initialize the structure operation-input for operation test_optional_structure_list
         */
        fields = new HashMap<String, Type>();
        // A required list whose elements are test_structure_simple values or absent, e.g. [s1,
        // absent, s2].
        fields.put("input", new ListType(new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        })));
        validators = null;
        __testOptionalStructureListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_optional_structure_list
         */
        __testOptionalStructureListOutput = new ListType(new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureSimple;
            }
        }));

        /*
         * Initialize the structure operation-input for operation test_optional_long_list_list
         */
        fields = new HashMap<String, Type>();
        // Three levels: a required list whose elements are either absent or lists of integers,
        // e.g. [[1, 2], absent, [3]].
        fields.put("input", new ListType(new OptionalType(new ListType(new IntegerType()))));
        validators = null;
        __testOptionalLongListListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_optional_long_list_list
         */
        __testOptionalLongListListOutput = new ListType(new OptionalType(new ListType(new IntegerType())));

        /*
         * Initialize the structure operation-input for operation test_structure
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureComplex;
            }
        });
        validators = null;
        __testStructureInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_structure
         */
        __testStructureOutput = new TypeReference<StructType>() {
            // The output for test_structure is the structure type itself, behind its own
            // TypeReference. The input wraps the same structure in a field named "input".
            @Override
            public StructType resolve() {
                return testStructureComplex;
            }
        };

        /*
         * Initialize the structure operation-input for operation test_nested_structure
         */
        fields = new HashMap<String, Type>();
        // Resolves to testMultipleNestedStructures, which itself holds two references to
        // testStructureSimple. Resolving this input therefore reaches two levels of structures.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testMultipleNestedStructures;
            }
        });
        validators = null;
        __testNestedStructureInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_nested_structure
         */
        __testNestedStructureOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testMultipleNestedStructures;
            }
        };

        /*
         * Initialize the structure operation-input for operation test_standard_error
         */
        fields = new HashMap<String, Type>();
        // The target is a static field of com.vmware.vapi.std.errors.StructDefinitions. Because it
        // is read inside resolve(), that class is initialized on the first resolve() call rather
        // than while this class initializes.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
            }
        });
        validators = null;
        __testStandardErrorInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_standard_error
         */
        __testStandardErrorOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
            }
        };

        /*
         * Initialize the structure operation-input for operation test_standard_error_list
         */
        fields = new HashMap<String, Type>();
        fields.put("input", new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
            }
        }));
        validators = null;
        __testStandardErrorListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null,
                null);

        /*
         * Initialize the output for operation test_standard_error_list
         */
        __testStandardErrorListOutput = new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
            }
        });

        /*
         * Initialize the structure operation-input for operation test_standard_error_optional
         */
        fields = new HashMap<String, Type>();
        // This operation refers to resourceInUse, whereas test_standard_error and
        // test_standard_error_list refer to invalidArgument. The output below uses resourceInUse
        // as well, so input and output stay the same type.
        fields.put("input", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
            }
        }));
        validators = null;
        __testStandardErrorOptionalInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_standard_error_optional
         */
        __testStandardErrorOptionalOutput = new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
            }
        });

        /*
         * Initialize the structure operation-input for operation test_structure_with_optional_lists
         */
        fields = new HashMap<String, Type>();
        // The input is the structure whose two fields nest OptionalType and ListType in opposite
        // orders, so one call covers both combinations.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureWithOptionalLists;
            }
        });
        validators = null;
        __testStructureWithOptionalListsInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_structure_with_optional_lists
         */
        __testStructureWithOptionalListsOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return testStructureWithOptionalLists;
            }
        };

        /*
         * Initialize the structure operation-input for operation test_empty_struct
         */
        fields = new HashMap<String, Type>();
        // The input is emptyStruct, a structure with no fields. There is no OptionalType here, so
        // the input is an empty structure rather than an absent one.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return emptyStruct;
            }
        });
        validators = null;
        __testEmptyStructInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        /*
         * Initialize the output for operation test_empty_struct
         */
        __testEmptyStructOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return emptyStruct;
            }
        };

    }
}
