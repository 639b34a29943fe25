/*
 * Client proxy for name_clash_service: each get overload packs its string argument into the
 * request struct under "id" and passes it to the inherited Stub invocation, either blocking or
 * reporting to a callback. Overloads without a config forward a null config, which the interface
 * docs treat as default behavior.
 */
package com.vmware.vapi.test.naming;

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
 * vAPIs that verify that genclient works for all services and services with
 * names clashing with a keyword or having underscores in their name
 * 
 * <p>NOTE: This class is part of generated SDK and should not be modified.
 */
public class NameClashServiceStub
    extends Stub
    implements NameClashService
{
    public NameClashServiceStub(
            ApiProvider apiProvider,
            StubConfigurationBase config)
    {
        // Registers no operation definitions; each call instead builds a MethodIdentifier from
        // ifaceId and the name "get".
        super(apiProvider,
              new InterfaceIdentifier("com.vmware.vapi.test.naming.name_clash_service"), 
              config,
              Arrays.asList(
                  new OperationDef[] {
                      
                  }
              ));
    }

    /**
     * The cast picks the InvocationConfig overload; a bare null would match both it and the
     * AsyncCallback overload and fail to compile.
     */
    public void get(
            String input) {
        get(input, (InvocationConfig) null);
    }

    public void get(
            String input,
            InvocationConfig _config) {
        StructValueBuilder _strBuilder =
            new StructValueBuilder(NameClashServiceDefinitions.__getInput, this.converter);
        // "id" must match the only field of __getInput and the name the server skeletons extract.
        _strBuilder.addStructField("id", input);
        this.invokeMethod(
                new MethodIdentifier(this.ifaceId, "get"),
                _strBuilder,
                NameClashServiceDefinitions.__getInput,
                NameClashServiceDefinitions.__getOutput, null,
                _config);
    }

    public void get(
            String input,
            AsyncCallback<Void> _callback) {
        get(input, _callback, (InvocationConfig) null);
    }

    public void get(
            String input,
            AsyncCallback<Void> _callback,
            InvocationConfig _config) {
        StructValueBuilder _strBuilder =
            new StructValueBuilder(NameClashServiceDefinitions.__getInput, this.converter);
        _strBuilder.addStructField("id", input);
        // The Void outcome is delivered to _callback rather than returned.
        this.invokeMethodAsync(
                new MethodIdentifier(this.ifaceId, "get"),
                _strBuilder,
                NameClashServiceDefinitions.__getInput,
                NameClashServiceDefinitions.__getOutput, null,
                _config,
                _callback);
    }
}
