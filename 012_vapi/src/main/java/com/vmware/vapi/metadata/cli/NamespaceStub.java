/*
 * Client side of the namespace interface. Each operation packs its arguments into a
 * StructValueBuilder built from the input type in NamespaceDefinitions and the inherited
 * converter. It then calls the base Stub's invokeMethod or invokeMethodAsync with a
 * MethodIdentifier made from ifaceId and the operation name, the input and output types, the
 * declared error types and the InvocationConfig. Synchronous forms cast the returned object to the
 * Java type; asynchronous forms pass the AsyncCallback on and return nothing. Operation names and
 * input field names must match those that NamespaceApiInterface registers and reads.
 */
package com.vmware.vapi.metadata.cli;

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
 * Client stub for the <code>com.vmware.vapi.metadata.cli.namespace</code> interface. Every operation has sync and
 * async forms, each with and without InvocationConfig. Overloads without a config pass null.
 */
public class NamespaceStub extends Stub implements Namespace {

    public NamespaceStub(ApiProvider apiProvider, StubConfigurationBase config) {
        // This identifier string is the same one NamespaceApiInterface passes to its superclass.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.cli.namespace"), config);
    }

    @Override
    public List<Identity> list() {
        // The cast picks list(InvocationConfig); a bare null would also fit list(AsyncCallback),
        // and the call would not compile.
        return list((InvocationConfig) null);
    }

    @Override
    public List<Identity> list(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                NamespaceDefinitions.__listInput, converter);
        // The result is cast to List<Identity>, the Java form of __listOutput. The null for error
        // types means none are declared for list.
        return (List<Identity>) invokeMethod(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                NamespaceDefinitions.__listInput,
                NamespaceDefinitions.__listOutput,
                null,
                invocationConfig);
    }

    @Override
    public void list(AsyncCallback<List<Identity>> asyncCallback) {
        // Only one two-argument list overload exists, so the null needs no cast here.
        list(asyncCallback, null);
    }

    @Override
    public void list(AsyncCallback<List<Identity>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                NamespaceDefinitions.__listInput, converter);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                NamespaceDefinitions.__listInput,
                NamespaceDefinitions.__listOutput,
                null,
                invocationConfig,
                asyncCallback);
    }

    @Override
    public Info get(Identity identity) {
        return get(identity, (InvocationConfig) null);
    }

    @Override
    public Info get(Identity identity, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                NamespaceDefinitions.__getInput, converter);
        // The argument goes under the key "identity", the one field of __getInput and the one the
        // skeleton extracts.
        strBuilder.addStructField("identity", identity);
        // The result is cast to Info. The error list declares notFound only, the same list the
        // server skeleton gives for get.
        return (Info) invokeMethod(
                new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                NamespaceDefinitions.__getInput,
                NamespaceDefinitions.__getOutput,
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
    public void get(Identity identity, AsyncCallback<Info> asyncCallback) {
        get(identity, asyncCallback, null);
    }

    @Override
    public void get(Identity identity, AsyncCallback<Info> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                NamespaceDefinitions.__getInput, converter);
        strBuilder.addStructField("identity", identity);
        // Sends the same request as the synchronous get, but the result or error reaches
        // asyncCallback instead of being returned.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                NamespaceDefinitions.__getInput,
                NamespaceDefinitions.__getOutput,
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
    public String fingerprint() {
        // The cast again chooses between fingerprint(InvocationConfig) and
        // fingerprint(AsyncCallback), which both accept a bare null.
        return fingerprint((InvocationConfig) null);
    }

    @Override
    public String fingerprint(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                NamespaceDefinitions.__fingerprintInput, converter);
        // The fingerprint comes back as a String, matching the StringType in __fingerprintOutput.
        return (String) invokeMethod(
                new MethodIdentifier(ifaceId, "fingerprint"),
                strBuilder,
                NamespaceDefinitions.__fingerprintInput,
                NamespaceDefinitions.__fingerprintOutput,
                null,
                invocationConfig);
    }

    @Override
    public void fingerprint(AsyncCallback<String> asyncCallback) {
        fingerprint(asyncCallback, null);
    }

    @Override
    public void fingerprint(AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                NamespaceDefinitions.__fingerprintInput, converter);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "fingerprint"),
                strBuilder,
                NamespaceDefinitions.__fingerprintInput,
                NamespaceDefinitions.__fingerprintOutput,
                null,
                invocationConfig,
                asyncCallback);
    }
}
