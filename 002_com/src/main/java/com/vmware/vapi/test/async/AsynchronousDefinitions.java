/*
 * Holds the data-level type descriptions for every operation of the asynchronous test service.
 * Each operation gets one StructType describing its inputs and one Type describing its result. The
 * static initializer builds them all once, when the class loads, and reuses one scratch field map
 * variable per operation, so callers only read the public constants. The input field names and the
 * result types follow the parameters and AsyncContext result types of the provider interfaces.
 */
package com.vmware.vapi.test.async;

import com.vmware.vapi.bindings.type.OptionalType;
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
 * Only static constants live here. Every input struct carries the same name, operation-input, so
 * operations are told apart by which constant is used rather than by the struct name.
 */
public class AsynchronousDefinitions {
    /**
     * Input of testVoid is a struct with no fields, because the provider method takes only the
     * callback.
     */
    public static final StructType __testVoidInput;
    /**
     * A VoidType result, matching the AsyncContext<Void> callback of testVoid.
     */
    public static final Type __testVoidOutput;
    public static final StructType __testVoidInlineInput;
    public static final Type __testVoidInlineOutput;
    /**
     * Input of testString is a struct with one string field named input, the same name as the
     * method parameter.
     */
    public static final StructType __testStringInput;
    public static final Type __testStringOutput;
    public static final StructType __testStringInlineInput;
    public static final Type __testStringInlineOutput;
    /**
     * The standard-error and unknown-runtime-exception operations all take no input and declare a
     * void result.
     */
    public static final StructType __testStandardErrorInput;
    public static final Type __testStandardErrorOutput;
    public static final StructType __testStandardErrorInlineInput;
    public static final Type __testStandardErrorInlineOutput;
    public static final StructType __testStandardErrorThrownInlineInput;
    public static final Type __testStandardErrorThrownInlineOutput;
    public static final StructType __testUnknownRuntimeExceptionInput;
    public static final Type __testUnknownRuntimeExceptionOutput;
    public static final StructType __testUnknownRuntimeExceptionInlineInput;
    public static final Type __testUnknownRuntimeExceptionInlineOutput;
    public static final StructType __testUnknownRuntimeExceptionThrownInlineInput;
    public static final Type __testUnknownRuntimeExceptionThrownInlineOutput;
    /**
     * testActivationId takes no arguments, so its input struct has no fields.
     */
    public static final StructType __testActivationIdInput;
    /**
     * Its result is an OptionalType around StringType, so the result may be absent.
     */
    public static final Type __testActivationIdOutput;
    /**
     * Input of testApplicationData has a single string field named key, matching its key
     * parameter.
     */
    public static final StructType __testApplicationDataInput;
    public static final Type __testApplicationDataOutput;
    public static final StructType __testProgressUpdatesInput;
    public static final Type __testProgressUpdatesOutput;
    /**
     * The set-result, set-error and throw combinations all take no input and declare a plain
     * string result.
     */
    public static final StructType __testSetResultAndThrowInlineInput;
    public static final Type __testSetResultAndThrowInlineOutput;
    public static final StructType __testMultipleSetResultInlineInput;
    public static final Type __testMultipleSetResultInlineOutput;
    public static final StructType __testSetResultAndSetErrorInlineInput;
    public static final Type __testSetResultAndSetErrorInlineOutput;
    public static final StructType __testSetErrorAndThrowInlineInput;
    public static final Type __testSetErrorAndThrowInlineOutput;
    public static final StructType __testMultipleSetErrorInlineInput;
    public static final Type __testMultipleSetErrorInlineOutput;
    public static final StructType __testSetErrorAndSetResultInlineInput;
    public static final Type __testSetErrorAndSetResultInlineOutput;
    /**
     * testNullResult and testNullException both take a string field named input and return a
     * string.
     */
    public static final StructType __testNullResultInput;
    public static final Type __testNullResultOutput;
    public static final StructType __testNullExceptionInput;
    public static final Type __testNullExceptionOutput;

    static {
        // Scratch variables, reassigned for each operation below.
        Map<String, Type> fields =  null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails =  null;
        StructType.FieldNameDetails details =  null;
        List<ConstraintValidator> validators = null;
        // Each operation starts from a fresh HashMap, so a later put never lands in a map that an
        // earlier input type was given.
        fields = new HashMap<String, Type>();
        // validators is null for every operation here, so no constraint validators are passed to
        // any input StructType.
        validators = null;
        // Every input struct is built with the name operation-input and bound to the generic
        // StructValue class rather than to a generated structure class.
        __testVoidInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testVoidOutput = new VoidType();
        fields = new HashMap<String, Type>();
        validators = null;
        __testVoidInlineInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testVoidInlineOutput = new VoidType();
        fields = new HashMap<String, Type>();
        // The field name input matches the parameter name of testString(String input, ...). With
        // this entry the struct holds exactly one field.
        fields.put("input", new StringType());
        validators = null;
        __testStringInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testStringOutput = new StringType();
        fields = new HashMap<String, Type>();
        fields.put("input", new StringType());
        validators = null;
        __testStringInlineInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testStringInlineOutput = new StringType();
        fields = new HashMap<String, Type>();
        validators = null;
        __testStandardErrorInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testStandardErrorOutput = new VoidType();
        fields = new HashMap<String, Type>();
        validators = null;
        __testStandardErrorInlineInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testStandardErrorInlineOutput = new VoidType();
        fields = new HashMap<String, Type>();
        validators = null;
        __testStandardErrorThrownInlineInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testStandardErrorThrownInlineOutput = new VoidType();
        fields = new HashMap<String, Type>();
        validators = null;
        __testUnknownRuntimeExceptionInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testUnknownRuntimeExceptionOutput = new VoidType();
        fields = new HashMap<String, Type>();
        validators = null;
        __testUnknownRuntimeExceptionInlineInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testUnknownRuntimeExceptionInlineOutput = new VoidType();
        fields = new HashMap<String, Type>();
        validators = null;
        __testUnknownRuntimeExceptionThrownInlineInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testUnknownRuntimeExceptionThrownInlineOutput = new VoidType();
        fields = new HashMap<String, Type>();
        validators = null;
        __testActivationIdInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // The result is wrapped in OptionalType, unlike the plain StringType results of the other
        // string operations.
        __testActivationIdOutput = new OptionalType(new StringType());
        fields = new HashMap<String, Type>();
        // The field is named key rather than input, matching testApplicationData(String key, ...).
        fields.put("key", new StringType());
        validators = null;
        __testApplicationDataInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testApplicationDataOutput = new OptionalType(new StringType());
        fields = new HashMap<String, Type>();
        fields.put("input", new StringType());
        validators = null;
        // testProgressUpdates has the same input and output shape as testString: one string field
        // named input and a string result.
        __testProgressUpdatesInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testProgressUpdatesOutput = new StringType();
        fields = new HashMap<String, Type>();
        validators = null;
        __testSetResultAndThrowInlineInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testSetResultAndThrowInlineOutput = new StringType();
        fields = new HashMap<String, Type>();
        validators = null;
        __testMultipleSetResultInlineInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testMultipleSetResultInlineOutput = new StringType();
        fields = new HashMap<String, Type>();
        validators = null;
        __testSetResultAndSetErrorInlineInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testSetResultAndSetErrorInlineOutput = new StringType();
        fields = new HashMap<String, Type>();
        validators = null;
        __testSetErrorAndThrowInlineInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testSetErrorAndThrowInlineOutput = new StringType();
        fields = new HashMap<String, Type>();
        validators = null;
        __testMultipleSetErrorInlineInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testMultipleSetErrorInlineOutput = new StringType();
        fields = new HashMap<String, Type>();
        validators = null;
        __testSetErrorAndSetResultInlineInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testSetErrorAndSetResultInlineOutput = new StringType();
        fields = new HashMap<String, Type>();
        // Unlike the other string-returning operations after testProgressUpdates, these two carry
        // an input field.
        fields.put("input", new StringType());
        validators = null;
        __testNullResultInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testNullResultOutput = new StringType();
        fields = new HashMap<String, Type>();
        fields.put("input", new StringType());
        validators = null;
        __testNullExceptionInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // This is the last assignment. Every final field is now set, as Java requires before the
        // static initializer completes.
        __testNullExceptionOutput = new StringType();
    }
}
