/*
 * Builds the StructType for another_top_level_struct once, when the class initializes: a double
 * field dbl1 and a string field str1, bound to AnotherTopLevelStruct. That binding class reads
 * this constant for its type, its field conversions and the name of each new empty instance.
 */
package com.vmware.vapi.test.structures.diff;

import com.vmware.vapi.bindings.type.DoubleType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StructDefinitions {
    public static final StructType anotherTopLevelStruct = anotherTopLevelStruct();

    private static StructType anotherTopLevelStruct() {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // A LinkedHashMap keeps insertion order, so the fields stay dbl1 then str1. The details
        // map is a HashMap, used only for lookup by canonical name.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("dbl1", new DoubleType());
        // The getter and setter names match getDbl1 and setDbl1 in AnotherTopLevelStruct, and
        // likewise for str1 below.
        details = new StructType.FieldNameDetails("dbl1", "dbl1", "getDbl1", "setDbl1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("str1", new StringType());
        details = new StructType.FieldNameDetails("str1", "str1", "getStr1", "setStr1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // No constraint validators are attached, so validation only checks the declared field
        // types.
        validators = null;
        return new StructType("com.vmware.vapi.test.structures.diff.another_top_level_struct",
            fields, com.vmware.vapi.test.structures.diff.AnotherTopLevelStruct.class, validators, false,
            null,
            fieldNameDetails);
    }
}
