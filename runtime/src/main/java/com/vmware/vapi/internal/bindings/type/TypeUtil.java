/*
 * Helpers over binding types; each public entry point first unwraps TypeReference chains.
 * toDataDefinition turns a type into the data definition of its values. It shares one
 * ReferenceResolver across the recursion, so each structure is defined once and a structure
 * reached again through a cycle becomes a named reference. validate and findUnexpectedFields walk
 * a type and a matching data value in parallel through optional, list, set, map and structure
 * types. Parts of the value whose shape does not match the type are skipped.
 */
package com.vmware.vapi.internal.bindings.type;

import com.vmware.vapi.Message;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.type.AnyErrorType;
import com.vmware.vapi.bindings.type.BinaryType;
import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.DateTimeType;
import com.vmware.vapi.bindings.type.DoubleType;
import com.vmware.vapi.bindings.type.DynamicStructType;
import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.OpaqueType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.SecretType;
import com.vmware.vapi.bindings.type.SetType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.UriType;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.AnyErrorDefinition;
import com.vmware.vapi.data.BlobDefinition;
import com.vmware.vapi.data.BooleanDefinition;
import com.vmware.vapi.data.DataDefinition;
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
import com.vmware.vapi.data.StructDefinition;
import com.vmware.vapi.data.StructRefDefinition;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidDefinition;
import com.vmware.vapi.internal.data.ConstraintValidator;
import com.vmware.vapi.internal.data.ReferenceResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helpers over binding types: reference resolution, data definitions of types and validation
 * of values against the constraints of types.
 */
public final class TypeUtil {

    /**
     * Maps are encoded as lists of structures with "key" and "value" fields; this is the name
     * given to those entry structures.
     */
    private static final String MAP_ENTRY_NAME = "map-entry";

    private TypeUtil() {
    }

    /**
     * @param type a type, possibly a reference
     * @return the type with all references resolved
     */
    public static Type resolve(Type type) {
        Type result = type;
        // Loops because a reference may resolve to another reference. A null type fails every
        // instanceof test and is returned as null.
        while (result instanceof TypeReference) {
            result = ((TypeReference<?>) result).resolve();
        }
        return result;
    }

    /**
     * @return whether a value of the type may be absent
     */
    public static boolean isOptional(Type type) {
        Type resolved = resolve(type);
        // VoidType counts as optional as well, so a void result may be absent.
        return resolved instanceof OptionalType || resolved instanceof VoidType;
    }

    /**
     * @return short description of a type for messages
     */
    public static String describe(Type type) {
        Type resolved = resolve(type);
        if (resolved instanceof StructType) {
            return ((StructType) resolved).getName();
        }
        if (resolved instanceof EnumType) {
            return ((EnumType) resolved).getName();
        }
        // Structures and enumerations are described by their names, any other type by its class's
        // simple name, for example "ListType"; a null type gives "null".
        return resolved == null ? "null" : resolved.getClass().getSimpleName();
    }

    /**
     * @param type binding type of a structure
     * @return data definition of the structure
     */
    public static DataDefinition toDataDefinition(StructType type) {
        // The cast selects the general overload; without it this method would call itself.
        return toDataDefinition((Type) type);
    }

    /**
     * @param type binding type
     * @return data definition of the values of the type; references between structures are
     *         resolved
     */
    public static DataDefinition toDataDefinition(Type type) {
        // One resolver serves each top-level call. resolveReferences runs only after the whole
        // tree is built, when every structure that a reference could name has been added.
        ReferenceResolver resolver = new ReferenceResolver();
        DataDefinition result = toDataDefinition(type, resolver, new HashSet<String>());
        resolver.resolveReferences();
        return result;
    }

    private static DataDefinition toDataDefinition(Type type, ReferenceResolver resolver,
                                                   Set<String> inProgress) {
        // References are unwrapped first, so a reference maps to the same definition as its
        // target.
        Type t = resolve(type);
        if (t instanceof VoidType) {
            return VoidDefinition.getInstance();
        }
        if (t instanceof IntegerType) {
            return IntegerDefinition.getInstance();
        }
        if (t instanceof DoubleType) {
            return DoubleDefinition.getInstance();
        }
        if (t instanceof BooleanType) {
            return BooleanDefinition.getInstance();
        }
        // Identifiers, enumerations, date-times and URIs all share the string definition.
        if (t instanceof StringType || t instanceof IdType || t instanceof EnumType
                || t instanceof DateTimeType || t instanceof UriType) {
            return StringDefinition.getInstance();
        }
        if (t instanceof BinaryType) {
            return BlobDefinition.getInstance();
        }
        if (t instanceof SecretType) {
            return SecretDefinition.getInstance();
        }
        if (t instanceof OpaqueType) {
            return OpaqueDefinition.getInstance();
        }
        if (t instanceof DynamicStructType) {
            return DynamicStructDefinition.getInstance();
        }
        if (t instanceof AnyErrorType) {
            return AnyErrorDefinition.getInstance();
        }
        if (t instanceof OptionalType) {
            return new OptionalDefinition(
                    toDataDefinition(((OptionalType) t).getElementType(), resolver, inProgress));
        }
        if (t instanceof ListType) {
            return new ListDefinition(
                    toDataDefinition(((ListType) t).getElementType(), resolver, inProgress));
        }
        // Sets have no data form of their own and are encoded as lists of their elements.
        if (t instanceof SetType) {
            return new ListDefinition(
                    toDataDefinition(((SetType) t).getElementType(), resolver, inProgress));
        }
        if (t instanceof MapType) {
            // LinkedHashMap keeps "key" ahead of "value". For example, a map from string to long
            // becomes a list of map-entry structures with key String and value Integer
            // definitions.
            Map<String, DataDefinition> fields = new LinkedHashMap<String, DataDefinition>();
            fields.put("key", toDataDefinition(((MapType) t).getKeyType(), resolver, inProgress));
            fields.put("value",
                    toDataDefinition(((MapType) t).getValueType(), resolver, inProgress));
            return new ListDefinition(new StructDefinition(MAP_ENTRY_NAME, fields));
        }
        if (t instanceof StructType) {
            StructType structType = (StructType) t;
            String name = structType.getName();
            // A structure already built, for example one reached again through a second field,
            // reuses its existing definition.
            if (resolver.isDefined(name)) {
                return resolver.getDefinition(name);
            }
            // A name still in progress belongs to a structure whose fields are being walked
            // further up this recursion, which means a cycle. For example, a Node with a field of
            // type list of Node gets a StructRefDefinition named Node here instead of recursing
            // forever.
            if (inProgress.contains(name)) {
                StructRefDefinition reference = new StructRefDefinition(name);
                resolver.addReference(reference);
                return reference;
            }
            // The name is marked before the fields are walked, so a field leading back to this
            // structure is caught by the check above.
            inProgress.add(name);
            Map<String, DataDefinition> fields = new LinkedHashMap<String, DataDefinition>();
            for (String fieldName : structType.getFieldNames()) {
                fields.put(fieldName,
                        toDataDefinition(structType.getField(fieldName), resolver, inProgress));
            }
            // Error binding types yield ErrorDefinition; every other structure yields a plain
            // StructDefinition with the same name and fields.
            StructDefinition definition = (structType instanceof ErrorType)
                    ? new ErrorDefinition(name, fields) : new StructDefinition(name, fields);
            // Registered so that later visits return this definition and the pending references
            // can be bound to it.
            resolver.addDefinition(definition);
            return definition;
        }
        // Any type not matched above ends here, including a null type, which is reported as
        // "null".
        throw new IllegalArgumentException("Unsupported binding type " + describe(t));
    }

    /**
     * Runs the constraint validators of a type, and of every type nested in it, on a value.
     * Parts of the value that do not match the type's shape are skipped; they are reported by
     * conversion and data definition validation.
     *
     * @param type binding type
     * @param value value of the type; may be null
     * @throws com.vmware.vapi.CoreException if a constraint is violated
     */
    public static void validate(Type type, DataValue value) {
        Type t = resolve(type);
        // A null value has nothing to check, so it passes for any type.
        if (value == null) {
            return;
        }
        if (t instanceof OptionalType) {
            Type elementType = ((OptionalType) t).getElementType();
            // An optional type accepts the value either wrapped in an OptionalValue or bare; an
            // unset optional is not checked.
            if (value instanceof OptionalValue) {
                OptionalValue optional = (OptionalValue) value;
                if (optional.isSet()) {
                    validate(elementType, optional.getValue());
                }
            } else {
                validate(elementType, value);
            }
        } else if ((t instanceof ListType || t instanceof SetType) && value instanceof ListValue) {
            Type elementType = (t instanceof ListType)
                    ? ((ListType) t).getElementType() : ((SetType) t).getElementType();
            for (DataValue element : (ListValue) value) {
                validate(elementType, element);
            }
        } else if (t instanceof MapType && value instanceof ListValue) {
            // Each entry structure's "key" and "value" fields are checked against the map's key
            // and value types. Entries that are not structures are skipped, and a missing field
            // reads as null, which passes.
            for (DataValue element : (ListValue) value) {
                if (element instanceof StructValue) {
                    StructValue entry = (StructValue) element;
                    validate(((MapType) t).getKeyType(), entry.getFields().get("key"));
                    validate(((MapType) t).getValueType(), entry.getFields().get("value"));
                }
            }
        } else if (t instanceof StructType && value instanceof StructValue) {
            StructType structType = (StructType) t;
            StructValue structValue = (StructValue) value;
            // Structure-level validators run before any field is checked, so a violation on the
            // outer structure is thrown first.
            for (ConstraintValidator validator : structType.getValidators()) {
                validator.validate(structValue);
            }
            // Only fields that the type declares and the value holds are checked. Extra fields are
            // left to findUnexpectedFields.
            for (String fieldName : structType.getFieldNames()) {
                if (structValue.hasField(fieldName)) {
                    validate(structType.getField(fieldName), structValue.getField(fieldName));
                }
            }
        } else if (t instanceof DynamicStructType) {
            // Dynamic structures declare no fields, so only their validators run, and they receive
            // the value whatever its shape.
            for (ConstraintValidator validator : ((DynamicStructType) t).getValidators()) {
                validator.validate(value);
            }
        }
    }

    /**
     * Finds the first structure in a value that has fields its type does not define. Fields
     * holding an unset optional value are ignored, as are the fields of dynamic structures.
     *
     * @param type binding type
     * @param value value of the type; may be null
     * @return message naming the unexpected fields and the structure, or null if there are none
     */
    public static Message findUnexpectedFields(Type type, DataValue value) {
        Type t = resolve(type);
        if (value == null) {
            return null;
        }
        // An unset optional holds no fields, so it gives null; a bare value is searched against
        // the element type.
        if (t instanceof OptionalType) {
            if (value instanceof OptionalValue) {
                OptionalValue optional = (OptionalValue) value;
                return optional.isSet()
                        ? findUnexpectedFields(((OptionalType) t).getElementType(),
                                optional.getValue())
                        : null;
            }
            return findUnexpectedFields(((OptionalType) t).getElementType(), value);
        }
        if ((t instanceof ListType || t instanceof SetType) && value instanceof ListValue) {
            Type elementType = (t instanceof ListType)
                    ? ((ListType) t).getElementType() : ((SetType) t).getElementType();
            // Elements are searched in list order, and the first message found is returned.
            for (DataValue element : (ListValue) value) {
                Message message = findUnexpectedFields(elementType, element);
                if (message != null) {
                    return message;
                }
            }
            return null;
        }
        // Only entry values are searched; keys are not.
        if (t instanceof MapType && value instanceof ListValue) {
            for (DataValue element : (ListValue) value) {
                if (element instanceof StructValue) {
                    StructValue entry = (StructValue) element;
                    Message message = findUnexpectedFields(((MapType) t).getValueType(),
                            entry.getFields().get("value"));
                    if (message != null) {
                        return message;
                    }
                }
            }
            return null;
        }
        if (t instanceof StructType && value instanceof StructValue) {
            StructType structType = (StructType) t;
            StructValue structValue = (StructValue) value;
            List<String> unexpected = new ArrayList<String>();
            // The fields present in the value are checked against the type, not the other way
            // round.
            for (String fieldName : structValue.getFieldNames()) {
                DataValue fieldValue = structValue.getField(fieldName);
                // For example, if the type declares a, and the value holds a, c, and b set to an
                // unset optional, then only c is unexpected.
                if (structType.getField(fieldName) == null
                        && !(fieldValue instanceof OptionalValue
                             && !((OptionalValue) fieldValue).isSet())) {
                    unexpected.add(fieldName);
                }
            }
            if (!unexpected.isEmpty()) {
                // Sorting keeps the message the same whatever the value's field order; fields c
                // and b are reported as [b, c].
                Collections.sort(unexpected);
                return MessageFactory.getMessage("vapi.data.structure.field.unexpected",
                        unexpected.toString(), structType.getName());
            }
            // This structure's own extra fields are reported before any nested ones; then declared
            // fields are searched depth first, and the first message wins.
            for (String fieldName : structType.getFieldNames()) {
                if (structValue.hasField(fieldName)) {
                    Message message = findUnexpectedFields(structType.getField(fieldName),
                            structValue.getField(fieldName));
                    if (message != null) {
                        return message;
                    }
                }
            }
        }
        // Scalars, dynamic structures and values whose shape does not match the type report
        // nothing.
        return null;
    }
}
