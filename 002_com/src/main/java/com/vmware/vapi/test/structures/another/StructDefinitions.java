/*
 * Builds the StructType for referring_top_level_struct once, when the class initializes, and binds
 * it to ReferringTopLevelStruct. Its only field, field1, holds a reference to topLevelStructInFile
 * in the parent package's StructDefinitions rather than the type itself. Each field name also maps
 * to its getter and setter names.
 */
package com.vmware.vapi.test.structures.another;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StructDefinitions {
    public static final StructType referringTopLevelStruct = referringTopLevelStruct();

    private static StructType referringTopLevelStruct() {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // The anonymous TypeReference reads the other StructDefinitions field only when resolve is
        // called, not while this class initializes.
        fields.put("field1", new TypeReference<StructType>() {
            public StructType resolve() {
                return com.vmware.vapi.test.structures.StructDefinitions.topLevelStructInFile;
            }
        });
        // The details are stored under their canonical name, here "field1", which is the same key
        // used in the fields map.
        details = new StructType.FieldNameDetails("field1", "field1", "getField1", "setField1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // The type name string, the field map and the binding class together tie data values to
        // ReferringTopLevelStruct.
        return new StructType("com.vmware.vapi.test.structures.another.referring_top_level_struct",
            fields, com.vmware.vapi.test.structures.another.ReferringTopLevelStruct.class, validators, false,
            null,
            fieldNameDetails);
    }
}
