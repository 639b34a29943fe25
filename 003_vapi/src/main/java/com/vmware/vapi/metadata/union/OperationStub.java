/*
 * Client-side proxy for Operation. Each call packs its arguments into a StructValueBuilder shaped
 * by OperationDefinitions, then invokes the remote method by MethodIdentifier through the
 * ApiProvider given at construction. Overloads without an InvocationConfig delegate with a null
 * config. Synchronous calls return the converted result. Asynchronous calls hand it to an
 * AsyncCallback instead.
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

import java.util.Arrays;
import java.util.List;

/**
 * To fetch the api operations of a service
 *
 */
public class OperationStub extends Stub implements Operation {

    /**
     * The constructor takes in an
     * {@link com.vmware.vapi.core.ApiProvider} instance that is used to make
     * the API invocation and a {@link StubConfigurationBase} instance that is used by the 
     * stub to configure and inject the runtime context to the API 
     * Invocation.
     * 
     * @param apiProvider ApiProvider instance for the invocation.
     * @param config  Configuration to be used for the invocation. 
     */
    public OperationStub(final ApiProvider apiProvider, 
                        final StubConfigurationBase config) {
        // This interface identifier must match the one OperationApiInterface registers under, or
        // no method will be found.
        super(apiProvider,
                new InterfaceIdentifier("com.vmware.vapi.metadata.union.operation"), 
                config);
    }

    @Override
    public List<String> list(final String serviceName) {
        // The cast selects the InvocationConfig overload; a bare null would be ambiguous with
        // list(String, AsyncCallback).
        return this.list(serviceName, (InvocationConfig)null);
    }

    @Override
    public List<String> list(final String serviceName, InvocationConfig ctx) {

        // converter and ifaceId are inherited from Stub.
        StructValueBuilder strBuilder 
            = new StructValueBuilder(OperationDefinitions.__listInput, converter);
        // The key must be "service_name", the name the server-side skeleton extracts.
        strBuilder.addStructField("service_name", serviceName);
        List<String> result = null;
        
        // Null error types mirror the server's "list" skeleton, which declares no specific errors;
        // __listOutput drives conversion of the reply into List<String>.
        result = invokeMethod(new MethodIdentifier(ifaceId, "list"), 
                strBuilder, 
                OperationDefinitions.__listInput, 
                OperationDefinitions.__listOutput,
                null,
                ctx);
        return result;
    }

    @Override
    public void list(final String serviceName, AsyncCallback<List<String>> handler) {
        // The cast picks the overload that takes a config; the handler then receives the result.
        this.list(serviceName, handler, (InvocationConfig)null);
    }

    @Override
    public void list(final String serviceName, AsyncCallback<List<String>> handler, InvocationConfig ctx) {

        StructValueBuilder strBuilder 
            = new StructValueBuilder(OperationDefinitions.__listInput, converter);
        strBuilder.addStructField("service_name", serviceName);
        
        // Nothing is returned here; the result or error is delivered to handler.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "list"), 
                strBuilder, 
                OperationDefinitions.__listInput,
                OperationDefinitions.__listOutput,
                null,
                ctx,
                handler);
    }

    @Override
    public OperationInfo get(final String serviceName, final String operationName) {
        // The null config cast resolves the same overload ambiguity as in list.
        return this.get(serviceName, operationName, (InvocationConfig)null);
    }

    @Override
    public OperationInfo get(final String serviceName, final String operationName, InvocationConfig ctx) {

        // Uses __getInput, which declares both identifier fields added below.
        StructValueBuilder strBuilder 
            = new StructValueBuilder(OperationDefinitions.__getInput, converter);
        strBuilder.addStructField("service_name", serviceName);
        // Both identifiers must be added under the names declared in __getInput for the server to
        // extract them.
        strBuilder.addStructField("operation_name", operationName);
        OperationInfo result = null;
        
        // Passes NotFound as the declared error type, matching the error list the server's "get"
        // skeleton registers.
        result = invokeMethod(new MethodIdentifier(ifaceId, "get"), 
                strBuilder, 
                OperationDefinitions.__getInput, 
                OperationDefinitions.__getOutput,
                Arrays.asList(new com.vmware.vapi.bindings.type.Type[]{new TypeReference<StructType>() {
                       // The NotFound StructType is looked up only when resolve() is called.
                       @Override
                       public StructType resolve() {
                           return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                       }
                  }}),
                ctx);
        return result;
    }

    @Override
    public void get(final String serviceName, final String operationName, AsyncCallback<OperationInfo> handler) {
        // Delegates with a null config, cast to pick the config-taking async overload.
        this.get(serviceName, operationName, handler, (InvocationConfig)null);
    }

    @Override
    public void get(final String serviceName, final String operationName, AsyncCallback<OperationInfo> handler, InvocationConfig ctx) {

        StructValueBuilder strBuilder 
            = new StructValueBuilder(OperationDefinitions.__getInput, converter);
        strBuilder.addStructField("service_name", serviceName);
        strBuilder.addStructField("operation_name", operationName);
        
        // Builds the same input and NotFound error list as the synchronous get, but the
        // OperationInfo or error goes to handler.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "get"), 
                strBuilder, 
                OperationDefinitions.__getInput,
                OperationDefinitions.__getOutput,
                Arrays.asList(new com.vmware.vapi.bindings.type.Type[]{new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                       }
                  }}),
                ctx,
                handler);
    }
}
