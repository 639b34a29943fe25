/*
 * Client stub of the activation manager. Each cancel overload builds an input struct holding
 * activation_id according to __cancelInput and sends it as operation "cancel" on the interface
 * named in the constructor. The two blocking overloads go through invokeMethod, and the two
 * callback overloads go through invokeMethodAsync. The overloads without an InvocationConfig pass
 * null. Each call declares not_found as its only error.
 */
package com.vmware.vapi.std.activation;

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
 * Client stub of {@code com.vmware.vapi.std.activation.activation_manager}. Each call builds the
 * input structure and invokes the operation through the base Stub.
 */
public class ActivationManagerStub extends Stub implements ActivationManager {

    public ActivationManagerStub(ApiProvider apiProvider, StubConfigurationBase config) {
        // The interface identifier fixed here becomes ifaceId, which every cancel call uses to
        // build its method identifier.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.std.activation.activation_manager"), config);
    }

    @Override
    public void cancel(String activationId) {
        // The cast selects the InvocationConfig overload; a bare null would also match the
        // AsyncCallback one.
        cancel(activationId, (InvocationConfig) null);
    }

    @Override
    public void cancel(String activationId, InvocationConfig invocationConfig) {
        // converter comes from the Stub base and turns the Java string into a data value of the
        // declared type.
        StructValueBuilder strBuilder = new StructValueBuilder(ActivationManagerDefinitions.__cancelInput, converter);
        strBuilder.addStructField("activation_id", activationId);
        // The output type is void, so nothing is returned; an error from the server comes back
        // through the base Stub.
        invokeMethod(new MethodIdentifier(ifaceId, "cancel"),
                strBuilder,
                ActivationManagerDefinitions.__cancelInput,
                ActivationManagerDefinitions.__cancelOutput,
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        // The not_found type is looked up only when the invocation resolves the
                        // reference.
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }),
                invocationConfig);
    }

    @Override
    public void cancel(String activationId, AsyncCallback<Void> asyncCallback) {
        // The cast keeps the call on the three-argument async overload.
        cancel(activationId, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void cancel(String activationId, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ActivationManagerDefinitions.__cancelInput, converter);
        strBuilder.addStructField("activation_id", activationId);
        // The result or error is delivered to asyncCallback rather than returned.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "cancel"),
                strBuilder,
                ActivationManagerDefinitions.__cancelInput,
                ActivationManagerDefinitions.__cancelOutput,
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            // The same single declared error as the blocking call.
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }),
                invocationConfig,
                asyncCallback);
    }
}
