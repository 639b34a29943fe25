/*
 * Holds the vAPI type descriptions for the package calls, shared by PackageStub and both server
 * interfaces. A static initializer assigns each of the four final fields exactly once. list takes
 * a struct with no fields and returns a list of strings. get takes a struct with one string field,
 * name, and returns the packageInfo structure.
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

public class PackageDefinitions {

    /**
     * Struct type field definitions for "list" operation input.
     */
    public static final StructType __listInput;

    /**
     * Type definition for "list" operation output.
     */
    public static final com.vmware.vapi.bindings.type.Type __listOutput;

    /**
     * Struct type field definitions for "get" operation input.
     */
    public static final StructType __getInput;

    /**
     * Type definition for "get" operation output.
     */
    public static final com.vmware.vapi.bindings.type.Type __getOutput;

    static {
        {
            Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
            Map<String, StructType.FieldNameDetails> fieldNameDetails = null;

            @SuppressWarnings("unused")
            StructType.FieldNameDetails details = null;

            List<ConstraintValidator> validators = null;
            fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
            validators = null;
            // Both input structs use the name operation-input; they differ only in their field
            // maps.
            __listInput = new StructType("operation-input", fields,
                    StructValue.class, validators, false, null, null);
        }
        // For example, a reply holding two strings converts to a two-element List<String> on the
        // client.
        __listOutput = new ListType(new StringType());
        {
            Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
            Map<String, StructType.FieldNameDetails> fieldNameDetails = null;

            @SuppressWarnings("unused")
            StructType.FieldNameDetails details = null;

            List<ConstraintValidator> validators = null;
            fields = new HashMap<String, com.vmware.vapi.bindings.type.Type>();
            // This key must match the field that PackageStub.get adds and that both get handlers
            // read.
            fields.put("name", new StringType());
            validators = null;
            __getInput = new StructType("operation-input", fields,
                    StructValue.class, validators, false, null, null);
        }
        // A TypeReference defers reading StructDefinitions.packageInfo until resolve() is called,
        // rather than during this static initializer.
        __getOutput = new TypeReference<StructType>() {
            public StructType resolve() {
                return StructDefinitions.packageInfo;
            }
        };
    }
}
