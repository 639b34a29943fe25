/*
 * Builds, once in a static initializer, the input struct type and the output type for each of the
 * six Sources operations; SourcesApiInterface passes these to its method objects and extractors.
 * Every input is a StructType named operation-input and bound to StructValue, with its own field
 * map. Only add's input carries a validator, a union check keyed on the type field. The outputs
 * are VoidType for add, remove and reload, a reference to SourceInfo for get, a list of ids for
 * list and a string for checksum.
 */
package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.metadata.SourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * Class that holds {@link com.vmware.vapi.bindings.type.Type vAPI Type} holders
 * for the methods in {@link Sources}.
 */
public class SourcesDefinitions {
    /**
     * Each operation pairs a StructType input with an output declared as the general Type, because
     * get's output is a TypeReference rather than a concrete struct.
     */
    final public static com.vmware.vapi.bindings.type.StructType __addInput;
    final public static com.vmware.vapi.bindings.type.Type __addOutput;

    final public static com.vmware.vapi.bindings.type.StructType __removeInput;
    final public static com.vmware.vapi.bindings.type.Type __removeOutput;

    final public static com.vmware.vapi.bindings.type.StructType __getInput;
    final public static com.vmware.vapi.bindings.type.Type __getOutput;

    final public static com.vmware.vapi.bindings.type.StructType __listInput;
    final public static com.vmware.vapi.bindings.type.Type __listOutput;

    final public static com.vmware.vapi.bindings.type.StructType __reloadInput;
    final public static com.vmware.vapi.bindings.type.Type __reloadOutput;

    final public static com.vmware.vapi.bindings.type.StructType __checksumInput;
    final public static com.vmware.vapi.bindings.type.Type __checksumOutput;

    static {
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails> fieldNameDetails = null;
        com.vmware.vapi.bindings.type.StructType.FieldNameDetails details = null;
        java.util.List<com.vmware.vapi.internal.data.ConstraintValidator> validators = null;
        Map<String, java.util.List<com.vmware.vapi.internal.data.UnionValidator.FieldData>> caseFields = null;

        // A new map is created for each operation instead of clearing the previous one, so a map
        // already given to an earlier StructType is never changed afterwards.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        // The id type names the resource com.vmware.vapi.metadata.enumeration.source; the id
        // fields of remove, get, reload and checksum, and the list output, use the same name.
        fields.put("id", new com.vmware.vapi.bindings.type.IdType("com.vmware.vapi.metadata.enumeration.source"));
        fields.put("type", new com.vmware.vapi.bindings.type.EnumType("com.vmware.vapi.metadata.source_type", SourceType.class));
        // All three location fields are optional at the type level, and the union validator below
        // decides which of them belong to a given source type.
        fields.put("file_name", new com.vmware.vapi.bindings.type.OptionalType(new com.vmware.vapi.bindings.type.StringType()));
        fields.put("remote_addr", new com.vmware.vapi.bindings.type.OptionalType(new com.vmware.vapi.bindings.type.StringType()));
        fields.put("msg_protocol", new com.vmware.vapi.bindings.type.OptionalType(new com.vmware.vapi.bindings.type.StringType()));
        validators = null;
        // A capacity of 1 holds the single UnionValidator added below.
        validators = new java.util.ArrayList<com.vmware.vapi.internal.data.ConstraintValidator>(1);
        // Fields that belong to each value of the "type" discriminator
        caseFields = new java.util.HashMap<String, java.util.List<com.vmware.vapi.internal.data.UnionValidator.FieldData>>();
        // For example, type FILE is paired with file_name, while type REMOTE is paired with both
        // remote_addr and msg_protocol.
        caseFields.put("FILE", java.util.Arrays.asList(new com.vmware.vapi.internal.data.UnionValidator.FieldData("file_name", false)));
        caseFields.put("REMOTE", java.util.Arrays.asList(new com.vmware.vapi.internal.data.UnionValidator.FieldData("remote_addr", false),
                          new com.vmware.vapi.internal.data.UnionValidator.FieldData("msg_protocol", false)));
        validators.add(new com.vmware.vapi.internal.data.UnionValidator("type", caseFields));
        __addInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);
        __addOutput = new com.vmware.vapi.bindings.type.VoidType();

        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("id", new com.vmware.vapi.bindings.type.IdType("com.vmware.vapi.metadata.enumeration.source"));
        // Only add's input gets validators, and every later operation passes null.
        validators = null;
        __removeInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);
        __removeOutput = new com.vmware.vapi.bindings.type.VoidType();

        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("id", new com.vmware.vapi.bindings.type.IdType("com.vmware.vapi.metadata.enumeration.source"));
        validators = null;
        __getInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);
        // The sourceInfo field of metadata.StructDefinitions is read only when resolve() is
        // called, not during this static initializer.
        __getOutput = new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.metadata.StructDefinitions.sourceInfo;
            }
        };

        // The list operation takes no arguments, so its input struct has an empty field map.
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        validators = null;
        __listInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);
        __listOutput = new com.vmware.vapi.bindings.type.ListType(new com.vmware.vapi.bindings.type.IdType("com.vmware.vapi.metadata.enumeration.source"));

        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        // Reload's id is wrapped in OptionalType, so a call may leave it out, unlike the required
        // id of every other operation here.
        fields.put("id", new com.vmware.vapi.bindings.type.OptionalType(new com.vmware.vapi.bindings.type.IdType("com.vmware.vapi.metadata.enumeration.source")));
        validators = null;
        __reloadInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);
        __reloadOutput = new com.vmware.vapi.bindings.type.VoidType();

        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("id", new com.vmware.vapi.bindings.type.IdType("com.vmware.vapi.metadata.enumeration.source"));
        validators = null;
        __checksumInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);
        __checksumOutput = new com.vmware.vapi.bindings.type.StringType();
    }
}
