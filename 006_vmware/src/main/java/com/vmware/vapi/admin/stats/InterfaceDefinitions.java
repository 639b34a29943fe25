/*
 * Defines the static types that convert Interface calls between Java and data values. It builds a
 * Properties struct with a name and a request count, an empty input struct for each of list and
 * clear, a list output whose element type refers back to that struct, and a void output for clear.
 * The server skeleton reads these fields for both operations.
 */
package com.vmware.vapi.admin.stats;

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

public class InterfaceDefinitions {

    /*
     * Type definition for Properties
     */
    public static final StructType properties;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // LinkedHashMap keeps name before requests; the name-details map uses a HashMap because it
        // is only looked up by name.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("name", new StringType());
        // Maps the "name" field to getName and setName, keyed by its canonical name "name".
        details = new StructType.FieldNameDetails("name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("requests", new IntegerType());
        details = new StructType.FieldNameDetails("requests", "requests", "getRequests", "setRequests");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // No validators are attached; Interface.Properties is the binding class that values of
        // this struct convert to.
        properties = new StructType("com.vmware.vapi.admin.stats.interface.properties", fields,
                Interface.Properties.class, validators, false, null, fieldNameDetails);
    }

    /*
     * Type definition for operation input
     */
    public static final StructType __listInput;
    static {
        // Empty because list takes no parameters.
        Map<String, Type> fields = new HashMap<String, Type>();
        List<ConstraintValidator> validators = null;
        __listInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
    }

    /*
     * Type definition for operation output
     */
    public static final Type __listOutput = new ListType(new TypeReference<StructType>() {

        @Override
        public StructType resolve() {
            // Resolved at use time to the properties struct, so each list element shares that one
            // type.
            return properties;
        }
    });

    /*
     * Type definition for operation input
     */
    public static final StructType __clearInput;
    static {
        // Same empty input shape as list, because clear also takes no parameters.
        Map<String, Type> fields = new HashMap<String, Type>();
        List<ConstraintValidator> validators = null;
        __clearInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
    }

    /*
     * Type definition for operation output
     */
    public static final Type __clearOutput = new VoidType();
}
