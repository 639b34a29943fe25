/*
 * Client-side stub that turns each replayWithDelay overload into a remote call of
 * "replay_with_delay". The short overloads forward with a null InvocationConfig. The full ones
 * pack delayTime into a struct of the shared input type and pass it, with the method identifier
 * and the input and output types, to the inherited synchronous invokeMethod or asynchronous
 * invokeMethodAsync. No operation definitions and no declared errors are supplied.
 */
package com.vmware.vapi.test.abort;

import java.util.Arrays;

/**
 * The client stub for the abort tests service. Its operation simply sleeps for some time.
 */
public class AbortTestServiceStub extends com.vmware.vapi.internal.bindings.Stub implements AbortTestService {

    /**
     * Stub constructor
     *
     * @param api A non null API provider
     * @param config Stub configuration
     */
    public AbortTestServiceStub(
            com.vmware.vapi.core.ApiProvider api,
            com.vmware.vapi.bindings.StubConfigurationBase config) {
        // The same interface name is registered by both server skeletons in this package.
        super(api, new com.vmware.vapi.core.InterfaceIdentifier("com.vmware.vapi.test.abort.abort_test_service"), config,
              Arrays.asList(new com.vmware.vapi.internal.bindings.OperationDef[] {
            })
        );
    }

    @Override
    public void replayWithDelay(long delayTime) {
        // The cast selects the InvocationConfig overload; a bare null would also match the
        // AsyncCallback overload and be ambiguous.
        replayWithDelay(delayTime, (com.vmware.vapi.bindings.client.InvocationConfig) null /*ctx*/);
    }

    @Override
    public void replayWithDelay(long delayTime, com.vmware.vapi.bindings.client.InvocationConfig ctx) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                AbortTestServiceDefinitions.__replayWithDelayInput, converter);
        // The key must match the field name in __replayWithDelayInput, which is also the name the
        // server skeletons extract.
        strBuilder.addStructField("delay_time", delayTime);
        // Errors is null, so no operation-specific error types are declared, and the void output
        // yields nothing to return.
        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "replay_with_delay"),
                    strBuilder,
                    AbortTestServiceDefinitions.__replayWithDelayInput,
                    AbortTestServiceDefinitions.__replayWithDelayOutput,
                    null /*errors*/ , ctx /*ctx*/);
    }


    @Override
    public void replayWithDelay(long delayTime, com.vmware.vapi.bindings.client.AsyncCallback<Void> cb) {
        // Forwards with no invocation configuration.
        replayWithDelay(delayTime, cb, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    @Override
    public void replayWithDelay(long delayTime, com.vmware.vapi.bindings.client.AsyncCallback<Void> cb,
            com.vmware.vapi.bindings.client.InvocationConfig ctx) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                AbortTestServiceDefinitions.__replayWithDelayInput, converter);
        strBuilder.addStructField("delay_time", delayTime);
        // The call's outcome reaches the caller only through cb, not through a return value.
        invokeMethodAsync(
                     new com.vmware.vapi.core.MethodIdentifier(ifaceId, "replay_with_delay"),
                     strBuilder,
                     AbortTestServiceDefinitions.__replayWithDelayInput,
                     AbortTestServiceDefinitions.__replayWithDelayOutput,
                     null /*errors*/ , ctx /*ctx*/, cb);
    }

}
