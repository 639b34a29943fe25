/*
 * Synchronous server-side skeleton for the routing package interface. Its list and get methods
 * call a PackageSyncProvider directly and store the converted return value on the AsyncHandle. The
 * type converter turns the Java result into a data value using the method's output definition. A
 * RuntimeException from the call becomes an error result through toErrorValue. It shares its
 * interface identifier and default implementation class name with PackageApiInterface, but here
 * the provider returns values instead of completing a context.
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

public class PackageSyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * Provider used by both methods, assigned once in the constructor.
     */
    private PackageSyncProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(PackageSyncApiInterface.this.getIdentifier(), "list", PackageDefinitions.__listInput, PackageDefinitions.__listOutput, PackageSyncApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, PackageDefinitions.__listInput, PackageSyncApiInterface.this.getTypeConverter());
            try {
                // The list output definition shapes the converted value; list declares no error
                // types.
                asyncHandle.setResult(MethodResult.newResult(PackageSyncApiInterface.this.getTypeConverter().convertToVapi(impl.list(invocationContext), PackageDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // The only declared error for get is the standard notFound struct, returned by
            // resolve() on demand.
            super(PackageSyncApiInterface.this.getIdentifier(), "get", PackageDefinitions.__getInput, PackageDefinitions.__getOutput, PackageSyncApiInterface.this.getTypeConverter(), Arrays.<Type>asList(new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }));
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, PackageDefinitions.__getInput, PackageSyncApiInterface.this.getTypeConverter());
            // package_id is extracted and cast before the try, so a failure there falls outside
            // the catch below.
            String packageId = (String) extr.valueForField("package_id");
            try {
                asyncHandle.setResult(MethodResult.newResult(PackageSyncApiInterface.this.getTypeConverter().convertToVapi(impl.get(packageId, invocationContext), PackageDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    public PackageSyncApiInterface() {
        this((Class) null);
    }

    public PackageSyncApiInterface(Class<? extends PackageSyncProvider> implClass) {
        this((PackageSyncProvider) createImplInstance(implClass, "com.vmware.vapi.metadata.routing.impl.PackageImpl", PackageSyncProvider.class));
    }

    public PackageSyncApiInterface(PackageSyncProvider impl) {
        // super runs before the method objects are built, because their constructors read this
        // instance's identifier and type converter.
        super("com.vmware.vapi.metadata.routing.package");
        // A null provider makes Validate throw IllegalArgumentException before anything is
        // registered.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }
}
