/*
 * Holds the input and output types of the options service's get operation, which
 * OptionsApiInterface hands to its method skeleton and extractor.
 */
package com.vmware.vapi.rest.navigation;

import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class defines the type definitions for Options interface
 */
public class OptionsDefinitions {

    public static final StructType __getInput = __getInputInit();

    /**
     * The element type is a TypeReference, so StructDefinitions.operation is read only when
     * resolve is called, not while this class initializes.
     */
    public static final Type __getOutput = new ListType(new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
        public com.vmware.vapi.bindings.type.StructType resolve() {
            return com.vmware.vapi.rest.navigation.StructDefinitions.operation;
        }
    });


    private static StructType __getInputInit() {
        List<ConstraintValidator> validators = null;
        // These keys are the names that OptionsApiInterface reads from the input structure.
        Map<String, Type> fields = new HashMap<String, Type>();
        fields.put("url", new StringType());
        fields.put("base_url", new StringType());
        return new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
    }
}
