/*
 * Server-side skeleton for the asynchronous PackageProvider, registered under
 * com.vmware.vapi.metadata.identifier.package with the methods list and get. Construction follows
 * the synchronous skeletons: the class path goes through createImplInstance, then the instance
 * constructor checks the provider, stores it and registers both methods. doInvoke does not produce
 * a result itself. It hands the provider an AsyncContextImpl built from the type converter, the
 * output type, the invocation context, the AsyncHandle and the method object. The provider's void
 * method answers through that context. No exception handling happens here, so anything the
 * provider throws synchronously leaves doInvoke.
 */
package com.vmware.vapi.metadata.identifier;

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
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Interface skeleton for the package interface
 */
public class PackageApiInterface
        extends ApiInterfaceSkeleton {

    /**
     * Asynchronous provider shared by both method objects; it is non-null after construction.
     */
    private PackageProvider impl;

    /**
     * Constructor for PackageApiInterface
     * with implClass set to null
     */
    public PackageApiInterface() {
        this((Class<? extends PackageProvider>) null /* implClass */);
    }

    /**
     * Constructor for PackageApiInterface
     * @param implClass Interface implementation class
     */
    public PackageApiInterface(Class<? extends PackageProvider> implClass) {
        // Names the same implementation class as PackageSyncApiInterface, but requires it to
        // implement PackageProvider.
        this(createImplInstance(implClass,
                "com.vmware.vapi.metadata.identifier.impl.PackageImpl",
                PackageProvider.class));
    }

    /**
     * Constructor for PackageApiInterface
     * @param impl Interface implementation
     */
    public PackageApiInterface(PackageProvider impl) {
        // Same interface identifier as PackageSyncApiInterface, so both skeletons publish list and
        // get under one interface name.
        super("com.vmware.vapi.metadata.identifier.package");
        Validate.notNull(impl);
        this.impl = impl;

        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }

    private class ListApiMethod
            extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(getIdentifier(),
                  "list",
                  PackageDefinitions.__listInput,
                  PackageDefinitions.__listOutput,
                  getTypeConverter(),
                  null /* exceptions */);
        }

        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // __listInput declares no fields, so the extractor is built and nothing is read from
            // it.
            new StructValueExtractor(
                inStruct, PackageDefinitions.__listInput, getTypeConverter());
            // list returns void, so this context is the provider's only way to report its
            // List<String>; it carries __listOutput and the handle that the caller's result is set
            // on.
            impl.list(
                new AsyncContextImpl<List<String>>(
                    getTypeConverter(),
                    PackageDefinitions.__listOutput,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    };

    private class GetApiMethod
            extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(getIdentifier(),
                  "get",
                  PackageDefinitions.__getInput,
                  PackageDefinitions.__getOutput,
                  getTypeConverter(),
                  Arrays.asList(
                      new TypeReference<StructType>() {
                          @Override
                          public StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      } /* Exception types */
                                )
                );
        }

        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            String name = null;
            StructValueExtractor extr = new StructValueExtractor(
                inStruct, PackageDefinitions.__getInput, getTypeConverter());
            // No try block surrounds the extraction or the cast, so a failure here is thrown out
            // of doInvoke.
            name = (String) extr.valueForField("name");
            // The context is typed PackageInfo and bound to __getOutput, the lazily resolved
            // packageInfo struct.
            impl.get(
                name,
                new AsyncContextImpl<PackageInfo>(
                    getTypeConverter(),
                    PackageDefinitions.__getOutput,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    };

}
