/*
 * Type descriptions used by the stats dispatcher and its extractors. For both prelog and postlog
 * there is an input struct of two strings and one opaque value, and a void output. Each pair is
 * built in its own static block, and these run in textual order during class initialization.
 */
package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.type.OpaqueType;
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
 * Collects usage statistics
 */
public class StatsDefinitions {

    /**
     * Assigned in the static block below; it describes the request struct that prelog callers
     * send.
     */
    public static final StructType __prelogInput;
    public static final Type __prelogOutput;

    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // prelog input definition
        fields = new HashMap<String, Type>();
        // These keys must match the names that StatsApiInterface extracts, e.g. "service_name".
        fields.put("service_name", new StringType());
        fields.put("operation_name", new StringType());
        // OpaqueType lets operation_input carry any DataValue, which reaches the provider
        // unconverted.
        fields.put("operation_input", new OpaqueType());
        validators = null;
        // The struct is named "operation-input" and has no constraint validators.
        __prelogInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        // prelog output definition
        __prelogOutput = new VoidType();

    }

    public static final StructType __postlogInput;
    public static final Type __postlogOutput;

    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // postlog input definition
        fields = new HashMap<String, Type>();
        // The postlog fields are the same as the prelog fields, so both requests share one shape.
        fields.put("service_name", new StringType());
        fields.put("operation_name", new StringType());
        fields.put("operation_input", new OpaqueType());
        validators = null;
        // Built the same way as the prelog input, with the same struct name and no validators.
        __postlogInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        // postlog output definition
        __postlogOutput = new VoidType();

    }

}
