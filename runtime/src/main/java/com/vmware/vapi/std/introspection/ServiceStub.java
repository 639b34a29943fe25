/*
 * Turns each call on Service into an operation invocation on the provider given to the
 * constructor. The overloads without an InvocationConfig delegate with a null config. Each
 * remaining overload builds an operation-input value from the ServiceDefinitions input type and
 * adds the arguments as fields. It then passes that value, the input and output types and the
 * declared error types to the inherited invokeMethod or invokeMethodAsync. The interface
 * identifier given to the base constructor becomes the ifaceId from which every MethodIdentifier
 * here is built.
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
 * Client stub of {@code com.vmware.vapi.std.introspection.service}. Each call builds the
 * input structure and invokes the operation through the base Stub.
 */
public class ServiceStub extends Stub implements Service {

    public ServiceStub(ApiProvider apiProvider, StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.std.introspection.service"), config);
    }

    @Override
    public Set<String> list() {
        // The cast picks the InvocationConfig overload; a bare null would be ambiguous between
        // list(InvocationConfig) and list(AsyncCallback).
        return list((InvocationConfig) null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<String> list(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ServiceDefinitions.__listInput, converter);
        // The unchecked cast depends on __listOutput being a set of strings; the null in the
        // error-types position means list declares no errors.
        return (Set<String>) invokeMethod(new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                ServiceDefinitions.__listInput,
                ServiceDefinitions.__listOutput,
                null,
                invocationConfig);
    }

    @Override
    public void list(AsyncCallback<Set<String>> asyncCallback) {
        list(asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void list(AsyncCallback<Set<String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ServiceDefinitions.__listInput, converter);
        // Nothing is returned here; the result or the error reaches the caller through
        // asyncCallback.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                ServiceDefinitions.__listInput,
                ServiceDefinitions.__listOutput,
                null,
                invocationConfig,
                asyncCallback);
    }

    @Override
    public ServiceTypes.Info get(String id) {
        // The cast chooses the synchronous overload over get(String, AsyncCallback), for the same
        // reason as in list.
        return get(id, (InvocationConfig) null);
    }

    @Override
    public ServiceTypes.Info get(String id, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ServiceDefinitions.__getInput, converter);
        // The field name must match "id", the only field declared in __getInput.
        strBuilder.addStructField("id", id);
        // The error-type list declares not_found as the single error of get, resolved lazily
        // through a TypeReference.
        return (ServiceTypes.Info) invokeMethod(new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                ServiceDefinitions.__getInput,
                ServiceDefinitions.__getOutput,
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }),
                invocationConfig);
    }

    @Override
    public void get(String id, AsyncCallback<ServiceTypes.Info> asyncCallback) {
        get(id, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void get(String id, AsyncCallback<ServiceTypes.Info> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ServiceDefinitions.__getInput, converter);
        // Builds the same input as the synchronous get; only the delivery of the result through
        // asyncCallback differs.
        strBuilder.addStructField("id", id);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                ServiceDefinitions.__getInput,
                ServiceDefinitions.__getOutput,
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
