/*
 * Exposes a PackageSyncProvider as the service "com.vmware.vapi.metadata.enumeration.package" with
 * two operations, list and get, each an inner ApiMethodSkeleton registered by the constructor. On
 * invoke, a method reads its arguments from the incoming StructValue and calls the provider on the
 * same thread. It then converts the return value with the output type from PackageDefinitions and
 * sets it on the AsyncHandle. A RuntimeException thrown by the provider becomes an error result
 * instead of escaping.
 */
package com.vmware.vapi.metadata.enumeration;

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

    private class ListApiMethod extends ApiMethodSkeleton {

        public ListApiMethod() {
            super(PackageSyncApiInterface.this.getIdentifier(),
                    "list",
                    PackageDefinitions.__listInput,
                    PackageDefinitions.__listOutput,
                    PackageSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        /**
         * Takes no arguments; the provider's list result is converted against __listOutput before
         * it is set on the handle.
         */
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(
                    inStruct,
                    PackageDefinitions.__listInput,
                    PackageSyncApiInterface.this.getTypeConverter());
            try {
                asyncHandle.setResult(
                        MethodResult.newResult(
                                PackageSyncApiInterface.this.getTypeConverter().convertToVapi(
                                        impl.list(invocationContext),
                                        PackageDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                // Only RuntimeException is caught, and toErrorValue turns it into the error data
                // value the caller receives.
                asyncHandle.setResult(
                        MethodResult.newErrorResult(toErrorValue(ex)));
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
                    Arrays.asList(
                            new TypeReference<StructType>() {
                        // Looked up only when resolve() is called, naming notFound as the single
                        // declared error type of get.
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }));
        }

        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    PackageDefinitions.__getInput,
                    PackageSyncApiInterface.this.getTypeConverter());
            // Read before the try block, so a failure while extracting the name is not turned into
            // an error result here.
            String name = (String) extr.valueForField("name");
            try {
                asyncHandle.setResult(
                        MethodResult.newResult(
                                PackageSyncApiInterface.this.getTypeConverter().convertToVapi(
                                        impl.get(name, invocationContext),
                                        PackageDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(
                        MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Set once in the constructor, before the methods are registered; each doInvoke reads it at
     * call time.
     */
    private PackageSyncProvider impl;

    public PackageSyncApiInterface() {
        // The cast selects the Class overload, which hands the null class and a fallback class
        // name to createImplInstance.
        this((Class) null);
    }

    public PackageSyncApiInterface(Class<? extends PackageSyncProvider> implClass) {
        this((PackageSyncProvider) createImplInstance(implClass,
                "com.vmware.vapi.metadata.enumeration.impl.PackageImpl",
                PackageSyncProvider.class));
    }

    public PackageSyncApiInterface(PackageSyncProvider impl) {
        super("com.vmware.vapi.metadata.enumeration.package");
        // A null provider is rejected with an IllegalArgumentException before any method is
        // registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Must come after super and the impl assignment, because each method constructor reads
        // getIdentifier() and getTypeConverter() from this instance.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }
}
