/*
 * Exposes the package metadata provider synchronously under the identifier
 * com.vmware.vapi.metadata.routing.package, with list and get registered as methods. Each doInvoke
 * reads its input struct using a type from PackageDefinitions and calls the shared provider
 * directly, passing the invocation context. It then converts the returned Java value to the
 * method's output type and sets it on the async handle as a success result. A RuntimeException
 * from the provider or the conversion becomes an error result on the same handle.
 * PackageApiInterface shares the identifier, the definitions and the default implementation class
 * name, but hands the provider a completion context instead.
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

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * The Package vAPI serves ways to read the metadata of packages such as the
 * services defined in the package.
 */
public class PackageSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Provider read by both inner method objects on each call; within this class it is set only in
     * the instance constructor.
     */
    private PackageSyncProvider impl;

    /**
     *  {@link ApiMethod} implementation for "list" operation
     */
    private class ListApiMethod extends ApiMethodSkeleton {

        public ListApiMethod() {
            // list takes no error types, shown by the null error list.
            super(PackageSyncApiInterface.this.getIdentifier(),
                  "list",
                  PackageDefinitions.__listInput,
                  PackageDefinitions.__listOutput,
                  PackageSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                                     PackageDefinitions.__listInput,
                                     PackageSyncApiInterface.this.getTypeConverter());

            // list reads no input fields: impl.list receives only the invocation context, and its
            // result is converted by __listOutput before being wrapped by MethodResult.newResult.
            try {
                asyncHandle.setResult(
                        MethodResult.newResult(PackageSyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.list(invocationContext),
                                PackageDefinitions.__listOutput)));

            } catch(RuntimeException ex) {
                // Catching RuntimeException turns a provider or conversion failure into an error
                // result via toErrorValue.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     *  {@link ApiMethod} implementation for "get" operation
     */
    private class GetApiMethod extends ApiMethodSkeleton {

        public GetApiMethod() {
            // get declares the standard NotFound structure as its single error type, supplied on
            // demand by the anonymous TypeReference.
            super(PackageSyncApiInterface.this.getIdentifier(),
                  "get",
                  PackageDefinitions.__getInput,
                  PackageDefinitions.__getOutput,
                  PackageSyncApiInterface.this.getTypeConverter(),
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
                                         PackageSyncApiInterface.this.getTypeConverter());
            // Extracted outside the try block, so an unexpected type for name propagates out of
            // doInvoke rather than being reported through the handle.
            final java.lang.String name = (java.lang.String)extr.valueForField("name");

            try {
                // Example: a request whose name field is p calls impl.get(p, invocationContext),
                // and the returned value is converted by __getOutput into the success result.
                asyncHandle.setResult(
                        MethodResult.newResult(PackageSyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.get(name, invocationContext),
                                PackageDefinitions.__getOutput)));

            } catch(RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Default constructor. The implementation is created from the default
     * *Impl class.
     */
    public PackageSyncApiInterface() {
        // The cast makes null pick the Class overload instead of the provider one.
        this((Class<? extends PackageSyncProvider>)null);
    }

    /**
     * This constructor accepts an implementation class.
     */
    public PackageSyncApiInterface(java.lang.Class<? extends PackageSyncProvider> implClass) {
        // Passes the given class, or null from the default constructor, plus the default
        // implementation name and the synchronous provider type to createImplInstance.
        this(createImplInstance(implClass, "com.vmware.vapi.metadata.routing.impl.PackageImpl",
                                PackageSyncProvider.class));
    }

    /**
     * This constructor accepts an implementation instance.
     */
    public PackageSyncApiInterface(PackageSyncProvider impl) {
        // Base constructor sets the shared package identifier first; the method objects created
        // below read it through getIdentifier.
        super("com.vmware.vapi.metadata.routing.package");
        // Rejects a null provider with IllegalArgumentException before any method is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Registration order is list, then get.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());

    }
}
