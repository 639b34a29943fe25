/*
 * Builds the static type descriptions that convert Aggregator calls between Java objects and data
 * values. It defines the Properties struct, an empty input struct for each of get and clear, and
 * an output type for each. The server skeletons and the client stub both read these fields. The
 * properties struct is built in the first static initializer, and get's output type points back at
 * it.
 */
package com.vmware.vapi.admin.stats;

import com.vmware.vapi.bindings.type.IntegerType;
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

public class AggregatorDefinitions {

    /*
     * Type definition for Aggregator.Properties
     */
    public static final StructType properties;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // LinkedHashMap keeps the fields in insertion order: uptime, requests, providers,
        // interfaces, methods. The name-details map uses a HashMap because it is only looked up by
        // name.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("uptime", new StringType());
        // Each FieldNameDetails pairs the wire name with the Java field and its accessor names,
        // and it is keyed by its canonical name. For example, "uptime" maps to getUptime and
        // setUptime.
        details = new StructType.FieldNameDetails("uptime", "uptime", "getUptime", "setUptime");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // IntegerType is used for all four counters, and Properties holds each of them as a long.
        fields.put("requests", new IntegerType());
        details = new StructType.FieldNameDetails("requests", "requests", "getRequests", "setRequests");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("providers", new IntegerType());
        details = new StructType.FieldNameDetails("providers", "providers", "getProviders", "setProviders");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("interfaces", new IntegerType());
        details = new StructType.FieldNameDetails("interfaces", "interfaces", "getInterfaces", "setInterfaces");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("methods", new IntegerType());
        details = new StructType.FieldNameDetails("methods", "methods", "getMethods", "setMethods");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // A null validator list means no constraint validators are attached to the struct;
        // Aggregator.Properties is the binding class that values convert to.
        properties = new StructType("com.vmware.vapi.admin.stats.aggregator.properties", fields,
                Aggregator.Properties.class, validators, false, null, fieldNameDetails);
    }

    /*
     * Type definition for operation input
     */
    public static final StructType __getInput;
    static {
        // The field map is empty because get takes no parameters; clear's input below has the same
        // "operation-input" shape.
        Map<String, Type> fields = new HashMap<String, Type>();
        List<ConstraintValidator> validators = null;
        __getInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
    }

    /*
     * Type definition for operation output
     */
    public static final Type __getOutput = new TypeReference<StructType>() {

        // Resolving at use time returns the properties struct itself, so get's output is the same
        // StructType that Properties._getType returns.
        @Override
        public StructType resolve() {
            return properties;
        }
    };

    /*
     * Type definition for operation input
     */
    public static final StructType __clearInput;
    static {
        Map<String, Type> fields = new HashMap<String, Type>();
        List<ConstraintValidator> validators = null;
        // Same empty input as get, because clear also takes no parameters.
        __clearInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
    }

    /*
     * Type definition for operation output
     */
    public static final Type __clearOutput = new VoidType();
}
