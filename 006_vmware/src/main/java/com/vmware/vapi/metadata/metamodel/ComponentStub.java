/*
 * Client side of the component interface. Each operation packs its arguments into an
 * operation-input struct, names the remote method, and hands both to the Stub base class together
 * with the input and output types from ComponentDefinitions. Every operation has four overloads,
 * and the ones without a config delegate with null. The synchronous forms cast what invokeMethod
 * returns, while the asynchronous forms return nothing and pass the callback on. get and
 * fingerprint declare the standard not-found error as the only error they expect, and list
 * declares none.
 */
package com.vmware.vapi.metadata.metamodel;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;
import java.util.List;

/**
 * Client stub for the <code>com.vmware.vapi.metadata.metamodel.component</code> interface. Every operation has sync and
 * async forms, each with and without InvocationConfig. Overloads without a config pass null.
 */
public class ComponentStub extends Stub implements Component {

    /**
     * This identifier is the same string as ComponentTypes._VAPI_SERVICE_ID and names the service
     * every call on this stub targets.
     */
    public ComponentStub(ApiProvider apiProvider, StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.metamodel.component"), config);
    }

    @Override
    public List<String> list() {
        // The cast selects the config overload, because a bare null would be ambiguous with
        // list(AsyncCallback).
        return list((InvocationConfig) null);
    }

    @Override
    public List<String> list(InvocationConfig invocationConfig) {
        // The list input declares no fields, so the builder is sent without any addStructField
        // call.
        StructValueBuilder strBuilder = new StructValueBuilder(
                ComponentDefinitions.__listInput, converter);
        // The null errors argument means list expects no error types. The cast to List<String>
        // matches __listOutput, a list of strings.
        return (List<String>) invokeMethod(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                ComponentDefinitions.__listInput,
                ComponentDefinitions.__listOutput,
                null,
                invocationConfig);
    }

    @Override
    public void list(AsyncCallback<List<String>> asyncCallback) {
        list(asyncCallback, null);
    }

    @Override
    public void list(AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ComponentDefinitions.__listInput, converter);
        // Nothing is returned here; asyncCallback is handed to the base class to receive the
        // outcome.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                ComponentDefinitions.__listInput,
                ComponentDefinitions.__listOutput,
                null,
                invocationConfig,
                asyncCallback);
    }

    @Override
    public ComponentData get(String componentId) {
        // As with list, the cast keeps null from matching the AsyncCallback overload.
        return get(componentId, (InvocationConfig) null);
    }

    @Override
    public ComponentData get(String componentId, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ComponentDefinitions.__getInput, converter);
        // The key matches the component_id field that ComponentDefinitions declares for this input
        // type.
        strBuilder.addStructField("component_id", componentId);
        // The one declared error is not-found, wrapped in a reference so its struct definition is
        // read only when resolved. The reply is cast to ComponentData to match __getOutput.
        return (ComponentData) invokeMethod(
                new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                ComponentDefinitions.__getInput,
                ComponentDefinitions.__getOutput,
                Arrays.asList(new Type[] {
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }}),
                invocationConfig);
    }

    @Override
    public void get(String componentId, AsyncCallback<ComponentData> asyncCallback) {
        get(componentId, asyncCallback, null);
    }

    @Override
    public void get(String componentId, AsyncCallback<ComponentData> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ComponentDefinitions.__getInput, converter);
        strBuilder.addStructField("component_id", componentId);
        // Same request and error list as the synchronous get, but the component data goes to
        // asyncCallback instead of being returned.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                ComponentDefinitions.__getInput,
                ComponentDefinitions.__getOutput,
                Arrays.asList(new Type[] {
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }}),
                invocationConfig,
                asyncCallback);
    }

    @Override
    public String fingerprint(String componentId) {
        return fingerprint(componentId, (InvocationConfig) null);
    }

    @Override
    public String fingerprint(String componentId, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ComponentDefinitions.__fingerprintInput, converter);
        strBuilder.addStructField("component_id", componentId);
        // The shape is the same as get, with one component_id field and the not-found error, but
        // __fingerprintOutput is a plain string, so the cast is to String.
        return (String) invokeMethod(
                new MethodIdentifier(ifaceId, "fingerprint"),
                strBuilder,
                ComponentDefinitions.__fingerprintInput,
                ComponentDefinitions.__fingerprintOutput,
                Arrays.asList(new Type[] {
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }}),
                invocationConfig);
    }

    @Override
    public void fingerprint(String componentId, AsyncCallback<String> asyncCallback) {
        fingerprint(componentId, asyncCallback, null);
    }

    @Override
    public void fingerprint(String componentId, AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ComponentDefinitions.__fingerprintInput, converter);
        strBuilder.addStructField("component_id", componentId);
        // Asynchronous fingerprint: the request matches the synchronous form, and the string reply
        // is delivered through asyncCallback.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "fingerprint"),
                strBuilder,
                ComponentDefinitions.__fingerprintInput,
                ComponentDefinitions.__fingerprintOutput,
                Arrays.asList(new Type[] {
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }}),
                invocationConfig,
                asyncCallback);
    }
}
