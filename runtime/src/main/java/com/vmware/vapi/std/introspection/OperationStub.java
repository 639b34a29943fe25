/*
 * Client binding for the operation-introspection interface. Each public method either forwards to
 * its overload with a null InvocationConfig, or packs its arguments into a StructValueBuilder
 * built from the input definitions in OperationDefinitions. In the second case it hands the
 * builder to the inherited invokeMethod or invokeMethodAsync. Synchronous calls cast and return
 * the result, while asynchronous calls return nothing and pass the callback on. Both operations,
 * list and get, declare a single error type, notFound, and share the interface identifier fixed in
 * the constructor.
 */
package com.vmware.vapi.std.introspection;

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
import java.util.Set;

/**
 * Client stub of {@code com.vmware.vapi.std.introspection.operation}. Each call builds the
 * input structure and invokes the operation through the base Stub.
 */
public class OperationStub extends Stub implements Operation {

    /**
     * Fixes the interface name for every call from this stub; the inherited ifaceId is later
     * paired with "list" or "get" to form each MethodIdentifier.
     */
    public OperationStub(ApiProvider apiProvider, StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.std.introspection.operation"), config);
    }

    @Override
    public Set<String> list(String serviceId) {
        // The cast selects the InvocationConfig overload, since a bare null would match both
        // list(String, InvocationConfig) and list(String, AsyncCallback) and the call would not
        // compile.
        return list(serviceId, (InvocationConfig) null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<String> list(String serviceId, InvocationConfig invocationConfig) {
        // The builder takes the list input definition and the inherited converter, and the service
        // id is then added under the wire name "service_id".
        StructValueBuilder strBuilder = new StructValueBuilder(OperationDefinitions.__listInput, converter);
        strBuilder.addStructField("service_id", serviceId);
        // The unchecked cast depends on the list output definition describing a set of strings.
        // The anonymous TypeReference reads the notFound error definition only when its resolve
        // method is called, not when this line runs.
        return (Set<String>) invokeMethod(new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                OperationDefinitions.__listInput,
                OperationDefinitions.__listOutput,
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }),
                invocationConfig);
    }

    @Override
    public void list(String serviceId, AsyncCallback<Set<String>> asyncCallback) {
        // Runs the asynchronous call with no per-call configuration.
        list(serviceId, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void list(String serviceId, AsyncCallback<Set<String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(OperationDefinitions.__listInput, converter);
        strBuilder.addStructField("service_id", serviceId);
        // Builds the same input as the synchronous list but returns nothing, so any result reaches
        // the caller only through asyncCallback.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                OperationDefinitions.__listInput,
                OperationDefinitions.__listOutput,
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }),
                invocationConfig,
                asyncCallback);
    }

    @Override
    public OperationTypes.Info get(String serviceId, String operationId) {
        // The cast avoids ambiguity with get(String, String, AsyncCallback) when passing null.
        return get(serviceId, operationId, (InvocationConfig) null);
    }

    @Override
    public OperationTypes.Info get(String serviceId, String operationId, InvocationConfig invocationConfig) {
        // get sends two fields, "service_id" and "operation_id". As with list, notFound is the
        // only declared error type, and the cast below assumes the get output definition maps to
        // OperationTypes.Info.
        StructValueBuilder strBuilder = new StructValueBuilder(OperationDefinitions.__getInput, converter);
        strBuilder.addStructField("service_id", serviceId);
        strBuilder.addStructField("operation_id", operationId);
        return (OperationTypes.Info) invokeMethod(new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                OperationDefinitions.__getInput,
                OperationDefinitions.__getOutput,
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }),
                invocationConfig);
    }

    @Override
    public void get(String serviceId, String operationId, AsyncCallback<OperationTypes.Info> asyncCallback) {
        get(serviceId, operationId, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void get(String serviceId, String operationId, AsyncCallback<OperationTypes.Info> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(OperationDefinitions.__getInput, converter);
        strBuilder.addStructField("service_id", serviceId);
        strBuilder.addStructField("operation_id", operationId);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                OperationDefinitions.__getInput,
                OperationDefinitions.__getOutput,
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }),
                invocationConfig,
                asyncCallback);
    }
}
