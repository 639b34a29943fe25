/*
 * Builds, once during class initialization, the wire types used to marshal the source operations.
 * The first two static blocks define the CreateSpec and Info struct types. Each has the same four
 * fields and a table that maps every canonical field name to its binding accessor names. The third
 * block builds an input struct and an output type for each of the six operations. SourceStub
 * writes requests and SourceApiInterface reads them using only these definitions, so field names
 * and types stay in agreement. Static blocks run in textual order, so both struct types are set
 * before the operation types are built.
 */
package com.vmware.vapi.metadata.privilege;

import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.UriType;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Type and method definitions for {@link Source}.
 */
public class SourceDefinitions {

    /**
     * Wire type of {@link SourceTypes.CreateSpec}.
     */
    public static final StructType createSpec;
    static {
        // Each static block has its own locals, so nothing from the createSpec fields carries into
        // the info block.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // LinkedHashMap keeps the fields in insertion order: description, type, filepath, address.
        fields = new LinkedHashMap<String, Type>();
        // Keyed by getCanonicalName, so a second entry with the same canonical name would replace
        // the first.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for description field
        fields.put("description",
                   new StringType());
        // The arguments are two names for the field, then the getter and setter names on the
        // binding class. For every field here, both names are the same.
        details = new StructType.FieldNameDetails(
                "description", "description", "getDescription", "setDescription");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for type field
        fields.put("type",
                   new EnumType("com.vmware.vapi.metadata.source_type", com.vmware.vapi.metadata.SourceType.class));
        // The enum type is tied to the shared metadata source type name and the SourceType class
        // from the parent package, not to a type of this package.
        details = new StructType.FieldNameDetails(
                "type", "type", "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for filepath field
        fields.put("filepath",
                   new OptionalType(new StringType()));
        // filepath and address are wrapped in OptionalType, so a spec may leave them out, while
        // description and type are not wrapped.
        details = new StructType.FieldNameDetails(
                "filepath", "filepath", "getFilepath", "setFilepath");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for address field
        fields.put("address",
                   new OptionalType(new UriType()));
        details = new StructType.FieldNameDetails(
                "address", "address", "getAddress", "setAddress");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // No constraint validators are passed for this struct.
        validators = null;

        // The struct name and binding class are what separate this type from info below, whose
        // field list is identical.
        createSpec =
                new StructType("com.vmware.vapi.metadata.privilege.source.create_spec",
                               fields, SourceTypes.CreateSpec.class, validators, false,
                               null, fieldNameDetails);
    }

    /**
     * Wire type of {@link SourceTypes.Info}.
     */
    public static final StructType info;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for description field
        fields.put("description",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "description", "description", "getDescription", "setDescription");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for type field
        fields.put("type",
                   new EnumType("com.vmware.vapi.metadata.source_type", com.vmware.vapi.metadata.SourceType.class));
        details = new StructType.FieldNameDetails(
                "type", "type", "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for filepath field
        fields.put("filepath",
                   new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails(
                "filepath", "filepath", "getFilepath", "setFilepath");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for address field
        fields.put("address",
                   new OptionalType(new UriType()));
        details = new StructType.FieldNameDetails(
                "address", "address", "getAddress", "setAddress");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Same four fields as createSpec, but with the info struct name and the Info binding
        // class.
        info =
                new StructType("com.vmware.vapi.metadata.privilege.source.info",
                               fields, SourceTypes.Info.class, validators, false,
                               null, fieldNameDetails);
    }

    /**
     * Operation input and output types. All input structs share the name "operation-input".
     */
    public static final StructType __createInput;
    public static final Type __createOutput;
    public static final StructType __deleteInput;
    public static final Type __deleteOutput;
    public static final StructType __getInput;
    public static final Type __getOutput;
    public static final StructType __listInput;
    public static final Type __listOutput;
    public static final StructType __reloadInput;
    public static final Type __reloadOutput;
    public static final StructType __fingerprintInput;
    public static final Type __fingerprintOutput;

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;

        // Operation inputs use a plain HashMap, so field order is not kept and fields are matched
        // only by name.
        fields = new HashMap<String, Type>();
        // The IdType carries the identifier's resource type, which is the same string as the
        // interface name.
        fields.put("source_id", new IdType("com.vmware.vapi.metadata.privilege.source"));
        // Resolved when used, returning the createSpec built in the first static block.
        fields.put("spec", new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return SourceDefinitions.createSpec;
                       }
                   });
        validators = null;
        // Every input struct is named operation-input and bound to the generic StructValue class.
        // Inputs are therefore told apart only by the operation that uses them.
        __createInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        // Void output, as for delete and reload, which is why the stub's synchronous forms of
        // these operations return void.
        __createOutput = new VoidType();

        fields = new HashMap<String, Type>();
        fields.put("source_id", new IdType("com.vmware.vapi.metadata.privilege.source"));
        validators = null;
        __deleteInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        __deleteOutput = new VoidType();

        fields = new HashMap<String, Type>();
        fields.put("source_id", new IdType("com.vmware.vapi.metadata.privilege.source"));
        validators = null;
        __getInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        // Resolves to the info struct, which matches the Info that Source.get returns.
        __getOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return SourceDefinitions.info;
            }
        };

        // list takes no arguments, so its input struct has no fields.
        fields = new HashMap<String, Type>();
        validators = null;
        __listInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        // A list of source identifiers, which the stub casts to List<String>.
        __listOutput = new ListType(new IdType("com.vmware.vapi.metadata.privilege.source"));

        fields = new HashMap<String, Type>();
        // Optional here, unlike in delete and get, so reload can be called without naming a
        // source.
        fields.put("source_id", new OptionalType(new IdType("com.vmware.vapi.metadata.privilege.source")));
        validators = null;
        __reloadInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        __reloadOutput = new VoidType();

        fields = new HashMap<String, Type>();
        // Optional, as in reload, so a fingerprint can be requested without naming a particular
        // source.
        fields.put("source_id", new OptionalType(new IdType("com.vmware.vapi.metadata.privilege.source")));
        validators = null;
        __fingerprintInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        // The fingerprint comes back as a plain string, which the stub casts to String.
        __fingerprintOutput = new StringType();
    }
}
