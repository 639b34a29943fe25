/*
 * Client-side proxy for the remote structure-enumeration interface. Each `list` and `get` overload
 * either returns the decoded result or hands it to an `AsyncCallback`. The overloads without an
 * `InvocationConfig` delegate with a null config. The full overloads pack arguments into a
 * `StructValueBuilder` shaped by `StructureDefinitions` and pass it, with the input and output
 * definitions and any declared errors, to the inherited `invokeMethod` or `invokeMethodAsync`.
 */
package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;
import java.util.List;

public class StructureStub extends Stub implements
        com.vmware.vapi.metadata.enumeration.Structure {

    /**
     * The identifier string must match the one `StructureSyncApiInterface` registers under, or
     * calls address a different interface.
     */
    public StructureStub(ApiProvider apiProvider, StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.enumeration.structure"), config);
    }

    public List<String> list() {
        return list((InvocationConfig)null);
    }

    public List<String> list(InvocationConfig invocationConfig) {
        // `list` has no parameters, so the builder carries only the input definition and no fields
        // are added.
        StructValueBuilder strBuilder = new StructValueBuilder(com.vmware.vapi.metadata.enumeration.StructureDefinitions.__listInput, converter);

        List<String> result = null;
        // The null error list means no error types are declared for `list`, unlike `get`.
        result = invokeMethod(new MethodIdentifier(ifaceId, "list"), strBuilder,
                com.vmware.vapi.metadata.enumeration.StructureDefinitions.__listInput, com.vmware.vapi.metadata.enumeration.StructureDefinitions.__listOutput, null, invocationConfig);
        return result;
    }

    /**
     * The result reaches the callback instead of being returned; this overload itself returns
     * nothing.
     */
    public void list(AsyncCallback<List<String>> asyncCallback) {
        list(asyncCallback, (InvocationConfig)null);
    }

    public void list(AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(com.vmware.vapi.metadata.enumeration.StructureDefinitions.__listInput, converter);

        // The arguments are the same as in the blocking overload, plus the callback that receives
        // the decoded result.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "list"), strBuilder,
                com.vmware.vapi.metadata.enumeration.StructureDefinitions.__listInput, com.vmware.vapi.metadata.enumeration.StructureDefinitions.__listOutput, null, invocationConfig, asyncCallback);
    }

    public StructureInfo get(String name) {
        return get(name, (InvocationConfig)null);
    }

    public StructureInfo get(String name, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(com.vmware.vapi.metadata.enumeration.StructureDefinitions.__getInput, converter);
        // The field key "name" must match the field in `__getInput`, because the server extracts
        // it under the same key.
        strBuilder.addStructField("name", name);

        StructureInfo result = null;
        // `notFound` is the one declared error for `get`; the anonymous `TypeReference` defers the
        // lookup of its type until `resolve` is called.
        result = invokeMethod(new MethodIdentifier(ifaceId, "get"), strBuilder,
                com.vmware.vapi.metadata.enumeration.StructureDefinitions.__getInput, com.vmware.vapi.metadata.enumeration.StructureDefinitions.__getOutput,
                Arrays.asList(new com.vmware.vapi.bindings.type.Type[] { new TypeReference<StructType>() { public StructType resolve() { return (StructType)com.vmware.vapi.std.errors.StructDefinitions.notFound; }}}), invocationConfig);
        return result;
    }

    public void get(String name, AsyncCallback<StructureInfo> asyncCallback) {
        get(name, asyncCallback, (InvocationConfig)null);
    }

    public void get(String name, AsyncCallback<StructureInfo> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(com.vmware.vapi.metadata.enumeration.StructureDefinitions.__getInput, converter);
        strBuilder.addStructField("name", name);

        // This mirrors the blocking `get`, including the single `notFound` error, but passes the
        // callback through.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "get"), strBuilder,
                com.vmware.vapi.metadata.enumeration.StructureDefinitions.__getInput, com.vmware.vapi.metadata.enumeration.StructureDefinitions.__getOutput,
                Arrays.asList(new com.vmware.vapi.bindings.type.Type[] { new TypeReference<StructType>() { public StructType resolve() { return (StructType)com.vmware.vapi.std.errors.StructDefinitions.notFound; }}}), invocationConfig, asyncCallback);
    }

}
