/*
 * Builds, once when the class initializes, the type descriptors that the error and structure
 * binding classes in this package return from _getType and _getClassType. Six are ErrorType
 * instances and one, includableDescription, is a plain StructType. For each type, the static block
 * fills an ordered map from canonical field name to field type and a map from canonical name to
 * naming details. It then passes both maps, the canonical type name and the binding class to the
 * type constructor. The bindings read these descriptors to turn fields into data values, to
 * validate, and to refuse dynamic fields whose names match declared ones.
 */
package com.vmware.vapi.test.errors.custom;

import com.vmware.vapi.bindings.type.DateTimeType;
import com.vmware.vapi.bindings.type.DynamicStructType;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StructDefinitions {

    /**
     * Each public constant is final and assigned exactly once in the static block below, so it is
     * set for any code that reads it after this class has initialized.
     */
    public static final ErrorType customDerivedIncluderError;

    public static final ErrorType customDerivedIncluderException;

    public static final ErrorType customError;

    public static final ErrorType customException;

    public static final ErrorType emptyCustomDerivedException;

    public static final ErrorType emptyCustomException;

    public static final StructType includableDescription;

    static {
        // These four locals are reused for every type. Each type gets fresh maps before its
        // entries are added, so a later put never touches the maps already handed to an earlier
        // constructor.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // LinkedHashMap keeps insertion order, so iterating over these fields yields messages,
        // data, str_field, date_time_field, struct_field, error_code, description, in the order
        // they are put here.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // The list's element type is reached through a TypeReference whose resolve() runs only
        // when called later, so the standard definitions class need not be ready while this block
        // runs.
        fields.put("messages", new ListType(new TypeReference<StructType>() {
            public StructType resolve() {
                return com.vmware.vapi.std.StructDefinitions.localizableMessage;
            }
        }));
        // Each details entry is keyed by its canonical name, so lookups by name use the same keys
        // as the fields map.
        details = new StructType.FieldNameDetails("messages", "messages",
                "getMessages", "setMessages");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // An optional dynamic structure: the field may be absent, and when present it holds a
        // structure of any shape.
        fields.put("data", new OptionalType(new DynamicStructType()));
        details = new StructType.FieldNameDetails("data", "data", "getData",
                "setData");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("str_field", new StringType());
        // The naming scheme, by example: canonical str_field becomes property strField, with
        // accessors getStrField and setStrField.
        details = new StructType.FieldNameDetails("str_field", "strField",
                "getStrField", "setStrField");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("date_time_field", new DateTimeType());
        details = new StructType.FieldNameDetails("date_time_field",
                "dateTimeField", "getDateTimeField", "setDateTimeField");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // Resolved lazily like messages; it points at a structure held by another definitions
        // class.
        fields.put("struct_field",
                new TypeReference<StructType>() {
            public StructType resolve() {
                return com.vmware.vapi.test.structures.StructDefinitions.topLevelStructInFile;
            }
        });
        details = new StructType.FieldNameDetails("struct_field", "structField",
                "getStructField", "setStructField");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("error_code", new IntegerType());
        details = new StructType.FieldNameDetails("error_code", "errorCode",
                "getErrorCode", "setErrorCode");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("description", new StringType());
        details = new StructType.FieldNameDetails("description", "description",
                "getDescription", "setDescription");
        fieldNameDetails.put(details.getCanonicalName(), details);

        customDerivedIncluderError = new ErrorType(
                "com.vmware.vapi.test.errors.custom.custom_derived_includer_error",
                fields, CustomDerivedIncluderError.class, fieldNameDetails);

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("explanation", new StringType());
        details = new StructType.FieldNameDetails("explanation", "explanation",
                "getExplanation", "setExplanation");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // This exception declares explanation, as customException does, plus major_code,
        // minor_code and description; description matches includableDescription's only field.
        fields.put("major_code", new IntegerType());
        details = new StructType.FieldNameDetails("major_code", "majorCode",
                "getMajorCode", "setMajorCode");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("minor_code", new IntegerType());
        details = new StructType.FieldNameDetails("minor_code", "minorCode",
                "getMinorCode", "setMinorCode");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("description", new StringType());
        details = new StructType.FieldNameDetails("description", "description",
                "getDescription", "setDescription");
        fieldNameDetails.put(details.getCanonicalName(), details);

        customDerivedIncluderException = new ErrorType(
                "com.vmware.vapi.test.errors.custom.custom_derived_includer_exception",
                fields, CustomDerivedIncluderException.class,
                fieldNameDetails);

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("messages", new ListType(new TypeReference<StructType>() {
            public StructType resolve() {
                return com.vmware.vapi.std.StructDefinitions.localizableMessage;
            }
        }));
        details = new StructType.FieldNameDetails("messages", "messages",
                "getMessages", "setMessages");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("data", new OptionalType(new DynamicStructType()));
        details = new StructType.FieldNameDetails("data", "data", "getData",
                "setData");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("str_field", new StringType());
        details = new StructType.FieldNameDetails("str_field", "strField",
                "getStrField", "setStrField");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("date_time_field", new DateTimeType());
        details = new StructType.FieldNameDetails("date_time_field",
                "dateTimeField", "getDateTimeField", "setDateTimeField");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("struct_field",
                new TypeReference<StructType>() {
            public StructType resolve() {
                return com.vmware.vapi.test.structures.StructDefinitions.topLevelStructInFile;
            }
        });
        details = new StructType.FieldNameDetails("struct_field", "structField",
                "getStructField", "setStructField");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // Has the same first five fields as customDerivedIncluderError, but built from its own map
        // and TypeReference objects rather than shared ones.
        customError = new ErrorType("com.vmware.vapi.test.errors.custom.custom_error",
                fields, CustomError.class, fieldNameDetails);

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("explanation", new StringType());
        details = new StructType.FieldNameDetails("explanation", "explanation",
                "getExplanation", "setExplanation");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // A single string field. CustomException looks this field up by the literal name
        // explanation when it builds its data value, so the two spellings must stay in step.
        customException = new ErrorType("com.vmware.vapi.test.errors.custom.custom_exception",
                fields, CustomException.class, fieldNameDetails);

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // The field map is empty: both empty exception types declare no static fields. As a
        // result, _setDynamicField accepts any name for them, and their data value holds only
        // dynamic fields.
        emptyCustomDerivedException = new ErrorType(
                "com.vmware.vapi.test.errors.custom.empty_custom_derived_exception",
                fields, EmptyCustomDerivedException.class, fieldNameDetails);

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        emptyCustomException = new ErrorType(
                "com.vmware.vapi.test.errors.custom.empty_custom_exception",
                fields, EmptyCustomException.class, fieldNameDetails);

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("description", new StringType());
        details = new StructType.FieldNameDetails("description", "description",
                "getDescription", "setDescription");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        // Unlike the others, this is a StructType, which matches IncludableDescription building
        // its empty value as a StructValue rather than an ErrorValue. It is given no constraint
        // validators.
        includableDescription = new StructType(
                "com.vmware.vapi.test.errors.custom.includable_description",
                fields, IncludableDescription.class, validators,
                false, null,
                fieldNameDetails);
    }
}
