/*
 * Builds, once, in a static initializer, the vAPI type descriptions the service binding needs: the
 * localizable_struct type, and an input structure and an output type for each of the five
 * operations. Every input is a StructType named "operation-input" backed by StructValue. Outputs
 * are either a StringType or a TypeReference that yields a structure definition only when resolve
 * is called. The input field names set here are the names LocalizableTestServiceApiInterface reads
 * with valueForField, and the output types are what it gives each AsyncContextImpl.
 */
package com.vmware.vapi.test.l10n;

/**
 * Definitions for the service.
 * Contains the structure and operation definitions
 */
public class LocalizableTestServiceDefinitions {


    /**
     * Definition of the structure type
     * com.vmware.vapi.test.l10n.localizable_test_service.localizable_struct
     */
    public final static com.vmware.vapi.bindings.type.StructType localizableStruct;

    /**
     * input structure for the get_desciption method
     */
    public final static com.vmware.vapi.bindings.type.StructType __getDesciptionInput;
    /**
     * output structure for the get_desciption method
     */
    public final static com.vmware.vapi.bindings.type.Type __getDesciptionOutput;

    /**
     * input structure for the get_loc_struct method
     */
    public final static com.vmware.vapi.bindings.type.StructType __getLocStructInput;
    /**
     * output structure for the get_loc_struct method
     */
    public final static com.vmware.vapi.bindings.type.Type __getLocStructOutput;

    /**
     * input structure for the receive_loc_message method
     */
    public final static com.vmware.vapi.bindings.type.StructType __receiveLocMessageInput;
    /**
     * output structure for the receive_loc_message method
     */
    public final static com.vmware.vapi.bindings.type.Type __receiveLocMessageOutput;

    /**
     * input structure for the receive_loc_struct method
     */
    public final static com.vmware.vapi.bindings.type.StructType __receiveLocStructInput;
    /**
     * output structure for the receive_loc_struct method
     */
    public final static com.vmware.vapi.bindings.type.Type __receiveLocStructOutput;

    /**
     * input structure for the echo_loc_message method
     */
    public final static com.vmware.vapi.bindings.type.StructType __echoLocMessageInput;
    /**
     * output structure for the echo_loc_message method
     */
    public final static com.vmware.vapi.bindings.type.Type __echoLocMessageOutput;

    static {

        // These locals are reused by every section below. Each section assigns a fresh map before
        // filling it, so no later put lands in a map already passed to an earlier StructType.
        java.util.Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        java.util.Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails> fieldNameDetails = null;
        com.vmware.vapi.bindings.type.StructType.FieldNameDetails details = null;
        java.util.List<com.vmware.vapi.internal.data.ConstraintValidator> validators = null;
        // Populate the fields with the type information
        fields = new java.util.LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        // Keyed by canonical name, this maps each wire field to the Java-side names given to its
        // FieldNameDetails (property, getter and setter).
        fieldNameDetails = new java.util.HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        // For the structure type, fields is a LinkedHashMap, so string_field stays ahead of
        // localizable_field in iteration order. The operation inputs below use HashMap.
        fields.put("string_field", new com.vmware.vapi.bindings.type.StringType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("string_field", "stringField", "getStringField", "setStringField");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // localizable_field refers to the standard localizableMessage structure through a
        // TypeReference, so that definition is read only when resolve runs.
        fields.put(
                "localizable_field",
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                    @Override
                    public com.vmware.vapi.bindings.type.StructType resolve() {
                        return com.vmware.vapi.std.StructDefinitions.localizableMessage;
                    }
                }
        );
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("localizable_field", "localizableField", "getLocalizableField", "setLocalizableField");
        fieldNameDetails.put(details.getCanonicalName(), details);


        // No validators for this structure type
        validators = null;

        // Create the structure definition
        localizableStruct = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.l10n.localizable_test_service.localizable_struct",
                fields,
                com.vmware.vapi.test.l10n.LocalizableTestServiceTypes.LocalizableStruct.class,
                validators, false, null, fieldNameDetails);


        // Empty input definition for the operation get_desciption
        fields = new java.util.HashMap<String, com.vmware.vapi.bindings.type.Type>();
        // No constraint validators are attached to any operation input in this class.
        validators = null;
        // Even with no fields, get_desciption gets an input StructType, so its doInvoke can still
        // build a StructValueExtractor from it.
        __getDesciptionInput = new com.vmware.vapi.bindings.type.StructType(
                "operation-input",
                fields,
                com.vmware.vapi.data.StructValue.class,
                validators, false, null, null);


        // Output definition for operation get_desciption
        __getDesciptionOutput =
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                // get_desciption's result type is the standard localizable message structure,
                // looked up when resolve is called.
                return com.vmware.vapi.std.StructDefinitions.localizableMessage;
            }
        }

        ;

        // Empty input definition for the operation get_loc_struct
        fields = new java.util.HashMap<String, com.vmware.vapi.bindings.type.Type>();
        validators = null;
        // get_loc_struct is built the same way as get_desciption: an empty input structure.
        __getLocStructInput = new com.vmware.vapi.bindings.type.StructType(
                "operation-input",
                fields,
                com.vmware.vapi.data.StructValue.class,
                validators, false, null, null);


        // Output definition for operation get_loc_struct
        __getLocStructOutput =
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                // resolve reads the static field at call time. localizableStruct is assigned
                // earlier in this same initializer, so it is set once class initialization
                // finishes.
                return localizableStruct;
            }
        }

        ;

        // Input definition for operation receive_loc_message
        fields = new java.util.HashMap<String, com.vmware.vapi.bindings.type.Type>();

        // "loc_msg" is the key ReceiveLocMessageApiMethod passes to valueForField; renaming it on
        // one side only would break extraction of the argument.
        fields.put(
                "loc_msg",
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                    @Override
                    public com.vmware.vapi.bindings.type.StructType resolve() {
                        return com.vmware.vapi.std.StructDefinitions.localizableMessage;
                    }
                }
        );


        validators = null;

        // This definition wraps the single loc_msg field; it is the input definition the
        // receive_loc_message skeleton and its extractor are given.
        __receiveLocMessageInput = new com.vmware.vapi.bindings.type.StructType(
                "operation-input",
                fields,
                com.vmware.vapi.data.StructValue.class,
                validators, false, null, null);


        // Output definition for operation receive_loc_message
        __receiveLocMessageOutput = new com.vmware.vapi.bindings.type.StringType();

        // Input definition for operation receive_loc_struct
        fields = new java.util.HashMap<String, com.vmware.vapi.bindings.type.Type>();

        // "loc_str" is the wire name, while the provider's Java parameter is locStr; the
        // ApiInterface reads it by this exact key.
        fields.put(
                "loc_str",
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                    @Override
                    public com.vmware.vapi.bindings.type.StructType resolve() {
                        // Refers to this class's own localizableStruct, so receive_loc_struct
                        // carries the same two-field structure that get_loc_struct returns.
                        return localizableStruct;
                    }
                }
        );


        validators = null;

        __receiveLocStructInput = new com.vmware.vapi.bindings.type.StructType(
                "operation-input",
                fields,
                com.vmware.vapi.data.StructValue.class,
                validators, false, null, null);


        // Output definition for operation receive_loc_struct
        __receiveLocStructOutput = new com.vmware.vapi.bindings.type.StringType();

        // Input definition for operation echo_loc_message
        fields = new java.util.HashMap<String, com.vmware.vapi.bindings.type.Type>();

        // echo_loc_message reuses the loc_msg field name and type from receive_loc_message in its
        // own, separate map.
        fields.put(
                "loc_msg",
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                    @Override
                    public com.vmware.vapi.bindings.type.StructType resolve() {
                        return com.vmware.vapi.std.StructDefinitions.localizableMessage;
                    }
                }
        );


        validators = null;

        // Same shape as __receiveLocMessageInput; only the output differs.
        __echoLocMessageInput = new com.vmware.vapi.bindings.type.StructType(
                "operation-input",
                fields,
                com.vmware.vapi.data.StructValue.class,
                validators, false, null, null);


        // Output definition for operation echo_loc_message
        __echoLocMessageOutput =
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                // The echo result resolves to the same standard localizableMessage definition as
                // the input field, so a message goes out with the same structure it came in with.
                return com.vmware.vapi.std.StructDefinitions.localizableMessage;
            }
        }

        ;

    }


}
