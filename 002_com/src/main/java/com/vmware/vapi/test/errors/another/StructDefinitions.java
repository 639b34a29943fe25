/*
 * Builds, once when the class is loaded, the runtime descriptor for the top_level_extending_error
 * error. It pairs an ordered map from field name to data type with a map from canonical field name
 * to Java property and accessor names, and hands both, with the binding class, to ErrorType.
 * TopLevelExtendingError returns this descriptor as its type and takes its name when it creates
 * empty values.
 */
package com.vmware.vapi.test.errors.another;

import com.vmware.vapi.bindings.type.DoubleType;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StructDefinitions {

    public static final ErrorType topLevelExtendingError;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        // LinkedHashMap keeps insertion order, so the descriptor lists dbl2, str2 and str_field in
        // that order.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // dbl2 field for structure TopLevelExtendingError
        fields.put("dbl2", new DoubleType());
        details = new StructType.FieldNameDetails("dbl2", "dbl2", "getDbl2", "setDbl2");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // str2 field for structure TopLevelExtendingError
        fields.put("str2", new StringType());
        details = new StructType.FieldNameDetails("str2", "str2", "getStr2", "setStr2");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // str_field field for structure TopLevelExtendingError
        fields.put("str_field", new StringType());
        // This is the only field whose wire name differs from its Java name: str_field maps to
        // strField and to the getStrField and setStrField accessors that TopLevelExtendingError
        // declares.
        details = new StructType.FieldNameDetails("str_field", "strField", "getStrField", "setStrField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        topLevelExtendingError = new ErrorType("com.vmware.vapi.test.errors.another.top_level_extending_error", fields, TopLevelExtendingError.class, fieldNameDetails);
    }

}
