/*
 * Builds the StructType definitions for the three interposition structures once, at class load.
 * The binding classes return these definitions from _getType and use them to convert and validate
 * their fields. Each definition pairs an ordered map from canonical field names to types with a
 * map from those names to Java property and accessor names. All three are assigned in sequence
 * within one static block, so a reference to one not yet built goes through a TypeReference, which
 * is resolved only when used.
 */
package com.vmware.vapi.std.interposition;

import com.vmware.vapi.bindings.type.DynamicStructType;
import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OpaqueType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Structure definitions of the data passed to interposers.
 */
public class StructDefinitions {

    /**
     * Structure definition for com.vmware.vapi.std.interposition.invocation_request
     */
    public static final StructType invocationRequest;

    /**
     * Structure definition for com.vmware.vapi.std.interposition.invocation_result
     */
    public static final StructType invocationResult;

    /**
     * Structure definition for com.vmware.vapi.std.interposition.security_principal
     */
    public static final StructType securityPrincipal;

    static {
        // These locals are reused for each structure, and validators stays null throughout, so no
        // constraint validators are attached.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        /* com.vmware.vapi.std.interposition.invocation_request */
        fields = new LinkedHashMap<String, Type>();
        // Fields went into a LinkedHashMap to keep declaration order, while this map is only
        // looked up by canonical name, so a HashMap is enough.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("service_id", new StringType());
        details = new StructType.FieldNameDetails("service_id", "serviceId", "getServiceId", "setServiceId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("operation_id", new StringType());
        details = new StructType.FieldNameDetails("operation_id", "operationId", "getOperationId", "setOperationId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Opaque, so any data value may be passed as the operation input.
        fields.put("operation_input", new OpaqueType());
        details = new StructType.FieldNameDetails("operation_input", "operationInput",
                "getOperationInput", "setOperationInput");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // securityPrincipal is assigned only further down this block, so user and groups reach it
        // through references resolved on use; user is optional, while groups is a required list.
        fields.put("user", new OptionalType(new TypeReference<StructType>() {
            public StructType resolve() {
                return securityPrincipal;
            }
        }));
        details = new StructType.FieldNameDetails("user", "user", "getUser", "setUser");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("groups", new ListType(new TypeReference<StructType>() {
            public StructType resolve() {
                return securityPrincipal;
            }
        }));
        details = new StructType.FieldNameDetails("groups", "groups", "getGroups", "setGroups");
        fieldNameDetails.put(details.getCanonicalName(), details);
        invocationRequest = new StructType("com.vmware.vapi.std.interposition.invocation_request",
                fields, InvocationRequest.class, validators, false, null, fieldNameDetails);

        /* com.vmware.vapi.std.interposition.invocation_result */
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // Ties the enum's canonical name to InvocationResult.ResultType, whose valueOf also
        // accepts names outside the two known ones.
        fields.put("result_type", new EnumType("com.vmware.vapi.std.interposition.invocation_result.result_type",
                InvocationResult.ResultType.class));
        details = new StructType.FieldNameDetails("result_type", "resultType", "getResultType", "setResultType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Both output and error are optional, so a result may carry either one, or neither.
        fields.put("output", new OptionalType(new OpaqueType()));
        details = new StructType.FieldNameDetails("output", "output", "getOutput", "setOutput");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // A dynamic struct type lets the error be any structure, matching the Structure-typed Java
        // field.
        fields.put("error", new OptionalType(new DynamicStructType()));
        details = new StructType.FieldNameDetails("error", "error", "getError", "setError");
        fieldNameDetails.put(details.getCanonicalName(), details);
        invocationResult = new StructType("com.vmware.vapi.std.interposition.invocation_result",
                fields, InvocationResult.class, validators, false, null, fieldNameDetails);

        /* com.vmware.vapi.std.interposition.security_principal */
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("name", new StringType());
        details = new StructType.FieldNameDetails("name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("domain", new StringType());
        details = new StructType.FieldNameDetails("domain", "domain", "getDomain", "setDomain");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Assigned last; the references above return this value once it is set.
        securityPrincipal = new StructType("com.vmware.vapi.std.interposition.security_principal",
                fields, SecurityPrincipal.class, validators, false, null, fieldNameDetails);
    }
}
