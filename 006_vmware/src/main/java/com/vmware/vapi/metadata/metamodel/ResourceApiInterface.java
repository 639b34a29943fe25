package com.vmware.vapi.metadata.metamodel;

/**
 * This class is the skeleton for the
 * <code>com.vmware.vapi.metadata.metamodel.resource</code> API interface. It
 * implements the {@link com.vmware.vapi.core.ApiInterface} interface for
 * <code>com.vmware.vapi.metadata.metamodel.resource</code> API interface.
 * <p>
 * The skeleton classes bridge between the vAPI programming model and vAPI
 * runtime programming model for service invocation.
 *
 */
public class ResourceApiInterface
        extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {

    /**
     * This is the service interface that defines the service
     * implementation operations.
     */
    private ResourceProvider impl;

    /**
     * Skeleton for list, the only operation this interface registers.
     */
    private class ListApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        /**
         * Constructor for list operation
         */
        public ListApiMethod() {
            // No error types are passed for list.
            super(
                    ResourceApiInterface.this.getIdentifier(),
                    "list",
                    ResourceDefinitions.__listInput,
                    ResourceDefinitions.__listOutput,
                    ResourceApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext
                invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult>
                asyncHandle) {
            // The provider delivers a Set<String> through the context rather than returning it. An
            // exception it throws before returning is not caught here.
            ResourceApiInterface.this.impl.list(
                    new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                            ResourceApiInterface.this.getTypeConverter(),
                            ResourceDefinitions.__listOutput,
                            invocationContext,
                            asyncHandle,
                            this
                    ));
        }

    }

    /**
     * Constructor
     */
    public ResourceApiInterface() {
        // The cast selects the Class overload. A bare null would be ambiguous between the
        // single-argument constructors.
        this((Class<? extends ResourceProvider>) null);
    }

    /**
     * Constructor
     */
    public ResourceApiInterface(
            Class<? extends ResourceProvider> implClass) {
        // The created instance must implement ResourceProvider, or this cast throws
        // ClassCastException.
        this((ResourceProvider) createImplInstance(
                implClass,
                "com.vmware.vapi.metadata.metamodel.impl.ResourceImpl",
                ResourceProvider.class));
    }

    /**
     * Constructor
     */
    public ResourceApiInterface(
            ResourceProvider impl) {
        super("com.vmware.vapi.metadata.metamodel.resource");
        // A null provider fails here with IllegalArgumentException, before anything is stored or
        // registered.
        org.apache.commons.lang.Validate.notNull(impl);
        this.impl = impl;
        // Only list exists for this interface. Its skeleton reads the identifier and type
        // converter, so it is built after the base constructor.
        this.registerMethod(new ListApiMethod());
    }

}
