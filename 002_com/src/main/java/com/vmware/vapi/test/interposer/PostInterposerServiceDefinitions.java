/*
 * Builds the input and output types for the post-interposer operation once, at class load. The
 * input is a struct whose two fields are dynamic structures, each constrained by a validator tied
 * to a standard interposition struct. The output is void.
 */
package com.vmware.vapi.test.interposer;

import com.vmware.vapi.bindings.type.DynamicStructType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.HasFieldsOfValidator;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostInterposerServiceDefinitions {
    public static final StructType __interposeInput;

    public static final Type __interposeOutput;

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        // The field accepts a dynamic structure rather than a fixed type; its HasFieldsOfValidator
        // is given the standard invocationRequest struct, read when resolve is called.
        fields.put("invocation_request", new DynamicStructType(Arrays.asList(new ConstraintValidator[] {
                                                                                new HasFieldsOfValidator(new TypeReference<StructType>() {

                @Override
                public StructType resolve() {
                    return com.vmware.vapi.std.interposition.StructDefinitions.invocationRequest;
                }
            })})));
        // Same pattern for the result field, tied to the invocationResult struct instead.
        fields.put("invocation_result", new DynamicStructType(Arrays.asList(new ConstraintValidator[] {
                                                                                new HasFieldsOfValidator(new TypeReference<StructType>() {

                @Override
                public StructType resolve() {
                    return com.vmware.vapi.std.interposition.StructDefinitions.invocationResult;
                }
            })})));


        // The two keys must match the literals written by PostInterposerServiceStub and read by
        // PostInterposerServiceApiInterface.
        __interposeInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __interposeOutput = new VoidType();
    }
}
