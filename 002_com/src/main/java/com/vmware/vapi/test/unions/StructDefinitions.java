/*
 * Builds the two StructType definitions that the union test bindings use as type metadata, once,
 * when the class loads. For each struct, a static block fills three things: an ordered map from
 * field names to binding types, a map of Java naming details keyed by canonical name, and one
 * UnionValidator. The validator ties a tag enum field to the fields that each of its cases uses.
 * All three are then passed to the StructType constructor. TestStruct reads testStruct for
 * _getType, _getClassType and its empty StructValue, and the class initializer sets it before that
 * first access returns.
 */
package com.vmware.vapi.test.unions;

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

/**
 * Holds only static constants, each assigned once in the static block and read by structure
 * classes such as TestStruct.
 */
public class StructDefinitions {
    /**
     * Type of TestStruct: seven fields, with test_enum acting as the union tag checked by its
     * validator.
     */
    public static final StructType testStruct;
    /**
     * Type of UnionWithCrudStruct, whose format field is the union tag for its validator.
     */
    public static final StructType unionWithCrudStruct;

    static {
        // Working locals, declared once and refilled for each struct in turn.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        Map<String, List<UnionValidator.FieldData>> caseFields = null;

        // TestStruct
        fields = new LinkedHashMap<String, Type>();
        // The LinkedHashMap above keeps fields in insertion order, while naming details only need
        // lookup by canonical name, so a plain HashMap serves.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // test_enum
        fields.put("test_enum", 
                new EnumType("com.vmware.vapi.test.unions.test_struct.test_enum", TestStruct.TestEnum.class));
        // Each FieldNameDetails pairs a canonical name with the Java property name and its getter
        // and setter, for example test_enum with testEnum, getTestEnum and setTestEnum, and is
        // stored under its canonical name.
        details = new StructType.FieldNameDetails(
                "test_enum", "testEnum", "getTestEnum", "setTestEnum");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // long_val
        fields.put("long_val", new OptionalType(new IntegerType()));
        details = new StructType.FieldNameDetails(
                "long_val", "longVal", "getLongVal", "setLongVal");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // boolean_val
        fields.put("boolean_val", new OptionalType(new BooleanType()));
        details = new StructType.FieldNameDetails(
                "boolean_val", "booleanVal", "getBooleanVal", "setBooleanVal");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // string_val
        fields.put("string_val", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails(
                "string_val", "stringVal", "getStringVal", "setStringVal");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // num_URI_fields
        fields.put("num_URI_fields", new OptionalType(new IntegerType()));
        details = new StructType.FieldNameDetails(
                "num_URI_fields", "numURIFields", "getNumURIFields", "setNumURIFields");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // URI_val
        fields.put("URI_val", new OptionalType(new UriType()));
        details = new StructType.FieldNameDetails(
                "URI_val", "URIVal", "getURIVal", "setURIVal");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // double_val
        fields.put("double_val", new DoubleType());
        // double_val, put just above, and test_enum are the only fields of this struct not wrapped
        // in OptionalType. They match the two values that TestStruct.Builder takes in its
        // constructor.
        details = new StructType.FieldNameDetails(
                "double_val", "doubleVal", "getDoubleVal", "setDoubleVal");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        // Sized for the single UnionValidator added below.
        validators = new ArrayList<ConstraintValidator>(1);
        caseFields = new HashMap<String, List<UnionValidator.FieldData>>();
        // Keys are TestEnum value names. Every predefined value has an entry, while _UNKNOWN,
        // which is in Values but not in predefinedValues, has none. URI is the only case tied to
        // two fields.
        caseFields.put("LONG", Arrays.asList(new UnionValidator.FieldData[]{
            new UnionValidator.FieldData("long_val", false)
        }));
        caseFields.put("BOOLEAN", Arrays.asList(new UnionValidator.FieldData[]{
            new UnionValidator.FieldData("boolean_val", false)
        }));
        caseFields.put("STRING", Arrays.asList(new UnionValidator.FieldData[]{
            new UnionValidator.FieldData("string_val", false)
        }));
        caseFields.put("URI", Arrays.asList(new UnionValidator.FieldData[]{
            new UnionValidator.FieldData("num_URI_fields", false),
            new UnionValidator.FieldData("URI_val", false)
        }));
        // NONE maps to an empty list, so selecting it ties no field to the case.
        caseFields.put("NONE", Arrays.asList(new UnionValidator.FieldData[]{
        }));
        // The tag name given here is the same key used for the enum entry in fields.
        validators.add(
                new UnionValidator(
                        "test_enum",
                        caseFields));

        // Constructed only after every entry is in the maps; the class argument links the type to
        // TestStruct.
        testStruct = new StructType(
                "com.vmware.vapi.test.unions.test_struct",
                fields,
                TestStruct.class,
                validators,
                false,
                null,
                fieldNameDetails);

        // UnionWithCrudStruct
        fields = new LinkedHashMap<String, Type>();
        // Fresh maps for the second struct, so the ones already passed to testStruct are not
        // altered.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // format
        fields.put("format", new OptionalType(
                new EnumType("com.vmware.vapi.test.unions.union_with_crud_struct.disk_format", UnionWithCrudStruct.DiskFormat.class)));
        // format is the tag, yet unlike test_enum it is wrapped in OptionalType, so the tag itself
        // may be left unset.
        details = new StructType.FieldNameDetails(
                "format", "format", "getFormat", "setFormat");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // uuid
        fields.put("uuid", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails(
                "uuid", "uuid", "getUuid", "setUuid");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // change_id
        fields.put("change_id", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails(
                "change_id", "changeId", "getChangeId", "setChangeId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // content_id
        fields.put("content_id", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails(
                "content_id", "contentId", "getContentId", "setContentId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // digest_enabled
        fields.put("digest_enabled", new OptionalType(new BooleanType()));
        details = new StructType.FieldNameDetails(
                "digest_enabled", "digestEnabled", "getDigestEnabled", "setDigestEnabled");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // eagerly_scrub
        fields.put("eagerly_scrub", new OptionalType(new BooleanType()));
        details = new StructType.FieldNameDetails(
                "eagerly_scrub", "eagerlyScrub", "getEagerlyScrub", "setEagerlyScrub");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // grain_size
        fields.put("grain_size", new OptionalType(new IntegerType()));
        details = new StructType.FieldNameDetails(
                "grain_size", "grainSize", "getGrainSize", "setGrainSize");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // required_for_all
        fields.put("required_for_all", new OptionalType(new IntegerType()));
        details = new StructType.FieldNameDetails(
                "required_for_all", "requiredForAll", "getRequiredForAll", "setRequiredForAll");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // split
        fields.put("split", new OptionalType(new BooleanType()));
        details = new StructType.FieldNameDetails(
                "split", "split", "getSplit", "setSplit");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // thin_provisioned
        fields.put("thin_provisioned", new OptionalType(new BooleanType()));
        details = new StructType.FieldNameDetails(
                "thin_provisioned", "thinProvisioned", "getThinProvisioned", "setThinProvisioned");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // write_through
        fields.put("write_through", new OptionalType(new BooleanType()));
        details = new StructType.FieldNameDetails(
                "write_through", "writeThrough", "getWriteThrough", "setWriteThrough");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // Every field of this struct, the tag included, is an OptionalType.
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);
        caseFields = new HashMap<String, List<UnionValidator.FieldData>>();
        // Unlike TestStruct's cases, the FieldData flags here are mixed: both FLAT fields use
        // true, while SE_SPARSE pairs grain_size (true) with required_for_all (false).
        caseFields.put("FLAT", Arrays.asList(new UnionValidator.FieldData[]{
            new UnionValidator.FieldData("eagerly_scrub", true),
            new UnionValidator.FieldData("thin_provisioned", true)
        }));
        // Only FLAT and SE_SPARSE are listed, and fields such as uuid, change_id, content_id,
        // digest_enabled, split and write_through appear in no case list.
        caseFields.put("SE_SPARSE", Arrays.asList(new UnionValidator.FieldData[]{
            new UnionValidator.FieldData("grain_size", true),
            new UnionValidator.FieldData("required_for_all", false)
        }));
        validators.add(
                new UnionValidator(
                        "format",
                        caseFields));

        // Mirrors the construction of testStruct, with the same trailing false and null arguments,
        // bound to UnionWithCrudStruct.
        unionWithCrudStruct = new StructType(
                "com.vmware.vapi.test.unions.union_with_crud_struct",
                fields,
                UnionWithCrudStruct.class,
                validators,
                false,
                null,
                fieldNameDetails);
    }
}
