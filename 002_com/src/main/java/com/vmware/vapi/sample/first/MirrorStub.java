/*
 * Client proxy that turns Mirror calls into vAPI invocations on the interface
 * com.vmware.vapi.sample.first.mirror through the given ApiProvider. Overloads without an
 * InvocationConfig forward with a null config. Each full overload packs its argument into the
 * operation's input struct with a StructValueBuilder that uses the stub's converter. It then
 * either calls invokeMethod and casts its return, or calls invokeMethodAsync and leaves the result
 * to the AsyncCallback.
 */
package com.vmware.vapi.sample.first;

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

public class MirrorStub extends Stub implements Mirror {

    public MirrorStub(ApiProvider apiProvider, StubConfigurationBase config) {
        // The identifier must equal the one MirrorApiInterface registers under; the operation
        // definition list passed here is empty.
        super(apiProvider,
                new InterfaceIdentifier("com.vmware.vapi.sample.first.mirror"),
                config,
                Arrays.asList(new OperationDef[] {
                    })
                );
    }

    @Override
    public java.lang.String echo(java.lang.String message
)  {
        // The cast to InvocationConfig selects the config overload; a bare null could also match
        // the AsyncCallback overload.
        return echo(message
, (InvocationConfig)null);
    }

    @Override
    public java.lang.String echo(java.lang.String message
,
                                    InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder =
            new StructValueBuilder(MirrorDefinitions.__echoInput,
                                    this.converter);
        java.lang.String __result = null;
        // The field name must match "message" in MirrorDefinitions.__echoInput, which
        // MirrorApiInterface also reads.
        strBuilder.addStructField("message", message);
        // The method name "echo" pairs with ifaceId to match the name the server registers; the
        // returned object is cast to String, which depends on __echoOutput being a string type.
        __result = (java.lang.String)invokeMethod(new MethodIdentifier(ifaceId, "echo"),
                strBuilder,
                MirrorDefinitions.__echoInput,
                MirrorDefinitions.__echoOutput,
                null,
                invocationConfig);
    	return __result;
    }

    @Override
    public void echo(java.lang.String message
,
                                    AsyncCallback<java.lang.String> asyncCallback) {
        echo(message
, asyncCallback, (InvocationConfig)null);
    }

    @Override
    public void echo(java.lang.String message
,
                                    AsyncCallback<java.lang.String> asyncCallback,
                                    InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder =
            new StructValueBuilder(MirrorDefinitions.__echoInput,
                                    this.converter);
        strBuilder.addStructField("message", message);
        // Returns without a value; the result goes to asyncCallback instead.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "echo"),
                strBuilder,
                MirrorDefinitions.__echoInput,
                MirrorDefinitions.__echoOutput,
                null,
                invocationConfig,
                asyncCallback);
    }

    @Override
    public java.util.List<java.lang.String> sort(java.util.List<java.lang.String> string)  {
        return sort(string
, (InvocationConfig)null);
    }

    @Override
    public java.util.List<java.lang.String> sort(java.util.List<java.lang.String> string
,
                                    InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder =
            new StructValueBuilder(MirrorDefinitions.__sortInput,
                                    this.converter);
        java.util.List<java.lang.String> __result = null;
        // The field name must match "string" in MirrorDefinitions.__sortInput, which
        // MirrorApiInterface also reads.
        strBuilder.addStructField("string", string);
        // The unchecked cast relies on __sortOutput, a list of strings, producing a list; element
        // types are not checked here.
        __result = (java.util.List<java.lang.String>)invokeMethod(new MethodIdentifier(ifaceId, "sort"),
                strBuilder,
                MirrorDefinitions.__sortInput,
                MirrorDefinitions.__sortOutput,
                null,
                invocationConfig);
    	return __result;
    }

    @Override
    public void sort(java.util.List<java.lang.String> string
,
                                    AsyncCallback<java.util.List<java.lang.String>> asyncCallback) {
        sort(string
, asyncCallback, (InvocationConfig)null);
    }

    @Override
    public void sort(java.util.List<java.lang.String> string
,
                                    AsyncCallback<java.util.List<java.lang.String>> asyncCallback,
                                    InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder =
            new StructValueBuilder(MirrorDefinitions.__sortInput,
                                    this.converter);
        strBuilder.addStructField("string", string);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "sort"),
                strBuilder,
                MirrorDefinitions.__sortInput,
                MirrorDefinitions.__sortOutput,
                null,
                invocationConfig,
                asyncCallback);
    }
}
