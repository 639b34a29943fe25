/*
 * Holds the static type descriptors for the four union operations: list, get, checksum and
 * validate. For each operation, the client stub and both server skeletons pass the same
 * input/output pair, so both sides encode and decode alike. Each input is a StructType named
 * "operation-input" that maps parameter names to their types.
 */
package com.vmware.vapi.metadata;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Compile time definitions for structures and operations for the interface.
 */
public class UnionDefinitions {
    /**
     * list takes no parameters, so its field map is empty; the trailing nulls and false leave
     * constraint validators and field-name details unset.
     */
    public final static com.vmware.vapi.bindings.type.StructType __listInput = new com.vmware.vapi.bindings.type.StructType("operation-input",
        new HashMap<String, com.vmware.vapi.bindings.type.Type>(),
        com.vmware.vapi.data.StructValue.class,
        (List<com.vmware.vapi.internal.data.ConstraintValidator>) null, false, (Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>) null, (Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>) null);
    public final static com.vmware.vapi.bindings.type.Type __listOutput = new com.vmware.vapi.bindings.type.ListType(
        new com.vmware.vapi.bindings.type.StringType()
 );
    /**
     * The anonymous HashMap subclass fills the map in its initializer; the key "union_tag_field"
     * must match the name used by addStructField in the stub and valueForField in the skeletons.
     */
    public final static com.vmware.vapi.bindings.type.StructType __getInput = new com.vmware.vapi.bindings.type.StructType("operation-input",
        new HashMap<String, com.vmware.vapi.bindings.type.Type>() {
        {
            put("union_tag_field",
                 new com.vmware.vapi.bindings.type.StringType()
            );
        }
    },
        com.vmware.vapi.data.StructValue.class,
        (List<com.vmware.vapi.internal.data.ConstraintValidator>) null, false, (Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>) null, (Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>) null);
    /**
     * The TypeReference defers the unionInfo lookup until resolve() is called, so the other class
     * need not be initialized when this field is.
     */
    public final static com.vmware.vapi.bindings.type.Type __getOutput = new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
        @Override
        public com.vmware.vapi.bindings.type.StructType resolve() {
            return com.vmware.vapi.metadata.union.StructDefinitions.unionInfo;
        }
    };
    public final static com.vmware.vapi.bindings.type.StructType __checksumInput = new com.vmware.vapi.bindings.type.StructType("operation-input",
        new HashMap<String, com.vmware.vapi.bindings.type.Type>(),
        com.vmware.vapi.data.StructValue.class,
        (List<com.vmware.vapi.internal.data.ConstraintValidator>) null, false, (Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>) null, (Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>) null);
    public final static com.vmware.vapi.bindings.type.Type __checksumOutput = new com.vmware.vapi.bindings.type.StringType(

 );
    /**
     * The three keys must match the names written by the stub and read by the skeletons.
     */
    public final static com.vmware.vapi.bindings.type.StructType __validateInput = new com.vmware.vapi.bindings.type.StructType("operation-input",
        new HashMap<String, com.vmware.vapi.bindings.type.Type>() {
        {
            put("service_name",
                 new com.vmware.vapi.bindings.type.StringType()
            );
            put("operation_name",
                 new com.vmware.vapi.bindings.type.StringType()
            );
            // OpaqueType lets any DataValue pass unconverted; the skeletons cast it straight to
            // DataValue.
            put("operation_input",
                 new com.vmware.vapi.bindings.type.OpaqueType(

 )
            );
        }
    },
        com.vmware.vapi.data.StructValue.class,
        (List<com.vmware.vapi.internal.data.ConstraintValidator>) null, false, (Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>) null, (Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>) null);
    /**
     * The sync skeleton answers this with VoidValue.getInstance() rather than converting a
     * provider result.
     */
    public final static com.vmware.vapi.bindings.type.Type __validateOutput = new com.vmware.vapi.bindings.type.VoidType(

 );
}
