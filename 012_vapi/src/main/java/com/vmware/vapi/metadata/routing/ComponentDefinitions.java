/*
 * Holds the static type definitions for the three routing component methods: list, get and
 * fingerprint. Each method gets an input struct named operation-input and an output type, and all
 * of them are built once when the class is initialised.
 */
package com.vmware.vapi.metadata.routing;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.ListType;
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
 * Type and method definitions for {@link Component}.
 */
public class ComponentDefinitions {

    /**
     * Operation input and output types. All input structs share the name "operation-input".
     */
    public static final StructType __listInput;
    public static final Type __listOutput;
    public static final StructType __getInput;
    public static final Type __getOutput;
    public static final StructType __fingerprintInput;
    public static final Type __fingerprintOutput;

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;

        // list takes no parameters, so its input struct has an empty field map rather than none.
        fields = new HashMap<String, Type>();
        validators = null;
        __listInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        __listOutput = new ListType(new IdType("com.vmware.vapi.component"));

        // A fresh map is used here so the component_id put below is not added to the map already
        // given to the list input.
        fields = new HashMap<String, Type>();
        fields.put("component_id", new IdType("com.vmware.vapi.component"));
        validators = null;
        __getInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        // get resolves on demand to this package's ComponentData struct, which holds both an info
        // field and a fingerprint field.
        __getOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.componentData;
            }
        };

        fields = new HashMap<String, Type>();
        fields.put("component_id", new IdType("com.vmware.vapi.component"));
        validators = null;
        __fingerprintInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        // fingerprint takes the same single component_id input as get but returns only a plain
        // string.
        __fingerprintOutput = new StringType();
    }
}
