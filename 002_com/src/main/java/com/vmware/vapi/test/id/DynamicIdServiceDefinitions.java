/*
 * Builds, once at class load, the static type descriptions of the inputs and outputs of the list
 * and get operations, which both the server method objects and the client stub pass to the
 * bindings runtime.
 */
package com.vmware.vapi.test.id;

/**
 * Definition classes for each operation defined in the service
 */
public class DynamicIdServiceDefinitions {

    // The following fields are created based on the service def
    // and typically used to create the method definitions
    public static final  com.vmware.vapi.bindings.type.StructType __listInput;
    public static final  com.vmware.vapi.bindings.type.Type __listOutput;
    public static final  com.vmware.vapi.bindings.type.StructType __getInput;
    public static final  com.vmware.vapi.bindings.type.Type __getOutput;

    static {
        java.util.Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        java.util.Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails> fieldNameDetails = null;
        com.vmware.vapi.bindings.type.StructType.FieldNameDetails details = null;
        java.util.List<com.vmware.vapi.internal.data.ConstraintValidator> validators = null;
        // __listInput
        fields = new java.util.HashMap<String, com.vmware.vapi.bindings.type.Type>();
        validators = null;
        // list takes no parameters, so its input struct is built from an empty field map and no
        // validators.
        __listInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields,
            com.vmware.vapi.data.StructValue.class, validators,false, null, null);
        // __listOutput
        __listOutput = new com.vmware.vapi.bindings.type.ListType(new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.std.StructDefinitions.dynamicID;
            }
        });
        // __getInput
        fields = new java.util.HashMap<String, com.vmware.vapi.bindings.type.Type>();
        // fields was given a new map just above, which keeps "id" out of the map already handed to
        // __listInput. get has this single field, a DynamicID.
        fields.put("id", new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.std.StructDefinitions.dynamicID;
            }
        });
        validators = null;
        // __getOutput, set right after this, is a DynamicStructType rather than a fixed struct,
        // which matches get returning a generic Structure that may be any struct.
        __getInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields,
            com.vmware.vapi.data.StructValue.class, validators,false, null, null);
        // __getOutput
        __getOutput = new com.vmware.vapi.bindings.type.DynamicStructType();
    }
}
