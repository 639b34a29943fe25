/*
 * Client-side stub that turns each echo call into an invocation through the inherited Stub
 * machinery. The structure argument is packed into a StructValueBuilder shaped by __echoInput. The
 * builder, the method identifier and the input and output types are then handed to invokeMethod,
 * which returns the result, or to invokeMethodAsync, which reports to the completion handler.
 * Overloads without an InvocationConfig delegate to the full ones with null.
 */
package com.vmware.vapi.test.dynamic_structures;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;

/**
 * The client-side stub for the com.vmware.vapi.test.dynamic_structures.service1
 * interface.
 */
public class Service1Stub extends Stub implements Service1 {

    /**
     * Constructs a new instance of {@link Service1Stub}, used for
     * invoking the {@link Service1} methods.
     *
     * @param provider an implementation of the {@link ApiProvider}
     *                 interface.
     * @param config an instance of the {@link StubConfigurationBase} class.
     */
    public Service1Stub(ApiProvider provider, StubConfigurationBase config) {
        // The operation definition list passed to the base class is empty.
        super(provider, new InterfaceIdentifier("com.vmware.vapi.test.dynamic_structures.service1"),
                config, Arrays.<OperationDef>asList()
        );
    }

    @Override
    public Structure echo(Structure structValueParam) {
        // The cast selects the InvocationConfig overload, because a bare null would match both
        // echo(Structure, InvocationConfig) and echo(Structure, AsyncCallback).
        return echo(structValueParam, (InvocationConfig)null);
    }

    @Override
    public Structure echo(Structure structValueParam, InvocationConfig ctx) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoInput, converter);
        // The key must equal the single field name declared in __echoInput.
        strBuilder.addStructField("struct_value_param", structValueParam);
        Structure result = null;
        // The output type is dynamic, so the returned object is cast to the general Structure
        // type.
        result = (Structure )invokeMethod(new MethodIdentifier(ifaceId, "echo"), strBuilder,
            Service1Definitions.__echoInput, Service1Definitions.__echoOutput, null, ctx);
        return result;
    }

    @Override
    public void echo(Structure structValueParam, AsyncCallback<Structure> completionHandler) {
        echo(structValueParam, completionHandler, (InvocationConfig)null);
    }

    @Override
    public void echo(Structure structValueParam, AsyncCallback<Structure> completionHandler, InvocationConfig ctx) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoInput, converter);
        strBuilder.addStructField("struct_value_param", structValueParam);
        // Returns at once, and the outcome goes to completionHandler instead of being returned.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "echo"), strBuilder,
                Service1Definitions.__echoInput, Service1Definitions.__echoOutput, null, ctx, completionHandler);
    }
}
