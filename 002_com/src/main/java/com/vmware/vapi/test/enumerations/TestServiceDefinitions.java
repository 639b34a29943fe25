/*
 * Builds, once at class initialisation, the StructType for TestStructNestedInService, the
 * structure declared inside the test service. The type has one field that carries the enumeration
 * nested in that structure, and the field's canonical name is mapped to its Java property and
 * accessor names.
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
public class TestServiceDefinitions {

    public static final StructType testStructNestedInService;

    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators;
        fields = new LinkedHashMap<String, Type>();
    fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
    // The enum's type name extends the struct's own name,
    // test_service.test_struct_nested_in_service, with the enum's segment, and this mirrors the
    // Java nesting
    // TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService.
    fields.put("field_enum_nested_in_struct_nested_in_service", new EnumType("com.vmware.vapi.test.enumerations.test_service.test_struct_nested_in_service.test_enum_nested_in_struct_nested_in_service",com.vmware.vapi.test.enumerations.TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService.class));
    details = new StructType.FieldNameDetails("field_enum_nested_in_struct_nested_in_service", "fieldEnumNestedInStructNestedInService","getFieldEnumNestedInStructNestedInService","setFieldEnumNestedInStructNestedInService");
    fieldNameDetails.put(details.getCanonicalName(), details);
    
        validators = null;
        // The struct type is bound to the nested Java class, and it has no validators.
        testStructNestedInService = new StructType("com.vmware.vapi.test.enumerations.test_service.test_struct_nested_in_service", fields,com.vmware.vapi.test.enumerations.TestServiceTypes.TestStructNestedInService.class, validators, false, null,fieldNameDetails);
        
    }
}
