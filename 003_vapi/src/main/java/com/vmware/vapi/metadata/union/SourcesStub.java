/*
 * Client-side proxy for the remote interface com.vmware.vapi.metadata.union.sources: each public
 * method packs its arguments into a structured request and hands it to the inherited invoke
 * machinery, rather than doing the work locally. Every operation comes in four shapes: synchronous
 * or callback-based, each with and without an InvocationConfig. The shapes without a config
 * forward null to the full shape. The full shapes all follow one pattern: build a
 * StructValueBuilder over the operation's input definition from SourcesDefinitions and the
 * inherited converter, and add one field per argument under its wire name. They then call
 * invokeMethod or invokeMethodAsync with a MethodIdentifier, the input and output definitions and
 * the error types the operation may report.
 */
package com.vmware.vapi.metadata.union;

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
import com.vmware.vapi.metadata.SourceInfo;
import com.vmware.vapi.metadata.SourceType;
import com.vmware.vapi.std.errors.StructDefinitions;

import java.util.Arrays;
import java.util.List;

public  class SourcesStub extends Stub implements Sources {

    /**
     * Binds this stub to the interface name com.vmware.vapi.metadata.union.sources and passes the
     * provider and configuration to Stub unchanged.
     */
    public SourcesStub(ApiProvider provider, StubConfigurationBase config) {
        super(provider, new InterfaceIdentifier("com.vmware.vapi.metadata.union.sources"), config);
    }

    public void add(
            String id, 
            SourceType type, 
            String fileName, 
            String remoteAddr, 
            String msgProtocol) {
        // The cast picks the InvocationConfig overload: a bare null in sixth position would match
        // both this and the AsyncCallback overload of add, and would not compile.
        add(id, type, fileName, remoteAddr, msgProtocol, (InvocationConfig)null);
    }

    public void add(
            String id, 
            SourceType type, 
            String fileName, 
            String remoteAddr, 
            String msgProtocol, 
            InvocationConfig invocationConfig) {
        // A new builder is made for each call, so no request state is shared between calls.
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__addInput , converter);
        // The keys are the snake_case wire names, so fileName is sent as file_name, remoteAddr as
        // remote_addr and msgProtocol as msg_protocol.
        strBuilder.addStructField("id", id);
        strBuilder.addStructField("type", type);
        strBuilder.addStructField("file_name", fileName);
        strBuilder.addStructField("remote_addr", remoteAddr);
        strBuilder.addStructField("msg_protocol", msgProtocol);
        // The three TypeReferences declare the standard errors add may report: alreadyExists,
        // invalidArgument and notFound. Each resolve() reads its StructDefinitions constant only
        // when it is called, not when the list is built.
        invokeMethod(new MethodIdentifier(ifaceId, "add"), strBuilder, SourcesDefinitions.__addInput, SourcesDefinitions.__addOutput, Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return StructDefinitions.alreadyExists;
                    }},
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return StructDefinitions.invalidArgument;
                    }},
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return StructDefinitions.notFound;
                    }}
        ), invocationConfig);
    }

    /**
     * Callback-based add without a config; forwards to the seven-argument overload with a null
     * InvocationConfig.
     */
    public void add( 
            String id, 
            SourceType type, 
            String fileName, 
            String remoteAddr, 
            String msgProtocol, 
            AsyncCallback<Void> asyncCallback
            ) {
        add(id, type, fileName, remoteAddr, msgProtocol, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Builds the same request as the synchronous add, but passes asyncCallback to
     * invokeMethodAsync, so the void outcome or one of the listed errors reaches the caller
     * through that callback instead of a return or throw.
     */
    public void add(
            String id, 
            SourceType type, 
            String fileName, 
            String remoteAddr, 
            String msgProtocol, 
            AsyncCallback<Void> asyncCallback, 
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__addInput , converter);
        strBuilder.addStructField("id", id);
        strBuilder.addStructField("type", type);
        strBuilder.addStructField("file_name", fileName);
        strBuilder.addStructField("remote_addr", remoteAddr);
        strBuilder.addStructField("msg_protocol", msgProtocol);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "add"), strBuilder, SourcesDefinitions.__addInput, SourcesDefinitions.__addOutput, Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return StructDefinitions.alreadyExists;
                    }},
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return StructDefinitions.invalidArgument;
                    }},
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return StructDefinitions.notFound;
                    }}
        ), invocationConfig, asyncCallback);
    }

    public void remove(
            String id) {
        // The cast is needed because remove(id, null) would match both the InvocationConfig and
        // the AsyncCallback two-argument overloads.
        remove(id, (InvocationConfig)null);
    }

    public void remove(
            String id, 
            InvocationConfig invocationConfig) {
        // remove, get, reload and checksum each send only the id field and declare notFound as
        // their single error type.
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__removeInput , converter);
        strBuilder.addStructField("id", id);
        invokeMethod(new MethodIdentifier(ifaceId, "remove"), strBuilder, SourcesDefinitions.__removeInput, SourcesDefinitions.__removeOutput, Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return StructDefinitions.notFound;
                    }}
        ), invocationConfig);
    }

    public void remove( 
            String id, 
            AsyncCallback<Void> asyncCallback
            ) {
        // Only one three-argument remove exists, so this call just forwards with a null config.
        remove(id, asyncCallback, (InvocationConfig) null);
    }

    public void remove(
            String id, 
            AsyncCallback<Void> asyncCallback, 
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__removeInput , converter);
        strBuilder.addStructField("id", id);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "remove"), strBuilder, SourcesDefinitions.__removeInput, SourcesDefinitions.__removeOutput, Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return StructDefinitions.notFound;
                    }}
        ), invocationConfig, asyncCallback);
    }

    public SourceInfo get(
            String id) {
        // Cast for the same reason as in remove: get(id, null) would otherwise match two
        // overloads.
        return get(id, (InvocationConfig)null);
    }

    public SourceInfo get(
            String id, 
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__getInput , converter);
        strBuilder.addStructField("id", id);
        SourceInfo result = null;
        // The Object returned by invokeMethod is cast to SourceInfo; a result of any other class
        // would throw ClassCastException here rather than at the caller.
        result = (SourceInfo) invokeMethod(new MethodIdentifier(ifaceId, "get"), strBuilder, SourcesDefinitions.__getInput, SourcesDefinitions.__getOutput, Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return StructDefinitions.notFound;
                    }}
        ), invocationConfig);
        return result;
    }

    public void get( 
            String id, 
            AsyncCallback<SourceInfo> asyncCallback
            ) {
        get(id, asyncCallback, (InvocationConfig) null);
    }

    /**
     * The callback is typed to SourceInfo, the same type the synchronous get returns.
     */
    public void get(
            String id, 
            AsyncCallback<SourceInfo> asyncCallback, 
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__getInput , converter);
        strBuilder.addStructField("id", id);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "get"), strBuilder, SourcesDefinitions.__getInput, SourcesDefinitions.__getOutput, Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return StructDefinitions.notFound;
                    }}
        ), invocationConfig, asyncCallback);
    }

    public List<String> list() {
        // list(null) would be ambiguous between list(InvocationConfig) and list(AsyncCallback),
        // hence the cast.
        return list((InvocationConfig)null);
    }

    public List<String> list(InvocationConfig invocationConfig) {
        // list takes no arguments, so the builder receives no fields.
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__listInput , converter);
        List<String> result = null;
        // null is passed where the other operations pass their error types. The cast to
        // List<String> is unchecked: element types are not verified here, and a wrong element type
        // would only fail when an element is read.
        result = (List<String>) invokeMethod(new MethodIdentifier(ifaceId, "list"), strBuilder, SourcesDefinitions.__listInput, SourcesDefinitions.__listOutput, null, invocationConfig);
        return result;
    }

    public void list( 
            AsyncCallback<List<String>> asyncCallback
            ) {
        list(asyncCallback, (InvocationConfig) null);
    }

    public void list(
            AsyncCallback<List<String>> asyncCallback, 
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__listInput , converter);
        // The asynchronous list likewise declares no error types and delivers the List<String>
        // through asyncCallback.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "list"), strBuilder, SourcesDefinitions.__listInput, SourcesDefinitions.__listOutput, null, invocationConfig, asyncCallback);
    }

    public void reload(
            String id) {
        // Cast to select the InvocationConfig overload; reload(id, null) alone matches two
        // methods.
        reload(id, (InvocationConfig)null);
    }

    public void reload(
            String id, 
            InvocationConfig invocationConfig) {
        // reload has the same request shape as remove and differs only in the operation name in
        // the MethodIdentifier.
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__reloadInput , converter);
        strBuilder.addStructField("id", id);
        invokeMethod(new MethodIdentifier(ifaceId, "reload"), strBuilder, SourcesDefinitions.__reloadInput, SourcesDefinitions.__reloadOutput, Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return StructDefinitions.notFound;
                    }}
        ), invocationConfig);
    }

    public void reload( 
            String id, 
            AsyncCallback<Void> asyncCallback
            ) {
        reload(id, asyncCallback, (InvocationConfig) null);
    }

    public void reload(
            String id, 
            AsyncCallback<Void> asyncCallback, 
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__reloadInput , converter);
        strBuilder.addStructField("id", id);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "reload"), strBuilder, SourcesDefinitions.__reloadInput, SourcesDefinitions.__reloadOutput, Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return StructDefinitions.notFound;
                    }}
        ), invocationConfig, asyncCallback);
    }

    public String checksum(
            String id) {
        // Same overload disambiguation as the other single-id operations.
        return checksum(id, (InvocationConfig)null);
    }

    public String checksum(
            String id, 
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__checksumInput , converter);
        strBuilder.addStructField("id", id);
        String result = null;
        // The invoke result is cast to String, the Java type of the checksum output.
        result = (String) invokeMethod(new MethodIdentifier(ifaceId, "checksum"), strBuilder, SourcesDefinitions.__checksumInput, SourcesDefinitions.__checksumOutput, Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return StructDefinitions.notFound;
                    }}
        ), invocationConfig);
        return result;
    }

    public void checksum( 
            String id, 
            AsyncCallback<String> asyncCallback
            ) {
        checksum(id, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Callback variant of checksum; the String result is delivered through asyncCallback, and
     * notFound is again the only declared error.
     */
    public void checksum(
            String id, 
            AsyncCallback<String> asyncCallback, 
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__checksumInput , converter);
        strBuilder.addStructField("id", id);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "checksum"), strBuilder, SourcesDefinitions.__checksumInput, SourcesDefinitions.__checksumOutput, Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return StructDefinitions.notFound;
                    }}
        ), invocationConfig, asyncCallback);
    }

}
