/*
 * Client-side proxy that turns each Source call into a remote invocation of the
 * com.vmware.vapi.metadata.cli.source interface. Each method fills a StructValueBuilder for the
 * operation's input struct from SourceDefinitions using the inherited converter. It then calls
 * either invokeMethod, which blocks and whose result is cast to the declared return type, or
 * invokeMethodAsync, which hands the result to the callback. Both receive the method identifier,
 * the input and output types, and the error structs the operation may report. Create lists three
 * standard errors, list passes null, and delete, get, reload and fingerprint each list only
 * notFound.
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
 * Client stub for the <code>com.vmware.vapi.metadata.cli.source</code> interface. Every operation has sync and
 * async forms, each with and without InvocationConfig. Overloads without a config pass null.
 */
public class SourceStub extends Stub implements Source {

    /**
     * The interface identifier passed to the base class becomes ifaceId, which every method pairs
     * with its operation name to build the MethodIdentifier.
     */
    public SourceStub(ApiProvider apiProvider, StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.cli.source"), config);
    }

    @Override
    public void create(String sourceId, CreateSpec spec) {
        // The cast picks the InvocationConfig overload; a bare null would be ambiguous with the
        // AsyncCallback overload of the same arity and would not compile.
        create(sourceId, spec, (InvocationConfig) null);
    }

    @Override
    public void create(String sourceId, CreateSpec spec, InvocationConfig invocationConfig) {
        // The builder is tied to __createInput, so the field names added next must match its keys
        // source_id and spec exactly.
        StructValueBuilder strBuilder = new StructValueBuilder(
                SourceDefinitions.__createInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        strBuilder.addStructField("spec", spec);
        // Blocking call whose void output means nothing is returned; the error types are wrapped
        // in TypeReference so the standard error structs are read only when resolve() is called.
        invokeMethod(
                new MethodIdentifier(ifaceId, "create"),
                strBuilder,
                SourceDefinitions.__createInput,
                SourceDefinitions.__createOutput,
                Arrays.asList(new Type[] {
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.alreadyExists;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }}),
                invocationConfig);
    }

    @Override
    public void create(String sourceId, CreateSpec spec, AsyncCallback<Void> asyncCallback) {
        // A four-argument call has only one matching overload, so the null config needs no cast
        // here.
        create(sourceId, spec, asyncCallback, null);
    }

    @Override
    public void create(String sourceId, CreateSpec spec, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        // Input is built the same way as in the blocking form, so both paths send identical data.
        StructValueBuilder strBuilder = new StructValueBuilder(
                SourceDefinitions.__createInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        strBuilder.addStructField("spec", spec);
        // Same arguments as the blocking create plus the callback, which invokeMethodAsync takes
        // last.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "create"),
                strBuilder,
                SourceDefinitions.__createInput,
                SourceDefinitions.__createOutput,
                Arrays.asList(new Type[] {
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.alreadyExists;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                    }
                },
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
    public void delete(String sourceId) {
        // Cast needed for the same overload reason as in create.
        delete(sourceId, (InvocationConfig) null);
    }

    @Override
    public void delete(String sourceId, InvocationConfig invocationConfig) {
        // Delete's input struct holds only source_id.
        StructValueBuilder strBuilder = new StructValueBuilder(
                SourceDefinitions.__deleteInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        // Only notFound is declared as a possible error for delete.
        invokeMethod(
                new MethodIdentifier(ifaceId, "delete"),
                strBuilder,
                SourceDefinitions.__deleteInput,
                SourceDefinitions.__deleteOutput,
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
    public void delete(String sourceId, AsyncCallback<Void> asyncCallback) {
        delete(sourceId, asyncCallback, null);
    }

    @Override
    public void delete(String sourceId, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        // Async delete builds the same one-field input as the blocking form.
        StructValueBuilder strBuilder = new StructValueBuilder(
                SourceDefinitions.__deleteInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        // The outcome goes to asyncCallback rather than being returned.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "delete"),
                strBuilder,
                SourceDefinitions.__deleteInput,
                SourceDefinitions.__deleteOutput,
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
    public Info get(String sourceId) {
        // Cast selects the InvocationConfig overload over the AsyncCallback one.
        return get(sourceId, (InvocationConfig) null);
    }

    @Override
    public Info get(String sourceId, InvocationConfig invocationConfig) {
        // Get's input holds only source_id.
        StructValueBuilder strBuilder = new StructValueBuilder(
                SourceDefinitions.__getInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        // The cast to Info relies on __getOutput resolving to SourceDefinitions.info, whose
        // binding class is SourceTypes.Info.
        return (Info) invokeMethod(
                new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                SourceDefinitions.__getInput,
                SourceDefinitions.__getOutput,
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
    public void get(String sourceId, AsyncCallback<Info> asyncCallback) {
        get(sourceId, asyncCallback, null);
    }

    @Override
    public void get(String sourceId, AsyncCallback<Info> asyncCallback, InvocationConfig invocationConfig) {
        // Async get sends the same input as the blocking form.
        StructValueBuilder strBuilder = new StructValueBuilder(
                SourceDefinitions.__getInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        // The callback is typed for Info, matching the struct that __getOutput resolves to.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                SourceDefinitions.__getInput,
                SourceDefinitions.__getOutput,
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
    public List<String> list() {
        // Cast selects the InvocationConfig overload.
        return list((InvocationConfig) null);
    }

    @Override
    public List<String> list(InvocationConfig invocationConfig) {
        // No fields are added because __listInput has none.
        StructValueBuilder strBuilder = new StructValueBuilder(
                SourceDefinitions.__listInput, converter);
        // The error list is null here rather than an empty list, and the cast to List<String> is
        // unchecked against the list-of-ids output type.
        return (List<String>) invokeMethod(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                SourceDefinitions.__listInput,
                SourceDefinitions.__listOutput,
                null,
                invocationConfig);
    }

    @Override
    public void list(AsyncCallback<List<String>> asyncCallback) {
        list(asyncCallback, null);
    }

    @Override
    public void list(AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig) {
        // Async list also sends an empty input.
        StructValueBuilder strBuilder = new StructValueBuilder(
                SourceDefinitions.__listInput, converter);
        // The null error list is passed in the same position as in the blocking form.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                SourceDefinitions.__listInput,
                SourceDefinitions.__listOutput,
                null,
                invocationConfig,
                asyncCallback);
    }

    @Override
    public void reload(String sourceId) {
        // Cast selects the InvocationConfig overload.
        reload(sourceId, (InvocationConfig) null);
    }

    @Override
    public void reload(String sourceId, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                SourceDefinitions.__reloadInput, converter);
        // The source_id field is optional in __reloadInput, so sourceId may be null to cover all
        // sources.
        strBuilder.addStructField("source_id", sourceId);
        // Reload returns nothing; only notFound is declared as an error.
        invokeMethod(
                new MethodIdentifier(ifaceId, "reload"),
                strBuilder,
                SourceDefinitions.__reloadInput,
                SourceDefinitions.__reloadOutput,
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
    public void reload(String sourceId, AsyncCallback<Void> asyncCallback) {
        reload(sourceId, asyncCallback, null);
    }

    @Override
    public void reload(String sourceId, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                SourceDefinitions.__reloadInput, converter);
        // Async reload accepts a null id just like the blocking form.
        strBuilder.addStructField("source_id", sourceId);
        // The result, void here, is delivered through asyncCallback.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "reload"),
                strBuilder,
                SourceDefinitions.__reloadInput,
                SourceDefinitions.__reloadOutput,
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
    public String fingerprint(String sourceId) {
        // Cast selects the InvocationConfig overload.
        return fingerprint(sourceId, (InvocationConfig) null);
    }

    @Override
    public String fingerprint(String sourceId, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                SourceDefinitions.__fingerprintInput, converter);
        // As with reload, a null sourceId is accepted because the field is optional.
        strBuilder.addStructField("source_id", sourceId);
        // The cast to String matches the StringType set for __fingerprintOutput.
        return (String) invokeMethod(
                new MethodIdentifier(ifaceId, "fingerprint"),
                strBuilder,
                SourceDefinitions.__fingerprintInput,
                SourceDefinitions.__fingerprintOutput,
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
    public void fingerprint(String sourceId, AsyncCallback<String> asyncCallback) {
        fingerprint(sourceId, asyncCallback, null);
    }

    @Override
    public void fingerprint(String sourceId, AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                SourceDefinitions.__fingerprintInput, converter);
        // Async fingerprint builds the same optional-id input.
        strBuilder.addStructField("source_id", sourceId);
        // The fingerprint string reaches asyncCallback instead of being returned.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "fingerprint"),
                strBuilder,
                SourceDefinitions.__fingerprintInput,
                SourceDefinitions.__fingerprintOutput,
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
