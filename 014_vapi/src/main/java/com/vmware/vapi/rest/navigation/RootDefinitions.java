/*
 * Describes the types of the root service. The root info has two fields, components and resources,
 * each a StructDefinitions.link, and the input of get carries only base_url. Unlike the list
 * outputs of the resource and service definitions, __getOutput is a bare reference to info, so get
 * returns one structure and not a list.
 */
package com.vmware.vapi.rest.navigation;

import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This class defines the type definitions for Root interface
 */
public class RootDefinitions {

    public static final StructType info = infoInit();

    public static final StructType __getInput = __getInputInit();

    /**
     * resolve() reads info only when the type is used, so this field does not depend on
     * initialization order.
     */
    public static final Type __getOutput = new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
        public com.vmware.vapi.bindings.type.StructType resolve() {
            return com.vmware.vapi.rest.navigation.RootDefinitions.info;
        }
    };


    private static StructType infoInit() {
        // Insertion order fixes the field order as components, then resources.
        Map<String, Type> fields = new LinkedHashMap<String, Type>();
        Map<String, StructType.FieldNameDetails> fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // Not wrapped in OptionalType, and neither is resources.
        fields.put("components", new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.rest.navigation.StructDefinitions.link;
            }
        });
        details = new StructType.FieldNameDetails(
                "components", "components", "getComponents", "setComponents");
        // Records the getter and setter names that RootTypes.Info uses for this field.
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("resources", new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.rest.navigation.StructDefinitions.link;
            }
        });
        details = new StructType.FieldNameDetails(
                "resources", "resources", "getResources", "setResources");
        fieldNameDetails.put(details.getCanonicalName(), details);
        return new StructType("com.vmware.vapi.rest.navigation.root.info", fields, RootTypes.Info.class, validators, false, null, fieldNameDetails);
    }
    private static StructType __getInputInit() {
        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new HashMap<String, Type>();
        // Inputs bind to a generic StructValue and carry no getter or setter details.
        fields.put("base_url", new StringType());
        return new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
    }
}
