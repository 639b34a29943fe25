/*
 * Builds, once at class load, the binding types that the introspection service stub uses to
 * marshal its calls. The first static block creates info, a structure with a single operations
 * field holding a set of strings. The second block creates the input and output types of list and
 * get. The info block comes first in the class, so info is already set when __getOutput later
 * resolves to it.
 */
package com.vmware.vapi.std.introspection;

import com.vmware.vapi.bindings.type.SetType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Type and method definitions for {@link Service}.
 */
public class ServiceDefinitions {

    /**
     * Structure definition for com.vmware.vapi.std.introspection.service.info
     */
    public static final StructType info;

    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // LinkedHashMap keeps the fields of the struct type in the order they are put.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("operations", new SetType(new StringType()));
        // Ties the canonical name "operations" to its Java name and to the accessor names
        // getOperations and setOperations; it is stored under its canonical name.
        details = new StructType.FieldNameDetails("operations", "operations", "getOperations", "setOperations");
        fieldNameDetails.put(details.getCanonicalName(), details);
        info = new StructType("com.vmware.vapi.std.introspection.service.info",
                fields, ServiceTypes.Info.class, validators, false, null, fieldNameDetails);
    }

    public static final StructType __listInput;
    public static final Type __listOutput;
    public static final StructType __getInput;
    public static final Type __getOutput;

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;

        fields = new HashMap<String, Type>();
        // list takes no arguments, so its input is an operation-input structure with no fields.
        __listInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __listOutput = new SetType(new StringType());

        fields = new HashMap<String, Type>();
        fields.put("id", new StringType());
        __getInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // The get output is a reference that returns info when resolved, not the info type itself.
        __getOutput = new TypeReference<StructType>() {
            public StructType resolve() {
                return info;
            }
        };
    }
}
