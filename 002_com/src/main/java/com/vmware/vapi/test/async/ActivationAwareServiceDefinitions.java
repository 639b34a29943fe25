/*
 * Builds, once in a static initializer, the type descriptors for the test_cancellable operation:
 * an input struct holding one integer field "iterations" and a bare integer output. The stub and
 * both API interface classes read these same static fields to build and unpack requests and to
 * convert results.
 */
package com.vmware.vapi.test.async;

import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class that contains idl definitions for
 * com.vmware.vapi.test.async.ActivationAwareService
 */
 public class ActivationAwareServiceDefinitions {
    /**
     * Definition for operation-input
    */
    public static final StructType __testCancellableInput;
    /**
     * Definition for operation output
     */
    public static final Type __testCancellableOutput;

    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // Fields
        fields = new HashMap<String, Type>();
        // This key must match the name the stub writes with addStructField and the server side
        // reads with valueForField.
        fields.put("iterations",
                new IntegerType());
        validators = null;
        __testCancellableInput = new StructType(
                "operation-input",
                fields,
                StructValue.class,
                validators, false,
                null, null);

        // The output is a plain integer rather than a struct, so the result arrives as one value
        // that callers cast to Long.
        __testCancellableOutput =
            new IntegerType();
    }
}
