/*
 * Binding type metadata for the batch service, built in static initializers. The first block
 * creates eight struct types. Each is built from an ordered map of wire field names to field types
 * and a map of per-field name details, and is tied to the matching BatchTypes class. A field that
 * points to another struct uses a TypeReference, whose resolve reads that struct's static field
 * when called rather than holding a value fixed while building. The later blocks define the input
 * struct and the output type of each of the five methods, which BatchApiInterface uses to unpack
 * calls and type replies.
 */
package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OpaqueType;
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

public class BatchDefinitions {
    /**
     * Each of these is final and is assigned exactly once in the first static block, in the order
     * listed. Their wire names all start with com.vmware.vapi.admin.batch.
     */
    public static final StructType condition;
    public static final StructType expression;
    public static final StructType parameter;
    public static final StructType operation;
    public static final StructType environment;
    public static final StructType operationResult;
    public static final StructType status;
    public static final StructType batchResult;

    static {
        // These four locals are reused for every struct. fields and fieldNameDetails get new maps
        // before each struct, details holds the entry being built, and validators is null every
        // time, so no struct gets constraint validators.
        Map<String, Type> fields = null;
        Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails> fieldNameDetails = null;
        com.vmware.vapi.bindings.type.StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // LinkedHashMap keeps insertion order, so condition's fields stay in the order field,
        // function, value. fieldNameDetails is a HashMap keyed by canonical name, where order is
        // not kept.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        fields.put("field", new StringType());
        // The arguments are the wire name, the camelCase name, the getter name and the setter
        // name. For a one-word field such as field, the first two are equal.
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "field",
                "field",
                "getField",
                "setField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("function", new StringType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "function",
                "function",
                "getFunction",
                "setFunction");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // OpaqueType leaves the type of value open in the binding. Here value is required, unlike
        // the optional value on parameter.
        fields.put("value", new OpaqueType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "value",
                "value",
                "getValue",
                "setValue");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // condition has to be assigned here so that the resolve call in expression's conditions
        // list returns it.
        condition = new StructType(
                "com.vmware.vapi.admin.batch.condition",
                fields,
                BatchTypes.Condition.class,
                validators,
                false, 
                null,
                fieldNameDetails);
        // expression pairs a required list of conditions with a required function string.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        // The list's element type is a TypeReference whose resolve returns the static condition
        // field assigned just above.
        fields.put("conditions", new ListType(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return condition;
                    }
                }
                ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "conditions",
                "conditions",
                "getConditions",
                "setConditions");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("function", new StringType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "function",
                "function",
                "getFunction",
                "setFunction");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        expression = new StructType(
                "com.vmware.vapi.admin.batch.expression",
                fields,
                BatchTypes.Expression.class,
                validators,
                false, 
                null,
                fieldNameDetails);
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        fields.put("name", new StringType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "name",
                "name",
                "getName",
                "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("type", new StringType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "type",
                "type",
                "getType",
                "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // On parameter, the fields value, op_id and field are each wrapped in OptionalType, while
        // name and type are not.
        fields.put("value", new OptionalType(new OpaqueType()
                ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "value",
                "value",
                "getValue",
                "setValue");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("op_id", new OptionalType(new StringType()
                ));
        // The canonical name op_id maps to the camelCase name opId, with accessors getOpId and
        // setOpId. Every multiword field below follows this pattern.
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "op_id",
                "opId",
                "getOpId",
                "setOpId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("field", new OptionalType(new StringType()
                ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "field",
                "field",
                "getField",
                "setField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // parameter is later the element type of both operation's and operationResult's parameters
        // lists, each reached through resolve.
        parameter = new StructType(
                "com.vmware.vapi.admin.batch.parameter",
                fields,
                BatchTypes.Parameter.class,
                validators,
                false, 
                null,
                fieldNameDetails);
        // operation is the element type of execute's ops list. It has nine fields, and only id,
        // type and parameters are not wrapped in OptionalType.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        fields.put("id", new StringType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "id",
                "id",
                "getId",
                "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("parent_op_id", new OptionalType(new StringType()
                ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "parent_op_id",
                "parentOpId",
                "getParentOpId",
                "setParentOpId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("dependent_op_id", new OptionalType(new StringType()
                ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "dependent_op_id",
                "dependentOpId",
                "getDependentOpId",
                "setDependentOpId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // result_filters, like if_expression below, holds at most one expression struct rather
        // than a list, reached through a TypeReference to expression.
        fields.put("result_filters", new OptionalType(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return expression;
                    }
                }
                ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "result_filters",
                "resultFilters",
                "getResultFilters",
                "setResultFilters");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("type", new StringType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "type",
                "type",
                "getType",
                "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("interface_name", new OptionalType(new StringType()
                ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "interface_name",
                "interfaceName",
                "getInterfaceName",
                "setInterfaceName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("method_name", new OptionalType(new StringType()
                ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "method_name",
                "methodName",
                "getMethodName",
                "setMethodName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // parameters is a ListType without OptionalType, unlike most operation fields.
        fields.put("parameters", new ListType(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return parameter;
                    }
                }
                ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "parameters",
                "parameters",
                "getParameters",
                "setParameters");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("if_expression", new OptionalType(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return expression;
                    }
                }
                ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "if_expression",
                "ifExpression",
                "getIfExpression",
                "setIfExpression");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        operation = new StructType(
                "com.vmware.vapi.admin.batch.operation",
                fields,
                BatchTypes.Operation.class,
                validators,
                false, 
                null,
                fieldNameDetails);
        // environment is a pair of required name and value strings. It is the element type of
        // operationResult's environments list.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        fields.put("name", new StringType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "name",
                "name",
                "getName",
                "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("value", new StringType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "value",
                "value",
                "getValue",
                "setValue");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        environment = new StructType(
                "com.vmware.vapi.admin.batch.environment",
                fields,
                BatchTypes.Environment.class,
                validators,
                false, 
                null,
                fieldNameDetails);
        // operationResult has a required id, optional _interface and method strings, environments
        // and parameters lists, a required status string and a required output.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        fields.put("id", new StringType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "id",
                "id",
                "getId",
                "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The canonical name _interface gives the name _Interface and the accessors get_Interface
        // and set_Interface, keeping the leading underscore as it stands.
        fields.put("_interface", new OptionalType(new StringType()
                ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "_interface",
                "_Interface",
                "get_Interface",
                "set_Interface");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("method", new OptionalType(new StringType()
                ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "method",
                "method",
                "getMethod",
                "setMethod");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("environments", new ListType(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return environment;
                    }
                }
                ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "environments",
                "environments",
                "getEnvironments",
                "setEnvironments");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("parameters", new ListType(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return parameter;
                    }
                }
                ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "parameters",
                "parameters",
                "getParameters",
                "setParameters");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("status", new StringType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "status",
                "status",
                "getStatus",
                "setStatus");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // output is a required OpaqueType, so every operation result carries an output whose data
        // type the binding leaves open.
        fields.put("output", new OpaqueType()
                );
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "output",
                "output",
                "getOutput",
                "setOutput");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        operationResult = new StructType(
                "com.vmware.vapi.admin.batch.operation_result",
                fields,
                BatchTypes.OperationResult.class,
                validators,
                false, 
                null,
                fieldNameDetails);
        // status has two IntegerType counters, a required state string and optional start_time and
        // end_time strings. It is the output of get_status and is also nested as batch_status in
        // batchResult.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        fields.put("total_items", new IntegerType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "total_items",
                "totalItems",
                "getTotalItems",
                "setTotalItems");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("items_completed", new IntegerType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "items_completed",
                "itemsCompleted",
                "getItemsCompleted",
                "setItemsCompleted");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("state", new StringType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "state",
                "state",
                "getState",
                "setState");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("start_time", new OptionalType(new StringType()
                ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "start_time",
                "startTime",
                "getStartTime",
                "setStartTime");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("end_time", new OptionalType(new StringType()
                ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "end_time",
                "endTime",
                "getEndTime",
                "setEndTime");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        status = new StructType(
                "com.vmware.vapi.admin.batch.status",
                fields,
                BatchTypes.Status.class,
                validators,
                false, 
                null,
                fieldNameDetails);
        // batchResult combines a results list of operationResult structs with one batch_status.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        fields.put("results", new ListType(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return operationResult;
                    }
                }
                ));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "results",
                "results",
                "getResults",
                "setResults");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // batch_status is a bare TypeReference without OptionalType or ListType, so exactly one
        // status struct is required in each batch result.
        fields.put("batch_status", new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return status;
                    }
                }
                );
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails(
                "batch_status",
                "batchStatus",
                "getBatchStatus",
                "setBatchStatus");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        batchResult = new StructType(
                "com.vmware.vapi.admin.batch.batch_result",
                fields,
                BatchTypes.BatchResult.class,
                validators,
                false, 
                null,
                fieldNameDetails);
    }
    /**
     * The method input types below all use a plain HashMap, the shared name operation-input,
     * StructValue as binding class and no field name details, unlike the named structs above.
     */
    public static final StructType __createInput;
    public static final Type __createOutput;
    static {
        Map<String, Type> fields = new HashMap<String, Type>();
        List<ConstraintValidator> validators = null;
        // create's input has an empty field map, so the call carries no parameters. Its output is
        // a plain StringType.
        __createInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __createOutput = new StringType();
    }
    public static final StructType __executeInput;
    public static final Type __executeOutput;
    static {
        Map<String, Type> fields = new HashMap<String, Type>();
        fields.put("id", new StringType());
        // Static initializers run in textual order, so operation is already assigned when this
        // block runs. The TypeReference reads it only when resolve is called in any case.
        fields.put("ops", new ListType(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return operation;
                    }
                }));
        List<ConstraintValidator> validators = null;
        __executeInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // execute and destroy both answer with VoidType, matching the AsyncContext<Void> their
        // provider methods receive.
        __executeOutput = new VoidType();
    }
    public static final StructType __destroyInput;
    public static final Type __destroyOutput;
    static {
        Map<String, Type> fields = new HashMap<String, Type>();
        fields.put("id", new StringType());
        List<ConstraintValidator> validators = null;
        __destroyInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __destroyOutput = new VoidType();
    }
    public static final StructType __getStatusInput;
    public static final Type __getStatusOutput;
    static {
        Map<String, Type> fields = new HashMap<String, Type>();
        fields.put("id", new StringType());
        List<ConstraintValidator> validators = null;
        __getStatusInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // The output resolves to the status struct, matching the BatchTypes.Status that getStatus
        // delivers.
        __getStatusOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return status;
            }
        };
    }
    public static final StructType __getResultInput;
    public static final Type __getResultOutput;
    static {
        Map<String, Type> fields = new HashMap<String, Type>();
        fields.put("id", new StringType());
        // op_ids is a required list of strings, and get_result's output resolves to batchResult.
        fields.put("op_ids", new ListType(new StringType()));
        List<ConstraintValidator> validators = null;
        __getResultInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __getResultOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return batchResult;
            }
        };
    }
}
