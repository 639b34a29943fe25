/*
 * Exposes the service metadata provider asynchronously under the identifier
 * com.vmware.vapi.metadata.routing.service, with list and get registered as its methods. Each
 * doInvoke reads its input struct against a type from ServiceDefinitions and hands the provider an
 * AsyncContextImpl built from the converter, the method's output type, the invocation context, the
 * async handle and the method object. doInvoke never sets a result itself, so what the caller sees
 * depends on how the provider completes that context. Nothing is caught here, so a
 * RuntimeException thrown synchronously by the provider leaves doInvoke. ServiceSyncApiInterface
 * registers under the same identifier with the same default implementation name.
 */
package com.vmware.vapi.metadata.routing;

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

import org.apache.commons.lang.Validate;

/**
 * The Service vAPI provides ways to read metadata of a service exposed by the
 * API provider.
 */
public class ServiceApiInterface extends ApiInterfaceSkeleton {

    /**
     * Asynchronous provider shared by list and get; it is assigned only by the instance
     * constructor within this class.
     */
    private ServiceProvider impl;

    /**
     *  {@link ApiMethod} implementation for "list" operation
     */
    private class ListApiMethod extends ApiMethodSkeleton {

        public ListApiMethod() {
            // The null error list means list has no declared error types.
            super(ServiceApiInterface.this.getIdentifier(),
                  "list",
                  ServiceDefinitions.__listInput,
                  ServiceDefinitions.__listOutput,
                  ServiceApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                                     ServiceDefinitions.__listInput,
                                     ServiceApiInterface.this.getTypeConverter());


            // The context carries asyncHandle together with __listOutput and the converter; the
            // provider is expected to finish the call through it, since doInvoke returns without
            // touching the handle.
            impl.list(new AsyncContextImpl(ServiceApiInterface.this.getTypeConverter(),
                                           ServiceDefinitions.__listOutput,
                                           invocationContext,
                                           asyncHandle,
                                           this));
        }
    }

    /**
     *  {@link ApiMethod} implementation for "get" operation
     */
    private class GetApiMethod extends ApiMethodSkeleton {

        public GetApiMethod() {
            // get lists the standard NotFound structure as its only error type, resolved through
            // the anonymous TypeReference.
            super(ServiceApiInterface.this.getIdentifier(),
                  "get",
                  ServiceDefinitions.__getInput,
                  ServiceDefinitions.__getOutput,
                  ServiceApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(new TypeReference<StructType>() {@Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }));
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         ServiceDefinitions.__getInput,
                                         ServiceApiInterface.this.getTypeConverter());
            // The cast assumes name comes back from the extractor as a String.
            final java.lang.String name = (java.lang.String)extr.valueForField("name");


            // Name first, completion context second; a synchronous RuntimeException from impl.get
            // is not caught and propagates out of doInvoke.
            impl.get(name,
                     new AsyncContextImpl(ServiceApiInterface.this.getTypeConverter(),
                                           ServiceDefinitions.__getOutput,
                                           invocationContext,
                                           asyncHandle,
                                           this));
        }
    }

    /**
     * Default constructor. The implementation is created from the default
     * *Impl class.
     */
    public ServiceApiInterface() {
        // Casting null selects the Class overload; without it the call would be ambiguous.
        this((Class<? extends ServiceProvider>)null);
    }

    /**
     * This constructor accepts an implementation class.
     */
    public ServiceApiInterface(java.lang.Class<? extends ServiceProvider> implClass) {
        // Passes createImplInstance the given class, or null from the default constructor, with
        // the default implementation name and the asynchronous provider type.
        this(createImplInstance(implClass, "com.vmware.vapi.metadata.routing.impl.ServiceImpl",
                                ServiceProvider.class));
    }

    /**
     * This constructor accepts an implementation instance.
     */
    public ServiceApiInterface(ServiceProvider impl) {
        // Identifier shared with ServiceSyncApiInterface; the method objects read it back through
        // getIdentifier.
        super("com.vmware.vapi.metadata.routing.service");
        // Fails with IllegalArgumentException on a null provider, so no method is registered
        // without one.
        Validate.notNull(impl);
        this.impl = impl;
        // Registers list and then get, each bound to this instance.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());

    }
}
