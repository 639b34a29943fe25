/*
 * Server-side skeleton that serves a synchronous PackageSyncProvider under
 * com.vmware.vapi.metadata.identifier.package, with the two methods list and get. It uses the same
 * interface id and implementation class name as PackageApiInterface. Its provider returns values
 * directly instead of answering through a context. Constructors chain down to the instance
 * constructor, which checks and stores the provider and then registers both method objects. Each
 * doInvoke reads arguments with the PackageDefinitions input types, calls the provider, converts
 * the return value against the output type and sets it on the AsyncHandle. A RuntimeException
 * thrown by the provider is set as an error result instead.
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

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * Interface skeleton for the package interface
 */
public class PackageSyncApiInterface
        extends ApiInterfaceSkeleton {

    /**
     * Synchronous provider called by both method objects; it is non-null after construction.
     */
    private PackageSyncProvider impl;

    /**
     * Constructor for PackageSyncApiInterface
     * with implClass set to null
     */
    public PackageSyncApiInterface() {
        // The cast selects the Class overload; a bare null would be ambiguous with the
        // provider-instance constructor.
        this((Class<? extends PackageSyncProvider>) null /* implClass */);
    }

    /**
     * Constructor for PackageSyncApiInterface
     * @param implClass Interface implementation class
     */
    public PackageSyncApiInterface(Class<? extends PackageSyncProvider> implClass) {
        // createImplInstance gets the given class, which may be null, the implementation class
        // name and PackageSyncProvider as the required interface; its result goes to the instance
        // constructor.
        this(createImplInstance(implClass,
                "com.vmware.vapi.metadata.identifier.impl.PackageImpl",
                PackageSyncProvider.class));
    }

    /**
     * Constructor for PackageSyncApiInterface
     * @param impl Interface implementation
     */
    public PackageSyncApiInterface(PackageSyncProvider impl) {
        super("com.vmware.vapi.metadata.identifier.package");
        // Throws IllegalArgumentException on a null provider, before registration.
        Validate.notNull(impl);
        this.impl = impl;

        // Registration must follow the super call, because the method constructors use
        // getIdentifier() and getTypeConverter().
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
            // __listInput has no fields, so nothing is taken from this extractor.
            new StructValueExtractor(
                inStruct, PackageDefinitions.__listInput, getTypeConverter());
            // The provider call and the conversion both sit inside the try, so a RuntimeException
            // from either becomes an error result.
            try {
                asyncHandle.setResult(MethodResult.newResult(
                    getTypeConverter().convertToVapi(
                        impl.list(
                            invocationContext
                        ),
                        PackageDefinitions.__listOutput
                    )
                ));
            } catch (RuntimeException ex) {
                // toErrorValue converts the exception so the caller sees a failed MethodResult
                // instead of an exception thrown out of doInvoke.
                asyncHandle.setResult(MethodResult.newErrorResult(
                                          toErrorValue(ex)));
            }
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
                              // The NotFound error struct is the only error type declared for get,
                              // and it is resolved lazily through the TypeReference.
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
            // Extraction and the cast are outside the try block, so a failure here leaves doInvoke
            // instead of producing an error result.
            name = (String) extr.valueForField("name");
            try {
                // The provider returns a PackageInfo, which is converted against __getOutput
                // before it is set on the handle.
                asyncHandle.setResult(MethodResult.newResult(
                    getTypeConverter().convertToVapi(
                        impl.get(
                            name,
                            invocationContext
                        ),
                        PackageDefinitions.__getOutput
                    )
                ));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(
                                          toErrorValue(ex)));
            }
        }
    };

}
