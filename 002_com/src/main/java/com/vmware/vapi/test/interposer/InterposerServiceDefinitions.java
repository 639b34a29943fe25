/*
 * Builds the shared input and output types for the interposer operation once, at class load: a
 * struct of two strings and one opaque value, plus a void result.
 */
package com.vmware.vapi.test.interposer;

import com.vmware.vapi.bindings.type.OpaqueType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterposerServiceDefinitions {
    public static final StructType __interposeInput;

    public static final Type __interposeOutput;

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        fields.put("service_name", new StringType());
        fields.put("operation_name", new StringType());
        // OpaqueType matches the untyped DataValue parameter that the stub passes in and the API
        // interfaces cast back out.
        fields.put("operation_input", new OpaqueType());


        // Renaming a key in this map requires the same change in InterposerServiceStub,
        // InterposerServiceApiInterface and InterposerServiceSyncApiInterface, which use these
        // names as literals.
        __interposeInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __interposeOutput = new VoidType();
    }
}
