/*
 * Builds, in static initializers, the runtime type descriptions that the command metadata bindings
 * use to convert between wire structs and Java objects. Five StructType constants describe the
 * data model: identity, option info, output field info, output info and info. Each maps snake_case
 * wire field names to types in one map and to Java accessor names in another. A final block builds
 * the input and output type of list, get and fingerprint, which CommandStub passes to its invoke
 * calls. Nested struct fields point at other constants through TypeReference, so those constants
 * are read only when resolved.
 */
package com.vmware.vapi.metadata.cli;

import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Type and method definitions for {@link Command}.
 */
public class CommandDefinitions {

    /**
     * Wire type of {@link CommandTypes.Identity}.
     */
    public static final StructType identity;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // LinkedHashMap keeps the fields in the order they are put, here path before name, whereas
        // the operation-input maps at the end use HashMap and so keep no order.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for path field
        fields.put("path",
                   new StringType());
        // Each FieldNameDetails pairs the snake_case wire name with the camelCase name and the
        // getter and setter names of the binding class, and the map is keyed by its canonical
        // name.
        details = new StructType.FieldNameDetails(
                "path", "path", "getPath", "setPath");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for name field
        fields.put("name",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // The struct gets its wire name, its binding class CommandTypes.Identity, the ordered
        // field map and the accessor-name map; validators is null, as no constraint validators are
        // set in this block.
        identity =
                new StructType("com.vmware.vapi.metadata.cli.command.identity",
                               fields, CommandTypes.Identity.class, validators, false,
                               null, fieldNameDetails);
    }

    /**
     * Wire type of {@link CommandTypes.OptionInfo}.
     */
    public static final StructType optionInfo;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for long_option field
        fields.put("long_option",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "long_option", "longOption", "getLongOption", "setLongOption");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for short_option field
        fields.put("short_option",
                   new OptionalType(new StringType()));
        // short_option, put just above, is the only OptionalType field of option_info, so an
        // option may lack a short form while long_option, field_name, description and type are
        // plain strings.
        details = new StructType.FieldNameDetails(
                "short_option", "shortOption", "getShortOption", "setShortOption");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for field_name field
        fields.put("field_name",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "field_name", "fieldName", "getFieldName", "setFieldName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for description field
        fields.put("description",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "description", "description", "getDescription", "setDescription");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for type field
        fields.put("type",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "type", "type", "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for generic field
        fields.put("generic",
                   new EnumType("com.vmware.vapi.metadata.cli.command.generic_type", CommandTypes.GenericType.class));
        // generic, put just above, is typed as an EnumType bound to CommandTypes.GenericType under
        // its own wire enum name, not as a plain string.
        details = new StructType.FieldNameDetails(
                "generic", "generic", "getGeneric", "setGeneric");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // option_info ends up with six fields in insertion order: long_option, short_option,
        // field_name, description, type and generic.
        optionInfo =
                new StructType("com.vmware.vapi.metadata.cli.command.option_info",
                               fields, CommandTypes.OptionInfo.class, validators, false,
                               null, fieldNameDetails);
    }

    /**
     * Wire type of {@link CommandTypes.OutputFieldInfo}.
     */
    public static final StructType outputFieldInfo;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for field_name field
        fields.put("field_name",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "field_name", "fieldName", "getFieldName", "setFieldName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for display_name field
        fields.put("display_name",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "display_name", "displayName", "getDisplayName", "setDisplayName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // output_field_info holds two plain strings, field_name and display_name, and is reached
        // from output_info through its output_fields list.
        outputFieldInfo =
                new StructType("com.vmware.vapi.metadata.cli.command.output_field_info",
                               fields, CommandTypes.OutputFieldInfo.class, validators, false,
                               null, fieldNameDetails);
    }

    /**
     * Wire type of {@link CommandTypes.OutputInfo}.
     */
    public static final StructType outputInfo;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for structure_id field
        fields.put("structure_id",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "structure_id", "structureId", "getStructureId", "setStructureId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for output_fields field
        fields.put("output_fields",
                   new ListType(new TypeReference<StructType>() {
                       // resolve reads outputFieldInfo when it is called, not when this block
                       // runs, so the link holds whatever order the blocks run in; a direct read
                       // of a field assigned in a later block would see null.
                       @Override
                       public StructType resolve() {
                           return CommandDefinitions.outputFieldInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "output_fields", "outputFields", "getOutputFields", "setOutputFields");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // One output_info holds a structure_id string plus a list of output_field_info structs, so
        // a single structure can list several fields with their display names.
        outputInfo =
                new StructType("com.vmware.vapi.metadata.cli.command.output_info",
                               fields, CommandTypes.OutputInfo.class, validators, false,
                               null, fieldNameDetails);
    }

    /**
     * Wire type of {@link CommandTypes.Info}.
     */
    public static final StructType info;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for identity field
        fields.put("identity",
                   new TypeReference<StructType>() {
                       // info embeds identity as one nested struct, not a list, and reaches it
                       // through a reference like the list fields.
                       @Override
                       public StructType resolve() {
                           return CommandDefinitions.identity;
                       }
                   });
        details = new StructType.FieldNameDetails(
                "identity", "identity", "getIdentity", "setIdentity");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for description field
        fields.put("description",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "description", "description", "getDescription", "setDescription");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for service_id field
        fields.put("service_id",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "service_id", "serviceId", "getServiceId", "setServiceId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for operation_id field
        fields.put("operation_id",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "operation_id", "operationId", "getOperationId", "setOperationId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for options field
        fields.put("options",
                   new ListType(new TypeReference<StructType>() {
                       // options is a list of option_info structs, one per command-line option of
                       // the command.
                       @Override
                       public StructType resolve() {
                           return CommandDefinitions.optionInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "options", "options", "getOptions", "setOptions");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for formatter field
        fields.put("formatter",
                   new OptionalType(new EnumType("com.vmware.vapi.metadata.cli.command.formatter_type", CommandTypes.FormatterType.class)));
        // formatter, put just above, is the only optional field of info and holds a
        // CommandTypes.FormatterType value.
        details = new StructType.FieldNameDetails(
                "formatter", "formatter", "getFormatter", "setFormatter");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for output_field_list field
        fields.put("output_field_list",
                   new ListType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // output_field_list nests two levels deep: info lists output_info
                           // structs, each of which lists output_field_info structs.
                           return CommandDefinitions.outputInfo;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "output_field_list", "outputFieldList", "getOutputFieldList", "setOutputFieldList");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // info, the result type of get, bundles the identity, description, service_id and
        // operation_id strings, options, optional formatter and output layouts in seven fields.
        info =
                new StructType("com.vmware.vapi.metadata.cli.command.info",
                               fields, CommandTypes.Info.class, validators, false,
                               null, fieldNameDetails);
    }

    /**
     * Operation input and output types. All input structs share the name "operation-input".
     */
    public static final StructType __listInput;
    /**
     * The outputs are typed Type, not StructType, because list returns a ListType, get a
     * TypeReference and fingerprint a StringType.
     */
    public static final Type __listOutput;
    public static final StructType __getInput;
    public static final Type __getOutput;
    public static final StructType __fingerprintInput;
    public static final Type __fingerprintOutput;

    static {
        // The three operations share these locals, and each gets a fresh HashMap before use, so no
        // input struct shares a field map with another.
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;

        fields = new HashMap<String, Type>();
        // path is wrapped in OptionalType, so the list input may leave it absent; its name matches
        // the key CommandStub adds with addStructField.
        fields.put("path", new OptionalType(new StringType()));
        validators = null;
        // Operation inputs bind to the generic StructValue class rather than a generated class and
        // pass null instead of an accessor-name map.
        __listInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        // list returns a ListType whose elements resolve to identity, which binds to
        // CommandTypes.Identity and so fits the List<Identity> cast in CommandStub.
        __listOutput = new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return CommandDefinitions.identity;
            }
        });

        fields = new HashMap<String, Type>();
        // get takes one argument, identity, typed as a reference to the whole identity struct
        // rather than as its separate path and name.
        fields.put("identity", new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return CommandDefinitions.identity;
                       }
                   });
        validators = null;
        __getInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        // __getOutput is itself the TypeReference, so the output of get resolves directly to info.
        __getOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return CommandDefinitions.info;
            }
        };

        // fingerprint takes no arguments, so its input struct gets an empty field map.
        fields = new HashMap<String, Type>();
        validators = null;
        __fingerprintInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        // fingerprint returns a plain string, which CommandStub casts to String.
        __fingerprintOutput = new StringType();
    }
}
