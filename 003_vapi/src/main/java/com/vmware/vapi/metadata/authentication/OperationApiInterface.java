/*
 * Serves the list and get operations of the operation-metadata interface on the server side by
 * handing each call to an asynchronous OperationProvider. The constructor registers one
 * ApiMethodSkeleton subclass per operation. When a call arrives, its doInvoke unpacks the input
 * struct using the types in OperationDefinitions. It then passes the plain Java arguments to the
 * provider, together with an AsyncContextImpl built around the call's AsyncHandle. The provider
 * reports the outcome through that context, so doInvoke itself returns no result.
 */
package com.vmware.vapi.metadata.authentication;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.Validate;

public class OperationApiInterface extends ApiInterfaceSkeleton {

    /**
     * Binds the "list" name to its input and output types; the trailing null means no error types
     * are declared for it, unlike get.
     */
    private class ListApiMethod extends ApiMethodSkeleton {

        public ListApiMethod() {
            super(getIdentifier(),
                "list",
                OperationDefinitions.__listInput,
                OperationDefinitions.__listOutput,
                getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
            StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            // The extractor reads fields by their wire names, such as service_id, using the same
            // input struct type the method was registered with, so the names here must match
            // OperationDefinitions.
            StructValueExtractor extr = new StructValueExtractor(
                inStruct,
                OperationDefinitions.__listInput,
                getTypeConverter());
            java.lang.String serviceId = (java.lang.String) extr.valueForField("service_id");
            // The context is given the converter, the output type, the invocation context and
            // asyncHandle; the provider reports its outcome through it, and nothing is returned
            // here.
            impl.list(
                serviceId,
                (AsyncContext<List<String>>) new AsyncContextImpl<List<String>>(
                    getTypeConverter(),
                    OperationDefinitions.__listOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {

        public GetApiMethod() {
            // Declares NotFound as the one error type for get; the TypeReference fetches that
            // struct only when resolve() is called.
            super(getIdentifier(),
                "get",
                OperationDefinitions.__getInput,
                OperationDefinitions.__getOutput,
                getTypeConverter(),
                Arrays.asList(
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
            StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                inStruct,
                OperationDefinitions.__getInput,
                getTypeConverter());
            java.lang.String serviceId = (java.lang.String) extr.valueForField("service_id");
            java.lang.String operationId = (java.lang.String) extr.valueForField("operation_id");
            impl.get(
                serviceId,
                operationId,
                (AsyncContext<OperationInfo>) new AsyncContextImpl<OperationInfo>(
                    getTypeConverter(),
                    OperationDefinitions.__getOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    /**
     * Set once by the last constructor before any method is registered; both inner method classes
     * read it on every call.
     */
    private OperationProvider impl;

    public OperationApiInterface() {
        // The cast picks the Class overload, since a bare null would be ambiguous with the
        // OperationProvider constructor.
        this((Class<? extends OperationProvider>) null);
    }

    public OperationApiInterface(Class<? extends OperationProvider> implClass) {
        // createImplInstance also receives a fixed implementation class name and the provider
        // interface the instance must implement.
        this(createImplInstance(
          implClass,
          "com.vmware.vapi.metadata.authentication.impl.OperationImpl",
          OperationProvider.class));
    }

    public OperationApiInterface(OperationProvider impl) {
        super("com.vmware.vapi.metadata.authentication.operation");
        // A null provider fails here with IllegalArgumentException, before any method is
        // registered.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }
}
