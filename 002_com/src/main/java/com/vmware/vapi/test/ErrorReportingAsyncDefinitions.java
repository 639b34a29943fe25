/*
 * Builds, once at class load, the input and output type descriptions for the seven operations of
 * the error reporting test service. Each operation gets a StructType named operation-input. Its
 * field map lists the operation's parameters by wire name and value type. Each output is a
 * VoidType because no operation returns a value. The stub passes both descriptions to every
 * invocation and fills a builder from the input type, so each key here must equal the string the
 * stub hands to addStructField.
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

public class ErrorReportingAsyncDefinitions {

    /**
     * An empty field map gives an input struct with no fields, so the no-error call carries
     * nothing but its method name; the undeclared-error and binding-specific-error inputs have the
     * same empty shape.
     */
    public static final StructType __testNoErrorInput; static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        validators = null;
        fieldNameDetails = null;
        // Validators and field name details are passed as null, and StructValue.class as the
        // binding class; every input in this class is built with these same arguments.
        __testNoErrorInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, fieldNameDetails);
    }
    /**
     * Every output in this class is a VoidType, matching the void stub methods and the
     * AsyncContext<Void> provider methods.
     */
    public static final Type __testNoErrorOutput = new VoidType();

    public static final StructType __testFilterErrorsInput; static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        // error_name is typed as a string; the stub fills it from its errorName argument.
        fields.put("error_name", new StringType());
        validators = null;
        fieldNameDetails = null;
        __testFilterErrorsInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, fieldNameDetails);
    }
    public static final Type __testFilterErrorsOutput = new VoidType();

    public static final StructType __testOperationSpecificErrorInput; static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        // This operation's key is input, typed as a string, while the multiple-errors operation
        // below uses the same key with an integer type.
        fields.put("input", new StringType());
        validators = null;
        fieldNameDetails = null;
        __testOperationSpecificErrorInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, fieldNameDetails);
    }
    public static final Type __testOperationSpecificErrorOutput = new VoidType();

    public static final StructType __testOperationMultipleErrorsInput; static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        // The stub passes a Java long under this key, so a call with 5 sends input as the integer
        // 5.
        fields.put("input", new IntegerType());
        validators = null;
        fieldNameDetails = null;
        __testOperationMultipleErrorsInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, fieldNameDetails);
    }
    public static final Type __testOperationMultipleErrorsOutput = new VoidType();

    public static final StructType __testUndeclaredErrorInput; static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        validators = null;
        fieldNameDetails = null;
        __testUndeclaredErrorInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, fieldNameDetails);
    }
    public static final Type __testUndeclaredErrorOutput = new VoidType();

    public static final StructType __testBindingSpecificErrorInput; static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        validators = null;
        fieldNameDetails = null;
        __testBindingSpecificErrorInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, fieldNameDetails);
    }
    public static final Type __testBindingSpecificErrorOutput = new VoidType();

    public static final StructType __testBaseErrorInput; static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        // report_derived_error is the only field and is a boolean, filled from the
        // reportDerivedError argument of testBaseError.
        fields.put("report_derived_error", new BooleanType());
        validators = null;
        fieldNameDetails = null;
        __testBaseErrorInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, fieldNameDetails);
    }
    public static final Type __testBaseErrorOutput = new VoidType();

}
