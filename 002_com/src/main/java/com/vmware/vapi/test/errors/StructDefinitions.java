/*
 * Builds the ErrorType descriptors for this package's error bindings once, in a static initializer
 * that runs when the class is loaded; TopLevelError returns topLevelError from both _getType and
 * _getClassType. Each block fills a LinkedHashMap from wire field name to data type, and a HashMap
 * of FieldNameDetails keyed by canonical name. It then passes both maps, with the binding class,
 * to the ErrorType constructor. The three locals are shared by all blocks, and each block assigns
 * fresh maps before filling them.
 */
package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.type.DoubleType;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Structure definitions for the error types of this package
 */
public class StructDefinitions {

    /**
     * Structure definition for com.vmware.vapi.test.errors.top_level_error
     */
    public static final ErrorType topLevelError;

    /**
     * Structure definition for com.vmware.vapi.test.errors.extending_top_level_error
     */
    public static final ErrorType extendingTopLevelError;

    /**
     * Structure definition for
     * com.vmware.vapi.test.errors.extending_top_level_error_in_file
     */
    public static final ErrorType extendingTopLevelErrorInFile;

    /**
     * Structure definition for com.vmware.vapi.test.errors.operation_not_found
     */
    public static final ErrorType operationNotFound;

    /**
     * Structure definition for com.vmware.vapi.test.errors.top_level_error_in_file
     */
    public static final ErrorType topLevelErrorInFile;

    static {
        // Scratch locals reused by every block; because each block assigns new map instances, no
        // two ErrorType objects are handed the same map objects.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;

        /* com.vmware.vapi.test.errors.top_level_error */
        fields = new LinkedHashMap<String, Type>();
        // The LinkedHashMap keeps fields in put order (dbl2, then str2), while this HashMap is
        // only looked up by canonical name, so its order does not matter.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // Field: dbl2
        fields.put("dbl2", new DoubleType());
        // The first value is the wire name, the same key used in fields and in
        // TopLevelError._updateDataValue; the other three give the Java field name and its
        // accessor names.
        details = new StructType.FieldNameDetails("dbl2", "dbl2", "getDbl2", "setDbl2");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Field: str2
        fields.put("str2", new StringType());
        details = new StructType.FieldNameDetails("str2", "str2", "getStr2", "setStr2");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // Neither field is wrapped in OptionalType, so validating a data value of this type
        // expects both dbl2 and str2 to be present.
        topLevelError = new ErrorType("com.vmware.vapi.test.errors.top_level_error",
                                           fields, TopLevelError.class, fieldNameDetails);

        /* com.vmware.vapi.test.errors.extending_top_level_error */
        fields = new LinkedHashMap<String, Type>();
        // The parent's dbl2 and str2 are declared again here, followed by str_field, so this type
        // lists its full field set itself.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // Field: dbl2
        fields.put("dbl2", new DoubleType());
        details = new StructType.FieldNameDetails("dbl2", "dbl2", "getDbl2", "setDbl2");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Field: str2
        fields.put("str2", new StringType());
        details = new StructType.FieldNameDetails("str2", "str2", "getStr2", "setStr2");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Field: str_field
        fields.put("str_field", new StringType());
        // The wire name str_field maps to the Java name strField; this entry is what links the two
        // spellings.
        details = new StructType.FieldNameDetails("str_field", "strField", "getStrField", "setStrField");
        fieldNameDetails.put(details.getCanonicalName(), details);

        extendingTopLevelError = new ErrorType("com.vmware.vapi.test.errors.extending_top_level_error",
                                           fields, ExtendingTopLevelError.class, fieldNameDetails);

        /* com.vmware.vapi.test.errors.extending_top_level_error_in_file */
        fields = new LinkedHashMap<String, Type>();
        // Unlike top_level_error, the inherited fields here are dbl1 and str1, each wrapped in
        // OptionalType so they may be absent.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // Field: dbl1
        fields.put("dbl1", new OptionalType(new DoubleType()));
        details = new StructType.FieldNameDetails("dbl1", "dbl1", "getDbl1", "setDbl1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Field: str1
        fields.put("str1", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails("str1", "str1", "getStr1", "setStr1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Field: str_field
        fields.put("str_field", new StringType());
        details = new StructType.FieldNameDetails("str_field", "strField", "getStrField", "setStrField");
        fieldNameDetails.put(details.getCanonicalName(), details);

        extendingTopLevelErrorInFile = new ErrorType("com.vmware.vapi.test.errors.extending_top_level_error_in_file",
                                           fields, ExtendingTopLevelErrorInFile.class, fieldNameDetails);

        /* com.vmware.vapi.test.errors.operation_not_found */
        fields = new LinkedHashMap<String, Type>();
        // operation_not_found has no fields, but it is still given empty maps rather than nulls.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        operationNotFound = new ErrorType("com.vmware.vapi.test.errors.operation_not_found",
                                           fields, OperationNotFound.class, fieldNameDetails);

        /* com.vmware.vapi.test.errors.top_level_error_in_file */
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // Field: dbl1
        fields.put("dbl1", new OptionalType(new DoubleType()));
        details = new StructType.FieldNameDetails("dbl1", "dbl1", "getDbl1", "setDbl1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Field: str1
        fields.put("str1", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails("str1", "str1", "getStr1", "setStr1");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // Holds only the two optional fields; extending_top_level_error_in_file above repeats them
        // and adds the required str_field.
        topLevelErrorInFile = new ErrorType("com.vmware.vapi.test.errors.top_level_error_in_file",
                                           fields, TopLevelErrorInFile.class, fieldNameDetails);
    }
}
