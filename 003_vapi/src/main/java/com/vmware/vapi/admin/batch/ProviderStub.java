/*
 * Client-side proxy for the 'com.vmware.vapi.admin.batch.provider' interface. Every operation
 * packs its arguments into a StructValueBuilder keyed by the field names of the matching
 * ProviderDefinitions input type, then hands it to the invocation helpers of the Stub base class
 * together with the method identifier and the input and output types. Each operation has four
 * overloads; the ones without an InvocationConfig pass null and delegate, so only the two full
 * forms per operation build requests. Synchronous forms call invokeMethod and return its converted
 * result, while callback forms call invokeMethodAsync and deliver the outcome through the handler.
 */
package com.vmware.vapi.admin.batch;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.List;

/**
 * Stub implementation corresponding to 'Provider' API interface
 */

public class ProviderStub extends Stub implements Provider {


    /**
     * Creates a new ProviderStub instance for 'Provider' API interface
     *
     * @param apiProvider API provider to which the invocation requests should be sent
     * @param config Stub configuration
     */
    public ProviderStub(ApiProvider apiProvider,
            StubConfigurationBase config) {
        // This identifier is stored as ifaceId and combined with each operation name to address
        // calls. It is the same name that ProviderApiInterface and ProviderSyncApiInterface
        // register.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.admin.batch.provider"), config);
    }

    /**
     * @{inheritDoc}
     */
    public void add(String name,String msg,String rpc,String addr,String queue) {
        // The cast selects the InvocationConfig overload. With a bare null, both the
        // InvocationConfig and the AsyncCallback overloads would apply and the call would be
        // ambiguous.
        add(name, msg, rpc, addr, queue, (InvocationConfig) null);
    }

    /**
     * @{inheritDoc}
     */
    public void add(String name,String msg,String rpc,String addr,String queue,InvocationConfig ctx) {
        // converter and ifaceId come from the Stub base class; the builder uses __addInput to map
        // each Java argument to its declared field type.
        StructValueBuilder __strBuilder = new StructValueBuilder(ProviderDefinitions.__addInput, converter);
        // Keys must match the field names of __addInput exactly; of the five, queue is the only
        // one declared optional there.
        __strBuilder.addStructField("name", name);
        __strBuilder.addStructField("msg", msg);
        __strBuilder.addStructField("rpc", rpc);
        __strBuilder.addStructField("addr", addr);
        __strBuilder.addStructField("queue", queue);
        invokeMethod(new MethodIdentifier(ifaceId, "add"),
            __strBuilder,
            ProviderDefinitions.__addInput,
            ProviderDefinitions.__addOutput, null, ctx);
    }

    /**
     * @{inheritDoc}
     */
    public void add(String name,String msg,String rpc,String addr,String queue,AsyncCallback<Void> handler) {
        add(name, msg, rpc, addr, queue, handler, (InvocationConfig) null);
    }

    /**
     * @{inheritDoc}
     */
    public void add(String name,String msg,String rpc,String addr,String queue,AsyncCallback<Void> handler,InvocationConfig ctx) {
        StructValueBuilder __strBuilder = new StructValueBuilder(ProviderDefinitions.__addInput, converter);
        __strBuilder.addStructField("name", name);
        __strBuilder.addStructField("msg", msg);
        __strBuilder.addStructField("rpc", rpc);
        __strBuilder.addStructField("addr", addr);
        __strBuilder.addStructField("queue", queue);
        // Builds the same request as the synchronous form, but sends it through invokeMethodAsync;
        // the handler receives either the Void result or the error.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "add"),
            __strBuilder,
            ProviderDefinitions.__addInput,
            ProviderDefinitions.__addOutput, null, ctx, handler);
    }

    /**
     * @{inheritDoc}
     */
    public List<ProviderTypes.Properties> list() {
        return list((InvocationConfig) null);
    }

    /**
     * @{inheritDoc}
     */
    public List<ProviderTypes.Properties> list(InvocationConfig ctx) {
        // __listInput declares no fields, so the request struct stays empty.
        StructValueBuilder __strBuilder = new StructValueBuilder(ProviderDefinitions.__listInput, converter);
        List<ProviderTypes.Properties> __result = null;
        // invokeMethod returns an untyped value converted according to __listOutput, a list of
        // Properties structures, hence the unchecked cast to the typed list.
        __result = (List<ProviderTypes.Properties>)invokeMethod(new MethodIdentifier(ifaceId, "list"),
            __strBuilder,
            ProviderDefinitions.__listInput,
            ProviderDefinitions.__listOutput, null, ctx);
        return __result;
    }

    /**
     * @{inheritDoc}
     */
    public void list(AsyncCallback<List<ProviderTypes.Properties>> handler) {
        list(handler, (InvocationConfig) null);
    }

    /**
     * @{inheritDoc}
     */
    public void list(AsyncCallback<List<ProviderTypes.Properties>> handler,InvocationConfig ctx) {
        StructValueBuilder __strBuilder = new StructValueBuilder(ProviderDefinitions.__listInput, converter);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "list"),
            __strBuilder,
            ProviderDefinitions.__listInput,
            ProviderDefinitions.__listOutput, null, ctx, handler);
    }

    /**
     * @{inheritDoc}
     */
    public void remove(String name) {
        remove(name, (InvocationConfig) null);
    }

    /**
     * @{inheritDoc}
     */
    public void remove(String name,InvocationConfig ctx) {
        StructValueBuilder __strBuilder = new StructValueBuilder(ProviderDefinitions.__removeInput, converter);
        __strBuilder.addStructField("name", name);
        invokeMethod(new MethodIdentifier(ifaceId, "remove"),
            __strBuilder,
            ProviderDefinitions.__removeInput,
            ProviderDefinitions.__removeOutput, null, ctx);
    }

    /**
     * @{inheritDoc}
     */
    public void remove(String name,AsyncCallback<Void> handler) {
        remove(name, handler, (InvocationConfig) null);
    }

    /**
     * @{inheritDoc}
     */
    public void remove(String name,AsyncCallback<Void> handler,InvocationConfig ctx) {
        // Mirrors the synchronous remove; only the invocation helper and the extra handler
        // argument differ.
        StructValueBuilder __strBuilder = new StructValueBuilder(ProviderDefinitions.__removeInput, converter);
        __strBuilder.addStructField("name", name);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "remove"),
            __strBuilder,
            ProviderDefinitions.__removeInput,
            ProviderDefinitions.__removeOutput, null, ctx, handler);
    }
}
