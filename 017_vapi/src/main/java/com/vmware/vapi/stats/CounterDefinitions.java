/*
 * Builds the static type descriptions used to convert counter data between Java values and vAPI
 * data values. info describes the result structure: one integer field, count, bound to
 * CounterTypes.Info. The __list and __query pairs describe each operation's input structure and
 * output type. __queryOutput reaches info through a TypeReference resolved on demand rather than
 * holding it directly.
 */
package com.vmware.vapi.stats;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.SetType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This class defines the type definitions for Counter interface
 */
public class CounterDefinitions {



    public static final StructType info = infoInit();

    public static final StructType __listInput = __listInputInit();

    /**
     * list returns a set of IDs whose type is tagged with the counter resource name, rather than
     * plain strings.
     */
    public static final Type __listOutput = new SetType(new IdType("com.vmware.vapi.stats.Counter"));

    public static final StructType __queryInput = __queryInputInit();

    /**
     * Maps each counter ID to an info structure; the value type comes from resolve() whenever it
     * is needed instead of being captured at initialisation.
     */
    public static final Type __queryOutput = new MapType(new IdType("com.vmware.vapi.stats.Counter"), new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
        public com.vmware.vapi.bindings.type.StructType resolve() {
            return com.vmware.vapi.stats.CounterDefinitions.info;
        }
    });


    private static StructType infoInit() {
        com.vmware.vapi.bindings.type.StructType.FieldNameDetails d = null;
        List<ConstraintValidator> validators = null;
        // A LinkedHashMap keeps the struct's fields in the order they are added.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails> fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        fields.put("count", new IntegerType());
        // Ties the wire name count to the getCount and setCount accessors of the Info binding.
        d = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("count", "count", "getCount", "setCount");
        fieldNameDetails.put(d.getCanonicalName(), d);
        // Validators stay null, so the info type carries no extra constraint checks beyond its
        // field types.
        return new StructType("com.vmware.vapi.stats.counter.info", fields, CounterTypes.Info.class, validators, false, null, fieldNameDetails);
    }
    private static StructType __listInputInit() {
        List<ConstraintValidator> validators = null;
        // The empty field map makes list's input an operation-input structure with no fields.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        return new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
    }
    private static StructType __queryInputInit() {
        List<ConstraintValidator> validators = null;
        Map<String, com.vmware.vapi.bindings.type.Type> fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        // Wrapping the ID type in OptionalType lets a caller omit counter_id; the server side then
        // extracts null.
        fields.put("counter_id", new OptionalType(new IdType("com.vmware.vapi.stats.Counter")));
        return new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
    }
}
