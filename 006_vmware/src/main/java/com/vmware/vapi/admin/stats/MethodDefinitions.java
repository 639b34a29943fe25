/*
 * Builds in static initializers the runtime type descriptions for the method-statistics interface:
 * the properties struct with its three fields, plus the input and output types of the list and
 * clear operations. MethodStub and the skeletons pass these to the bindings layer to build, check
 * and convert request and reply values. The static blocks run top to bottom, and __listOutput
 * reaches properties through a TypeReference resolved on demand.
 */
package com.vmware.vapi.admin.stats;

import com.vmware.vapi.bindings.type.DoubleType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Type and operation definitions for the {@link Method} interface.
 */
public class MethodDefinitions {

    /**
     * Type definition for {@link MethodTypes.Properties} class.
     */
    public static final StructType properties;

    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
    
        // LinkedHashMap keeps the fields in insertion order: name, requests, latency.
        fields = new LinkedHashMap<String, Type>();
        // Keyed by each field's canonical name and holding its getter and setter names; the order
        // of this map carries no meaning.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("name", new StringType());
            details = new StructType.FieldNameDetails("name", "name", "getName", "setName");
            fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("requests", new IntegerType());
            details = new StructType.FieldNameDetails("requests", "requests", "getRequests", "setRequests");
            fieldNameDetails.put(details.getCanonicalName(), details);
        // latency is a floating-point value, unlike the integer request count.
        fields.put("latency", new DoubleType());
            details = new StructType.FieldNameDetails("latency", "latency", "getLatency", "setLatency");
            fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // No validators are attached; the struct is tied to MethodTypes.Properties, the Java class
        // its values map to.
        properties = new StructType(
                "com.vmware.vapi.admin.stats.method.properties", fields,
                MethodTypes.Properties.class, validators, false, null, fieldNameDetails);
    }

    /**
     * Type definition for operation {@link Method#list()}.
     */
    public static final StructType __listInput;

    public static final Type __listOutput;

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        
        validators = null;
        // The input declares no fields, so a list request carries an empty struct, bound to
        // StructValue.class rather than a generated class.
        __listInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        // The element type is fetched through resolve() when the list type needs it, rather than
        // being held directly.
        __listOutput = new ListType(new TypeReference<StructType>() {
    
            public StructType resolve() {
                return properties;
            }

        });
    }

    /**
     * Type definition for operation {@link Method#clear()}.
     */
    public static final StructType __clearInput;

    public static final Type __clearOutput;

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        
        validators = null;
        // Built the same way as the list input: an empty field map, so clear takes no parameters.
        __clearInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        // VoidType marks that clear returns nothing; the sync skeleton answers with VoidValue.
        __clearOutput = new VoidType();
    }
}
