/*
 * Builds the type descriptions used by the authorization skeleton once, in a static initializer:
 * two named structures plus an input and an output type for each of four operations. struct holds
 * a single id field, and structures holds a map from string to optional struct. Each operation
 * input is a struct named operation-input, bound to StructValue, whose field names match those
 * read by AuthorizationApiInterface. Nested struct types are referenced through TypeReference
 * objects, which read the static field only when resolved, and every output is a VoidType.
 */
package com.vmware.vapi.test.security;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AuthorizationDefinitions {

    public static final StructType struct;

    public static final StructType structures;

    public static final StructType __authorizeInput;
    public static final Type __authorizeOutput;

    public static final StructType __authorizeDefaultInput;
    public static final Type __authorizeDefaultOutput;

    public static final StructType __authorizeNestedInput;
    public static final Type __authorizeNestedOutput;

    public static final StructType __authorizeMapInput;
    public static final Type __authorizeMapOutput;

    public AuthorizationDefinitions() {
    }

    static {
        // These locals are reused for each type below; each type gets freshly created maps.
        Map<java.lang.String,Type> fields = null;
        Map<java.lang.String,StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // LinkedHashMap keeps the named structure's fields in insertion order; the operation
        // inputs further down use HashMap instead.
        fields = new LinkedHashMap<java.lang.String,Type>();
        // Maps each canonical field name to the Java field, getter and setter names used by the
        // binding class.
        fieldNameDetails = new HashMap<java.lang.String,StructType.FieldNameDetails>();
        fields.put("structure_id", new IdType("com.vmware.vapi.authorization.structure"));
        details = new StructType.FieldNameDetails("structure_id", "structureId", "getStructureId", "setStructureId");
        // Keyed by the canonical name, so a lookup by wire name finds the matching Java accessor
        // names.
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Binds this structure to AuthorizationTypes.Struct; no validators are attached.
        struct = new StructType("com.vmware.vapi.test.security.authorization.struct",
                                fields,
                                AuthorizationTypes.Struct.class,
                                validators,
                                false,
                                null,
                                fieldNameDetails);
        fields = new LinkedHashMap<java.lang.String,Type>();
        fieldNameDetails = new HashMap<java.lang.String,StructType.FieldNameDetails>();
        // The map values are optional, so an entry may hold no struct; the TypeReference returns
        // the struct field when resolved instead of capturing it at this point.
        fields.put("struct_map", new MapType(new StringType(), new OptionalType(new TypeReference<StructType>() {
            public StructType resolve() {
                return struct;
            }
        }
        )));
        details = new StructType.FieldNameDetails("struct_map", "structMap", "getStructMap", "setStructMap");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Binds to AuthorizationTypes.Structures and carries the field-name details for
        // struct_map.
        structures = new StructType("com.vmware.vapi.test.security.authorization.structures",
                                fields,
                                AuthorizationTypes.Structures.class,
                                validators,
                                false,
                                null,
                                fieldNameDetails);

        // The operation inputs pass null field-name details and bind to StructValue rather than to
        // a generated class.
        fields = new HashMap<java.lang.String,Type>();
        // These keys must match the names that AuthorizeApiMethod reads with valueForField.
        fields.put("default_resource", new IdType("com.vmware.vapi.authorization"));
        fields.put("named_id", new IdType("com.vmware.vapi.named_resource"));
        validators = null;
        __authorizeInput =
            new StructType("operation-input",
                           fields,
                           StructValue.class,
                           validators,
                           false,
                           null,
                           null);
        // No return value: the provider completes the operation with Void.
        __authorizeOutput = new VoidType();

        // An empty field map, because authorize_default takes no arguments.
        fields = new HashMap<java.lang.String,Type>();
        validators = null;
        __authorizeDefaultInput =
            new StructType("operation-input",
                           fields,
                           StructValue.class,
                           validators,
                           false,
                           null,
                           null);
        __authorizeDefaultOutput = new VoidType();

        fields = new HashMap<java.lang.String,Type>();
        // The structs argument refers to the structures type through a lazy reference.
        fields.put("structs", new TypeReference<StructType>() {
            public StructType resolve() {
                return structures;
            }
        });
        validators = null;
        __authorizeNestedInput =
            new StructType("operation-input",
                           fields,
                           StructValue.class,
                           validators,
                           false,
                           null,
                           null);
        __authorizeNestedOutput = new VoidType();

        fields = new HashMap<java.lang.String,Type>();
        // Unlike the struct_map field of structures, the map values here are not wrapped in
        // OptionalType.
        fields.put("struct_map", new MapType(new StringType(), new TypeReference<StructType>() {
            public StructType resolve() {
                return struct;
            }
        }
        ));
        validators = null;
        __authorizeMapInput =
            new StructType("operation-input",
                           fields,
                           StructValue.class,
                           validators,
                           false,
                           null,
                           null);
        __authorizeMapOutput = new VoidType();

    }
}
