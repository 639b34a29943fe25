/*
 * Translates between runtime data definitions and a structure-based description of them that can
 * travel as data, in both directions. toIntrospection walks a definition recursively, writing a
 * type name plus three optional fields whose use depends on the kind of definition.
 * fromIntrospection walks such a structure back, registering each structure reference and
 * definition it creates with one ReferenceResolver that is resolved only after the whole tree is
 * built. DATA_DEFINITION_DEF describes the description structure itself, so services can declare
 * it as an input or output type.
 */
package com.vmware.vapi.internal.provider.introspection;

import com.vmware.vapi.data.AnyErrorDefinition;
import com.vmware.vapi.data.BlobDefinition;
import com.vmware.vapi.data.BooleanDefinition;
import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.DoubleDefinition;
import com.vmware.vapi.data.DynamicStructDefinition;
import com.vmware.vapi.data.ErrorDefinition;
import com.vmware.vapi.data.IntegerDefinition;
import com.vmware.vapi.data.ListDefinition;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OpaqueDefinition;
import com.vmware.vapi.data.OptionalDefinition;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.SecretDefinition;
import com.vmware.vapi.data.StringDefinition;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructDefinition;
import com.vmware.vapi.data.StructRefDefinition;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidDefinition;
import com.vmware.vapi.internal.data.ReferenceResolver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Converts {@link DataDefinition}s to and from their introspection form: the structure
 * "com.vmware.vapi.std.introspection.operation.data_definition" with the fields
 * <code>type</code>, <code>element_definition</code>, <code>name</code> and
 * <code>fields</code> (a map, i.e. a list of "map-entry" structures).
 */
public final class DataDefinitionConverter {

    /** Name of the introspection structure describing a data definition. */
    public static final String DATA_DEFINITION_STRUCT =
            "com.vmware.vapi.std.introspection.operation.data_definition";

    /**
     * Field names of the description structure and of the map-entry structures that carry its
     * fields map; fromIntrospection reads the same names that toIntrospection writes.
     */
    static final String TYPE = "type";
    static final String ELEMENT_DEFINITION = "element_definition";
    static final String NAME = "name";
    static final String FIELDS = "fields";
    static final String MAP_ENTRY = "map-entry";
    static final String KEY = "key";
    static final String VALUE = "value";

    /** Definition of the introspection data definition structure itself. */
    public static final StructDefinition DATA_DEFINITION_DEF;

    static {
        // The description structure is recursive: element_definition and each map-entry value are
        // themselves descriptions, so both point to this one reference by name instead of to the
        // structure still being built.
        StructRefDefinition ref = new StructRefDefinition(DATA_DEFINITION_STRUCT);
        Map<String, DataDefinition> entryFields = new HashMap<String, DataDefinition>();
        entryFields.put(KEY, StringDefinition.getInstance());
        entryFields.put(VALUE, ref);
        Map<String, DataDefinition> fields = new HashMap<String, DataDefinition>();
        fields.put(TYPE, StringDefinition.getInstance());
        fields.put(ELEMENT_DEFINITION, new OptionalDefinition(ref));
        fields.put(NAME, new OptionalDefinition(StringDefinition.getInstance()));
        fields.put(FIELDS, new OptionalDefinition(
                new ListDefinition(new StructDefinition(MAP_ENTRY, entryFields))));
        DATA_DEFINITION_DEF = new StructDefinition(DATA_DEFINITION_STRUCT, fields);
        // The reference exists before the structure it names, so it is registered with a resolver
        // together with the finished definition, and resolving ties the self-reference to
        // DATA_DEFINITION_DEF.
        ReferenceResolver resolver = new ReferenceResolver();
        resolver.addReference(ref);
        resolver.addDefinition(DATA_DEFINITION_DEF);
        resolver.resolveReferences();
    }

    private DataDefinitionConverter() {
    }

    /**
     * @param def a data definition
     * @return its introspection form
     */
    public static StructValue toIntrospection(DataDefinition def) {
        StructValue result = new StructValue(DATA_DEFINITION_STRUCT);
        // For example, a list of strings becomes type LIST with element_definition set to a
        // description whose type is STRING, while name and fields stay unset.
        result.setField(TYPE, new StringValue(toIntrospectionType(def.getType())));
        DataValue element = null;
        String name = null;
        ListValue fields = null;
        if (def instanceof ListDefinition) {
            element = toIntrospection(((ListDefinition) def).getElementType());
        } else if (def instanceof OptionalDefinition) {
            element = toIntrospection(((OptionalDefinition) def).getElementType());
        } else if (def instanceof StructRefDefinition) {
            name = ((StructRefDefinition) def).getName();
        } else if (def instanceof StructDefinition) {
            StructDefinition struct = (StructDefinition) def;
            name = struct.getName();
            // Each field becomes a map-entry holding its name and its converted definition, in the
            // order getFieldNames yields them.
            fields = new ListValue();
            for (String field : struct.getFieldNames()) {
                StructValue entry = new StructValue(MAP_ENTRY);
                entry.setField(KEY, new StringValue(field));
                entry.setField(VALUE, toIntrospection(struct.getField(field)));
                fields.add(entry);
            }
        }
        // All three optional fields are always set, as empty optionals when this kind of
        // definition does not use them, since the description structure declares each of them.
        result.setField(ELEMENT_DEFINITION, optional(element));
        result.setField(NAME, optional(name == null ? null : new StringValue(name)));
        result.setField(FIELDS, optional(fields));
        return result;
    }

    /**
     * @param value introspection form of a data definition
     * @return the data definition
     * @throws IllegalArgumentException if the value is not a valid introspection form
     */
    public static DataDefinition fromIntrospection(DataValue value) {
        // Structure references point at a structure defined in the same definition.
        ReferenceResolver resolver = new ReferenceResolver();
        // Resolving only after the whole walk lets a reference come before the structure it names,
        // as in a structure that refers to itself in one of its fields.
        DataDefinition result = fromIntrospection(value, resolver);
        resolver.resolveReferences();
        return result;
    }

    private static DataDefinition fromIntrospection(DataValue value, ReferenceResolver resolver) {
        // Anything but a structure is rejected here, including each element and map-entry value
        // met during recursion.
        if (!(value instanceof StructValue)) {
            throw new IllegalArgumentException("Data definition structure expected: " + value);
        }
        StructValue struct = (StructValue) value;
        String type = struct.getString(TYPE);
        // LONG and BINARY are the two names toIntrospectionType renames; every other case must
        // equal a DataType constant name for a round trip to succeed, and any unknown name fails
        // in the default branch.
        switch (type) {
        case "VOID":
            return VoidDefinition.getInstance();
        case "BOOLEAN":
            return BooleanDefinition.getInstance();
        case "LONG":
            return IntegerDefinition.getInstance();
        case "DOUBLE":
            return DoubleDefinition.getInstance();
        case "STRING":
            return StringDefinition.getInstance();
        case "BINARY":
            return BlobDefinition.getInstance();
        case "SECRET":
            return SecretDefinition.getInstance();
        case "OPAQUE":
            return OpaqueDefinition.getInstance();
        case "DYNAMIC_STRUCTURE":
            return DynamicStructDefinition.getInstance();
        case "ANY_ERROR":
            return AnyErrorDefinition.getInstance();
        case "LIST":
            // A list or optional description whose element_definition is absent or unset fails in
            // optionalValue with IllegalArgumentException.
            return new ListDefinition(
                    fromIntrospection(optionalValue(struct, ELEMENT_DEFINITION), resolver));
        case "OPTIONAL":
            return new OptionalDefinition(
                    fromIntrospection(optionalValue(struct, ELEMENT_DEFINITION), resolver));
        case "STRUCTURE_REF":
            // The reference is only registered here; it is connected to its structure when the
            // public method resolves the resolver.
            StructRefDefinition ref = new StructRefDefinition(name(struct));
            resolver.addReference(ref);
            return ref;
        case "STRUCTURE":
            // fields is evaluated before the definition is created, so nested references and
            // definitions are registered before this one; error definitions are read and
            // registered the same way.
            StructDefinition structDef = new StructDefinition(name(struct), fields(struct, resolver));
            resolver.addDefinition(structDef);
            return structDef;
        case "ERROR":
            ErrorDefinition errorDef = new ErrorDefinition(name(struct), fields(struct, resolver));
            resolver.addDefinition(errorDef);
            return errorDef;
        default:
            throw new IllegalArgumentException("Unknown data definition type " + type);
        }
    }

    /**
     * INTEGER and BLOB are renamed to LONG and BINARY, the reverse of the matching cases in
     * fromIntrospection.
     */
    private static String toIntrospectionType(DataType type) {
        switch (type) {
        case INTEGER:
            return "LONG";
        case BLOB:
            return "BINARY";
        default:
            return type.name();
        }
    }

    /**
     * A null value gives an unset optional, so callers can pass whatever their branch left as
     * null.
     */
    private static OptionalValue optional(DataValue value) {
        return (value == null) ? new OptionalValue() : new OptionalValue(value);
    }

    /**
     * A field that is absent and one that is present but unset both fail the same way, with
     * IllegalArgumentException naming the field.
     */
    private static DataValue optionalValue(StructValue struct, String field) {
        OptionalValue optional = struct.hasField(field) ? struct.getOptional(field) : null;
        if (optional == null || !optional.isSet()) {
            throw new IllegalArgumentException("Field " + field + " of " + struct + " is unset");
        }
        return optional.getValue();
    }

    private static String name(StructValue struct) {
        // A name set to something other than a string fails with ClassCastException rather than
        // IllegalArgumentException.
        return ((StringValue) optionalValue(struct, NAME)).getValue();
    }

    private static Map<String, DataDefinition> fields(StructValue struct,
                                                      ReferenceResolver resolver) {
        // LinkedHashMap keeps the fields in list order; if two entries share a key, the later one
        // replaces the earlier.
        Map<String, DataDefinition> result = new LinkedHashMap<String, DataDefinition>();
        // A fields value that is not a list, or an entry that is not a structure, fails with
        // ClassCastException.
        for (DataValue entry : (ListValue) optionalValue(struct, FIELDS)) {
            StructValue entryStruct = (StructValue) entry;
            result.put(entryStruct.getString(KEY),
                       fromIntrospection(entryStruct.getField(VALUE), resolver));
        }
        return result;
    }
}
