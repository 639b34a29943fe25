/*
 * Builds the runtime type model of the session interface in two static blocks. The first assembles
 * the info struct from three typed fields and their naming details. The second defines an empty
 * operation-input struct per operation plus its output type: a secret for create, void for delete,
 * and for get a reference resolving to info. The skeleton and the stub pass these constants to the
 * runtime on every call.
 */
package com.vmware.cis;

import com.vmware.vapi.bindings.type.DateTimeType;
import com.vmware.vapi.bindings.type.SecretType;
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
 * Type and method definitions for {@link Session}.
 */
public class SessionDefinitions {

    /**
     * Wire type of {@link SessionTypes.Info}.
     */
    public static final StructType info;
    static {
        // Locals start null and are reassigned below; details is reused for each field.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // Insertion order keeps user, created_time and last_accessed_time in the declared order.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for user field
        fields.put("user",
                   new StringType());
        // Each entry pairs the wire name with the Java property name, getter and setter, keyed by
        // the wire name.
        details = new StructType.FieldNameDetails(
                "user", "user", "getUser", "setUser");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for created_time field
        fields.put("created_time",
                   new DateTimeType());
        // For example, created_time maps to createdTime with getCreatedTime and setCreatedTime.
        details = new StructType.FieldNameDetails(
                "created_time", "createdTime", "getCreatedTime", "setCreatedTime");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for last_accessed_time field
        fields.put("last_accessed_time",
                   new DateTimeType());
        details = new StructType.FieldNameDetails(
                "last_accessed_time", "lastAccessedTime", "getLastAccessedTime", "setLastAccessedTime");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // Binds the wire struct com.vmware.cis.session.info to SessionTypes.Info, with no
        // validators.
        info =
                new StructType("com.vmware.cis.session.info",
                               fields, SessionTypes.Info.class, validators, false,
                               null, fieldNameDetails);
    }

    /**
     * Operation input and output types. All input structs share the name "operation-input".
     */
    public static final StructType __createInput;
    public static final Type __createOutput;
    public static final StructType __deleteInput;
    public static final Type __deleteOutput;
    public static final StructType __getInput;
    public static final Type __getOutput;

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;

        // A new empty map per input, so none of the three operations takes parameters.
        fields = new HashMap<String, Type>();
        validators = null;
        __createInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        // The secret output matches the char[] returned by the create calls.
        __createOutput = new SecretType();

        fields = new HashMap<String, Type>();
        validators = null;
        __deleteInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        __deleteOutput = new VoidType();

        fields = new HashMap<String, Type>();
        validators = null;
        __getInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        // resolve returns info only when called; by then the first static block has set it,
        // because static initializers run in textual order.
        __getOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return SessionDefinitions.info;
            }
        };
    }
}
