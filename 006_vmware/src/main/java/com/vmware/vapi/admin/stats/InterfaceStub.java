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
 * The {@link Interface} interface contains additional operations to reset
 * statistics for the entire interface.
 * 
 * <p>
 * Interface: com.vmware.vapi.admin.stats.interface
 */
public class InterfaceStub extends Stub implements Interface {

    /**
     * Binds every call to the interface id "com.vmware.vapi.admin.stats.interface".
     * InterfaceSyncApiInterface registers under the same string, so the two must change together.
     */
    public InterfaceStub(ApiProvider apiProvider, StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier(
                "com.vmware.vapi.admin.stats.interface"), config);
    }

    /**
     * Returns a list of all the interfaces and their count
     * of number of times the interface was invoked
     */
    public List<InterfaceTypes.Properties> list() {
        // The cast is needed because a bare null would match both list(InvocationConfig) and
        // list(AsyncCallback). A null config is passed on unchanged to invokeMethod.
        return list((InvocationConfig) null);
    }

    /**
     * Returns a list of all the interfaces and their count
     * of number of times the interface was invoked
     */
    public List<InterfaceTypes.Properties> list(
            InvocationConfig invocationConfig) {
        // No fields are set on the input structure, since list takes no arguments.
        StructValueBuilder strBuilder = new StructValueBuilder(
                InterfaceDefinitions.__listInput, converter);
        List<InterfaceTypes.Properties> result = null;
        // The raw List cast is unchecked: erasure means the element type is not verified here,
        // only when elements are read as Properties.
        result = (List) invokeMethod(new MethodIdentifier(ifaceId, "list"),
                strBuilder, InterfaceDefinitions.__listInput,
                InterfaceDefinitions.__listOutput, null, invocationConfig);
        return result;
    }

    /**
     * Returns a list of all the interfaces and their count
     * of number of times the interface was invoked <p>
     * Note: this is an asynchronous operation.
     */
    public void list(
            AsyncCallback<List<InterfaceTypes.Properties>> asyncCallback) {
        // The cast selects the two-argument async overload rather than recursing into this one.
        list(asyncCallback, (InvocationConfig) null);
    }

    /**
     * Returns a list of all the interfaces and their count
     * of number of times the interface was invoked <p>
     * Note: this is an asynchronous operation.
     */
    public void list(
            AsyncCallback<List<InterfaceTypes.Properties>> asyncCallback,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                InterfaceDefinitions.__listInput, converter);
        // The name "list" must match the name the server skeleton registers, or the call cannot be
        // routed.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "list"), strBuilder,
                InterfaceDefinitions.__listInput, InterfaceDefinitions.__listOutput,
                null, invocationConfig, asyncCallback);
    }

    /**
     * Clears the interface statistics
     */
    public void clear() {
        // The cast avoids ambiguity with clear(AsyncCallback).
        clear((InvocationConfig) null);
    }

    /**
     * Clears the interface statistics
     */
    public void clear(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                InterfaceDefinitions.__clearInput, converter);
        // The return value is ignored because __clearOutput describes no result.
        invokeMethod(new MethodIdentifier(ifaceId, "clear"), strBuilder,
                InterfaceDefinitions.__clearInput, InterfaceDefinitions.__clearOutput,
                null, invocationConfig);
    }

    /**
     * Clears the interface statistics <p> Note: this is an asynchronous
     * operation.
     */
    public void clear(AsyncCallback<Void> asyncCallback) {
        clear(asyncCallback, (InvocationConfig) null);
    }

    /**
     * Clears the interface statistics <p> Note: this is an asynchronous
     * operation.
     */
    public void clear(AsyncCallback<Void> asyncCallback,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                InterfaceDefinitions.__clearInput, converter);
        // The callback receives Void on success, since clear has no result value.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "clear"), strBuilder,
                InterfaceDefinitions.__clearInput, InterfaceDefinitions.__clearOutput,
                null, invocationConfig, asyncCallback);
    }
}
