/*
 * Holds the vAPI type descriptions of the operation service's inputs and outputs, built once in a
 * static initializer. The server skeleton and the client stub both use them to extract, build and
 * convert values. The "list" input carries one service identifier and returns a list of operation
 * identifiers. The "get" input carries a service identifier and an operation identifier and
 * returns a lazily resolved operation info struct.
 */
package com.vmware.vapi.metadata.routing;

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
        // These locals are reused across definitions; details is never assigned a value other than
        // null here.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // A new map is allocated for each struct, so the two input types never hold the same map
        // object.
        fields = new HashMap<String, Type>();
        fields.put("service_name", new IdType("com.vmware.vapi.service"));

        validators = null;
        // Both input structs carry the name "operation-input". They are told apart by their
        // fields, one for list and two for get.
        __listInput = new StructType("operation-input", fields, StructValue.class, validators, false,
            null, null);

        __listOutput = new ListType(new IdType("com.vmware.vapi.operation"));

        fields = new HashMap<String, Type>();
        fields.put("service_name", new IdType("com.vmware.vapi.service"));
        fields.put("operation_name", new IdType("com.vmware.vapi.operation"));

        validators = null;
        __getInput = new StructType("operation-input", fields, StructValue.class, validators, false,
            null, null);

        // The TypeReference postpones the lookup of StructDefinitions.operationInfo until
        // resolve() is called, instead of reading it during this initializer.
        __getOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.operationInfo;
            }
        };
    }
}
