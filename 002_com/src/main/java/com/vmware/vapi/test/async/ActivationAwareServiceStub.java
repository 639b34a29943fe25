package com.vmware.vapi.test.async;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;

import java.util.Arrays;

/**
 * Stub class generated from 
 * com.vmware.vapi.test.async.ActivationAwareService
 */
public class ActivationAwareServiceStub extends com.vmware.vapi.internal.bindings.Stub
        implements ActivationAwareService {
    /**
     * @param apiProvider The ApiProvider the stub will use to make it's invoke
     *                    calls.
     * @param config StubConfigurationBase instance
     */
    public ActivationAwareServiceStub(ApiProvider apiProvider, StubConfigurationBase config) {
        // No OperationDef is registered. Each method passes its identifier, input, output and
        // error types directly to invokeMethod.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.async.activation_aware_service"),
                config,
                Arrays.<OperationDef>asList(
                ));
    }

    /**
     * Test cancellable operation.
     *
     * @param iterations number of iterations for which work will be done
     * @return sum of first 10 natural numbers
     */
    public long testCancellable(
            long iterations) {
        // The cast picks the InvocationConfig overload, because a bare null would also match the
        // AsyncCallback overload.
        return testCancellable(iterations, (InvocationConfig) null);
    }

    /**
     * Test cancellable operation.
     *
     * @param iterations number of iterations for which work will be done
     * @param ctx Invocation configuration (async config), which stores information
     *            on how the invocation must be done.
     * @return sum of first 10 natural numbers
     */
    public long testCancellable(
            long iterations,
            com.vmware.vapi.bindings.client.InvocationConfig ctx) {
        StructValueBuilder strBuilder =
                new StructValueBuilder(ActivationAwareServiceDefinitions.__testCancellableInput, converter);
            // The field name must equal the key in ActivationAwareServiceDefinitions, or the
            // server-side extractor will not find it.
            strBuilder.addStructField("iterations", iterations);

            Long result   = null;
            // This call blocks until the result arrives. "test_cancellable" must match the name
            // the skeletons register.
            result = (Long) invokeMethod(
                    new MethodIdentifier (
                    ifaceId, "test_cancellable"),
                    strBuilder,
                    ActivationAwareServiceDefinitions.__testCancellableInput,
                    ActivationAwareServiceDefinitions.__testCancellableOutput,
                    Arrays.<Type>asList(
                        new TypeReference<StructType>() {
                            @Override
                            public StructType resolve() {
                                // This must stay the same as the error list in the server
                                // skeletons.
                                return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState;
                            }
                        }
                    ),
                    ctx);
        // Unboxing to long throws NullPointerException if the call returned a null Long.
        return result;
    }
    /**
     * Test cancellable operation.
     *
     * @param iterations number of iterations for which work will be done
     * @param callback Callback to invoke with output
     */
    public void testCancellable(
            long iterations,
            com.vmware.vapi.bindings.client.AsyncCallback<Long> callback) {
        // Delegates with no invocation config. With the cast, null is passed as the config
        // argument.
        testCancellable(iterations, callback, (InvocationConfig)null);
    }

    /**
     * Test cancellable operation.
     *
     * @param iterations number of iterations for which work will be done
     * @param ctx Invocation configuration (async config), which stores information
     *            on how the invocation must be done.
     * @param callback Callback to invoke with output
     */
    public void testCancellable(
            long iterations,
            com.vmware.vapi.bindings.client.AsyncCallback<Long> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx) {
        StructValueBuilder strBuilder =
                new StructValueBuilder(ActivationAwareServiceDefinitions.__testCancellableInput, converter);
        strBuilder.addStructField("iterations", iterations);
        // Unlike invokeMethod, this does not return the result. The outcome goes only to callback.
        invokeMethodAsync(
                new MethodIdentifier (
                ifaceId, "test_cancellable"),
                strBuilder,
                ActivationAwareServiceDefinitions.__testCancellableInput,
                ActivationAwareServiceDefinitions.__testCancellableOutput,
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState;
                        }
                    }
                ),
                ctx,
                callback);
    }
}
