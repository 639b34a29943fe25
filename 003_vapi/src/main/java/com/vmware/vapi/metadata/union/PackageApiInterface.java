/*
 * Serves the package-metadata interface on the server side by handing calls to an asynchronous
 * PackageProvider. Its list and get handlers read the arguments from the incoming StructValue.
 * Each then passes the provider an AsyncContextImpl built from the type converter, the output type
 * from PackageDefinitions, the invocation context, the AsyncHandle and the handler itself. The
 * provider completes the call through that context instead of returning a value. It registers
 * under the same identifier as PackageSyncApiInterface.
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
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

public class PackageApiInterface extends ApiInterfaceSkeleton {

    private class ListApiMethod extends ApiMethodSkeleton {

        public ListApiMethod() {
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
            // The list input struct has no fields, so the extractor is built but no argument is
            // read from it.
            new StructValueExtractor(inStruct, PackageDefinitions.__listInput, PackageApiInterface.this.getTypeConverter());
            // There is no try/catch here: doInvoke never sets a result on the handle itself,
            // leaving the outcome to the provider through the context.
            impl.list(new AsyncContextImpl(PackageApiInterface.this.getTypeConverter(), PackageDefinitions.__listOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Handler for get; like the synchronous variant it declares the standard notFound structure as
     * its only error type.
     */
    private class GetApiMethod extends ApiMethodSkeleton {

        public GetApiMethod() {
            super(PackageApiInterface.this.getIdentifier(),
                    "get",
                    PackageDefinitions.__getInput,
                    PackageDefinitions.__getOutput,
                    PackageApiInterface.this.getTypeConverter(),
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
                new StructValueExtractor(inStruct, PackageDefinitions.__getInput, PackageApiInterface.this.getTypeConverter());
            // name is the single field defined in PackageDefinitions.__getInput.
            String name = (String) extr.valueForField("name");
            impl.get(name, new AsyncContextImpl(PackageApiInterface.this.getTypeConverter(), PackageDefinitions.__getOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Asynchronous provider, set once by the main constructor and read on each call.
     */
    private PackageProvider impl;

    public PackageApiInterface() {
        this((Class<? extends PackageProvider>) null);
    }

    public PackageApiInterface(Class<? extends PackageProvider> implClass) {
        // Uses the same fallback class name as PackageSyncApiInterface but casts to
        // PackageProvider, so the created instance must implement the asynchronous interface.
        this((PackageProvider) createImplInstance(implClass, "com.vmware.vapi.metadata.union.impl.PackageImpl", PackageProvider.class));
    }

    public PackageApiInterface(PackageProvider impl) {
        super("com.vmware.vapi.metadata.union.package");
        // A null provider makes Validate.notNull throw IllegalArgumentException before any handler
        // is registered.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new PackageApiInterface.ListApiMethod());
        registerMethod(new PackageApiInterface.GetApiMethod());
    }
}
