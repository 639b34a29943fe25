/*
 * Builds, once when the class initializes, the vAPI type metadata for the exception_service
 * interface: one named structure type, exceptionStruct, and an input and output type for each of
 * six operations. Each operation input is a structure named "operation-input" with a single field
 * "input" whose type matches the operation's output type, except report_custom_exception, whose
 * output is void. ExceptionServiceStub passes these pairs to every invocation so the runtime can
 * convert Java arguments and results to and from data values. Types defined elsewhere, or by this
 * class, are wrapped in TypeReference so they are looked up only when resolve() is called, not
 * while this static block runs.
 */
package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.type.AnyErrorType;
import com.vmware.vapi.bindings.type.ListType;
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
 * Holds only public static final type descriptors assigned in the static initializer, so each one
 * is fixed after class initialization.
 */
public class ExceptionServiceDefinitions {

    // Structures info

    public static final StructType exceptionStruct;

    // Operations info

    public static final StructType __echoExceptionInput;
    public static final Type __echoExceptionOutput;
    public static final StructType __echoExceptionOptionalInput;
    public static final Type __echoExceptionOptionalOutput;
    public static final StructType __echoExceptionListInput;
    public static final Type __echoExceptionListOutput;
    public static final StructType __echoCustomExceptionInput;
    public static final Type __echoCustomExceptionOutput;
    public static final StructType __echoExceptionStructInput;
    public static final Type __echoExceptionStructOutput;
    public static final StructType __reportCustomExceptionInput;
    public static final Type __reportCustomExceptionOutput;

    static {
        // Scratch variables reused for every structure built below; fields is rebound to a new map
        // before each structure rather than cleared, so a map already handed to a StructType is
        // never changed by later puts.
        Map<String, Type> fields = null;
        Map<String, FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // Structures info
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();
        fields.put("string_field", new StringType());
        // Links the canonical field name "string_field" to the Java property name and accessor
        // names used by the generated ExceptionStruct class; the map is keyed by the canonical
        // name.
        details = new FieldNameDetails("string_field", "stringField", "getStringField", "setStringField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The custom exception structure lives in another class, so it is reached through a
        // TypeReference whose resolve() reads that field only when the type is actually used.
        fields.put("custom_exception_field", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.test.errors.custom.StructDefinitions.customException;
            }
        });
        details = new FieldNameDetails("custom_exception_field", "customExceptionField", "getCustomExceptionField", "setCustomExceptionField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // AnyErrorType lets this field carry an error value of any error structure, not one fixed
        // error type.
        fields.put("exception_field", new AnyErrorType());
        details = new FieldNameDetails("exception_field", "exceptionField", "getExceptionField", "setExceptionField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Binds the canonical name to ExceptionServiceTypes.ExceptionStruct as its Java class,
        // with no validators and the field-name details built above; the operation inputs instead
        // map to plain StructValue and pass null details.
        exceptionStruct = new StructType("com.vmware.vapi.test.errors.exception_service.exception_struct", fields, ExceptionServiceTypes.ExceptionStruct.class, validators, false, null, fieldNameDetails);

        // Operations info
        fields = new HashMap<String, Type>();
        fields.put("input", new AnyErrorType());
        validators = null;
        __echoExceptionInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __echoExceptionOutput = new AnyErrorType();
        fields = new HashMap<String, Type>();
        // Wrapping in OptionalType marks both the argument and the result of
        // echo_exception_optional as allowed to be absent.
        fields.put("input", new OptionalType(new AnyErrorType()));
        validators = null;
        __echoExceptionOptionalInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __echoExceptionOptionalOutput = new OptionalType(new AnyErrorType());
        fields = new HashMap<String, Type>();
        // ListType of AnyErrorType: a list whose elements may each be a different error type.
        fields.put("input", new ListType(new AnyErrorType()));
        validators = null;
        __echoExceptionListInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __echoExceptionListOutput = new ListType(new AnyErrorType());
        fields = new HashMap<String, Type>();
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.test.errors.custom.StructDefinitions.customException;
            }
        });
        validators = null;
        __echoCustomExceptionInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __echoCustomExceptionOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.test.errors.custom.StructDefinitions.customException;
            }
        };
        fields = new HashMap<String, Type>();
        // exceptionStruct is already assigned at this point, but a TypeReference is still used;
        // its resolve() returns the value stored by the earlier assignment.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return exceptionStruct;
            }
        });
        validators = null;
        __echoExceptionStructInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __echoExceptionStructOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return exceptionStruct;
            }
        };
        fields = new HashMap<String, Type>();
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.test.errors.custom.StructDefinitions.customException;
            }
        });
        validators = null;
        __reportCustomExceptionInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // VoidType: report_custom_exception has no result, so the stub's synchronous form discards
        // whatever invokeMethod returns.
        __reportCustomExceptionOutput = new VoidType();
    }
}
