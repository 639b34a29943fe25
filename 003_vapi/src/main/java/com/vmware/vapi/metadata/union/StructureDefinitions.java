/*
 * Declares the input and output types for the two operations of the Structure service, used by the
 * server-side skeleton when unpacking requests and packing results. Inputs are StructTypes named
 * operation-input bound to StructValue, with no field name details; the list input has no fields,
 * the get input one string field, name. list returns a list of strings, while get returns a
 * TypeReference that resolves to StructDefinitions.structureInfo only when asked.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The <code>StructureDefinitions</code> class defines the type definitions
 * for the method input and output parameter types defined in the interface
 * {@link Structure}.
 */
public class StructureDefinitions {

    public static final  StructType __listInput;
    public static final  com.vmware.vapi.bindings.type.Type __listOutput;
    public static final  StructType __getInput;
    public static final  com.vmware.vapi.bindings.type.Type __getOutput;

    static {
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        validators = null;
        __listInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // The list operation's result is a plain list of strings.
        __listOutput = new ListType(new StringType());
        fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("name", new StringType());
        validators = null;
        __getInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // Deferred so that building this value does not read StructDefinitions.structureInfo
        // during this class's initialization.
        __getOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.structureInfo;
            }};
    }

}
