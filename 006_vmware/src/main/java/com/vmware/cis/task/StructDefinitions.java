/*
 * Builds the vAPI StructType descriptions for the task structures Info and Progress in two static
 * initializers. Each block fills an insertion-ordered map from wire field name to field Type. It
 * also fills a second map of FieldNameDetails that ties each wire name to its Java property,
 * getter and setter, then hands both maps to the StructType constructor. The Progress binding
 * reads `progress` for its _getType and for its empty backing StructValue. Static blocks run in
 * textual order, so `info` is built while `progress` is still null, which is why Info's reference
 * to Progress goes through a TypeReference.
 */
package com.vmware.cis.task;

import com.vmware.vapi.bindings.type.AnyErrorType;
import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.DateTimeType;
import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.OpaqueType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the StructType definitions for the task data types.
 */
public class StructDefinitions {

//
// Definition for Info
//
    public static final StructType info;
    static {
        // The locals start as null and are reassigned below; `details` is reused for every field,
        // so it only ever holds the entry that was just built.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // LinkedHashMap keeps the fields in the order of the puts below, so the struct's field
        // order follows this code; the name-details map is a plain HashMap and keeps no order.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for description field
        fields.put("description",
                   new TypeReference<StructType>() {
                       // Resolution is deferred to resolve(), so this block never reads the std
                       // StructDefinitions static field while it runs.
                       @Override
                       public StructType resolve() {
                           return com.vmware.vapi.std.StructDefinitions.localizableMessage;
                       }
                   });
        // The arguments are wire name, Java property name, getter and setter; for "description"
        // the first two are the same.
        details = new StructType.FieldNameDetails(
                "description", "description", "getDescription", "setDescription");
        // The key comes from the details object rather than from a second literal, so the map key
        // and the details cannot disagree.
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for service field
        fields.put("service",
                   new IdType("com.vmware.vapi.service"));
        details = new StructType.FieldNameDetails(
                "service", "service", "getService", "setService");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for operation field
        fields.put("operation",
                   new IdType("com.vmware.vapi.operation"));
        details = new StructType.FieldNameDetails(
                "operation", "operation", "getOperation", "setOperation");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for target field
        fields.put("target",
                   new OptionalType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return com.vmware.vapi.std.StructDefinitions.dynamicID;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "target", "target", "getTarget", "setTarget");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for status field
        fields.put("status",
                   new EnumType("com.vmware.cis.task.status", Status.class));
        // The EnumType binds the wire enum name to the Status binding class.
        details = new StructType.FieldNameDetails(
                "status", "status", "getStatus", "setStatus");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for cancelable field
        fields.put("cancelable",
                   new BooleanType());
        details = new StructType.FieldNameDetails(
                "cancelable", "cancelable", "getCancelable", "setCancelable");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for error field
        fields.put("error",
                   new OptionalType(new AnyErrorType()));
        // An optional error of any error type, unlike the fixed struct types used for the other
        // references.
        details = new StructType.FieldNameDetails(
                "error", "error", "getError", "setError");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for start_time field
        fields.put("start_time",
                   new OptionalType(new DateTimeType()));
        // Here the snake_case wire name "start_time" differs from the camelCase property
        // "startTime", and the accessor names follow the property.
        details = new StructType.FieldNameDetails(
                "start_time", "startTime", "getStartTime", "setStartTime");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for end_time field
        fields.put("end_time",
                   new OptionalType(new DateTimeType()));
        details = new StructType.FieldNameDetails(
                "end_time", "endTime", "getEndTime", "setEndTime");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for user field
        fields.put("user",
                   new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails(
                "user", "user", "getUser", "setUser");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for result field
        fields.put("result",
                   new OptionalType(new OpaqueType()));
        details = new StructType.FieldNameDetails(
                "result", "result", "getResult", "setResult");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for progress field
        fields.put("progress",
                   new OptionalType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // This is read when resolve() is called, not when the block runs,
                           // because `progress` is still null at this point and is only assigned
                           // by the next static block.
                           return StructDefinitions.progress;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "progress", "progress", "getProgress", "setProgress");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // No ConstraintValidator list is passed for Info.
        validators = null;

        // Combines the wire type name, the ordered field types, the Info binding class, the
        // validators and the name details into the StructType that Info bindings use.
        info =
                new StructType("com.vmware.cis.task.info",
                               fields, Info.class, validators, false,
                               null, fieldNameDetails);
    }
//
// Definition for Progress
//
    public static final StructType progress;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for total field
        fields.put("total",
                   new IntegerType());
        // "total" and "completed" are plain IntegerType with no OptionalType, matching the long
        // fields of the Progress binding.
        details = new StructType.FieldNameDetails(
                "total", "total", "getTotal", "setTotal");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for completed field
        fields.put("completed",
                   new IntegerType());
        details = new StructType.FieldNameDetails(
                "completed", "completed", "getCompleted", "setCompleted");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for message field
        fields.put("message",
                   new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // "message" is required here, while it is optional in Info's progress
                           // wrapper only as a whole struct.
                           return com.vmware.vapi.std.StructDefinitions.localizableMessage;
                       }
                   });
        details = new StructType.FieldNameDetails(
                "message", "message", "getMessage", "setMessage");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Once this assignment runs, Info's lazy progress reference resolves to this same object.
        progress =
                new StructType("com.vmware.cis.task.progress",
                               fields, Progress.class, validators, false,
                               null, fieldNameDetails);
    }
}
