/*
 * Builds the wire-level type descriptions that the client stub and the server skeleton use to
 * marshal the tasks interface. These are the struct types for the get and filter specs, plus an
 * input struct and an output type for each of get, list and cancel. Static initializers run in
 * textual order, so getSpec and filterSpec already exist when the operation block runs, and that
 * block refers to them through TypeReference so they are read on demand. Every field map is keyed
 * by canonical snake_case names, which StructValueBuilder and StructValueExtractor use verbatim.
 */
package com.vmware.cis;

import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.SetType;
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

/**
 * Type and method definitions for {@link Tasks}.
 */
public class TasksDefinitions {

    /**
     * Wire type of {@link TasksTypes.GetSpec}.
     */
    public static final StructType getSpec;
    static {
        // The locals start as null and are then assigned; validators stays null because no
        // constraint validators are attached to this struct.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // LinkedHashMap keeps the fields in insertion order, whereas the operation input structs
        // further down use a plain HashMap.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for return_all field
        fields.put("return_all",
                   new OptionalType(new BooleanType()));
        // Links the canonical name return_all to the Java property returnAll and its accessor
        // names; the details map is keyed by the canonical name.
        details = new StructType.FieldNameDetails(
                "return_all", "returnAll", "getReturnAll", "setReturnAll");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for exclude_result field
        fields.put("exclude_result",
                   new OptionalType(new BooleanType()));
        details = new StructType.FieldNameDetails(
                "exclude_result", "excludeResult", "getExcludeResult", "setExcludeResult");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Binds the wire name com.vmware.cis.tasks.get_spec to TasksTypes.GetSpec; both of its
        // fields are optional booleans, so a GetSpec with neither set is still valid for this
        // type.
        getSpec =
                new StructType("com.vmware.cis.tasks.get_spec",
                               fields, TasksTypes.GetSpec.class, validators, false,
                               null, fieldNameDetails);
    }

    /**
     * Wire type of {@link TasksTypes.FilterSpec}.
     */
    public static final StructType filterSpec;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for tasks field
        fields.put("tasks",
                   new OptionalType(new SetType(new IdType("com.vmware.cis.task"))));
        // The tasks set holds IDs of resource type com.vmware.cis.task, the same ID type used for
        // the task parameter of get and cancel.
        details = new StructType.FieldNameDetails(
                "tasks", "tasks", "getTasks", "setTasks");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for services field
        fields.put("services",
                   new OptionalType(new SetType(new IdType("com.vmware.vapi.service"))));
        // Service entries are IDs of resource type com.vmware.vapi.service.
        details = new StructType.FieldNameDetails(
                "services", "services", "getServices", "setServices");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for status field
        fields.put("status",
                   new OptionalType(new SetType(new EnumType("com.vmware.cis.task.status", com.vmware.cis.task.Status.class))));
        // Status values are an EnumType tied to com.vmware.cis.task.Status, so entries map to that
        // Java enum.
        details = new StructType.FieldNameDetails(
                "status", "status", "getStatus", "setStatus");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for users field
        fields.put("users",
                   new OptionalType(new SetType(new StringType())));
        // Users are plain strings, not typed IDs.
        details = new StructType.FieldNameDetails(
                "users", "users", "getUsers", "setUsers");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // All four filter fields are optional, so a FilterSpec with nothing set is valid for this
        // type.
        filterSpec =
                new StructType("com.vmware.cis.tasks.filter_spec",
                               fields, TasksTypes.FilterSpec.class, validators, false,
                               null, fieldNameDetails);
    }

    /**
     * Operation input and output types. All input structs share the name "operation-input".
     */
    public static final StructType __getInput;
    /**
     * The outputs are declared as Type rather than StructType because list returns a MapType and
     * cancel a VoidType.
     */
    public static final Type __getOutput;
    public static final StructType __listInput;
    public static final Type __listOutput;
    public static final StructType __cancelInput;
    public static final Type __cancelOutput;

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;

        // Each operation gets a fresh map, so fields from one input struct cannot leak into the
        // next.
        fields = new HashMap<String, Type>();
        fields.put("task", new IdType("com.vmware.cis.task"));
        // The optional spec resolves to getSpec through a TypeReference, which reads the field
        // only when resolve is called.
        fields.put("spec", new OptionalType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return TasksDefinitions.getSpec;
                       }
                   }));
        validators = null;
        // StructValue.class is the binding class, so operation inputs stay raw StructValues that
        // the skeleton reads with StructValueExtractor.
        __getInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        // get returns the info struct defined in com.vmware.cis.task.StructDefinitions.
        __getOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.cis.task.StructDefinitions.info;
            }
        };

        fields = new HashMap<String, Type>();
        // Both list parameters are optional references to the spec types above; result_spec reuses
        // get_spec.
        fields.put("filter_spec", new OptionalType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return TasksDefinitions.filterSpec;
                       }
                   }));
        fields.put("result_spec", new OptionalType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return TasksDefinitions.getSpec;
                       }
                   }));
        validators = null;
        __listInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        // list returns a map keyed by task ID with info structs as values, which matches the
        // Map<String, Info> in the Java signatures.
        __listOutput = new MapType(new IdType("com.vmware.cis.task"), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.cis.task.StructDefinitions.info;
            }
        });

        fields = new HashMap<String, Type>();
        // cancel takes only the required task ID.
        fields.put("task", new IdType("com.vmware.cis.task"));
        validators = null;
        __cancelInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        // VoidType means cancel reports success with no result value.
        __cancelOutput = new VoidType();
    }
}
