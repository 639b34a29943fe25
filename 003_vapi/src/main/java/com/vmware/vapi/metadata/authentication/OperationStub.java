/*
 * Client-side proxy that turns Operation calls into remote list and get invocations through an
 * ApiProvider. Every overload ends in one of four methods. Each builds the input struct with
 * StructValueBuilder using the types in OperationDefinitions. It then calls the inherited
 * invokeMethod or invokeMethodAsync with the method identifier, the input and output types, the
 * declared error types and the optional InvocationConfig. The blocking forms cast the returned
 * object to the Java result type. The asynchronous forms return nothing and hand the callback to
 * invokeMethodAsync.
 */
package com.vmware.vapi.metadata.authentication;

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

public class OperationStub extends Stub implements
    Operation {

    public OperationStub(ApiProvider apiProvider,
        StubConfigurationBase config) {
        // Uses the same interface id that both server-side interfaces register under; every
        // MethodIdentifier below is built from the inherited ifaceId.
        super(apiProvider,
            new InterfaceIdentifier("com.vmware.vapi.metadata.authentication.operation"),
            config);
    }

    public List<String> list(java.lang.String serviceId) {
        // The cast to InvocationConfig is needed because a bare null would match both the
        // InvocationConfig and the AsyncCallback overloads.
        return list(serviceId,
            (InvocationConfig) null);
    }

    public List<String> list(java.lang.String serviceId,
        InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
            OperationDefinitions.__listInput, converter);
        // The field name must match the key in __listInput and the name the server side extracts,
        // service_id.
        strBuilder.addStructField(
            "service_id", serviceId);

        List<String>  result = null;
        // The null argument means no error types are declared for list; the untyped result is cast
        // to List<String>.
        result = (List<String>) invokeMethod(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                OperationDefinitions.__listInput,
                OperationDefinitions.__listOutput,
                null,
                invocationConfig);
        return result;
    }

    @SuppressWarnings("unchecked")
    public void list(java.lang.String serviceId,
        AsyncCallback<List<String>> asyncCallback) {
        list(serviceId,
            asyncCallback,
            (InvocationConfig) null);
    }

    @SuppressWarnings("unchecked")
    public void list(java.lang.String serviceId,
        AsyncCallback<List<String>> asyncCallback,
        InvocationConfig invocationConfig) {

        StructValueBuilder strBuilder = new StructValueBuilder(
            OperationDefinitions.__listInput, converter);
        strBuilder.addStructField(
            "service_id", serviceId);
        // Sends the same request as the blocking form, but the result or error goes to
        // asyncCallback and nothing is returned.
        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "list"),
            strBuilder,
            OperationDefinitions.__listInput,
            OperationDefinitions.__listOutput,
            null,
            invocationConfig,
            asyncCallback);
    }

    public OperationInfo get(java.lang.String serviceId,
        java.lang.String operationId) {
        // A null config, cast so that this overload is chosen over the callback one.
        return get(serviceId,
            operationId,
            (InvocationConfig) null);
    }

    public OperationInfo get(java.lang.String serviceId,
        java.lang.String operationId,
        InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
            OperationDefinitions.__getInput, converter);
        // Both fields are added under the names declared in __getInput and read by the server-side
        // get.
        strBuilder.addStructField(
            "service_id", serviceId);
        strBuilder.addStructField(
            "operation_id", operationId);

        OperationInfo  result = null;
        // NotFound is passed as the single declared error type, matching the server-side
        // declaration for get.
        result = (OperationInfo) invokeMethod(
                new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                OperationDefinitions.__getInput,
                OperationDefinitions.__getOutput,
                Arrays.asList(
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }),
                invocationConfig);
        return result;
    }

    @SuppressWarnings("unchecked")
    public void get(java.lang.String serviceId,
        java.lang.String operationId,
        AsyncCallback<OperationInfo> asyncCallback) {
        get(serviceId,
            operationId,
            asyncCallback,
            (InvocationConfig) null);
    }

    @SuppressWarnings("unchecked")
    public void get(java.lang.String serviceId,
        java.lang.String operationId,
        AsyncCallback<OperationInfo> asyncCallback,
        InvocationConfig invocationConfig) {

        StructValueBuilder strBuilder = new StructValueBuilder(
            OperationDefinitions.__getInput, converter);
        strBuilder.addStructField(
            "service_id", serviceId);
        strBuilder.addStructField(
            "operation_id", operationId);
        // The asynchronous get passes the same NotFound error list as the blocking form, with the
        // callback last.
        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "get"),
            strBuilder,
            OperationDefinitions.__getInput,
            OperationDefinitions.__getOutput,
            Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }),
            invocationConfig,
            asyncCallback);
    }
}
