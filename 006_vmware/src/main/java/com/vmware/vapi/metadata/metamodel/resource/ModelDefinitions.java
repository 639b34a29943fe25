package com.vmware.vapi.metadata.metamodel.resource;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.SetType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Type and method definitions for {@link Model}.
 */
public class ModelDefinitions {

    /**
     * Operation input and output types. All input structs share the name "operation-input".
     */
    public static final StructType __listInput;
    public static final Type __listOutput;

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;

        fields = new HashMap<String, Type>();
        fields.put("resource_id", new IdType("com.vmware.vapi.resource"));
        validators = null;
        __listInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        __listOutput = new SetType(new IdType("com.vmware.vapi.structure"));
    }
}
