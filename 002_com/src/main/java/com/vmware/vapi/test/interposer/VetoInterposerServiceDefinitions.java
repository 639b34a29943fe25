/*
 * Builds the static type descriptions for the veto "interpose" operation: an input struct named
 * "operation-input" with one field, and a void output. Both server skeletons and the client stub
 * read these same two constants.
 */
package com.vmware.vapi.test.interposer;

import com.vmware.vapi.bindings.type.DynamicStructType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.HasFieldsOfValidator;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contains interface specific type definitions for the interface {@code
 * VetoInterposerService}
 * 
 */
public class VetoInterposerServiceDefinitions {

    /**
     * operation-input for VetoInterposerService
     */
    public final static StructType __interposeInput;
    static {
        // Locals start as null; fields is filled below and validators stays null.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        
        fields = new HashMap<String, Type>();
            // The field is a dynamic struct rather than a fixed one. Its value is checked by a
            // HasFieldsOfValidator against the standard invocationRequest definition, which the
            // TypeReference resolves on demand.
            fields.put("invocation_request", new DynamicStructType(Arrays.asList(new ConstraintValidator[] {
                new HasFieldsOfValidator(new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.interposition.StructDefinitions.invocationRequest;
                    }
                }),
            
            })));
        // No struct-level validators are attached to the input type itself; the only constraint is
        // the one on its field.
        validators = null;
        
        __interposeInput = new StructType("operation-input", fields,
                StructValue.class, validators, false, null, null);
    }

    /**
     * operation-output for VetoInterposerService
     */
    public final static Type __interposeOutput =  new VoidType();
}
