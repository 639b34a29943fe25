/*
 * Builds, once at class load, the type descriptors that SourcesApiInterface uses to decode the
 * arguments and encode the results of the six source operations. A static initializer fills the
 * public final fields one operation at a time, reusing the local fields and validators variables.
 * Each input is a StructType named "operation-input" over its own field map, and each output is a
 * single type. Only add carries a constraint: a UnionValidator that ties the optional fields to
 * the value of type.
 */
package com.vmware.vapi.metadata.cli;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Interface class containing the information about the methods declared in {code
 * Sources}
 */
public class SourcesDefinitions {
    /**
     * Inputs are StructTypes because each request arrives as one structure of named arguments.
     * Outputs are declared as plain Type because they vary: void for add, reload and remove, a
     * list for list, a structure reference for get and a string for checksum.
     */
    public final static com.vmware.vapi.bindings.type.StructType __addInput;
    public final static com.vmware.vapi.bindings.type.Type __addOutput;
    public final static com.vmware.vapi.bindings.type.StructType __reloadInput;
    public final static com.vmware.vapi.bindings.type.Type __reloadOutput;
    public final static com.vmware.vapi.bindings.type.StructType __removeInput;
    public final static com.vmware.vapi.bindings.type.Type __removeOutput;
    public final static com.vmware.vapi.bindings.type.StructType __listInput;
    public final static com.vmware.vapi.bindings.type.Type __listOutput;
    public final static com.vmware.vapi.bindings.type.StructType __getInput;
    public final static com.vmware.vapi.bindings.type.Type __getOutput;
    public final static com.vmware.vapi.bindings.type.StructType __checksumInput;
    public final static com.vmware.vapi.bindings.type.Type __checksumOutput;

    static {
        // Working variables shared by every operation below. fields is replaced with a new HashMap
        // before each operation rather than cleared, so no two StructTypes are built over the same
        // map instance.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails> fieldNameDetails =
                null;
        com.vmware.vapi.bindings.type.StructType.FieldNameDetails details = null;
        List<com.vmware.vapi.internal.data.ConstraintValidator> validators = null;
        Map<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>> caseFields =
                null;

        // Initializing input structure for add
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        // The id is an IdType tied to the resource type "com.vmware.vapi.metadata.cli.source";
        // remove, get and checksum declare it the same way.
        fields.put("id", new com.vmware.vapi.bindings.type.IdType("com.vmware.vapi.metadata.cli.source"));
        fields.put("type", new com.vmware.vapi.bindings.type.EnumType("com.vmware.vapi.metadata.source_type",
                com.vmware.vapi.metadata.SourceType.class));
        // All three source-location fields are optional at the type level. Which ones a request
        // needs is decided by the union validator that follows.
        fields.put("file_name", new com.vmware.vapi.bindings.type.OptionalType(new com.vmware.vapi.bindings.type.StringType()));
        fields.put("remote_addr", new com.vmware.vapi.bindings.type.OptionalType(new com.vmware.vapi.bindings.type.StringType()));
        fields.put("msg_protocol", new com.vmware.vapi.bindings.type.OptionalType(new com.vmware.vapi.bindings.type.StringType()));
        validators = null;
        // The capacity of 1 fits the single UnionValidator added below.
        validators = new ArrayList<com.vmware.vapi.internal.data.ConstraintValidator>(1);
        caseFields = new HashMap<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>>();
        // Cases are keyed by the enum constant names of type. FILE lists file_name, and REMOTE
        // lists remote_addr and msg_protocol, matching the "only applicable to" notes on
        // Sources.add.
        caseFields.put("FILE", Arrays.asList(new com.vmware.vapi.internal.data.UnionValidator.FieldData []{
                    new com.vmware.vapi.internal.data.UnionValidator.FieldData("file_name", false)}));
        caseFields.put("REMOTE", Arrays.asList(new com.vmware.vapi.internal.data.UnionValidator.FieldData []{
                    new com.vmware.vapi.internal.data.UnionValidator.FieldData("remote_addr", false),
                new com.vmware.vapi.internal.data.UnionValidator.FieldData("msg_protocol", false)}));
        // The validator discriminates on the "type" field, so the field name here must stay equal
        // to the key used in fields above.
        validators.add(new com.vmware.vapi.internal.data.UnionValidator("type", caseFields));
        __addInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);

        // Initializing output definition for add
        __addOutput = new com.vmware.vapi.bindings.type.VoidType();

        // Initializing input structure for reload
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        // reload's id is an optional plain string instead of an IdType, so a request may omit it
        // entirely.
        fields.put("id", new com.vmware.vapi.bindings.type.OptionalType(new com.vmware.vapi.bindings.type.StringType()));
        validators = null;
        __reloadInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);

        // Initializing output definition for reload
        __reloadOutput = new com.vmware.vapi.bindings.type.VoidType();

        // Initializing input structure for remove
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("id", new com.vmware.vapi.bindings.type.IdType("com.vmware.vapi.metadata.cli.source"));
        validators = null;
        __removeInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);

        // Initializing output definition for remove
        __removeOutput = new com.vmware.vapi.bindings.type.VoidType();

        // Initializing input structure for list
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        // list has no arguments, yet it still gets an empty, non-null field map and a StructType,
        // so it goes through the same extraction path as every other operation.
        validators = null;
        __listInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);

        // Initializing output definition for list
        __listOutput = new com.vmware.vapi.bindings.type.ListType(new com.vmware.vapi.bindings.type.StringType());

        // Initializing input structure for get
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("id", new com.vmware.vapi.bindings.type.IdType("com.vmware.vapi.metadata.cli.source"));
        validators = null;
        __getInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);

        // Initializing output definition for get
        __getOutput = new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                // get's output refers to sourceInfo through a TypeReference, so that field is read
                // only when resolve is called, not while this static block runs.
                return com.vmware.vapi.metadata.StructDefinitions.sourceInfo;
            }
         };

        // Initializing input structure for checksum
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("id", new com.vmware.vapi.bindings.type.IdType("com.vmware.vapi.metadata.cli.source"));
        validators = null;
        // checksum takes the same IdType-based id as remove and get.
        __checksumInput = new com.vmware.vapi.bindings.type.StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);

        // Initializing output definition for checksum
        __checksumOutput = new com.vmware.vapi.bindings.type.StringType();
    }

}
