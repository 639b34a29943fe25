/*
 * Serves the vAPI interface com.vmware.vapi.metadata.metamodel.enumeration by passing its list and
 * get operations to an asynchronous EnumerationProvider. Construction first obtains or receives
 * the provider. It rejects a null provider, stores it, and then registers one method skeleton per
 * operation. On invocation, a skeleton unpacks any input fields and calls the provider with an
 * AsyncContextImpl. That context holds the shared type converter, the operation's output type and
 * the result handle. The provider completes the call through that context, while doInvoke returns
 * without setting a result itself.
 */
package com.vmware.vapi.metadata.metamodel;

/**
 * This class is the skeleton for the
 * <code>com.vmware.vapi.metadata.metamodel.enumeration</code> API interface. It
 * implements the
 * {@link com.vmware.vapi.core.ApiInterface} interface for
 * <code>com.vmware.vapi.metadata.metamodel.enumeration</code> API interface.
 * <p>
 * The skeleton classes bridge between the vAPI programming model and vAPI
 * runtime programming model for service invocation.
 *
 */
public class EnumerationApiInterface
        extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {

    /**
     * This is the service interface that defines the service
     * implementation operations.
     */
    private EnumerationProvider impl;

    private class ListApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        /**
         * Constructor for list operation
         */
        public ListApiMethod() {
            // The trailing null means list declares no error types, unlike get, which declares
            // one.
            super(
                    EnumerationApiInterface.this.getIdentifier(),
                    "list",
                    EnumerationDefinitions.__listInput,
                    EnumerationDefinitions.__listOutput,
                    EnumerationApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext
                invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult>
                asyncHandle) {
            // Returns as soon as the provider call returns, and the result arrives whenever the
            // provider completes the AsyncContextImpl, which converts it with __listOutput and
            // writes it to asyncHandle. The input struct is not read because list takes no
            // parameters. An exception thrown directly by list is not caught here and leaves
            // doInvoke.
            EnumerationApiInterface.this.impl.list(
                    new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                            EnumerationApiInterface.this.getTypeConverter(),
                            EnumerationDefinitions.__listOutput,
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
            super(
                    EnumerationApiInterface.this.getIdentifier(),
                    "get",
                    EnumerationDefinitions.__getInput,
                    EnumerationDefinitions.__getOutput,
                    EnumerationApiInterface.this.getTypeConverter(),
                    java.util.Arrays.asList(
                            new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                                // The error type is wrapped in a TypeReference, so the notFound
                                // definition is looked up only when resolve is called, not when
                                // this skeleton is built.
                                @Override
                                public com.vmware.vapi.bindings.type.StructType resolve() {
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
            // Unpacks the incoming struct according to __getInput, using the same converter that
            // later converts the output.
            com.vmware.vapi.internal.bindings.StructValueExtractor extr
                    = new com.vmware.vapi.internal.bindings.StructValueExtractor(
                            inStruct,
                            EnumerationDefinitions.__getInput,
                            EnumerationApiInterface.this.getTypeConverter());
            // The key is the wire field name defined in __getInput, not the Java parameter name;
            // the cast throws ClassCastException if the extracted value is not a String.
            java.lang.String enumerationId =
                    (java.lang.String) extr.valueForField("enumeration_id");
            // The extracted ID is handed over unchanged, so a null or unknown ID is for the
            // provider to report through the context.
            EnumerationApiInterface.this.impl.get(
                    enumerationId,
                    new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                            EnumerationApiInterface.this.getTypeConverter(),
                            EnumerationDefinitions.__getOutput,
                            invocationContext,
                            asyncHandle,
                            this
                    ));
        }

    }

    /**
     * Constructor
     */
    public EnumerationApiInterface() {
        // The cast to Class picks the Class overload, because a bare null would fit both
        // one-argument constructors and not compile.
        this((Class<? extends EnumerationProvider>) null);
    }

    /**
     * Constructor
     */
    public EnumerationApiInterface(
            Class<? extends EnumerationProvider> implClass) {
        // createImplInstance receives the requested class, a fully qualified fallback class name
        // and the required provider type; its result is cast to EnumerationProvider before
        // reaching the main constructor.
        this((EnumerationProvider) createImplInstance(
                implClass,
                "com.vmware.vapi.metadata.metamodel.impl.EnumerationImpl",
                EnumerationProvider.class));
    }

    /**
     * Constructor
     */
    public EnumerationApiInterface(
            EnumerationProvider impl) {
        super("com.vmware.vapi.metadata.metamodel.enumeration");
        // A null provider fails here with IllegalArgumentException, rather than as a
        // NullPointerException when an operation is first invoked.
        org.apache.commons.lang.Validate.notNull(impl);
        this.impl = impl;
        // The skeletons are created only after super has run, because their constructors read this
        // interface's identifier and type converter.
        this.registerMethod(new ListApiMethod());
        this.registerMethod(new GetApiMethod());
    }

}
