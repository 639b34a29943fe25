/*
 * Client-side proxy for com.vmware.vapi.metadata.routing with a single checksum operation in four
 * forms: blocking or callback-based, each with or without an InvocationConfig. The forms without a
 * config pass null to their counterparts. The others build an argument-free input structure from
 * RoutingDefinitions and hand it to invokeMethod or invokeMethodAsync.
 */
package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

public class RoutingStub extends Stub implements Routing {

    public RoutingStub(
            ApiProvider apiProvider,
            StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.routing"), config);
    }

    public String checksum() {
        // The cast is needed because checksum(null) would be ambiguous with
        // checksum(AsyncCallback).
        return checksum((InvocationConfig)null);
    }

    public String checksum(InvocationConfig invocationConfig) {
        final StructValueBuilder strBuilder
            = new StructValueBuilder(RoutingDefinitions.__checksumInput, converter);

        String result = null;
        // No error types are declared, and the returned value is cast to String to match
        // __checksumOutput.
        result = (String)invokeMethod(
            new MethodIdentifier(ifaceId, "checksum"),
            strBuilder,
            RoutingDefinitions.__checksumInput,
            RoutingDefinitions.__checksumOutput,
            null,
            invocationConfig);
        return result;
    }

    public void checksum(AsyncCallback<String> asyncCallback) {
        checksum(asyncCallback, (InvocationConfig)null);
    }

    public void checksum(AsyncCallback<String> asyncCallback,
            InvocationConfig invocationConfig) {
        final StructValueBuilder strBuilder
            = new StructValueBuilder(RoutingDefinitions.__checksumInput, converter);

        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "checksum"),
            strBuilder,
            RoutingDefinitions.__checksumInput,
            RoutingDefinitions.__checksumOutput,
            null,
            invocationConfig,
            asyncCallback);
    }
}
