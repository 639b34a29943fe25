/*
 * Builds, once at class load, the vAPI types that the service server skeletons and ServiceStub use
 * to marshal list and get. For list, these are an empty input struct and a string-list output. For
 * get, they are a one-field input struct and a struct output.
 */
package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.StructType.FieldNameDetails;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contains class definitions for interface 'service'
 *  (Stub Definition)
 *  (Server Definition)
 *
 */
public class ServiceDefinitions {
    public static final StructType __listInput;
    public static final Type __listOutput;
    public static final StructType __getInput;
    public static final Type __getOutput;

    static {
        Map<String,Type> fields = null;
        Map<String, FieldNameDetails> fieldNameDetails = null;
        FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        __listInput = new StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);
        __listOutput = new ListType(new StringType());
        // A fresh map keeps the name field out of the field map given to the list input.
        fields = new HashMap<String, Type>();
        fields.put("name", new IdType("com.vmware.vapi.service"));
        __getInput = new StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);
        // The output is a reference that resolves on demand to StructDefinitions.serviceInfo, so
        // that definition is not read during this static block.
        __getOutput = new TypeReference<StructType>(){ public StructType resolve() { return StructDefinitions.serviceInfo; } };
    }
}
