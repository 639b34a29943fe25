/*
 * Builds, once at class initialization, the input struct types and output types for the "list" and
 * "get" methods. The server skeleton and the client stub both use them. Each static block fills a
 * fresh field map keyed by the wire field names.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Type definitions for the input and output of the operation service methods.
 *
 */
public class OperationDefinitions {


    /**
     * StructType for list input parameters
     */
    public static final StructType __listInput;
    /**
     * Declared type of the "list" result: a list of operation identifiers.
     */
    public static final com.vmware.vapi.bindings.type.Type __listOutput;

    static {
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String,StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        
        // A new map per block keeps the "list" fields apart from the "get" fields.
        fields = new HashMap<String,com.vmware.vapi.bindings.type.Type>();
        
        // The key "service_name" is the wire name that both StructValueBuilder and
        // StructValueExtractor use for this argument.
        fields.put("service_name", new IdType("com.vmware.vapi.service"));
        
        // No constraint validators are attached to this input struct.
        validators = null;
        // Both inputs use the struct name "operation-input"; they differ only in their field maps.
        __listInput = new StructType("operation-input", fields,
            StructValue.class,
            validators,
            false,
            null,
            null);
        __listOutput = new ListType(new IdType("com.vmware.vapi.operation"));
    }

    /**
     * StructType for get input parameters
     */
    public static final StructType __getInput;
    /**
     * Declared type of the "get" result, the OperationInfo struct.
     */
    public static final com.vmware.vapi.bindings.type.Type __getOutput;

    static {
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String,StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        
        fields = new HashMap<String,com.vmware.vapi.bindings.type.Type>();
        
        fields.put("service_name", new IdType("com.vmware.vapi.service"));
        
        // Only the "get" input has this second field, which holds the operation identifier.
        fields.put("operation_name", new IdType("com.vmware.vapi.operation"));
        
        validators = null;
        __getInput = new StructType("operation-input", fields,
            StructValue.class,
            validators,
            false,
            null,
            null);
        // The TypeReference defers reading StructDefinitions.operationInfo until resolve() is
        // called, rather than during this class's initialization.
        __getOutput = new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.operationInfo;
                    }};
    }
}
