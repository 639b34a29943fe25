/*
 * Exposes the service privilege-metadata interface to the runtime by registering two method
 * skeletons, "list" and "get", under the identifier given to the superclass. Each skeleton's
 * doInvoke forwards the call to the single ServiceProvider held in impl. "get" first extracts its
 * service id from the input struct, while "list" takes no arguments. Both hand the provider an
 * AsyncContextImpl built with the method's output type and the caller's async handle, so the
 * provider's result travels back through that handle. The three constructors chain down to the one
 * that takes a provider instance.
 */
package com.vmware.vapi.metadata.privilege;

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

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * This class is the skeleton for the <code>com.vmware.vapi.metadata.privilege.service</code> API interface. The
 * skeleton classes bridge between the API programming model and the runtime programming
 * model for service invocation.
 */
public class ServiceApiInterface extends ApiInterfaceSkeleton {
    /**
     * Async provider. Results reach the caller through the AsyncContext handed to each call.
     */
    private ServiceProvider impl;

    /**
     * "list" has no parameters and declares no error types, which is why null is passed as the
     * last argument.
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            // getIdentifier and getTypeConverter come from the enclosing skeleton. They are
            // already set up because this object is only created after the outer constructor's
            // super call.
            super(ServiceApiInterface.this.getIdentifier(), "list", ServiceDefinitions.__listInput, ServiceDefinitions.__listOutput,
                    ServiceApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // No input fields are read. The context carries __listOutput, so the provider's result
            // is described as a list of service ids.
            impl.list((AsyncContext) new AsyncContextImpl(ServiceApiInterface.this.getTypeConverter(),
                    ServiceDefinitions.__listOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * "get" declares a single error type, the standard NotFound struct, wrapped in a TypeReference
     * so that it is looked up only when resolve is called.
     */
    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(ServiceApiInterface.this.getIdentifier(), "get", ServiceDefinitions.__getInput, ServiceDefinitions.__getOutput,
                    ServiceApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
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
            // The extractor reads inStruct against the __getInput description and converts its
            // values using the shared type converter.
            StructValueExtractor extr = new StructValueExtractor(inStruct, ServiceDefinitions.__getInput,
                    ServiceApiInterface.this.getTypeConverter());
            // The key must match the field name registered in ServiceDefinitions.__getInput. The
            // cast to String matches the IdType declared for that field.
            String serviceId = (String) extr.valueForField("service_id");
            // The context carries __getOutput, which resolves to the serviceInfo struct type, so
            // the provider's result is handled as that struct.
            impl.get(serviceId, (AsyncContext) new AsyncContextImpl(ServiceApiInterface.this.getTypeConverter(),
                    ServiceDefinitions.__getOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Passing a null class leaves the choice of implementation to createImplInstance.
     */
    public ServiceApiInterface() {
        this((Class<? extends ServiceProvider>) null);
    }

    public ServiceApiInterface(Class<? extends ServiceProvider> implClass) {
        // createImplInstance receives the requested class, a fallback class name and the expected
        // interface. Its result is cast and handed to the main constructor.
        this((ServiceProvider) createImplInstance(implClass, "com.vmware.vapi.metadata.privilege.impl.ServiceImpl", ServiceProvider.class));
    }

    public ServiceApiInterface(ServiceProvider impl) {
        super("com.vmware.vapi.metadata.privilege.service");
        // A null provider is rejected here with IllegalArgumentException, rather than failing
        // later inside doInvoke.
        Validate.notNull(impl);
        this.impl = impl;
        // Both methods are registered on every instance, in the order list, then get.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }
}
