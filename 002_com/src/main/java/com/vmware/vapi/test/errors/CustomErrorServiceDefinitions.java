package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class contains runtime type definitions of the operations of
 * com.vmware.vapi.test.errors.custom_error_service.
 *
 * <p>Sync and async stub for a service with some operations throwing
 * standard and application specific errors.
 */
public class CustomErrorServiceDefinitions {

    // Runtime type definitions for 'method' operation
    public static final StructType __methodInput;
    /**
     * Output types are declared as Type because they vary: VoidType, a TypeReference, a ListType
     * and an OptionalType.
     */
    public static final Type __methodOutput;

    // Runtime type definitions for 'echo_custom_error' operation
    public static final StructType __echoCustomErrorInput;
    public static final Type __echoCustomErrorOutput;

    // Runtime type definitions for 'echo_custom_error_list' operation
    public static final StructType __echoCustomErrorListInput;
    public static final Type __echoCustomErrorListOutput;

    // Runtime type definitions for 'test_standard_error_optional' operation
    public static final StructType __testStandardErrorOptionalInput;
    public static final Type __testStandardErrorOptionalOutput;

    static {

        /**
         * Type definition for method operation
         */
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // A new map is made for each operation rather than clearing and reusing one. That way no
        // operation's input struct sees another's fields, whether or not StructType keeps the map
        // it is given.
        fields = new HashMap<String, Type>();
        validators = null;
        // The map is empty because "method" takes no parameters. All four input structs share the
        // name "operation-input".
        __methodInput = new StructType("operation-input", fields,
                                       StructValue.class,
                                       validators,
                                       false,
                                       null, null);
        // VoidType matches the AsyncContext<Void> given to the provider.
        __methodOutput = new VoidType();

        /**
         * Type definition for echo_custom_error operation
         */
        fields = new HashMap<String, Type>();
        // The "input" key is the name both the stub and the server skeleton use for this field.
        fields.put(
            "input",
            // Reference to the com.vmware.vapi.test.errors.custom.custom_error struct definition,
            // resolved lazily.
            new TypeReference<StructType>() {
                // The reference is resolved lazily, so this static block never reads
                // StructDefinitions.customError while it runs.
                @Override
                public StructType resolve() {
                    return com.vmware.vapi.test.errors.custom.StructDefinitions.customError;
                }
            });
        validators = null;
        __echoCustomErrorInput = new StructType("operation-input", fields,
                                       StructValue.class,
                                       validators,
                                       false,
                                       null, null);
        // The output is the same struct as the input, since the operation echoes it back.
        __echoCustomErrorOutput = 
            // Reference to the com.vmware.vapi.test.errors.custom.custom_error struct definition,
            // resolved lazily.
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return com.vmware.vapi.test.errors.custom.StructDefinitions.customError;
                }
            };

        /**
         * Type definition for echo_custom_error_list operation
         */
        fields = new HashMap<String, Type>();
        // A list of references to the custom_error struct, matching List<CustomError> on both
        // sides.
        fields.put(
            "input",
            new ListType(
                // Reference to the com.vmware.vapi.test.errors.custom.custom_error struct definition,
                // resolved lazily.
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.test.errors.custom.StructDefinitions.customError;
                    }
                }));
        validators = null;
        __echoCustomErrorListInput = new StructType("operation-input", fields,
                                       StructValue.class,
                                       validators,
                                       false,
                                       null, null);
        __echoCustomErrorListOutput = new ListType(
            // Reference to the com.vmware.vapi.test.errors.custom.custom_error struct definition,
            // resolved lazily.
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return com.vmware.vapi.test.errors.custom.StructDefinitions.customError;
                }
            });

        /**
         * Type definition for test_standard_error_optional operation
         */
        fields = new HashMap<String, Type>();
        // OptionalType lets the input be absent; the provider can then receive null.
        fields.put(
            "input",
            new OptionalType(
                // Reference to the com.vmware.vapi.test.errors.custom.custom_error struct definition,
                // resolved lazily.
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.test.errors.custom.StructDefinitions.customError;
                    }
                }));
        validators = null;
        __testStandardErrorOptionalInput = new StructType("operation-input", fields,
                                       StructValue.class,
                                       validators,
                                       false,
                                       null, null);
        // Optional output, matching the "may be null" return on CustomErrorService.
        __testStandardErrorOptionalOutput = new OptionalType(
            // Reference to the com.vmware.vapi.test.errors.custom.custom_error struct definition,
            // resolved lazily.
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return com.vmware.vapi.test.errors.custom.StructDefinitions.customError;
                }
            });
    }
}
