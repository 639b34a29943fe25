/*
 * Client binding for the provider interface and its single operation, get, in synchronous and
 * asynchronous forms. Each form either forwards with a null InvocationConfig, or builds an empty
 * input and calls the inherited invokeMethod or invokeMethodAsync with the definitions from
 * ProviderDefinitions.
 */
package com.vmware.vapi.std.introspection;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

/**
 * Client stub of {@code com.vmware.vapi.std.introspection.provider}. Each call builds the
 * input structure and invokes the operation through the base Stub.
 */
public class ProviderStub extends Stub implements Provider {

    public ProviderStub(ApiProvider apiProvider, StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.std.introspection.provider"), config);
    }

    @Override
    public ProviderTypes.Info get() {
        // The cast selects the InvocationConfig overload, since a bare null would also match
        // get(AsyncCallback) and the call would not compile.
        return get((InvocationConfig) null);
    }

    @Override
    public ProviderTypes.Info get(InvocationConfig invocationConfig) {
        // No fields are added because the get input type declares none. Null is passed for the
        // error types, unlike OperationStub, which lists notFound.
        StructValueBuilder strBuilder = new StructValueBuilder(ProviderDefinitions.__getInput, converter);
        return (ProviderTypes.Info) invokeMethod(new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                ProviderDefinitions.__getInput,
                ProviderDefinitions.__getOutput,
                null,
                invocationConfig);
    }

    @Override
    public void get(AsyncCallback<ProviderTypes.Info> asyncCallback) {
        get(asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void get(AsyncCallback<ProviderTypes.Info> asyncCallback, InvocationConfig invocationConfig) {
        // Same empty input as the synchronous form; any result reaches the caller only through
        // asyncCallback.
        StructValueBuilder strBuilder = new StructValueBuilder(ProviderDefinitions.__getInput, converter);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                ProviderDefinitions.__getInput,
                ProviderDefinitions.__getOutput,
                null,
                invocationConfig,
                asyncCallback);
    }
}
