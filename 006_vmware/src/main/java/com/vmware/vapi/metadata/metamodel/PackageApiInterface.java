/*
 * Serves the vAPI interface com.vmware.vapi.metadata.metamodel.package by passing its list and get
 * operations to an asynchronous PackageProvider. Each constructor ends in the one that checks the
 * provider for null, stores it and registers the two method skeletons. When invoked, a skeleton
 * extracts the package_id field if the operation has one. It then calls the provider with an
 * AsyncContextImpl that pairs the type converter and output definition with the runtime's result
 * handle. The provider therefore decides when the result or error is delivered, and doInvoke does
 * not wait for it.
 */
package com.vmware.vapi.metadata.metamodel;

/**
 * This class is the skeleton for the
 * <code>com.vmware.vapi.metadata.metamodel.package</code> API interface. It
 * implements the {@link com.vmware.vapi.core.ApiInterface} interface for
 * <code>com.vmware.vapi.metadata.metamodel.package</code> API interface.
 * <p>
 * The skeleton classes bridge between the vAPI programming model and vAPI
 * runtime programming model for service invocation.
 *
 */
public class PackageApiInterface
        extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {

    /**
     * This is the service interface that defines the service
     * implementation operations.
     */
    private PackageProvider impl;

    private class ListApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        /**
         * Constructor for list operation
         */
        public ListApiMethod() {
            // The null error list means list declares no error types, while get declares notFound.
            super(
                    PackageApiInterface.this.getIdentifier(),
                    "list",
                    PackageDefinitions.__listInput,
                    PackageDefinitions.__listOutput,
                    PackageApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext
                invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult>
                asyncHandle) {
            // The context records this skeleton and __listOutput, so when the provider completes
            // it the list is converted and set on asyncHandle. doInvoke itself returns immediately
            // and does not read the input struct.
            PackageApiInterface.this.impl.list(
                    new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                            PackageApiInterface.this.getTypeConverter(),
                            PackageDefinitions.__listOutput,
                            invocationContext,
                            asyncHandle,
                            this
                    ));
        }

    }

    private class GetApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        /**
         * Constructor for get operation
         */
        public GetApiMethod() {
            // Besides the identifier, operation name and input and output definitions, get
            // supplies a one-element list of declared error types.
            super(
                    PackageApiInterface.this.getIdentifier(),
                    "get",
                    PackageDefinitions.__getInput,
                    PackageDefinitions.__getOutput,
                    PackageApiInterface.this.getTypeConverter(),
                    java.util.Arrays.asList(
                            new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                                @Override
                                public com.vmware.vapi.bindings.type.StructType resolve() {
                                    // Lookup of the notFound definition is deferred until resolve
                                    // is called.
                                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                }
                            }));
        }

        @Override
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext
                invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult>
                asyncHandle) {
            // Reads the request struct against __getInput with the interface's shared converter.
            com.vmware.vapi.internal.bindings.StructValueExtractor extr
                    = new com.vmware.vapi.internal.bindings.StructValueExtractor(
                            inStruct, PackageDefinitions.__getInput,
                            PackageApiInterface.this.getTypeConverter());
            // package_id is the wire name from __getInput; a non-String value makes the cast throw
            // ClassCastException before the provider is called.
            java.lang.String packageId =
                    (java.lang.String) extr.valueForField("package_id");
            // The ID goes to the provider as extracted. Any exception the call throws directly is
            // not caught and leaves doInvoke, while results and errors sent through the context
            // reach asyncHandle.
            PackageApiInterface.this.impl.get(
                    packageId,
                    new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                            PackageApiInterface.this.getTypeConverter(),
                            PackageDefinitions.__getOutput,
                            invocationContext,
                            asyncHandle,
                            this
                    ));
        }

    }

    /**
     * Constructor
     */
    public PackageApiInterface() {
        // Casting null to the Class type picks that overload out of the two single-argument
        // constructors.
        this((Class<? extends PackageProvider>) null);
    }

    /**
     * Constructor
     */
    public PackageApiInterface(
            Class<? extends PackageProvider> implClass) {
        // The requested class, the fully qualified fallback name and PackageProvider.class go to
        // createImplInstance, whose result is cast before the main constructor checks it.
        this((PackageProvider) createImplInstance(
                implClass,
                "com.vmware.vapi.metadata.metamodel.impl.PackageImpl",
                PackageProvider.class));
    }

    /**
     * Constructor
     */
    public PackageApiInterface(
            PackageProvider impl) {
        super("com.vmware.vapi.metadata.metamodel.package");
        // IllegalArgumentException here stops construction when the provider is null, rather than
        // failing later on the first request.
        org.apache.commons.lang.Validate.notNull(impl);
        this.impl = impl;
        // The skeletons are built after super, because each skeleton constructor calls
        // getIdentifier and getTypeConverter on this interface.
        this.registerMethod(new ListApiMethod());
        this.registerMethod(new GetApiMethod());
    }

}
