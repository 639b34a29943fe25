/*
 * Client stub for the command-line metadata interface that turns each list, get and fingerprint
 * call into an invocation through the methods inherited from Stub. For each operation the forms
 * without an InvocationConfig forward with null. The full forms build a StructValueBuilder from
 * the CommandDefinitions input type and the inherited converter, add arguments by wire name, and
 * pass method identifier, input and output types, error types and config on. Synchronous forms
 * cast the returned object to the interface's result type, and asynchronous forms hand an
 * AsyncCallback to invokeMethodAsync.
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
 * Client stub for the <code>com.vmware.vapi.metadata.cli.command</code> interface. Every operation has sync and
 * async forms, each with and without InvocationConfig. Overloads without a config pass null.
 */
public class CommandStub extends Stub implements Command {

    /**
     * Each operation builds its MethodIdentifier from the inherited ifaceId and an operation name
     * such as list, get or fingerprint.
     */
    public CommandStub(ApiProvider apiProvider, StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.cli.command"), config);
    }

    @Override
    public List<Identity> list(String path) {
        // The cast selects list(String, InvocationConfig); an uncast null would also fit
        // list(String, AsyncCallback), and the call would not compile.
        return list(path, (InvocationConfig) null);
    }

    @Override
    public List<Identity> list(String path, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                CommandDefinitions.__listInput, converter);
        // The key matches the path field of __listInput, which declares it optional, so a null
        // path can still be sent.
        strBuilder.addStructField("path", path);
        // The unchecked cast relies on __listOutput being a list of identity structs, whose
        // binding class is CommandTypes.Identity.
        return (List<Identity>) invokeMethod(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                CommandDefinitions.__listInput,
                CommandDefinitions.__listOutput,
                Arrays.asList(new Type[] {
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        // notFound from the standard errors is the only error type declared for
                        // list, resolved when resolve is called.
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }}),
                invocationConfig);
    }

    @Override
    public void list(String path, AsyncCallback<List<Identity>> asyncCallback) {
        // No cast is needed, since only the three-argument list takes an AsyncCallback followed by
        // a config.
        list(path, asyncCallback, null);
    }

    @Override
    public void list(String path, AsyncCallback<List<Identity>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                CommandDefinitions.__listInput, converter);
        strBuilder.addStructField("path", path);
        // Same request as the blocking list, but the result or error goes to asyncCallback instead
        // of being returned.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                CommandDefinitions.__listInput,
                CommandDefinitions.__listOutput,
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
    public Info get(Identity identity) {
        // The cast picks get(Identity, InvocationConfig) over get(Identity, AsyncCallback), which
        // an uncast null would also match.
        return get(identity, (InvocationConfig) null);
    }

    @Override
    public Info get(Identity identity, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                CommandDefinitions.__getInput, converter);
        // The whole Identity object goes in as the single identity field, which __getInput types
        // as a reference to the identity struct.
        strBuilder.addStructField("identity", identity);
        // The result is cast to Info, the binding class of the info struct that __getOutput
        // resolves to.
        return (Info) invokeMethod(
                new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                CommandDefinitions.__getInput,
                CommandDefinitions.__getOutput,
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
                CommandDefinitions.__getInput, converter);
        strBuilder.addStructField("identity", identity);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                CommandDefinitions.__getInput,
                CommandDefinitions.__getOutput,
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
        // The cast picks fingerprint(InvocationConfig) over fingerprint(AsyncCallback), the other
        // one-argument overload.
        return fingerprint((InvocationConfig) null);
    }

    @Override
    public String fingerprint(InvocationConfig invocationConfig) {
        // No fields are added, since __fingerprintInput has an empty field map.
        StructValueBuilder strBuilder = new StructValueBuilder(
                CommandDefinitions.__fingerprintInput, converter);
        // The error-type argument is null here, whereas list and get each pass a list naming
        // notFound.
        return (String) invokeMethod(
                new MethodIdentifier(ifaceId, "fingerprint"),
                strBuilder,
                CommandDefinitions.__fingerprintInput,
                CommandDefinitions.__fingerprintOutput,
                null,
                invocationConfig);
    }

    @Override
    public void fingerprint(AsyncCallback<String> asyncCallback) {
        // Only the two-argument fingerprint takes an AsyncCallback, so this null needs no cast.
        fingerprint(asyncCallback, null);
    }

    @Override
    public void fingerprint(AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                CommandDefinitions.__fingerprintInput, converter);
        // Builds the same empty input as the blocking fingerprint and hands asyncCallback on
        // instead of returning the string.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "fingerprint"),
                strBuilder,
                CommandDefinitions.__fingerprintInput,
                CommandDefinitions.__fingerprintOutput,
                null,
                invocationConfig,
                asyncCallback);
    }
}
