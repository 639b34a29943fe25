/*
 * Builds the vAPI type metadata for the task service while the class initializes. It creates two
 * spec structs, an input struct and an output type for each of five operations, and an HTTP
 * operation definition for each operation. The spec structs map canonical field names to Java
 * accessor names and bind to classes in TaskTypes. Input and output types reach the spec structs
 * and the shared task info struct through TypeReference objects, which look the struct up only
 * when resolve() is called. Static fields initialize in the order they are written, and
 * __operationDefs at the end gathers the five operation definitions.
 */
package com.vmware.cis;

import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.StructType.FieldNameDetails;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.data.ConstraintValidator;
import com.vmware.vapi.internal.data.UnionValidator;
import com.vmware.vapi.internal.data.UnionValidator.FieldData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The ``TaskDefinitions`` class contains the type definitions for the
 * `com.vmware.cis.task.get_spec` and
 * `com.vmware.cis.task.wait_spec` structures and the operation
 * definitions of the `com.vmware.cis.task` service.
 */
public class TaskDefinitions {

    /**
     * The two spec structs are built first, but the operation inputs below reach them only through
     * resolve() calls, so no input struct depends on this order while it is being built.
     */
    public static final StructType getSpec = getSpecInit();
    public static final StructType waitSpec = waitSpecInit();

    /**
     * Builds the get spec from two optional booleans, return_all and exclude_result. The
     * LinkedHashMap keeps fields in the order they are put. fieldNameDetails maps each canonical
     * name to its Java names; for example, return_all maps to returnAll, getReturnAll and
     * setReturnAll.
     */
    private static StructType getSpecInit() {
        StructType.FieldNameDetails details = null;
        // No constraint applies to the get spec, so the validator list stays null.
        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new LinkedHashMap<String, Type>();
        Map<String, FieldNameDetails> fieldNameDetails = new HashMap<String, FieldNameDetails>();
        fields.put("return_all", new OptionalType(new BooleanType()));
        details = new FieldNameDetails("return_all", "returnAll", "getReturnAll", "setReturnAll");
        // Entries are keyed by getCanonicalName(), so a repeated canonical name would replace the
        // earlier entry instead of adding a second one.
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("exclude_result", new OptionalType(new BooleanType()));
        details = new FieldNameDetails("exclude_result", "excludeResult", "getExcludeResult", "setExcludeResult");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Binds the canonical name com.vmware.cis.task.get_spec to the Java class
        // TaskTypes.GetSpec.
        return new StructType(
            "com.vmware.cis.task.get_spec", fields, TaskTypes.GetSpec.class, validators, false, null, fieldNameDetails);
    }

    /**
     * Builds the wait spec from an optional condition enum, the optional integers completed and
     * timeout, and the optional booleans wait_for_all, return_all and exclude_result. It adds one
     * union validator keyed on condition.
     */
    private static StructType waitSpecInit() {
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        Map<String, List<FieldData>> caseFields = null;
        Map<String, Type> fields = new LinkedHashMap<String, Type>();
        Map<String, FieldNameDetails> fieldNameDetails = new HashMap<String, FieldNameDetails>();
        // The condition enum carries its own canonical name and binds to
        // TaskTypes.WaitSpec.ConditionType.
        fields.put("condition", new OptionalType(new EnumType("com.vmware.cis.task.wait_spec.condition_type", TaskTypes.WaitSpec.ConditionType.class)));
        details = new FieldNameDetails("condition", "condition", "getCondition", "setCondition");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("completed", new OptionalType(new IntegerType()));
        details = new FieldNameDetails("completed", "completed", "getCompleted", "setCompleted");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("timeout", new OptionalType(new IntegerType()));
        details = new FieldNameDetails("timeout", "timeout", "getTimeout", "setTimeout");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("wait_for_all", new OptionalType(new BooleanType()));
        details = new FieldNameDetails("wait_for_all", "waitForAll", "getWaitForAll", "setWaitForAll");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("return_all", new OptionalType(new BooleanType()));
        details = new FieldNameDetails("return_all", "returnAll", "getReturnAll", "setReturnAll");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("exclude_result", new OptionalType(new BooleanType()));
        details = new FieldNameDetails("exclude_result", "excludeResult", "getExcludeResult", "setExcludeResult");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Capacity 1 matches the single validator added below.
        validators = new ArrayList<ConstraintValidator>(1);
        // caseFields maps each value of condition to the fields that belong to that case. UPDATE
        // lists completed, with the flag passed as true, and COMPLETE lists none, so completed is
        // tied to UPDATE only.
        caseFields = new HashMap<String, List<FieldData>>();
        caseFields.put("UPDATE", Arrays.asList(new FieldData("completed", true)          ));
        caseFields.put("COMPLETE", Arrays.asList())        ;
        // The validator reads the discriminator from the field named condition, which must match
        // the canonical name put into fields above.
        validators.add(new UnionValidator("condition", caseFields));
        return new StructType(
            "com.vmware.cis.task.wait_spec", fields, TaskTypes.WaitSpec.class, validators, false, null, fieldNameDetails);
    }

    /**
     * The output of get is the task info struct, which is read from
     * com.vmware.cis.task.StructDefinitions only when resolve() runs.
     */
    public static final Type __getOutput = new TypeReference<StructType>() {

        @Override public StructType resolve() {
            return com.vmware.cis.task.StructDefinitions.info;
        }

    };

    /**
     * The input of get is a task id whose resource type is com.vmware.cis.Task, plus an optional
     * spec that resolves to getSpec. This struct uses a plain HashMap, so unlike the spec structs
     * it does not keep field order, and it binds to the generic StructValue class.
     */
    private static StructType __getInputInit() {
        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new HashMap<String, Type>();
        fields.put("task", new IdType("com.vmware.cis.Task"));
        fields.put("spec", new OptionalType(new TypeReference<StructType>() {

            @Override public StructType resolve() {
                return TaskDefinitions.getSpec;
            }

        }));
        // Every operation input struct here shares the name operation-input and passes no
        // validators.
        return new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
    }

    public static final StructType __getInput = __getInputInit();

    /**
     * Describes get as an HTTP GET on /cis/task/{task}. registerPathVariable fills the {task}
     * placeholder from the input field task, so a task id t-1 gives /cis/task/t-1.
     */
    private static OperationDef __getDefInit() {
        OperationDef operationDef = new OperationDef("get",
            "/cis/task/{task}", "GET", null, null);
        operationDef.registerPathVariable("task", "task");
        return operationDef;
    }

    public static final OperationDef __getDef = __getDefInit();

    /**
     * The output of get_multiple is a map whose keys are com.vmware.cis.Task ids and whose values
     * are task info structs looked up through resolve().
     */
    public static final Type __getMultipleOutput = new MapType(new IdType("com.vmware.cis.Task"), new TypeReference<StructType>() {

        @Override public StructType resolve() {
            return com.vmware.cis.task.StructDefinitions.info;
        }

    });

    /**
     * The input of get_multiple replaces the single id with a list of com.vmware.cis.Task ids and
     * keeps the optional get spec.
     */
    private static StructType __getMultipleInputInit() {
        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new HashMap<String, Type>();
        fields.put("tasks", new ListType(new IdType("com.vmware.cis.Task")));
        fields.put("spec", new OptionalType(new TypeReference<StructType>() {

            @Override public StructType resolve() {
                return TaskDefinitions.getSpec;
            }

        }));
        return new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
    }

    public static final StructType __getMultipleInput = __getMultipleInputInit();

    /**
     * get_multiple is a POST to the fixed path /cis/task. No path variable is registered, so
     * neither tasks nor spec is put into the URL.
     */
    private static OperationDef __getMultipleDefInit() {
        OperationDef operationDef = new OperationDef("get_multiple",
            "/cis/task", "POST", null, null);
        return operationDef;
    }

    public static final OperationDef __getMultipleDef = __getMultipleDefInit();

    /**
     * wait returns the same task info struct as get.
     */
    public static final Type __waitOutput = new TypeReference<StructType>() {

        @Override public StructType resolve() {
            return com.vmware.cis.task.StructDefinitions.info;
        }

    };

    /**
     * The input of wait has the same shape as the input of get, except that its optional spec
     * resolves to waitSpec instead of getSpec.
     */
    private static StructType __waitInputInit() {
        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new HashMap<String, Type>();
        fields.put("task", new IdType("com.vmware.cis.Task"));
        fields.put("spec", new OptionalType(new TypeReference<StructType>() {

            @Override public StructType resolve() {
                return TaskDefinitions.waitSpec;
            }

        }));
        return new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
    }

    public static final StructType __waitInput = __waitInputInit();

    /**
     * Describes wait as an HTTP GET on /cis/task/{task}/wait, with {task} filled from the task
     * field.
     */
    private static OperationDef __waitDefInit() {
        OperationDef operationDef = new OperationDef("wait",
            "/cis/task/{task}/wait", "GET", null, null);
        operationDef.registerPathVariable("task", "task");
        return operationDef;
    }

    public static final OperationDef __waitDef = __waitDefInit();

    /**
     * The output of wait_multiple has the same shape as the output of get_multiple: a map from
     * task id to task info struct.
     */
    public static final Type __waitMultipleOutput = new MapType(new IdType("com.vmware.cis.Task"), new TypeReference<StructType>() {

        @Override public StructType resolve() {
            return com.vmware.cis.task.StructDefinitions.info;
        }

    });

    /**
     * The input of wait_multiple is a list of task ids plus an optional spec that resolves to
     * waitSpec.
     */
    private static StructType __waitMultipleInputInit() {
        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new HashMap<String, Type>();
        fields.put("tasks", new ListType(new IdType("com.vmware.cis.Task")));
        fields.put("spec", new OptionalType(new TypeReference<StructType>() {

            @Override public StructType resolve() {
                return TaskDefinitions.waitSpec;
            }

        }));
        return new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
    }

    public static final StructType __waitMultipleInput = __waitMultipleInputInit();

    /**
     * wait_multiple is a POST to /cis/task/wait and binds no path variable.
     */
    private static OperationDef __waitMultipleDefInit() {
        OperationDef operationDef = new OperationDef("wait_multiple",
            "/cis/task/wait", "POST", null, null);
        return operationDef;
    }

    public static final OperationDef __waitMultipleDef = __waitMultipleDefInit();

    /**
     * cancel yields no value, which is matched at run time by a VoidValue result.
     */
    public static final Type __cancelOutput = new VoidType();

    /**
     * The input of cancel holds only the task id; it has no spec field.
     */
    private static StructType __cancelInputInit() {
        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new HashMap<String, Type>();
        fields.put("task", new IdType("com.vmware.cis.Task"));
        return new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
    }

    public static final StructType __cancelInput = __cancelInputInit();

    /**
     * Describes cancel as a POST to /cis/task/{task}/cancel, with {task} filled from the task
     * field.
     */
    private static OperationDef __cancelDefInit() {
        OperationDef operationDef = new OperationDef("cancel",
            "/cis/task/{task}/cancel", "POST", null, null);
        operationDef.registerPathVariable("task", "task");
        return operationDef;
    }

    public static final OperationDef __cancelDef = __cancelDefInit();

    /**
     * The five operation definitions are listed in the order get, get_multiple, wait,
     * wait_multiple, cancel. Arrays.asList gives a fixed-size list, so adding an operation means
     * editing this call.
     */
    public static final List<OperationDef> __operationDefs = Arrays.asList(
            TaskDefinitions.__getDef,
            TaskDefinitions.__getMultipleDef,
            TaskDefinitions.__waitDef,
            TaskDefinitions.__waitMultipleDef,
            TaskDefinitions.__cancelDef
    );

}
