/*
 * Client-side proxy that turns six identity-source operations (create, delete, get, list, reload,
 * fingerprint) into remote calls through the inherited Stub machinery. Each operation has four
 * overloads: synchronous or asynchronous, each with or without an InvocationConfig. The shorter
 * overloads pass a null config and delegate to the longer ones. The longer ones pack the arguments
 * into a StructValueBuilder shaped by that operation's input definition in SourceDefinitions. They
 * then hand the builder, the input and output definitions and the declared error types to
 * invokeMethod, or to invokeMethodAsync, which delivers the outcome to a callback. The stub keeps
 * no state of its own beyond what its constructor passes to Stub.
 */
package com.vmware.vapi.metadata.authentication;

import com.vmware.vapi.internal.bindings.Stub;

/**
 * ifaceId and converter are not declared here, so they come from Stub; every MethodIdentifier
 * below is ifaceId plus a fixed operation name such as "create".
 */
public class SourceStub extends Stub implements Source {

    /**
     * The interface identifier string is fixed here, so every operation of this stub addresses the
     * same service interface; apiProvider, typeConverter and config are forwarded to Stub
     * unchanged.
     */
    public SourceStub(com.vmware.vapi.core.ApiProvider apiProvider, com.vmware.vapi.internal.bindings.TypeConverter typeConverter, com.vmware.vapi.bindings.StubConfigurationBase config) {
        super(apiProvider, typeConverter, new com.vmware.vapi.core.InterfaceIdentifier("com.vmware.vapi.metadata.authentication.source"), config);
    }

    /**
     * Delegates to the three-argument constructor with a null type converter, keeping the same
     * interface identifier and configuration.
     */
    public SourceStub(com.vmware.vapi.core.ApiProvider apiProvider, com.vmware.vapi.bindings.StubConfigurationBase config) {
        this(apiProvider, null, config);
    }

    /**
     * Passes a null InvocationConfig; the cast is required because a bare null third argument
     * would match both the InvocationConfig overload and the AsyncCallback overload, and the call
     * would not compile.
     */
    public void create(String sourceId, com.vmware.vapi.metadata.authentication.SourceTypes.CreateSpec spec) {
        create(sourceId, spec, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    public void create(String sourceId, com.vmware.vapi.metadata.authentication.SourceTypes.CreateSpec spec, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        // The builder is tied to __createInput and the inherited converter, which turns the Java
        // arguments into the structure sent with the call.
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(com.vmware.vapi.metadata.authentication.SourceDefinitions.__createInput, converter);
        // Arguments are added under the input structure's field names, such as "source_id", not
        // the Java parameter names, so renaming a parameter changes nothing on the wire.
        strBuilder.addStructField("source_id", sourceId);
        strBuilder.addStructField("spec", spec);
        // Create is the only operation that declares three error types: alreadyExists,
        // invalidArgument and notFound. Each is wrapped in a TypeReference whose resolve() reads
        // the static StructDefinitions field only when it is called, so no error definition is
        // read while this list is built.
        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "create"), strBuilder, com.vmware.vapi.metadata.authentication.SourceDefinitions.__createInput, com.vmware.vapi.metadata.authentication.SourceDefinitions.__createOutput,
                java.util.Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() { public com.vmware.vapi.bindings.type.StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.alreadyExists; } }, new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() { public com.vmware.vapi.bindings.type.StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument; } }, new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() { public com.vmware.vapi.bindings.type.StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notFound; } }}), invocationConfig);
    }

    /**
     * Asynchronous create with default settings; only one four-argument create overload exists, so
     * the cast here just documents which parameter the null fills.
     */
    public void create(String sourceId, com.vmware.vapi.metadata.authentication.SourceTypes.CreateSpec spec, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {
        create(sourceId, spec, asyncCallback, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    /**
     * Builds the same input as the synchronous create, but returns without a result, and success
     * or any of the declared errors reaches asyncCallback.
     */
    public void create(String sourceId, com.vmware.vapi.metadata.authentication.SourceTypes.CreateSpec spec, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(com.vmware.vapi.metadata.authentication.SourceDefinitions.__createInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        strBuilder.addStructField("spec", spec);
        // The error list repeats the synchronous variant's, so both paths recognise the same
        // errors; a change to one list should be made to the other.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "create"), strBuilder, com.vmware.vapi.metadata.authentication.SourceDefinitions.__createInput, com.vmware.vapi.metadata.authentication.SourceDefinitions.__createOutput,
                java.util.Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() { public com.vmware.vapi.bindings.type.StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.alreadyExists; } }, new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() { public com.vmware.vapi.bindings.type.StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument; } }, new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() { public com.vmware.vapi.bindings.type.StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notFound; } }}), invocationConfig, asyncCallback);
    }

    /**
     * Synchronous delete with a null InvocationConfig; the cast again picks the InvocationConfig
     * overload over the AsyncCallback one.
     */
    public void delete(String sourceId) {
        delete(sourceId, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    public void delete(String sourceId, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        // Delete sends only the identifier, so its input structure has the single field
        // "source_id".
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(com.vmware.vapi.metadata.authentication.SourceDefinitions.__deleteInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        // Only notFound is declared for delete, for an identifier that names no source.
        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "delete"), strBuilder, com.vmware.vapi.metadata.authentication.SourceDefinitions.__deleteInput, com.vmware.vapi.metadata.authentication.SourceDefinitions.__deleteOutput,
                java.util.Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() { public com.vmware.vapi.bindings.type.StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notFound; } }}), invocationConfig);
    }

    /**
     * Asynchronous delete with default settings, delegating with a null config.
     */
    public void delete(String sourceId, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {
        delete(sourceId, asyncCallback, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    /**
     * Same input and error list as the synchronous delete, with the outcome delivered to
     * asyncCallback.
     */
    public void delete(String sourceId, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(com.vmware.vapi.metadata.authentication.SourceDefinitions.__deleteInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "delete"), strBuilder, com.vmware.vapi.metadata.authentication.SourceDefinitions.__deleteInput, com.vmware.vapi.metadata.authentication.SourceDefinitions.__deleteOutput,
                java.util.Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() { public com.vmware.vapi.bindings.type.StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notFound; } }}), invocationConfig, asyncCallback);
    }

    /**
     * Synchronous get with default settings; it returns whatever the configured overload returns.
     */
    public com.vmware.vapi.metadata.authentication.SourceTypes.Info get(String sourceId) {
        return get(sourceId, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    /**
     * Looks up one source by identifier and returns its Info, with notFound as the only declared
     * error.
     */
    public com.vmware.vapi.metadata.authentication.SourceTypes.Info get(String sourceId, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(com.vmware.vapi.metadata.authentication.SourceDefinitions.__getInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        com.vmware.vapi.metadata.authentication.SourceTypes.Info result = null;
        // invokeMethod's result is cast to SourceTypes.Info, so a value of another runtime type
        // would fail here with a ClassCastException before it reaches the caller.
        @SuppressWarnings("unchecked")
        final com.vmware.vapi.metadata.authentication.SourceTypes.Info _result = (com.vmware.vapi.metadata.authentication.SourceTypes.Info)invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "get"), strBuilder, com.vmware.vapi.metadata.authentication.SourceDefinitions.__getInput, com.vmware.vapi.metadata.authentication.SourceDefinitions.__getOutput,
                java.util.Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() { public com.vmware.vapi.bindings.type.StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notFound; } }}), invocationConfig);
        // The temporary result is copied into result and returned unchanged.
        result = _result;
        return result;
    }

    /**
     * Asynchronous get with default settings; the cast selects the InvocationConfig overload for
     * the null.
     */
    public void get(String sourceId, com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.metadata.authentication.SourceTypes.Info> asyncCallback) {
        get(sourceId, asyncCallback, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    /**
     * The converted Info is handed to asyncCallback instead of being returned; the input and error
     * list match the synchronous get.
     */
    public void get(String sourceId, com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.metadata.authentication.SourceTypes.Info> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(com.vmware.vapi.metadata.authentication.SourceDefinitions.__getInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "get"), strBuilder, com.vmware.vapi.metadata.authentication.SourceDefinitions.__getInput, com.vmware.vapi.metadata.authentication.SourceDefinitions.__getOutput,
                java.util.Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() { public com.vmware.vapi.bindings.type.StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notFound; } }}), invocationConfig, asyncCallback);
    }

    /**
     * Synchronous list with default settings, delegating with a null config.
     */
    public java.util.List<java.lang.String> list() {
        return list((com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    public java.util.List<java.lang.String> list(com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        // List takes no arguments, so no field is added; the builder still carries __listInput, so
        // an empty input structure is sent.
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(com.vmware.vapi.metadata.authentication.SourceDefinitions.__listInput, converter);
        java.util.List<java.lang.String> result = null;
        // Unlike every other operation, list passes null instead of an error-type list, so it
        // declares no specific errors. The cast to List<String> is unchecked because generics are
        // erased: only the List type is checked here, and a wrong element type would surface only
        // when an element is read.
        @SuppressWarnings("unchecked")
        final java.util.List<java.lang.String> _result = (java.util.List<java.lang.String>)invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "list"), strBuilder, com.vmware.vapi.metadata.authentication.SourceDefinitions.__listInput, com.vmware.vapi.metadata.authentication.SourceDefinitions.__listOutput,
                null, invocationConfig);
        result = _result;
        return result;
    }

    /**
     * Asynchronous list with default settings, delegating with a null config.
     */
    public void list(com.vmware.vapi.bindings.client.AsyncCallback<java.util.List<java.lang.String>> asyncCallback) {
        list(asyncCallback, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    /**
     * Sends the same empty input as the synchronous list, also with no declared errors, and
     * delivers the list of identifiers to asyncCallback.
     */
    public void list(com.vmware.vapi.bindings.client.AsyncCallback<java.util.List<java.lang.String>> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(com.vmware.vapi.metadata.authentication.SourceDefinitions.__listInput, converter);
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "list"), strBuilder, com.vmware.vapi.metadata.authentication.SourceDefinitions.__listInput, com.vmware.vapi.metadata.authentication.SourceDefinitions.__listOutput,
                null, invocationConfig, asyncCallback);
    }

    /**
     * Synchronous reload with default settings; the cast avoids ambiguity with the AsyncCallback
     * overload.
     */
    public void reload(String sourceId) {
        reload(sourceId, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    public void reload(String sourceId, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        // Reload sends only "source_id" and returns nothing, so the caller learns only whether the
        // call succeeded or raised an error.
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(com.vmware.vapi.metadata.authentication.SourceDefinitions.__reloadInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        // notFound is the sole declared error, for an identifier that names no source.
        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "reload"), strBuilder, com.vmware.vapi.metadata.authentication.SourceDefinitions.__reloadInput, com.vmware.vapi.metadata.authentication.SourceDefinitions.__reloadOutput,
                java.util.Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() { public com.vmware.vapi.bindings.type.StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notFound; } }}), invocationConfig);
    }

    /**
     * Asynchronous reload with default settings, delegating with a null config.
     */
    public void reload(String sourceId, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {
        reload(sourceId, asyncCallback, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    /**
     * Same input and error list as the synchronous reload; completion or failure is reported
     * through asyncCallback<Void>.
     */
    public void reload(String sourceId, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(com.vmware.vapi.metadata.authentication.SourceDefinitions.__reloadInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "reload"), strBuilder, com.vmware.vapi.metadata.authentication.SourceDefinitions.__reloadInput, com.vmware.vapi.metadata.authentication.SourceDefinitions.__reloadOutput,
                java.util.Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() { public com.vmware.vapi.bindings.type.StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notFound; } }}), invocationConfig, asyncCallback);
    }

    /**
     * Synchronous fingerprint with default settings; the cast picks the InvocationConfig overload.
     */
    public java.lang.String fingerprint(String sourceId) {
        return fingerprint(sourceId, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    /**
     * Sends the identifier and returns the operation's result as a String, with notFound as the
     * only declared error.
     */
    public java.lang.String fingerprint(String sourceId, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(com.vmware.vapi.metadata.authentication.SourceDefinitions.__fingerprintInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        java.lang.String result = null;
        // The result from invokeMethod is cast to String, so a value of any other runtime type
        // throws ClassCastException here.
        @SuppressWarnings("unchecked")
        final java.lang.String _result = (java.lang.String)invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "fingerprint"), strBuilder, com.vmware.vapi.metadata.authentication.SourceDefinitions.__fingerprintInput, com.vmware.vapi.metadata.authentication.SourceDefinitions.__fingerprintOutput,
                java.util.Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() { public com.vmware.vapi.bindings.type.StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notFound; } }}), invocationConfig);
        result = _result;
        return result;
    }

    /**
     * Asynchronous fingerprint with default settings, delegating with a null config.
     */
    public void fingerprint(String sourceId, com.vmware.vapi.bindings.client.AsyncCallback<java.lang.String> asyncCallback) {
        fingerprint(sourceId, asyncCallback, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    /**
     * Same input and error list as the synchronous fingerprint, with the String result passed to
     * asyncCallback instead of returned.
     */
    public void fingerprint(String sourceId, com.vmware.vapi.bindings.client.AsyncCallback<java.lang.String> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(com.vmware.vapi.metadata.authentication.SourceDefinitions.__fingerprintInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "fingerprint"), strBuilder, com.vmware.vapi.metadata.authentication.SourceDefinitions.__fingerprintInput, com.vmware.vapi.metadata.authentication.SourceDefinitions.__fingerprintOutput,
                java.util.Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() { public com.vmware.vapi.bindings.type.StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notFound; } }}), invocationConfig, asyncCallback);
    }

}
