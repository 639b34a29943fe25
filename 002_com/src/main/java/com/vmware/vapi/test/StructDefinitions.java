/*
 * Builds, once during class initialization, the two StructType descriptors that OvfError and
 * OvfServerError return from _getType and _getClassType and use to turn their fields into
 * StructValue data. Each block fills a fresh ordered field map and a map from canonical field name
 * to accessor details, then passes both to the StructType constructor.
 */
package com.vmware.vapi.test;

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
 * @exclude
 */
public class StructDefinitions {

    public static final StructType ovfError;

    public static final StructType ovfServerError;

    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;


        {
            // A LinkedHashMap keeps fields in insertion order, so the descriptor lists them in the
            // order they are put below.
            fields = new LinkedHashMap<String, Type>();
            fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
            fields.put("category", new StringType());
            details = new StructType.FieldNameDetails("category",
                    "category", "getCategory", "setCategory");
            // Details are keyed by canonical name, tying the field "category" to the getCategory
            // and setCategory pair.
            fieldNameDetails.put(details.getCanonicalName(), details);
            validators = null;

            ovfError =
                new StructType("com.vmware.vapi.test.ovf_error",
                    fields, OvfError.class, validators, false, null, fieldNameDetails);
        }

        {
            // New maps are created for the second type, so entries added here never end up in the
            // maps already handed to ovfError.
            fields = new LinkedHashMap<String, Type>();
            fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
            // The error field's type is a TypeReference, so the standard error struct is only
            // looked up when resolve is called, not while this initializer runs.
            fields.put("error", new TypeReference<StructType>() { @Override
            public StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.error; } });
            details = new StructType.FieldNameDetails("error",
                    "error", "getError", "setError");
            fieldNameDetails.put(details.getCanonicalName(), details);
            fields.put("category", new StringType());
            details = new StructType.FieldNameDetails("category",
                    "category", "getCategory", "setCategory");
            fieldNameDetails.put(details.getCanonicalName(), details);
            // With validators left null, no extra constraint validators are attached to either
            // type.
            validators = null;

            ovfServerError =
                new StructType("com.vmware.vapi.test.ovf_server_error",
                    fields, OvfServerError.class, validators, false, null, fieldNameDetails);
        }

    }

}
