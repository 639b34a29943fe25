/*
 * Server-side skeleton for the routing package interface, exposing list and get over an
 * asynchronous PackageProvider. Each method extracts its arguments and then hands the provider an
 * AsyncContextImpl. That context is built from the type converter, the method's output definition,
 * the invocation context, the AsyncHandle and the method object itself. The provider reports its
 * outcome through that context rather than a return value, so doInvoke can return before any
 * result is set.
 */
package com.vmware.vapi.metadata.routing;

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

import org.apache.commons.lang.Validate;

public class PackageApiInterface extends ApiInterfaceSkeleton {
    /**
     * Provider shared by both methods, assigned once after a null check.
     */
    private PackageProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(PackageApiInterface.this.getIdentifier(), "list", PackageDefinitions.__listInput, PackageDefinitions.__listOutput, PackageApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, PackageDefinitions.__listInput, PackageApiInterface.this.getTypeConverter());
            // No result or error is set here. Completing the call is left to the provider through
            // the context, which is given the converter and the list output definition.
            impl.list((AsyncContext) new AsyncContextImpl(PackageApiInterface.this.getTypeConverter(), PackageDefinitions.__listOutput, invocationContext, asyncHandle, this));
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(PackageApiInterface.this.getIdentifier(), "get", PackageDefinitions.__getInput, PackageDefinitions.__getOutput, PackageApiInterface.this.getTypeConverter(), Arrays.<Type>asList(new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }));
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, PackageDefinitions.__getInput, PackageApiInterface.this.getTypeConverter());
            // package_id is the only argument of get, and it is cast to String before the provider
            // sees it.
            String packageId = (String) extr.valueForField("package_id");
            impl.get(packageId, (AsyncContext) new AsyncContextImpl(PackageApiInterface.this.getTypeConverter(), PackageDefinitions.__getOutput, invocationContext, asyncHandle, this));
        }
    }

    public PackageApiInterface() {
        // A null class leaves the choice of provider to the default implementation name passed in
        // the next constructor.
        this((Class) null);
    }

    public PackageApiInterface(Class<? extends PackageProvider> implClass) {
        this((PackageProvider) createImplInstance(implClass, "com.vmware.vapi.metadata.routing.impl.PackageImpl", PackageProvider.class));
    }

    public PackageApiInterface(PackageProvider impl) {
        // This is the same interface identifier the synchronous package skeleton registers under,
        // and both use the same default implementation class name. They differ in the provider
        // type they call.
        super("com.vmware.vapi.metadata.routing.package");
        // A null provider makes Validate throw IllegalArgumentException before either method is
        // registered.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }
}
