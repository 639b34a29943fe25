/*
 * Builds the type descriptions for the identifier service's two operations once, when the class
 * loads. ServiceStub, ServiceApiInterface and ServiceSyncApiInterface use them to encode inputs
 * and decode outputs. Each operation gets an input StructType named operation-input, whose fields
 * are the parameters, and an output Type. The static initializer has two inner blocks, so each can
 * reuse the same local variable names.
 */
package com.vmware.vapi.metadata.identifier;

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

/**
 * The ServiceDefinitions class contains descriptions of the operations
 * defined in interface com.vmware.vapi.metadata.identifier.service.
 *
 * @see com.vmware.vapi.bindings.type.Type
 */

public class ServiceDefinitions {
    /**
     * Describes list's input, which has no fields.
     */
    public final static StructType __listInput;
    public final static Type __listOutput;
    public final static StructType __getInput;
    public final static Type __getOutput;

    static {
         {
            // Only fields reaches the struct; fieldNameDetails and details are never used, and
            // validators stays null.
            Map<String, Type> fields = null;
            Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
            StructType.FieldNameDetails details = null;
            List<ConstraintValidator> validators = null;
            fields = new HashMap<String, Type>();
            validators = null;
            // list takes no parameters, so its input struct wraps an empty field map.
            __listInput = new StructType(
                    "operation-input",
                    fields,
                    StructValue.class,
                    validators,
                    false,
                    null,
                    null);
            // The list result is a list of identifiers of the service resource type.
            __listOutput = new ListType(
                    new IdType("com.vmware.vapi.service"));
        }
         {
            Map<String, Type> fields = null;
            Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
            StructType.FieldNameDetails details = null;
            List<ConstraintValidator> validators = null;
            fields = new HashMap<String, Type>();
            // The key "name" must match the field that ServiceStub adds and that the server-side
            // get methods extract.
            fields.put("name", new IdType("com.vmware.vapi.service"));
            validators = null;
            __getInput = new StructType(
                    "operation-input",
                    fields,
                    StructValue.class,
                    validators,
                    false,
                    null,
                    null);
            // StructDefinitions.serviceInfo is read only when resolve is called, not while this
            // initializer runs.
            __getOutput = new TypeReference<StructType>() {
                public StructType resolve() { return StructDefinitions.serviceInfo; }};
        }
    }

}
