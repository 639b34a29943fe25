/*
 * Builds, once at class initialisation, the runtime StructType that describes TestStruct: a single
 * field holding the nested enumeration type, plus a mapping from that field's canonical name to
 * its Java property and accessor names.
 */
package com.vmware.vapi.test.enumerations;

import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This class contains StructType definitions for all structures in the
 * corresponding package.
 */
public class StructDefinitions {

    public static final StructType testStruct;

    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators;
        // LinkedHashMap keeps the fields in insertion order for the struct type.
        fields = new LinkedHashMap<String, Type>();
    fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
    fields.put("field_enum_nested_in_struct", new EnumType("com.vmware.vapi.test.enumerations.test_struct.test_enum_nested_in_struct",com.vmware.vapi.test.enumerations.TestStruct.TestEnumNestedInStruct.class));
    details = new StructType.FieldNameDetails("field_enum_nested_in_struct", "fieldEnumNestedInStruct","getFieldEnumNestedInStruct","setFieldEnumNestedInStruct");
    // Keyed by the canonical name read back from the details object, the same string as the key in
    // fields.
    fieldNameDetails.put(details.getCanonicalName(), details);
    
        // No constraint validators are attached to this struct.
        validators = null;
        testStruct = new StructType("com.vmware.vapi.test.enumerations.test_struct", fields,com.vmware.vapi.test.enumerations.TestStruct.class, validators, false, null,fieldNameDetails);
        
    }
}
