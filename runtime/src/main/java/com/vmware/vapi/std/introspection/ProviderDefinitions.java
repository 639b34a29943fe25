/*
 * Builds, once at class load, the bindings type of the provider info structure and the input and
 * output types of the provider get operation. The two static blocks run in textual order, so info
 * is assigned before the second block creates __getOutput.
 */
package com.vmware.vapi.std.introspection;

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
 * Type and method definitions for {@link Provider}.
 */
public class ProviderDefinitions {

    /**
     * Structure definition for com.vmware.vapi.std.introspection.provider.info
     */
    public static final StructType info;

    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // A LinkedHashMap keeps id ahead of checksum, and fieldNameDetails maps each canonical
        // field name to its Java getter and setter names.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("id", new StringType());
        details = new StructType.FieldNameDetails("id", "id", "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("checksum", new StringType());
        details = new StructType.FieldNameDetails("checksum", "checksum", "getChecksum", "setChecksum");
        fieldNameDetails.put(details.getCanonicalName(), details);
        info = new StructType("com.vmware.vapi.std.introspection.provider.info",
                fields, ProviderTypes.Info.class, validators, false, null, fieldNameDetails);
    }

    public static final StructType __getInput;
    public static final Type __getOutput;

    static {
        Map<String, Type> fields = new HashMap<String, Type>();
        List<ConstraintValidator> validators = null;
        // get takes no arguments, so its input type is built over an empty field map.
        __getInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // The output is a TypeReference whose resolve returns info when called, rather than info
        // itself.
        __getOutput = new TypeReference<StructType>() {
            public StructType resolve() {
                return info;
            }
        };
    }
}
