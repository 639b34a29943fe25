/*
 * Server skeleton that exposes an OperationProvider through the vAPI runtime under the interface
 * id com.vmware.vapi.metadata.authentication.service.operation. The constructor registers two
 * method handlers, list and get. Each handler's doInvoke unpacks the incoming StructValue by wire
 * field name against the input type from OperationDefinitions and passes the values to the
 * provider. It also passes an AsyncContext built over the matching output type and the runtime's
 * AsyncHandle. The provider answers through that context rather than by returning a value, so
 * doInvoke itself returns without a result. Both handlers declare the standard notFound error.
 */
package com.vmware.vapi.metadata.authentication.service;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;
import com.vmware.vapi.metadata.authentication.OperationInfo;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * This class is the skeleton for the <code>com.vmware.vapi.metadata.authentication.service.operation</code> API interface. The
 * skeleton classes bridge between the API programming model and the runtime programming
 * model for service invocation.
 */
public class OperationApiInterface extends ApiInterfaceSkeleton {
    /**
     * Async provider. Results reach the caller through the AsyncContext handed to each call.
     */
    private OperationProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            // Binds the method name to its input and output definitions. The error list holds
            // notFound through a TypeReference, so that structure is read only when resolved.
            super(OperationApiInterface.this.getIdentifier(), "list", OperationDefinitions.__listInput, OperationDefinitions.__listOutput,
                    OperationApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The extractor reads fields using the same __listInput definition that declares
            // service_id, so the lookup name below must match the key in that definition.
            StructValueExtractor extr = new StructValueExtractor(inStruct, OperationDefinitions.__listInput,
                    OperationApiInterface.this.getTypeConverter());
            // The cast assumes the converter yields a String for an IdType field.
            String serviceId = (String) extr.valueForField("service_id");
            // The context carries __listOutput, the invocation context and the runtime handle, so
            // whatever the provider reports goes out as a list of operation ids.
            impl.list(serviceId, (AsyncContext) new AsyncContextImpl(OperationApiInterface.this.getTypeConverter(),
                    OperationDefinitions.__listOutput, invocationContext, asyncHandle, this));
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(OperationApiInterface.this.getIdentifier(), "get", OperationDefinitions.__getInput, OperationDefinitions.__getOutput,
                    OperationApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Same unpacking as list, but against __getInput, which declares both service_id and
            // operation_id.
            StructValueExtractor extr = new StructValueExtractor(inStruct, OperationDefinitions.__getInput,
                    OperationApiInterface.this.getTypeConverter());
            String serviceId = (String) extr.valueForField("service_id");
            String operationId = (String) extr.valueForField("operation_id");
            // Here the output type is __getOutput, the operation info structure, and the handle
            // completes when the provider reports through the context.
            impl.get(serviceId, operationId, (AsyncContext) new AsyncContextImpl(OperationApiInterface.this.getTypeConverter(),
                    OperationDefinitions.__getOutput, invocationContext, asyncHandle, this));
        }
    }

    public OperationApiInterface() {
        // Passes a null class, leaving the choice of implementation to createImplInstance, which
        // also receives the default implementation class name.
        this((Class<? extends OperationProvider>) null);
    }

    public OperationApiInterface(Class<? extends OperationProvider> implClass) {
        // The created instance is cast to OperationProvider and handed to the constructor that
        // validates and registers.
        this((OperationProvider) createImplInstance(implClass, "com.vmware.vapi.metadata.authentication.service.impl.OperationImpl", OperationProvider.class));
    }

    public OperationApiInterface(OperationProvider impl) {
        super("com.vmware.vapi.metadata.authentication.service.operation");
        // Commons-lang Validate throws IllegalArgumentException on null, so a skeleton never
        // exists without a provider.
        Validate.notNull(impl);
        this.impl = impl;
        // impl is assigned first because the handlers registered here forward every call to it.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }
}
