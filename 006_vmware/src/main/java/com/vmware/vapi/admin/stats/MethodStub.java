package com.vmware.vapi.admin.stats;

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
 * The {@link Method} interface mainly contains methods to retrieve and clear
 * statistics for a particular method in an interface.
 * 
 * <p>
 * Interface: com.vmware.vapi.admin.stats.method
 */
public class MethodStub extends Stub implements Method {

    /**
     * Binds every call to "com.vmware.vapi.admin.stats.method". Both server skeletons register the
     * same string.
     */
    public MethodStub(ApiProvider apiProvider, StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier(
                "com.vmware.vapi.admin.stats.method"), config);
    }

    /**
     * Returns a list of all the methods, their count of
     * requests by clients and their latency values
     */
    public List<MethodTypes.Properties> list() {
        // The cast is needed because a bare null would match both list(InvocationConfig) and
        // list(AsyncCallback).
        return list((InvocationConfig) null);
    }

    /**
     * Returns a list of all the methods, their count of
     * requests by clients and their latency values
     */
    public List<MethodTypes.Properties> list(
            InvocationConfig invocationConfig) {
        // __listInput has an empty field map, so nothing is set on this builder.
        StructValueBuilder strBuilder = new StructValueBuilder(
                MethodDefinitions.__listInput, converter);
        List<MethodTypes.Properties> result = null;
        // The raw List cast is unchecked: erasure means the element type is only checked when
        // elements are read as MethodTypes.Properties.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "list"),
                strBuilder, MethodDefinitions.__listInput,
                MethodDefinitions.__listOutput, null, invocationConfig);
        return result;
    }

    /**
     * Returns a list of all the methods, their count of
     * requests by clients and their latency values <p>
     * Note: this is an asynchronous operation.
     */
    public void list(
            AsyncCallback<List<MethodTypes.Properties>> asyncCallback) {
        // The cast selects the two-argument async overload rather than recursing into this one.
        list(asyncCallback, (InvocationConfig) null);
    }

    /**
     * Returns a list of all the methods, their count of
     * requests by clients and their latency values <p>
     * Note: this is an asynchronous operation.
     */
    public void list(
            AsyncCallback<List<MethodTypes.Properties>> asyncCallback,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                MethodDefinitions.__listInput, converter);
        // The name "list" must match the name registered by the skeletons.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "list"), strBuilder,
                MethodDefinitions.__listInput, MethodDefinitions.__listOutput,
                null, invocationConfig, asyncCallback);
    }

    /**
     * Clears the statistics for the particular method
     */
    public void clear() {
        // The cast avoids ambiguity with clear(AsyncCallback).
        clear((InvocationConfig) null);
    }

    /**
     * Clears the statistics for the particular method
     */
    public void clear(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                MethodDefinitions.__clearInput, converter);
        // The return value is ignored because __clearOutput is a VoidType.
        invokeMethod(new MethodIdentifier(ifaceId, "clear"), strBuilder,
                MethodDefinitions.__clearInput, MethodDefinitions.__clearOutput,
                null, invocationConfig);
    }

    /**
     * Clears the statistics for the particular method <p> Note: this is an
     * asynchronous operation.
     */
    public void clear(AsyncCallback<Void> asyncCallback) {
        // The cast selects the overload that takes a config.
        clear(asyncCallback, (InvocationConfig) null);
    }

    /**
     * Clears the statistics for the particular method <p> Note: this is an
     * asynchronous operation.
     */
    public void clear(AsyncCallback<Void> asyncCallback,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                MethodDefinitions.__clearInput, converter);
        // The callback receives Void on success.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "clear"), strBuilder,
                MethodDefinitions.__clearInput, MethodDefinitions.__clearOutput,
                null, invocationConfig, asyncCallback);
    }
}
