/*
 * Defines the input and output types used by the structure service's list and get operations. Both
 * inputs are untyped StructValue structures named "operation-input": list takes no fields and get
 * takes one string field, name. The list output is a list of strings, and the get output points
 * lazily at StructDefinitions.structureInfo.
 */
package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StructureDefinitions {

    /**
     * StructValue definition for 'list' operation
     */
    public static final StructType __listInput;
    public static final com.vmware.vapi.bindings.type.Type __listOutput;

    static {
        Map<String, com.vmware.vapi.bindings.type.Type> fields;
        List<ConstraintValidator> validators;
        /*
         * Setup list input
         */
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        validators = null;

        // The empty field map means list accepts no parameters.
        __listInput = new StructType("operation-input", fields,
                StructValue.class, validators, false, null, null);

        /*
         * Setup list output
         */
        __listOutput = new ListType(new StringType());
    }

    /**
     * StructValue definition for 'get' operation
     */
    public static final StructType __getInput;
    public static final com.vmware.vapi.bindings.type.Type __getOutput;

    static {
        Map<String, com.vmware.vapi.bindings.type.Type> fields;
        List<ConstraintValidator> validators;
        /*
         * Setup get input
         */
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        // name is the only input field. StructureApiInterface reads it by this key.
        fields.put("name", new StringType());
        validators = null;

        __getInput = new StructType("operation-input", fields,
                StructValue.class, validators, false, null, null);

        /*
         * Setup get output
         */
        __getOutput = new TypeReference<StructType>() {
                    // Defers reading StructDefinitions.structureInfo until the output type is
                    // actually resolved.
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.structureInfo;
                    }};
    }

}
