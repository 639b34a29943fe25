package com.vmware.vapi.metadata.metamodel.service;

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
import com.vmware.vapi.metadata.metamodel.OperationInfo;

import java.util.Arrays;
import java.util.List;

/**
 * Client stub for the <code>com.vmware.vapi.metadata.metamodel.service.operation</code> interface. Every operation has sync and
 * async forms, each with and without InvocationConfig. Overloads without a config pass null.
 */
public class OperationStub extends Stub implements Operation {

    public OperationStub(ApiProvider apiProvider, StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.metamodel.service.operation"), config);
    }

    @Override
    public List<String> list(String serviceId) {
        return list(serviceId, (InvocationConfig) null);
    }

    @Override
    public List<String> list(String serviceId, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                OperationDefinitions.__listInput, converter);
        strBuilder.addStructField("service_id", serviceId);
        return (List<String>) invokeMethod(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                OperationDefinitions.__listInput,
                OperationDefinitions.__listOutput,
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
    public void list(String serviceId, AsyncCallback<List<String>> asyncCallback) {
        list(serviceId, asyncCallback, null);
    }

    @Override
    public void list(String serviceId, AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                OperationDefinitions.__listInput, converter);
        strBuilder.addStructField("service_id", serviceId);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                OperationDefinitions.__listInput,
                OperationDefinitions.__listOutput,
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
    public OperationInfo get(String serviceId, String operationId) {
        return get(serviceId, operationId, (InvocationConfig) null);
    }

    @Override
    public OperationInfo get(String serviceId, String operationId, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                OperationDefinitions.__getInput, converter);
        strBuilder.addStructField("service_id", serviceId);
        strBuilder.addStructField("operation_id", operationId);
        return (OperationInfo) invokeMethod(
                new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                OperationDefinitions.__getInput,
                OperationDefinitions.__getOutput,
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
    public void get(String serviceId, String operationId, AsyncCallback<OperationInfo> asyncCallback) {
        get(serviceId, operationId, asyncCallback, null);
    }

    @Override
    public void get(String serviceId, String operationId, AsyncCallback<OperationInfo> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                OperationDefinitions.__getInput, converter);
        strBuilder.addStructField("service_id", serviceId);
        strBuilder.addStructField("operation_id", operationId);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                OperationDefinitions.__getInput,
                OperationDefinitions.__getOutput,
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
