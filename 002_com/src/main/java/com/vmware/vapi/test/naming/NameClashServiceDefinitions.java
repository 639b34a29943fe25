/*
 * Builds, once at class initialization, the type descriptors for the name_clash_service get
 * operation: the GetInput structure type, plus the request struct and void result that the stub
 * and both server skeletons use to marshal and unmarshal each call.
 */
package com.vmware.vapi.test.naming;

import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * vAPIs that verify that genclient works for all services and services with
 * names clashing with a keyword or having underscores in their name
 * 
 * <p>NOTE: This class is part of generated SDK and should not be modified.
 */
public class NameClashServiceDefinitions {

    /**
     * Describes GetInput, whose single string field has canonical name "input"; GetInput's
     * _getType returns it.
     */
    public final static StructType getInput;

    /**
     * Request shape for get: the stub writes its argument into field "id" and both skeletons read
     * it back from that field.
     */
    public final static StructType __getInput;

    /**
     * Void, so a get call yields no value.
     */
    public final static Type __getOutput;
    static {
        {
            Map<String, Type> fields = null;
            Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
            StructType.FieldNameDetails details = null;
            List<ConstraintValidator> validators = null;

            // Keeps the fields in the order they are put below.
            fields = new LinkedHashMap<String, Type>();
            fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
            fields.put("input", new StringType());
            details = new StructType
                    .FieldNameDetails("input", "input", "getInput", "setInput");
            fieldNameDetails.put(details.getCanonicalName(), details);
            validators = null;
            getInput = new StructType("com.vmware.vapi.test.naming.name_clash_service.get_input", fields, NameClashServiceTypes.GetInput.class, validators, false, null, fieldNameDetails);
        }
        {
            Map<String, Type> fields = null;
            List<ConstraintValidator> validators = null;

            fields = new HashMap<String, Type>();
            fields.put("id",new StringType());
            validators = null;
            // Bound to plain StructValue rather than a generated class, and given no field name
            // details.
            __getInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
            __getOutput = new VoidType();
        }
    }
}
