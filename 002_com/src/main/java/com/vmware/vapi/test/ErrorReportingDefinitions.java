/*
 * Builds, once when the class loads, the input and output types for seven error-reporting
 * operations. Each input is a StructType named "operation-input" whose field map lists the
 * operation's parameters by name, with no validators. Each output is a VoidType, because none of
 * the operations returns a value. Operations without parameters get a struct with an empty field
 * map.
 */
package com.vmware.vapi.test;

import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorReportingDefinitions {
    /**
     * Fields come in Input/Output pairs, one pair per operation, and all are assigned exactly once
     * in the static block below.
     */
    public static final StructType __testNoErrorInput;
    public static final Type __testNoErrorOutput;
    public static final StructType __testFilterErrorsInput;
    public static final Type __testFilterErrorsOutput;
    public static final StructType __testOperationSpecificErrorInput;
    public static final Type __testOperationSpecificErrorOutput;
    public static final StructType __testOperationMultipleErrorsInput;
    public static final Type __testOperationMultipleErrorsOutput;
    public static final StructType __testUndeclaredErrorInput;
    public static final Type __testUndeclaredErrorOutput;
    public static final StructType __testBindingSpecificErrorInput;
    public static final Type __testBindingSpecificErrorOutput;
    public static final StructType __testBaseErrorInput;
    public static final Type __testBaseErrorOutput;

    static {
        // These locals are reused across every section, so each section resets fields and
        // validators before building its types.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // Prepare types for testNoError operation
        fields = new HashMap<>();
        validators = null;
        __testNoErrorInput = new StructType(
                "operation-input", fields, StructValue.class,
                validators, false, null, null);
        __testNoErrorOutput = new VoidType();

        // Prepare types for testFilterErrors operation
        fields = new HashMap<>();
        // A new map is made for each operation, so this entry sits only in this operation's map
        // and does not leak into the next struct; the key is the field name that callers read from
        // the input struct.
        fields.put("error_name", new StringType());
        validators = null;
        __testFilterErrorsInput = new StructType(
                "operation-input", fields, StructValue.class,
                validators, false, null, null);
        __testFilterErrorsOutput = new VoidType();

        // Prepare types for testOperationSpecificError operation
        fields = new HashMap<>();
        fields.put("input", new StringType());
        validators = null;
        __testOperationSpecificErrorInput = new StructType(
                "operation-input", fields, StructValue.class,
                validators, false, null, null);
        __testOperationSpecificErrorOutput = new VoidType();

        // Prepare types for testOperationMultipleErrors operation
        fields = new HashMap<>();
        // IntegerType is the data type for the operation's long parameter.
        fields.put("input", new IntegerType());
        validators = null;
        __testOperationMultipleErrorsInput = new StructType(
                "operation-input", fields, StructValue.class,
                validators, false, null, null);
        __testOperationMultipleErrorsOutput = new VoidType();

        // Prepare types for testUndeclaredError operation
        fields = new HashMap<>();
        validators = null;
        __testUndeclaredErrorInput = new StructType(
                "operation-input", fields, StructValue.class,
                validators, false, null, null);
        __testUndeclaredErrorOutput = new VoidType();

        // Prepare types for testBindingSpecificError operation
        fields = new HashMap<>();
        validators = null;
        __testBindingSpecificErrorInput = new StructType(
                "operation-input", fields, StructValue.class,
                validators, false, null, null);
        __testBindingSpecificErrorOutput = new VoidType();

        // Prepare types for testBaseError operation
        fields = new HashMap<>();
        // BooleanType carries the boolean flag that decides which error the operation reports.
        fields.put("report_derived_error", new BooleanType());
        validators = null;
        __testBaseErrorInput = new StructType(
                "operation-input", fields, StructValue.class,
                validators, false, null, null);
        __testBaseErrorOutput = new VoidType();
    }
}
