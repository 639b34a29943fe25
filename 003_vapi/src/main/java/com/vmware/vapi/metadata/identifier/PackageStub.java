/*
 * Client-side implementation of Package that turns each call into a request on the given
 * ApiProvider for com.vmware.vapi.metadata.identifier.package. Each overload without an
 * InvocationConfig forwards to its sibling with a null config, so four methods do the work. Those
 * methods fill a StructValueBuilder over the PackageDefinitions input type. They then call the
 * inherited invokeMethod, whose result is cast to the typed return value, or invokeMethodAsync,
 * which hands the outcome to the callback. get declares the NotFound error struct as its only
 * error type, where list passes null.
 */
package com.vmware.vapi.metadata.identifier;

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

/**
 * Client-side stub implementation for the package interface.
 */
public class PackageStub extends Stub implements Package {

    /**
     * Create stub instance for the package interface.
     * @param apiProvider API Provider that will process the requests
     * @param config Stub configuration containing the connection details
     */
    public PackageStub(ApiProvider apiProvider, StubConfigurationBase config) {
        // The identifier must match the one the server skeletons register, since requests are
        // addressed by it.
        super(apiProvider, new InterfaceIdentifier(
                "com.vmware.vapi.metadata.identifier.package"), config);
    }

    public List<String> list() {
        // The cast picks the InvocationConfig overload; a bare null would be ambiguous with
        // list(AsyncCallback).
        return list((InvocationConfig) null /* invocationConfig */);
    }

    public List<String> list(InvocationConfig invocationConfig) {
        // The builder is still created although __listInput has no fields, since invokeMethod
        // takes it as the argument source.
        StructValueBuilder strBuilder = new StructValueBuilder(
            PackageDefinitions.__listInput, converter);
        List<String> result = null;
        // The cast is unchecked; the list elements are whatever the converter produces for
        // __listOutput.
        result = (List<String>) invokeMethod(
            new MethodIdentifier(ifaceId, "list"),
            strBuilder,
            PackageDefinitions.__listInput,
            PackageDefinitions.__listOutput,
            null /* errors */,
            invocationConfig);
        return result;
    }

    public void list(AsyncCallback<List<String>> asyncCallback) {
        list(asyncCallback, (InvocationConfig) null /* invocationConfig */);
    }

    public void list(AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
            PackageDefinitions.__listInput, converter);
        // Returns without a result; the outcome is delivered to asyncCallback.
        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "list"),
            strBuilder,
            PackageDefinitions.__listInput,
            PackageDefinitions.__listOutput,
            null /* errors */,
            invocationConfig,
            asyncCallback);
    }

    public PackageInfo get(String name) {
        // The cast picks the InvocationConfig overload; a bare null would be ambiguous with
        // get(String, AsyncCallback).
        return get(name, (InvocationConfig) null /* invocationConfig */);
    }

    public PackageInfo get(String name, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
            PackageDefinitions.__getInput, converter);
        // name is the only field __getInput defines, so it is the entire request payload.
        strBuilder.addStructField("name", name);
        PackageInfo result = null;
        // The NotFound struct, wrapped in a TypeReference, is resolved only when needed and is the
        // one error type declared for get.
        result = (PackageInfo) invokeMethod(
            new MethodIdentifier(ifaceId, "get"),
            strBuilder,
            PackageDefinitions.__getInput,
            PackageDefinitions.__getOutput,
            Arrays.asList(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                } /* errors */),
            invocationConfig);
        return result;
    }

    public void get(String name, AsyncCallback<PackageInfo> asyncCallback) {
        get(name, asyncCallback, (InvocationConfig) null /* invocationConfig */);
    }

    public void get(String name, AsyncCallback<PackageInfo> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
            PackageDefinitions.__getInput, converter);
        strBuilder.addStructField("name", name);
        // Same request as the synchronous get, but the result or error goes to asyncCallback
        // instead of being returned.
        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "get"),
            strBuilder,
            PackageDefinitions.__getInput,
            PackageDefinitions.__getOutput,
            Arrays.asList(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                } /* errors */),
            invocationConfig,
            asyncCallback);
    }

}
