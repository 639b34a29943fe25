/*
 * Serves the package-metadata interface on the server side by wrapping a synchronous
 * PackageSyncProvider, under the same identifier as PackageApiInterface. Each of its list and get
 * handlers reads its arguments from the incoming StructValue and calls the provider directly with
 * the invocation context. It converts the returned value with the PackageDefinitions output type
 * and sets it on the AsyncHandle. A RuntimeException raised by the provider or the conversion is
 * caught and set as an error result instead.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

public class PackageSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Handler for list, which takes no arguments and declares no error types.
     */
    private class ListApiMethod extends ApiMethodSkeleton {

        public ListApiMethod() {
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
            // The list input has no fields, so the extractor is built outside the try and nothing
            // is read from it.
            new StructValueExtractor(inStruct, PackageDefinitions.__listInput, PackageSyncApiInterface.this.getTypeConverter());
            try {
                asyncHandle.setResult(
                    MethodResult.newResult(PackageSyncApiInterface.this.getTypeConverter().convertToVapi(impl.list(invocationContext), PackageDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                 // toErrorValue turns the exception into an error value, so a provider failure
                 // still reaches the caller as a result.
                 asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {

        public GetApiMethod() {
            super(PackageSyncApiInterface.this.getIdentifier(),
                    "get",
                    PackageDefinitions.__getInput,
                    PackageDefinitions.__getOutput,
                    PackageSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(new com.vmware.vapi.bindings.type.Type[]{new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }}));
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr =
                new StructValueExtractor(inStruct, PackageDefinitions.__getInput, PackageSyncApiInterface.this.getTypeConverter());
            // A field value that is not a String would throw ClassCastException here, before the
            // try.
            String name = (String) extr.valueForField("name");
            // For example, name "p" becomes impl.get("p", invocationContext), and the returned
            // PackageInfo is converted through __getOutput before being set on the handle.
            try {
                asyncHandle.setResult(
                    MethodResult.newResult(PackageSyncApiInterface.this.getTypeConverter().convertToVapi(impl.get(name, invocationContext), PackageDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                 asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Synchronous provider, set once by the main constructor and read on each call.
     */
    private PackageSyncProvider impl;

    public PackageSyncApiInterface() {
        this((Class<? extends PackageSyncProvider>) null);
    }

    public PackageSyncApiInterface(Class<? extends PackageSyncProvider> implClass) {
        // Same fallback class name as PackageApiInterface, but the instance must implement
        // PackageSyncProvider for this cast to succeed.
        this((PackageSyncProvider) createImplInstance(implClass, "com.vmware.vapi.metadata.union.impl.PackageImpl", PackageSyncProvider.class));
    }

    public PackageSyncApiInterface(PackageSyncProvider impl) {
        super("com.vmware.vapi.metadata.union.package");
        // Rejects a null provider with IllegalArgumentException before any handler is registered.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new PackageSyncApiInterface.ListApiMethod());
        registerMethod(new PackageSyncApiInterface.GetApiMethod());
    }
}
