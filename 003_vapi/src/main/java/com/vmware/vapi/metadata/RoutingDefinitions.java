/*
 * Builds, once at class load, the checksum type descriptions that the routing stub and both
 * routing skeletons share.
 */
package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Operation definitions for the routing service.
 */
public class RoutingDefinitions {

    public final static StructType __checksumInput;

    public final static Type __checksumOutput;

    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        validators = null;
        // The input is an operation-input struct with an empty field map and no validators,
        // because checksum takes no arguments; the output is a plain string type.
        __checksumInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __checksumOutput = new StringType();
    }
}
