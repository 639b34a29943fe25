/*
 * Client-side implementation of Product that turns each call into a remote invocation of
 * "com.vmware.vapi.metadata.enumeration.product" through the ApiProvider given to the constructor.
 * Each operation builds a StructValueBuilder over the input type from ProductDefinitions and adds
 * its arguments. It then passes the method identifier, input and output types, declared error
 * types and InvocationConfig to invokeMethod or invokeMethodAsync from Stub. Overloads without a
 * config delegate with a null config. Overloads taking a callback return nothing and hand the
 * callback on with the call.
 */
package com.vmware.vapi.metadata.enumeration;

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

public class ProductStub extends Stub implements Product {

    public ProductStub(ApiProvider apiProvider, StubConfigurationBase config) {
        // The same identifier string ProductApiInterface passes to its superclass.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.enumeration.product"), config);
    }

    public java.util.List<java.lang.String> list() {
        // The cast picks list(InvocationConfig) over list(AsyncCallback); a bare null would be
        // ambiguous between these two single-argument overloads.
        return list((InvocationConfig) null);
    }

    public java.util.List<java.lang.String> list(InvocationConfig invocationConfig) {
        // list has no arguments, so nothing is added to the builder.
        StructValueBuilder strBuilder = new StructValueBuilder(
                ProductDefinitions.__listInput, this.converter);
        @SuppressWarnings("unchecked")
        List<String> result = null;
        // A null error-type list is passed for list, and the returned object is cast to
        // List<String>, matching __listOutput.
        result = (List<String>) invokeMethod(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                ProductDefinitions.__listInput,
                ProductDefinitions.__listOutput,
                null,
                invocationConfig);
        return result;
    }

    public void list(AsyncCallback<java.util.List<java.lang.String>> asyncCallback) {
        // Forwards to the two-argument form with a null config.
        list(asyncCallback, (InvocationConfig) null);
    }

    public void list(AsyncCallback<java.util.List<java.lang.String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ProductDefinitions.__listInput, this.converter);
        // Same arguments as the synchronous form plus the callback; nothing is returned here.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                ProductDefinitions.__listInput,
                ProductDefinitions.__listOutput,
                null,
                invocationConfig,
                asyncCallback);
    }

    public com.vmware.vapi.metadata.enumeration.ProductData get(java.lang.String name) {
        // The cast selects the InvocationConfig overload, since get(String, null) would also match
        // get(String, AsyncCallback).
        return get(name, (InvocationConfig) null);
    }

    public com.vmware.vapi.metadata.enumeration.ProductData get(java.lang.String name, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ProductDefinitions.__getInput, this.converter);
        // The key "name" must match the field in ProductDefinitions.__getInput that
        // ProductApiInterface reads back.
        strBuilder.addStructField("name", name);
        ProductData result = null;
        // notFound is the only declared error type, as in GetApiMethod on the server; the result
        // is cast to ProductData to match __getOutput.
        result = (ProductData) invokeMethod(
                new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                ProductDefinitions.__getInput,
                ProductDefinitions.__getOutput,
                Arrays.asList(
                        new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }),
                invocationConfig);
        return result;
    }

    /**
     * Delegates with a null config.
     */
    public void get(java.lang.String name, AsyncCallback<com.vmware.vapi.metadata.enumeration.ProductData> asyncCallback) {
        get(name, asyncCallback, (InvocationConfig) null);
    }

    public void get(java.lang.String name, AsyncCallback<com.vmware.vapi.metadata.enumeration.ProductData> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ProductDefinitions.__getInput, this.converter);
        strBuilder.addStructField("name", name);
        // Asynchronous counterpart of get with the same input, output and error types; the
        // callback is typed for a ProductData result.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                ProductDefinitions.__getInput,
                ProductDefinitions.__getOutput,
                Arrays.asList(
                        new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }),
                invocationConfig,
                asyncCallback);
    }

    public java.lang.String checksum(java.lang.String name) {
        // The cast again avoids ambiguity with the checksum(String, AsyncCallback) overload.
        return checksum(name, (InvocationConfig) null);
    }

    public java.lang.String checksum(java.lang.String name, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ProductDefinitions.__checksumInput, this.converter);
        // Same argument layout as get, described by __checksumInput.
        strBuilder.addStructField("name", name);
        String result = null;
        // The result is cast to String to match __checksumOutput, and notFound is again the only
        // declared error type.
        result = (String) invokeMethod(
                new MethodIdentifier(ifaceId, "checksum"),
                strBuilder,
                ProductDefinitions.__checksumInput,
                ProductDefinitions.__checksumOutput,
                Arrays.asList(
                        new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }),
                invocationConfig);
        return result;
    }

    public void checksum(java.lang.String name, AsyncCallback<java.lang.String> asyncCallback) {
        // Forwards to the three-argument form with a null config.
        checksum(name, asyncCallback, (InvocationConfig) null);
    }

    public void checksum(java.lang.String name, AsyncCallback<java.lang.String> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ProductDefinitions.__checksumInput, this.converter);
        strBuilder.addStructField("name", name);
        // Asynchronous counterpart of checksum with the same declared error type; the callback is
        // typed for a String result.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "checksum"),
                strBuilder,
                ProductDefinitions.__checksumInput,
                ProductDefinitions.__checksumOutput,
                Arrays.asList(
                        new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }),
                invocationConfig,
                asyncCallback);
    }
}
