/*
 * Each operation builds an empty StructValueBuilder from its input type and the inherited
 * converter. It then passes the method identifier, the input and output types from
 * SessionDefinitions, two declared error types and the config to the inherited invokeMethod or
 * invokeMethodAsync. Sync forms cast the returned object to the operation's Java type; async forms
 * return nothing and leave the outcome to the callback. The two-element error list is rebuilt on
 * every call.
 */
package com.vmware.cis;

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

/**
 * Client stub for the <code>com.vmware.cis.session</code> interface. Every operation has sync and
 * async forms, each with and without InvocationConfig. Overloads without a config pass null.
 */
public class SessionStub extends Stub implements Session {

    /**
     * The interface id given here becomes ifaceId, from which every MethodIdentifier below is
     * built.
     */
    public SessionStub(ApiProvider apiProvider, StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier("com.vmware.cis.session"), config);
    }

    @Override
    public char[] create() {
        // The cast is needed because create(null) would be ambiguous between the InvocationConfig
        // and AsyncCallback overloads.
        return create((InvocationConfig) null);
    }

    @Override
    public char[] create(InvocationConfig invocationConfig) {
        // No fields are set, since the create input struct declares none.
        StructValueBuilder strBuilder = new StructValueBuilder(
                SessionDefinitions.__createInput, converter);
        // The secret output comes back as char[]; the config, null included, is passed through as
        // given.
        return (char[]) invokeMethod(
                new MethodIdentifier(ifaceId, "create"),
                strBuilder,
                SessionDefinitions.__createInput,
                SessionDefinitions.__createOutput,
                Arrays.asList(new Type[] {
                new TypeReference<StructType>() {
                    // The standard error structs are resolved on demand: service_unavailable here,
                    // unauthenticated in the next reference.
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;
                    }
                }}),
                invocationConfig);
    }

    @Override
    public void create(AsyncCallback<char[]> asyncCallback) {
        // Only one two-argument overload exists, so the null needs no cast here.
        create(asyncCallback, null);
    }

    @Override
    public void create(AsyncCallback<char[]> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                SessionDefinitions.__createInput, converter);
        // Nothing is returned; the result or error is delivered to asyncCallback.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "create"),
                strBuilder,
                SessionDefinitions.__createInput,
                SessionDefinitions.__createOutput,
                Arrays.asList(new Type[] {
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;
                    }
                }}),
                invocationConfig,
                asyncCallback);
    }

    @Override
    public void delete() {
        // Cast for the same overload ambiguity as in create.
        delete((InvocationConfig) null);
    }

    @Override
    public void delete(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                SessionDefinitions.__deleteInput, converter);
        // The return value is ignored because the output type is void.
        invokeMethod(
                new MethodIdentifier(ifaceId, "delete"),
                strBuilder,
                SessionDefinitions.__deleteInput,
                SessionDefinitions.__deleteOutput,
                Arrays.asList(new Type[] {
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;
                    }
                }}),
                invocationConfig);
    }

    @Override
    public void delete(AsyncCallback<Void> asyncCallback) {
        delete(asyncCallback, null);
    }

    @Override
    public void delete(AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                SessionDefinitions.__deleteInput, converter);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "delete"),
                strBuilder,
                SessionDefinitions.__deleteInput,
                SessionDefinitions.__deleteOutput,
                Arrays.asList(new Type[] {
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;
                    }
                }}),
                invocationConfig,
                asyncCallback);
    }

    @Override
    public Info get() {
        // Cast for the same overload ambiguity as in create.
        return get((InvocationConfig) null);
    }

    @Override
    public Info get(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                SessionDefinitions.__getInput, converter);
        // __getOutput resolves to the info struct bound to SessionTypes.Info, so the result is
        // cast to Info.
        return (Info) invokeMethod(
                new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                SessionDefinitions.__getInput,
                SessionDefinitions.__getOutput,
                Arrays.asList(new Type[] {
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;
                    }
                }}),
                invocationConfig);
    }

    @Override
    public void get(AsyncCallback<Info> asyncCallback) {
        get(asyncCallback, null);
    }

    @Override
    public void get(AsyncCallback<Info> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                SessionDefinitions.__getInput, converter);
        // The callback is typed for Info, matching the get output type.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                SessionDefinitions.__getInput,
                SessionDefinitions.__getOutput,
                Arrays.asList(new Type[] {
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;
                    }
                }}),
                invocationConfig,
                asyncCallback);
    }
}
