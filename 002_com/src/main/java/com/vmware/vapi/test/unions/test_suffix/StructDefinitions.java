/*
 * Builds, once when the class is first initialized, the runtime type descriptions for two
 * structures and publishes them as constants. For each structure the static block records every
 * field's wire name and Type in insertion order, maps the canonical name to its Java property and
 * accessor names, and attaches one UnionValidator. That validator ties values of a tag field to
 * the fields listed for that case. TestStruct reads testStruct for conversion, validation and
 * naming.
 */
package com.vmware.vapi.test.unions.test_suffix;

import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.DoubleType;
import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.UriType;
import com.vmware.vapi.internal.data.ConstraintValidator;
import com.vmware.vapi.internal.data.UnionValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StructDefinitions {

    /**
     * Shape of TestStruct: a required test_enum tag and a required double_val, plus five optional
     * members grouped under the tag's cases.
     */
    public static final StructType testStruct;
    /**
     * Shape of UnionWithCrudStruct: every field is optional, including the format tag its union
     * validator keys on.
     */
    public static final StructType unionWithCrudStruct;

    static {
        // These locals are reassigned for each structure, so every map and list is freshly created
        // before use and no structure shares another's collections.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        Map<String, List<UnionValidator.FieldData>> caseFields = null;

        // structure definition for TestStruct.
        fields = new LinkedHashMap<String, Type>();
        // Keyed by canonical name via getCanonicalName, so each FieldNameDetails entry can be
        // looked up with the same string used in fields.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // The tag is not wrapped in OptionalType, so test_enum is a required field; its values
        // come from TestStruct.TestEnum.
        fields.put("test_enum", new EnumType(
                "com.vmware.vapi.test.unions.test_struct.test_enum", TestStruct.TestEnum.class));
        details = new StructType.FieldNameDetails(
                "test_enum",
                "testEnum",
                "getTestEnum",
                "setTestEnum");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("long_val", new OptionalType(new IntegerType()));
        details = new StructType.FieldNameDetails(
                "long_val",
                "longVal",
                "getLongVal",
                "setLongVal");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("boolean_val", new OptionalType(new BooleanType()));
        details = new StructType.FieldNameDetails(
                "boolean_val",
                "booleanVal",
                "getBooleanVal",
                "setBooleanVal");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("string_val", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails(
                "string_val",
                "stringVal",
                "getStringVal",
                "setStringVal");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // num_URI_fields and URI_val are the two fields that the URI case lists together further
        // down.
        fields.put("num_URI_fields", new OptionalType(new IntegerType()));
        details = new StructType.FieldNameDetails(
                "num_URI_fields",
                "numURIFields",
                "getNumURIFields",
                "setNumURIFields");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("URI_val", new OptionalType(new UriType()));
        details = new StructType.FieldNameDetails(
                "URI_val",
                "URIVal",
                "getURIVal",
                "setURIVal");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // double_val is required and appears in no union case, which matches the primitive double
        // in TestStruct that always has a value.
        fields.put("double_val", new DoubleType());
        details = new StructType.FieldNameDetails(
                "double_val",
                "doubleVal",
                "getDoubleVal",
                "setDoubleVal");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // Validators
        validators = null;
        // Capacity 1 because exactly one validator is added for this structure.
        validators = new ArrayList<ConstraintValidator>(1);

        // Maps each tag name to the fields listed for that case; for example a TestStruct whose
        // test_enum is URI lines up with num_URI_fields and URI_val, while NONE lists no fields.
        // The second FieldData argument is false for every field here.
        caseFields = new HashMap<String, List<UnionValidator.FieldData>>();
        caseFields.put("LONG", Arrays.asList(new UnionValidator.FieldData[]{
                    new UnionValidator.FieldData("long_val", false)}));
        caseFields.put("BOOLEAN", Arrays.asList(new UnionValidator.FieldData[]{
                    new UnionValidator.FieldData("boolean_val", false)}));
        caseFields.put("STRING", Arrays.asList(new UnionValidator.FieldData[]{
                    new UnionValidator.FieldData("string_val", false)}));
        caseFields.put("URI", Arrays.asList(new UnionValidator.FieldData[]{
                    new UnionValidator.FieldData("num_URI_fields", false),
                    new UnionValidator.FieldData("URI_val", false)}));
        caseFields.put("NONE", Arrays.asList(new UnionValidator.FieldData[0]));
        // The validator is attached to test_enum, so the keys above must match the tag's enum
        // names exactly: LONG, BOOLEAN, STRING, URI, NONE.
        validators.add(new UnionValidator("test_enum", caseFields));

        // This name is also the one TestStruct.createEmptyStructValue gives new instances, so the
        // two must stay in step.
        testStruct = new StructType("com.vmware.vapi.test.unions.test_struct",
                fields,
                TestStruct.class,
                validators,
                false,
                null,
                fieldNameDetails);

        // structure definition for UnionWithCrudStruct.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Unlike test_enum, this tag is itself wrapped in OptionalType, so format may be absent.
        fields.put("format", new OptionalType(new EnumType(
                "com.vmware.vapi.test.unions.union_with_crud_struct.disk_format",
                UnionWithCrudStruct.DiskFormat.class)));
        details = new StructType.FieldNameDetails(
                "format",
                "format",
                "getFormat",
                "setFormat");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("uuid", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails(
                "uuid",
                "uuid",
                "getUuid",
                "setUuid");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("change_id", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails(
                "change_id",
                "changeId",
                "getChangeId",
                "setChangeId");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("content_id", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails(
                "content_id",
                "contentId",
                "getContentId",
                "setContentId");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("digest_enabled", new OptionalType(new BooleanType()));
        details = new StructType.FieldNameDetails(
                "digest_enabled",
                "digestEnabled",
                "getDigestEnabled",
                "setDigestEnabled");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("eagerly_scrub", new OptionalType(new BooleanType()));
        details = new StructType.FieldNameDetails(
                "eagerly_scrub",
                "eagerlyScrub",
                "getEagerlyScrub",
                "setEagerlyScrub");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("grain_size", new OptionalType(new IntegerType()));
        details = new StructType.FieldNameDetails(
                "grain_size",
                "grainSize",
                "getGrainSize",
                "setGrainSize");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // required_for_all is listed only under SE_SPARSE, with the flag false, while the other
        // listed CRUD fields carry true.
        fields.put("required_for_all", new OptionalType(new IntegerType()));
        details = new StructType.FieldNameDetails(
                "required_for_all",
                "requiredForAll",
                "getRequiredForAll",
                "setRequiredForAll");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // split, together with uuid, change_id, content_id, digest_enabled and write_through, is
        // listed under no case of the format union.
        fields.put("split", new OptionalType(new BooleanType()));
        details = new StructType.FieldNameDetails(
                "split",
                "split",
                "getSplit",
                "setSplit");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("thin_provisioned", new OptionalType(new BooleanType()));
        details = new StructType.FieldNameDetails(
                "thin_provisioned",
                "thinProvisioned",
                "getThinProvisioned",
                "setThinProvisioned");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("write_through", new OptionalType(new BooleanType()));
        details = new StructType.FieldNameDetails(
                "write_through",
                "writeThrough",
                "getWriteThrough",
                "setWriteThrough");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // Validators
        validators = null;
        // As for testStruct, one validator, so capacity 1.
        validators = new ArrayList<ConstraintValidator>(1);

        caseFields = new HashMap<String, List<UnionValidator.FieldData>>();
        // FLAT lists eagerly_scrub and thin_provisioned, and SE_SPARSE lists grain_size and
        // required_for_all. The FieldData flag differs across them: true for all but
        // required_for_all.
        caseFields.put("FLAT", Arrays.asList(new UnionValidator.FieldData[]{
                    new UnionValidator.FieldData("eagerly_scrub", true),
                    new UnionValidator.FieldData("thin_provisioned", true)}));
        caseFields.put("SE_SPARSE", Arrays.asList(new UnionValidator.FieldData[]{
                    new UnionValidator.FieldData("grain_size", true),
                    new UnionValidator.FieldData("required_for_all", false)}));
        // The case keys must match the names of the DiskFormat values used for format.
        validators.add(new UnionValidator("format", caseFields));

        unionWithCrudStruct = new StructType("com.vmware.vapi.test.unions.union_with_crud_struct",
                fields,
                UnionWithCrudStruct.class,
                validators,
                false,
                null,
                fieldNameDetails);

    }
}
