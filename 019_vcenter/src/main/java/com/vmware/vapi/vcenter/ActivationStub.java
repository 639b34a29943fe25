package com.vmware.vapi.vcenter;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;

/**
 * Stub for Activation
 */
public class ActivationStub
    extends Stub
    implements Activation 
{

    /**
     * Constructs a ActivationStub with the specified {@link ApiProvider} and
     * {@link StubConfigurationBase}.
     *
     * @param provider
     * {@link ApiProvider} based on which the Stub is created.
     * @param stubConfig
     * {@link StubConfigurationBase} which is used to create the method calls.
     */
    public ActivationStub(ApiProvider provider, StubConfigurationBase stubConfig) {
        // This interface name must equal the one both skeletons register, or calls will not reach
        // them.
        super(provider, 
            new InterfaceIdentifier("com.vmware.vapi.vcenter.activation"), stubConfig);
    }

    /**
     * Cancels the activation with the given identifier.
     * @param operationId identifier of the activation to be cancelled
     */
    public void cancel(String operationId)
    {
        // This overload passes a null config on to the full overload.
        cancel(operationId, (InvocationConfig)null);
    }

    /**
     * Cancels the activation with the given identifier.
     * @param operationId identifier of the activation to be cancelled
     * @param config {@link InvocationConfig} instance used to configure the method call
     */
    public void cancel(
        String operationId, 
        InvocationConfig config
    )
    {
        // The Java parameter operationId travels under the wire key "activation_id". That key must
        // match ActivationDefinitions and the skeletons' extractors.
        StructValueBuilder inputValueBuilder = new StructValueBuilder(ActivationDefinitions.__cancelInput, converter);
        inputValueBuilder.addStructField("activation_id", operationId);
        // The error list must stay in step with the skeletons' lists, so that each of the five
        // standard errors maps to the same type on both sides.
        invokeMethod(new MethodIdentifier(this.ifaceId, "cancel"), 
            inputValueBuilder, 
                ActivationDefinitions.__cancelInput, 
                ActivationDefinitions.__cancelOutput, 
            Arrays.<Type>asList(new TypeReference<StructType>(){public StructType resolve(){return com.vmware.vapi.std.errors.StructDefinitions.notFound;}}
,new TypeReference<StructType>(){public StructType resolve(){return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState;}}
,new TypeReference<StructType>(){public StructType resolve(){return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;}}
,new TypeReference<StructType>(){public StructType resolve(){return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;}}
,new TypeReference<StructType>(){public StructType resolve(){return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;}}
                          ), config);
    }

    /**
     * Cancels the activation with the given identifier.
     * @param operationId identifier of the activation to be cancelled
     * @param callback {@link AsyncCallback} callback to be invoked when the
     * invocation is completed.
     */
    public void cancel(
        String operationId, 
        final AsyncCallback<Void> callback
    )
    {
        // This overload passes a null config on to the full asynchronous overload.
        cancel(operationId, callback, (InvocationConfig)null);
    }

    /**
     * Cancels the activation with the given identifier.
     * @param operationId identifier of the activation to be cancelled
     * @param callback {@link AsyncCallback} callback to be invoked when the
     * invocation is completed.
     * @param config {@link InvocationConfig} instance used to configure the method call
     */
    public void cancel(
        String operationId, 
        final AsyncCallback<Void> callback, 
        InvocationConfig config 
    )
    {
        // The input is built the same way as in the overload without a callback.
        StructValueBuilder inputValueBuilder = new StructValueBuilder(ActivationDefinitions.__cancelInput, converter);
        inputValueBuilder.addStructField("activation_id", operationId);
        // The outcome, success or one of the listed errors, is delivered through callback instead
        // of being returned.
        invokeMethodAsync(
            new MethodIdentifier(this.ifaceId, "cancel"), 
            inputValueBuilder, 
                ActivationDefinitions.__cancelInput, 
                ActivationDefinitions.__cancelOutput, 
            Arrays.<Type>asList(new TypeReference<StructType>(){public StructType resolve(){return com.vmware.vapi.std.errors.StructDefinitions.notFound;}}
,new TypeReference<StructType>(){public StructType resolve(){return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState;}}
,new TypeReference<StructType>(){public StructType resolve(){return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;}}
,new TypeReference<StructType>(){public StructType resolve(){return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;}}
,new TypeReference<StructType>(){public StructType resolve(){return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;}}
                          ), config, callback);
    }

}
