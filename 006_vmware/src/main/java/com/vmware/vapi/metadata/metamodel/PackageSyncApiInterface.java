/*
 * Serves the vAPI interface com.vmware.vapi.metadata.metamodel.package by passing its list and get
 * operations to a synchronous PackageSyncProvider. The constructors end in one that checks for
 * null, stores the provider and registers both method skeletons. Each doInvoke calls the provider
 * directly, blocks until it returns, converts the Java result to vAPI data with the operation's
 * output definition, and sets it on the runtime's handle. A RuntimeException from the provider
 * call, the conversion or the setting of the result is caught and turned into an error result
 * through toErrorValue.
 */
package com.vmware.vapi.metadata.metamodel;

/**
 * This class is the skeleton for the
 * <code>com.vmware.vapi.metadata.metamodel.package</code> API interface. It
 * implements the
 * {@link com.vmware.vapi.core.ApiInterface} interface for
 * <code>com.vmware.vapi.metadata.metamodel.package</code> API interface that
 * has synchronous methods.
 * <p>
 * The skeleton classes bridge between the vAPI programming model and vAPI
 * runtime programming model for service invocation.
 *
 */
public class PackageSyncApiInterface
        extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {

    /**
     * This is the service interface that defines the service
     * implementation operations.
     */
    private PackageSyncProvider impl;

    private class ListApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        /**
         * Constructor for list operation
         */
        public ListApiMethod() {
            // The null error list means list declares no error types; runtime failures are still
            // mapped to errors in doInvoke.
            super(
                    PackageSyncApiInterface.this.getIdentifier(),
                    "list",
                    PackageDefinitions.__listInput,
                    PackageDefinitions.__listOutput,
                    PackageSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext
                invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult>
                asyncHandle) {
            // The provider call, the conversion with __listOutput and setResult all sit inside the
            // try, so a RuntimeException from any of them ends as an error result.
            try {
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(
                    PackageSyncApiInterface.this.getTypeConverter().convertToVapi(
                        PackageSyncApiInterface.this.impl.list(
                              invocationContext),
                        PackageDefinitions.__listOutput
                    )));
            } catch (java.lang.RuntimeException ex) {
                // Only RuntimeException is caught, which covers every exception list can throw,
                // since list declares no checked exceptions.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }

    }

    private class GetApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        /**
         * Constructor for get operation
         */
        public GetApiMethod() {
            // get supplies the notFound error type through a single-element list, where list
            // passed null.
            super(
                    PackageSyncApiInterface.this.getIdentifier(),
                    "get",
                    PackageDefinitions.__getInput,
                    PackageDefinitions.__getOutput,
                    PackageSyncApiInterface.this.getTypeConverter(),
                    java.util.Arrays.asList(
                            new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                                @Override
                                public com.vmware.vapi.bindings.type.StructType resolve() {
                                    // Wrapped in TypeReference so the definition is looked up only
                                    // when resolve is called.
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
            // Unpacking happens outside the try, so an exception from the extractor propagates out
            // of doInvoke instead of becoming an error result.
            com.vmware.vapi.internal.bindings.StructValueExtractor extr
                    = new com.vmware.vapi.internal.bindings.StructValueExtractor(
                            inStruct, PackageDefinitions.__getInput,
                            PackageSyncApiInterface.this.getTypeConverter());
            // The field name must match __getInput exactly, and a non-String value fails the cast
            // with ClassCastException.
            java.lang.String packageId =
                    (java.lang.String) extr.valueForField("package_id");
            try {
                // The PackageInfo returned by the provider is converted with __getOutput on the
                // calling thread before the handle is given a normal result.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(
                    PackageSyncApiInterface.this.getTypeConverter().convertToVapi(
                        PackageSyncApiInterface.this.impl.get(
                              packageId, invocationContext),
                        PackageDefinitions.__getOutput
                    )));
            } catch (java.lang.RuntimeException ex) {
                // toErrorValue turns the caught exception into the error value, and doInvoke then
                // returns normally.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }

    }

    /**
     * Constructor
     */
    public PackageSyncApiInterface() {
        // The cast picks the Class overload, because null alone would match both one-argument
        // constructors.
        this((Class<? extends PackageSyncProvider>) null);
    }

    /**
     * Constructor
     */
    public PackageSyncApiInterface(
            Class<? extends PackageSyncProvider> implClass) {
        // Gives createImplInstance the same fallback class name as the asynchronous package
        // skeleton, but requires a PackageSyncProvider.
        this((PackageSyncProvider) createImplInstance(
                implClass,
                "com.vmware.vapi.metadata.metamodel.impl.PackageImpl",
                PackageSyncProvider.class));
    }

    /**
     * Constructor
     */
    public PackageSyncApiInterface(
            PackageSyncProvider impl) {
        super("com.vmware.vapi.metadata.metamodel.package");
        // Rejects null with IllegalArgumentException, so the skeletons never run without a
        // provider.
        org.apache.commons.lang.Validate.notNull(impl);
        this.impl = impl;
        // The skeletons are registered only after super has set the identifier and converter that
        // their constructors read.
        this.registerMethod(new ListApiMethod());
        this.registerMethod(new GetApiMethod());
    }

}
