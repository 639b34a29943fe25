/*
 * Exposes the package metadata provider asynchronously under the identifier
 * com.vmware.vapi.metadata.routing.package, with list and get registered as its methods. Rather
 * than setting a result itself, each doInvoke builds an AsyncContextImpl from the converter, the
 * method's output type, the invocation context, the async handle and the method object, and passes
 * it to the provider. The outcome therefore reaches the caller only through whatever the provider
 * does with that context. No exception is caught here, so a RuntimeException thrown synchronously
 * by the provider leaves doInvoke. PackageSyncApiInterface uses the same identifier and default
 * implementation class name.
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
 * The Package vAPI serves ways to read the metadata of packages such as the
 * services defined in the package.
 */
public class PackageApiInterface extends ApiInterfaceSkeleton {

    /**
     * Provider called with a completion context rather than an InvocationContext; any value its
     * methods return is not used here.
     */
    private PackageProvider impl;

    /**
     *  {@link ApiMethod} implementation for "list" operation
     */
    private class ListApiMethod extends ApiMethodSkeleton {

        public ListApiMethod() {
            // A null error list means list declares no error types, unlike get.
            super(PackageApiInterface.this.getIdentifier(),
                  "list",
                  PackageDefinitions.__listInput,
                  PackageDefinitions.__listOutput,
                  PackageApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                                     PackageDefinitions.__listInput,
                                     PackageApiInterface.this.getTypeConverter());


            // doInvoke never calls setResult; the provider receives a context built from the
            // converter, __listOutput, the invocation context and asyncHandle, and the caller's
            // result depends on how the provider completes it.
            impl.list(new AsyncContextImpl(PackageApiInterface.this.getTypeConverter(),
                                           PackageDefinitions.__listOutput,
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
            // get declares the standard NotFound structure as its only error type, returned by the
            // anonymous TypeReference when resolved.
            super(PackageApiInterface.this.getIdentifier(),
                  "get",
                  PackageDefinitions.__getInput,
                  PackageDefinitions.__getOutput,
                  PackageApiInterface.this.getTypeConverter(),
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
                                         PackageDefinitions.__getInput,
                                         PackageApiInterface.this.getTypeConverter());
            // Only the name field is read; the cast assumes the extractor returns a String for it.
            final java.lang.String name = (java.lang.String)extr.valueForField("name");


            // The provider gets the name first and the completion context second; as with list,
            // nothing is caught, so a synchronous RuntimeException from impl.get propagates out of
            // doInvoke instead of being set on the handle.
            impl.get(name,
                     new AsyncContextImpl(PackageApiInterface.this.getTypeConverter(),
                                           PackageDefinitions.__getOutput,
                                           invocationContext,
                                           asyncHandle,
                                           this));
        }
    }

    /**
     * Default constructor. The implementation is created from the default
     * *Impl class.
     */
    public PackageApiInterface() {
        // The cast makes null select the Class overload rather than the provider one.
        this((Class<? extends PackageProvider>)null);
    }

    /**
     * This constructor accepts an implementation class.
     */
    public PackageApiInterface(java.lang.Class<? extends PackageProvider> implClass) {
        // The default implementation class name passed here is the same one
        // PackageSyncApiInterface uses, paired with the asynchronous provider type.
        this(createImplInstance(implClass, "com.vmware.vapi.metadata.routing.impl.PackageImpl",
                                PackageProvider.class));
    }

    /**
     * This constructor accepts an implementation instance.
     */
    public PackageApiInterface(PackageProvider impl) {
        // Same identifier as the synchronous package interface, so both describe one service and
        // differ only in how the provider is called.
        super("com.vmware.vapi.metadata.routing.package");
        // A null provider fails here with IllegalArgumentException, before either method object
        // exists.
        Validate.notNull(impl);
        this.impl = impl;
        // Registers list and then get; both reach impl through the enclosing instance when
        // invoked.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());

    }
}
