/*
 * Client-side proxy for the remote interface com.vmware.vapi.metadata.identifier, offering three
 * operations, list, get and checksum, each in four forms: blocking or callback-based, with or
 * without an InvocationConfig. Every form builds an input structure from IdentifierDefinitions and
 * names the remote method through ifaceId. Blocking forms hand these to invokeMethod and cast what
 * it returns, and callback forms hand them to invokeMethodAsync with the caller's callback. The
 * forms without an InvocationConfig pass an explicit null config to their counterparts, so each
 * pair shares one code path. Only get sends an argument, and only get declares an error type.
 */
package com.vmware.vapi.metadata;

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

public class IdentifierStub extends Stub implements Identifier {

    public IdentifierStub(
            ApiProvider apiProvider,
            StubConfigurationBase config) {
        // This is the same interface name that IdentifierSyncApiInterface registers its list, get
        // and checksum skeletons under.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.identifier"), config);
    }

    public List<String> list() {
        // The cast picks the InvocationConfig overload, because a bare list(null) would be
        // ambiguous against list(AsyncCallback).
        return list((InvocationConfig)null);
    }

    public List<String> list(InvocationConfig invocationConfig) {
        // A builder is still made from the operation's input type and the stub's converter even
        // though list takes no arguments, because invokeMethod takes one.
        final StructValueBuilder strBuilder
            = new StructValueBuilder(IdentifierDefinitions.__listInput, converter);

        List<String> result = null;
        // The null error list declares no operation-specific error types for list, and the
        // unchecked cast depends on the value invokeMethod returns for __listOutput.
        result = (List<String>)invokeMethod(
            new MethodIdentifier(ifaceId, "list"),
            strBuilder,
            IdentifierDefinitions.__listInput,
            IdentifierDefinitions.__listOutput,
            null,
            invocationConfig);
        return result;
    }

    public void list(AsyncCallback<List<String>> asyncCallback) {
        list(asyncCallback, (InvocationConfig)null);
    }

    public void list(AsyncCallback<List<String>> asyncCallback,
            InvocationConfig invocationConfig) {
        final StructValueBuilder strBuilder
            = new StructValueBuilder(IdentifierDefinitions.__listInput, converter);

        // This sends the same request as the blocking list, but the outcome reaches asyncCallback
        // and nothing is returned here.
        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "list"),
            strBuilder,
            IdentifierDefinitions.__listInput,
            IdentifierDefinitions.__listOutput,
            null,
            invocationConfig,
            asyncCallback);
    }

    public List<String> get(String idType) {
        return get(idType, (InvocationConfig)null);
    }

    public List<String> get(String idType,
            InvocationConfig invocationConfig) {
        final StructValueBuilder strBuilder
            = new StructValueBuilder(IdentifierDefinitions.__getInput, converter);

        // The field name must match the one the server skeleton reads back with valueForField,
        // which is id_type in both places.
        strBuilder.addStructField("id_type", idType);

        List<String> result = null;
        // Unlike list and checksum, get passes a one-element error list: a TypeReference whose
        // resolve returns the standard notFound structure. That structure is obtained when resolve
        // is called, not when the list is built.
        result = (List<String>)invokeMethod(
            new MethodIdentifier(ifaceId, "get"),
            strBuilder,
            IdentifierDefinitions.__getInput,
            IdentifierDefinitions.__getOutput,
            Arrays.<Type>asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }),
            invocationConfig);
        return result;
    }

    public void get(String idType, AsyncCallback<List<String>> asyncCallback) {
        get(idType, asyncCallback, (InvocationConfig)null);
    }

    public void get(String idType, AsyncCallback<List<String>> asyncCallback,
            InvocationConfig invocationConfig) {
        final StructValueBuilder strBuilder
            = new StructValueBuilder(IdentifierDefinitions.__getInput, converter);

        // The argument packing is identical to the blocking get, so both forms send the same input
        // structure.
        strBuilder.addStructField("id_type", idType);

        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "get"),
            strBuilder,
            IdentifierDefinitions.__getInput,
            IdentifierDefinitions.__getOutput,
            Arrays.<Type>asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }),
            invocationConfig,
            asyncCallback);
    }

    public String checksum() {
        return checksum((InvocationConfig)null);
    }

    public String checksum(InvocationConfig invocationConfig) {
        final StructValueBuilder strBuilder
            = new StructValueBuilder(IdentifierDefinitions.__checksumInput, converter);

        String result = null;
        // Like list, checksum sends an argument-free structure and declares no error types, and
        // the result is cast to String.
        result = (String)invokeMethod(
            new MethodIdentifier(ifaceId, "checksum"),
            strBuilder,
            IdentifierDefinitions.__checksumInput,
            IdentifierDefinitions.__checksumOutput,
            null,
            invocationConfig);
        return result;
    }

    public void checksum(AsyncCallback<String> asyncCallback) {
        checksum(asyncCallback, (InvocationConfig)null);
    }

    public void checksum(AsyncCallback<String> asyncCallback,
            InvocationConfig invocationConfig) {
        final StructValueBuilder strBuilder
            = new StructValueBuilder(IdentifierDefinitions.__checksumInput, converter);

        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "checksum"),
            strBuilder,
            IdentifierDefinitions.__checksumInput,
            IdentifierDefinitions.__checksumOutput,
            null,
            invocationConfig,
            asyncCallback);
    }
}
