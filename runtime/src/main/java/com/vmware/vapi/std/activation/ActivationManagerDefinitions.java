/*
 * Builds, once, the input type of cancel (one string field, activation_id) and its void output
 * type, which the skeleton and the stub both use to convert and check the call's data.
 */
package com.vmware.vapi.std.activation;

import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Type and method definitions for {@link ActivationManager}.
 */
public class ActivationManagerDefinitions {

    public static final StructType __cancelInput;

    public static final Type __cancelOutput;

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;

        fields = new HashMap<String, Type>();
        fields.put("activation_id", new StringType());
        // The input type is named "operation-input", binds to StructValue itself and is given no
        // field-name details.
        __cancelInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __cancelOutput = new VoidType();
    }
}
