/*
 * Builds, once at class load, the input and output types that the stub and both server interfaces
 * use to encode and decode the list and get calls. Each input is a struct named operation-input
 * whose field names, service_id and operation_id, are the keys those classes write and read. The
 * outputs are a list of operation ids and a lazily resolved OperationInfo struct.
 */
package com.vmware.vapi.metadata.authentication;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperationDefinitions {

    public static final StructType __listInput;

    public static final Type __listOutput;

    public static final StructType __getInput;

    public static final Type __getOutput;

    static {
        // Initialization of the 'list' method definition
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator>  validators = null;
        {
            fields = new HashMap<>();
            // service_id is typed as an id of the com.vmware.vapi.service resource rather than as
            // a plain string.
            fields.put("service_id", new IdType("com.vmware.vapi.service"));
            validators = null;
            __listInput = new StructType(
                "operation-input",
                fields,
                StructValue.class,
                validators,
                false,
                null,
                null);
        }
        __listOutput = new ListType(new IdType("com.vmware.vapi.operation"));

        // Initialization of the 'get' method definition
        {
            // A new map is made so the list input's map object never gains the operation_id entry.
            fields = new HashMap<>();
            fields.put("service_id", new IdType("com.vmware.vapi.service"));
            fields.put("operation_id", new IdType("com.vmware.vapi.operation"));
            validators = null;
            __getInput = new StructType(
                "operation-input",
                fields,
                StructValue.class,
                validators,
                false,
                null,
                null);
        }
        // The OperationInfo struct is fetched from StructDefinitions only when resolve() runs, not
        // during this static block.
        __getOutput = new TypeReference<StructType>() {
            public StructType resolve() {
                return StructDefinitions.operationInfo;
            }
        };
    }
}
