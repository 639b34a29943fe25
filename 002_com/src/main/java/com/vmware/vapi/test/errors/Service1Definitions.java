/*
 * Builds, once when the class loads, the binding type descriptors for the three errors nested in
 * service1 and for the inputs and outputs of the eleven Service1Provider operations. One static
 * initializer assigns every public static final field in declaration order and reuses four scratch
 * locals across all the types. The three error types come first, each with an insertion-ordered
 * field map and a table of Java names. Each operation input then wraps one field named "error" in
 * a struct called "operation-input", and each output is a VoidType because every operation returns
 * nothing.
 */
package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.type.DoubleType;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.StructType.FieldNameDetails;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The <code>Service1Definitions</code> class contains the type definitions
 * for the errors nested in service1 and for the input and output of the
 * operations declared in {@link Service1Provider}.
 * <p>
 * Every operation takes a single error parameter and returns nothing.
 */
public class Service1Definitions {

    /**
     * Type definition for
     * com.vmware.vapi.test.errors.service1.nested_error
     */
    public final static ErrorType nestedError;

    /**
     * Type definition for
     * com.vmware.vapi.test.errors.service1.another_nested_error
     */
    public final static ErrorType anotherNestedError;

    /**
     * Type definition for
     * com.vmware.vapi.test.errors.service1.extending_nested_error
     */
    public final static ErrorType extendingNestedError;

    /**
     * Types for operation Service1.reportTopLevelError
     */
    public final static StructType __reportTopLevelErrorInput;
    /**
     * Output fields are declared as Type rather than StructType because each holds a VoidType, and
     * the same holds for every other output field below.
     */
    public final static Type __reportTopLevelErrorOutput;

    /**
     * Types for operation Service1.reportTopLevelErrorFQ
     */
    public final static StructType __reportTopLevelErrorFQInput;
    public final static Type __reportTopLevelErrorFQOutput;

    /**
     * Types for operation Service1.reportTopLevelErrorInFile
     */
    public final static StructType __reportTopLevelErrorInFileInput;
    public final static Type __reportTopLevelErrorInFileOutput;

    /**
     * Types for operation Service1.reportTopLevelErrorInFileFQ
     */
    public final static StructType __reportTopLevelErrorInFileFQInput;
    public final static Type __reportTopLevelErrorInFileFQOutput;

    /**
     * Types for operation Service1.reportNestedError
     */
    public final static StructType __reportNestedErrorInput;
    public final static Type __reportNestedErrorOutput;

    /**
     * Types for operation Service1.reportNestedErrorFQ
     */
    public final static StructType __reportNestedErrorFQInput;
    public final static Type __reportNestedErrorFQOutput;

    /**
     * Types for operation Service1.reportDerivedError
     */
    public final static StructType __reportDerivedErrorInput;
    public final static Type __reportDerivedErrorOutput;

    /**
     * Types for operation Service1.reportStandardError
     */
    public final static StructType __reportStandardErrorInput;
    public final static Type __reportStandardErrorOutput;

    /**
     * Types for operation Service1.reportStandardErrorFQ
     */
    public final static StructType __reportStandardErrorFQInput;
    public final static Type __reportStandardErrorFQOutput;

    /**
     * Types for operation Service1.reportAmbiguousNameError
     */
    public final static StructType __reportAmbiguousNameErrorInput;
    public final static Type __reportAmbiguousNameErrorOutput;

    /**
     * Types for operation Service1.reportAmbiguousNameErrorFQ
     */
    public final static StructType __reportAmbiguousNameErrorFQInput;
    public final static Type __reportAmbiguousNameErrorFQOutput;

    static {
        // These scratch locals are reassigned for every type built below, so each block must
        // create fresh maps before filling them.
        Map<String, Type> fields = null;
        Map<String, FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        // The validators local is only ever set to null in this initializer, so no operation input
        // gets constraint validators.
        List<ConstraintValidator> validators = null;

        // nested_error
        fields = new LinkedHashMap<String, Type>();
        // The fields map is a LinkedHashMap, so dbl1, str1 and str_field keep the order in which
        // they are put; the name table is a HashMap keyed by canonical name and keeps no order.
        fieldNameDetails = new HashMap<String, FieldNameDetails>();

        // dbl1
        fields.put("dbl1", new OptionalType(
                          new DoubleType()));

        // The arguments pair the wire name used as the key in fields with the Java field name and
        // its getter and setter; for dbl1 all four follow the same name.
        details = new FieldNameDetails("dbl1",
                                       "dbl1",
                                       "getDbl1",
                                       "setDbl1");
        // The table is keyed by getCanonicalName() on the details object rather than by a repeated
        // literal.
        fieldNameDetails.put(details.getCanonicalName(), details);

        // str1
        fields.put("str1", new OptionalType(
                new StringType()));

        details = new FieldNameDetails("str1",
                                       "str1",
                                       "getStr1",
                                       "setStr1");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // strField
        fields.put("str_field", new StringType());

        // This is the one field of nested_error whose wire name differs from its Java name:
        // "str_field" maps to strField, getStrField and setStrField.
        details = new FieldNameDetails("str_field",
                                       "strField",
                                       "getStrField",
                                       "setStrField");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // The ErrorType is created only after all three fields and their name details are
        // registered, and it binds the structure to Service1Types.NestedError.
        nestedError = new ErrorType(
        			"com.vmware.vapi.test.errors.service1.nested_error", fields,
                     Service1Types.NestedError.class, fieldNameDetails);

        // another_nested_error
        fields = new LinkedHashMap<String, Type>();
        // New maps are created rather than cleared, so the maps already passed to nestedError are
        // left as they were.
        fieldNameDetails = new HashMap<String, FieldNameDetails>();

        // dbl2
        fields.put("dbl2", new DoubleType());

        // Unlike dbl1 and str1 in nested_error, dbl2 and str2 are put without an OptionalType
        // wrapper.
        details = new FieldNameDetails("dbl2",
                                       "dbl2",
                                       "getDbl2",
                                       "setDbl2");
        // Registers dbl2 under its canonical name, in the same way as the fields of nested_error.
        fieldNameDetails.put(details.getCanonicalName(), details);

        // str2
        fields.put("str2", new StringType());

        // str2 also keeps the same name for its wire form and its Java form.
        details = new FieldNameDetails("str2",
                                       "str2",
                                       "getStr2",
                                       "setStr2");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // strField
        fields.put("str_field", new StringType());

        // This repeats the str_field to strField mapping of nested_error, so both errors expose a
        // field with the same name.
        details = new FieldNameDetails("str_field",
                "strField",
                                       "getStrField",
                                       "setStrField");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // Binds another_nested_error to Service1Types.AnotherNestedError, with dbl2, str2 and
        // str_field in insertion order.
        anotherNestedError = new ErrorType(
           "com.vmware.vapi.test.errors.service1.another_nested_error", fields,
           Service1Types.AnotherNestedError.class, fieldNameDetails);

        // extending_nested_error
        fields = new LinkedHashMap<String, Type>();
        // extending_nested_error restates all three fields of nested_error in full and then adds
        // str_field2; it does not refer to nestedError's maps.
        fieldNameDetails = new HashMap<String, FieldNameDetails>();

        // dbl1
        fields.put("dbl1", new OptionalType(
                new DoubleType()));

        // Same optional dbl1 details as in nested_error.
        details = new FieldNameDetails("dbl1",
                                       "dbl1",
                                       "getDbl1",
                                       "setDbl1");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // str1
        fields.put("str1", new OptionalType(
                new StringType()));

        // Same optional str1 details as in nested_error.
        details = new FieldNameDetails("str1",
                                       "str1",
                                       "getStr1",
                                       "setStr1");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // strField
        fields.put("str_field", new StringType());

        // Same str_field to strField mapping as in the two earlier errors.
        details = new FieldNameDetails("str_field",
                                       "strField",
                                       "getStrField",
                                       "setStrField");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // strField2
        fields.put("str_field2", new StringType());

        // The added field follows the same pattern: "str_field2" becomes strField2 with
        // getStrField2 and setStrField2.
        details = new FieldNameDetails("str_field2",
                                       "strField2",
                                       "getStrField2",
                                       "setStrField2");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // Binds the four-field structure to Service1Types.ExtendingNestedError.
        extendingNestedError = new ErrorType(
             "com.vmware.vapi.test.errors.service1.extending_nested_error", fields,
             Service1Types.ExtendingNestedError.class,
             fieldNameDetails);

        // Operation inputs use a plain HashMap because each holds a single field named "error", so
        // order does not matter.
        fields = new HashMap<String, Type>();

        // error
        fields.put("error", new TypeReference<StructType>() {
        	// The anonymous TypeReference defers looking up the error's struct type until
        	// resolve() is called, instead of reading it while this initializer runs.
        	@Override
        	public StructType resolve() {
        		// resolve() returns StructDefinitions.topLevelError, so the struct type is read
        		// when the reference is resolved.
        		return StructDefinitions.topLevelError;
        	}
        });

        // Each input is named "operation-input" and bound to the generic StructValue class rather
        // than to a generated Java class.
        validators = null;

        // Operation input type
        __reportTopLevelErrorInput = new StructType(
          "operation-input", fields, StructValue.class, validators, false, null,
          null);

        // Output type
        __reportTopLevelErrorOutput = new VoidType();

        // The FQ variant builds a separate input type with the same single "error" field that
        // points at topLevelError.
        fields = new HashMap<String, Type>();

        // error
        fields.put("error", new TypeReference<StructType>() {
        	// The lookup is again deferred through resolve().
        	@Override
        	public StructType resolve() {
        		// Same target as the non-FQ operation.
        		return StructDefinitions.topLevelError;
        	}
        });

        // Cleared again to null before the input struct is built.
        validators = null;

        // Operation input type
        __reportTopLevelErrorFQInput = new StructType(
          "operation-input", fields, StructValue.class, validators, false, null,
          null);

        // Output type
        __reportTopLevelErrorFQOutput = new VoidType();

        // This is the input for reportTopLevelErrorInFile.
        fields = new HashMap<String, Type>();

        // error
        fields.put("error", new TypeReference<StructType>() {
        	// Defers the lookup of the in-file error type.
        	@Override
        	public StructType resolve() {
        		// Here the error field points at topLevelErrorInFile instead of topLevelError.
        		return StructDefinitions.topLevelErrorInFile;
        	}
        });

        // As in the other blocks, no validators are passed.
        validators = null;

        // Operation input type
        __reportTopLevelErrorInFileInput = new StructType(
          "operation-input", fields, StructValue.class, validators, false, null,
          null);

        // Output type
        __reportTopLevelErrorInFileOutput = new VoidType();

        // The FQ form of the in-file operation, with an input built in the same way.
        fields = new HashMap<String, Type>();

        // error
        fields.put("error", new TypeReference<StructType>() {
        	// Deferred lookup, as above.
        	@Override
        	public StructType resolve() {
        		// Same in-file error type as the previous block.
        		return StructDefinitions.topLevelErrorInFile;
        	}
        });

        // No validators are passed for this input.
        validators = null;

        // Operation input type
        __reportTopLevelErrorInFileFQInput = new StructType(
          "operation-input", fields, StructValue.class, validators, false, null,
          null);

        // Output type
        __reportTopLevelErrorInFileFQOutput = new VoidType();

        // This is the input for reportNestedError.
        fields = new HashMap<String, Type>();

        // error
        fields.put("error", new TypeReference<StructType>() {
        	// The reference resolves to a field of this class rather than of StructDefinitions.
        	@Override
        	public StructType resolve() {
        		// nestedError is assigned earlier in this same initializer, so it is already set
        		// whenever resolve() runs.
        		return nestedError;
        	}
        });

        // No validators are passed for this input.
        validators = null;

        // Operation input type
        __reportNestedErrorInput = new StructType(
          "operation-input", fields, StructValue.class, validators, false, null,
          null);

        // Output type
        __reportNestedErrorOutput = new VoidType();

        // The FQ nested-error input gets its own map and its own reference.
        fields = new HashMap<String, Type>();

        // error
        fields.put("error", new TypeReference<StructType>() {
        	// Deferred lookup, as above.
        	@Override
        	public StructType resolve() {
        		// Same nestedError target as the previous block.
        		return nestedError;
        	}
        });

        // No validators are passed for this input.
        validators = null;

        // Operation input type
        __reportNestedErrorFQInput = new StructType(
          "operation-input", fields, StructValue.class, validators, false, null,
          null);

        // Output type
        __reportNestedErrorFQOutput = new VoidType();

        // This is the input for reportDerivedError.
        fields = new HashMap<String, Type>();

        // error
        fields.put("error", new TypeReference<StructType>() {
        	// Deferred lookup, as above.
        	@Override
        	public StructType resolve() {
        		// The derived-error operation uses the topLevelErrorInFile type, which matches the
        		// TopLevelErrorInFile parameter of the provider method.
        		return StructDefinitions.topLevelErrorInFile;
        	}
        });

        // No validators are passed for this input.
        validators = null;

        // Operation input type
        __reportDerivedErrorInput = new StructType(
          "operation-input", fields, StructValue.class, validators, false, null,
          null);

        // Output type
        __reportDerivedErrorOutput = new VoidType();

        // This is the input for reportStandardError.
        fields = new HashMap<String, Type>();

        // error
        fields.put("error", new OptionalType(
                new TypeReference<StructType>() {
            	// Wrapping the reference in OptionalType makes the two standard-error operations
            	// the only inputs whose error field may be absent; this matches the provider
            	// javadoc, which allows a null error.
            	@Override
            	public StructType resolve() {
            		// The wrapped reference still resolves to topLevelError.
            		return StructDefinitions.topLevelError;
            	}
            }));

        // No validators are passed for this input.
        validators = null;

        // Operation input type
        __reportStandardErrorInput = new StructType(
          "operation-input", fields, StructValue.class, validators, false, null,
          null);

        // Output type
        __reportStandardErrorOutput = new VoidType();

        // The FQ standard-error input has the same optional wrapping as the previous block.
        fields = new HashMap<String, Type>();

        // error
        fields.put("error", new OptionalType(
                new TypeReference<StructType>() {
            	// Deferred lookup inside the OptionalType, as above.
            	@Override
            	public StructType resolve() {
            		// Same topLevelError target.
            		return StructDefinitions.topLevelError;
            	}
            }));

        // No validators are passed for this input.
        validators = null;

        // Operation input type
        __reportStandardErrorFQInput = new StructType(
          "operation-input", fields, StructValue.class, validators, false, null,
          null);

        // Output type
        __reportStandardErrorFQOutput = new VoidType();

        // This is the input for reportAmbiguousNameError.
        fields = new HashMap<String, Type>();

        // error
        fields.put("error", new TypeReference<StructType>() {
        	// Deferred lookup, as above.
        	@Override
        	public StructType resolve() {
        		// The error field points at StructDefinitions.operationNotFound, which matches the
        		// OperationNotFound parameter of the provider method.
        		return StructDefinitions.operationNotFound;
        	}
        });

        // No validators are passed for this input.
        validators = null;

        // Operation input type
        __reportAmbiguousNameErrorInput = new StructType(
          "operation-input", fields, StructValue.class, validators, false, null,
          null);

        // Output type
        __reportAmbiguousNameErrorOutput = new VoidType();

        // This is the last input type assigned in the initializer, for reportAmbiguousNameErrorFQ.
        fields = new HashMap<String, Type>();

        // error
        fields.put("error", new TypeReference<StructType>() {
        	// Deferred lookup, as above.
        	@Override
        	public StructType resolve() {
        		// Same operationNotFound target as the non-FQ operation.
        		return StructDefinitions.operationNotFound;
        	}
        });

        // No validators are passed for this input.
        validators = null;

        // Operation input type
        __reportAmbiguousNameErrorFQInput = new StructType(
          "operation-input", fields, StructValue.class, validators, false, null,
          null);

        // Output type
        __reportAmbiguousNameErrorFQOutput = new VoidType();
    }
}
