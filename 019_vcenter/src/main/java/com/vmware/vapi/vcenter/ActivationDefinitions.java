/*
 * Holds the type descriptions for cancel that both server interfaces and the stub share.
 */
package com.vmware.vapi.vcenter;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;

import java.util.HashMap;
import java.util.Map;

public class ActivationDefinitions {

    public static final StructType __cancelInput;

    public static final Type __cancelOutput;

    static {
        StructType __cancelInputType = null;
        __cancelInputType = null;
        __cancelInputType = null;
        __cancelInputType = null;
        Map<String, Type> __cancelInputFields = new HashMap<String, Type>();
        __cancelInputFields.put("activation_id", new IdType("com.vmware.Activation"));
        // The input is a struct named operation-input with one field, activation_id, typed as an
        // identifier of resource type com.vmware.Activation and bound to StructValue.
        __cancelInputType = new StructType("operation-input", __cancelInputFields, StructValue.class, null, false, null, null);
        __cancelInput = __cancelInputType;

        // cancel returns nothing, hence the VoidType output.
        __cancelOutput = new VoidType();

    }
}
