/*
 * Builds, once at class load, the input and output type descriptors for each of the seven
 * error-reporting operations. The API interface skeleton passes them to its method skeletons and
 * StructValueExtractors. Every input is a StructType named "operation-input", whose field map
 * lists the operation's parameters by wire name. Every output is a VoidType.
 */
package com.vmware.vapi.test.test_suffix;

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

/**
 * Definition classes for the error-reporting service.
 */
public class ErrorReportingDefinitions {
    /**
     * The fields come in input/output pairs, one pair per operation. Input field names match the
     * keys the skeleton reads with StructValueExtractor.valueForField, such as "error_name".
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
        // These locals are reused across all seven definitions; fields and validators are reset
        // before each StructType is built.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // A fresh map here, and before each later definition, keeps any two input types from
        // receiving the same map instance.
        fields = new HashMap<String, Type>();
        validators = null;
        // An empty field map gives an input with no parameters, matching the skeleton methods that
        // extract nothing.
        __testNoErrorInput =
                new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testNoErrorOutput =
                new VoidType();

        fields = new HashMap<String, Type>();
        fields.put("error_name", new StringType());
        validators = null;
        __testFilterErrorsInput =
                new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testFilterErrorsOutput =
                new VoidType();

        fields = new HashMap<String, Type>();
        fields.put("input", new StringType());
        validators = null;
        __testOperationSpecificErrorInput =
                new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testOperationSpecificErrorOutput =
                new VoidType();

        fields = new HashMap<String, Type>();
        // IntegerType here pairs with the skeleton's cast of this field to Long and its unboxing
        // to long.
        fields.put("input", new IntegerType());
        validators = null;
        __testOperationMultipleErrorsInput =
                new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testOperationMultipleErrorsOutput =
                new VoidType();

        fields = new HashMap<String, Type>();
        validators = null;
        __testUndeclaredErrorInput =
                new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testUndeclaredErrorOutput =
                new VoidType();

        fields = new HashMap<String, Type>();
        validators = null;
        __testBindingSpecificErrorInput =
                new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testBindingSpecificErrorOutput =
                new VoidType();

        fields = new HashMap<String, Type>();
        // "report_derived_error" is declared as a BooleanType, which the skeleton casts to Boolean
        // and unboxes before calling testBaseError.
        fields.put("report_derived_error", new BooleanType());
        validators = null;
        __testBaseErrorInput =
                new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testBaseErrorOutput =
                new VoidType();

    }

}
