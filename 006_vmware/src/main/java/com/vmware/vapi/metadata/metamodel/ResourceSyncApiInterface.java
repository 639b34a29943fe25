package com.vmware.vapi.metadata.metamodel;

/**
 * This class is the skeleton for the
 * <code>com.vmware.vapi.metadata.metamodel.resource</code> API interface. It
 * implements the
 * {@link com.vmware.vapi.core.ApiInterface} interface for
 * <code>com.vmware.vapi.metadata.metamodel.resource</code> API interface that
 * has synchronous methods.
 * <p>
 * The skeleton classes bridge between the vAPI programming model and vAPI
 * runtime programming model for service invocation.
 *
 */
public class ResourceSyncApiInterface
        extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {

    /**
     * This is the service interface that defines the service
     * implementation operations.
     */
    private ResourceSyncProvider impl;

    /**
     * Skeleton for list, the only operation here. The provider returns the set of names directly.
     */
    private class ListApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        /**
         * Constructor for list operation
         */
        public ListApiMethod() {
            super(
                    ResourceSyncApiInterface.this.getIdentifier(),
                    "list",
                    ResourceDefinitions.__listInput,
                    ResourceDefinitions.__listOutput,
                    ResourceSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext
                invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult>
                asyncHandle) {
            // Only RuntimeException is caught. An Error thrown by the provider propagates out of
            // doInvoke.
            try {
                // The returned Set is converted with __listOutput inside the try, so a conversion
                // failure is also reported as an error result.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(
                    ResourceSyncApiInterface.this.getTypeConverter().convertToVapi(
                        ResourceSyncApiInterface.this.impl.list(
                              invocationContext),
                        ResourceDefinitions.__listOutput
                    )));
            } catch (java.lang.RuntimeException ex) {
                // The exception becomes an error value on the same handle, so the caller sees a
                // failed result rather than a throw.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }

    }

    /**
     * Constructor
     */
    public ResourceSyncApiInterface() {
        // The cast picks the Class overload. A bare null would be ambiguous between the two
        // single-argument constructors.
        this((Class<? extends ResourceSyncProvider>) null);
    }

    /**
     * Constructor
     */
    public ResourceSyncApiInterface(
            Class<? extends ResourceSyncProvider> implClass) {
        // This is the same default class name as the asynchronous skeleton. The instance must
        // implement ResourceSyncProvider for the cast to succeed.
        this((ResourceSyncProvider) createImplInstance(
                implClass,
                "com.vmware.vapi.metadata.metamodel.impl.ResourceImpl",
                ResourceSyncProvider.class));
    }

    /**
     * Constructor
     */
    public ResourceSyncApiInterface(
            ResourceSyncProvider impl) {
        super("com.vmware.vapi.metadata.metamodel.resource");
        // Throws IllegalArgumentException on null before the field is set or list is registered.
        org.apache.commons.lang.Validate.notNull(impl);
        this.impl = impl;
        this.registerMethod(new ListApiMethod());
    }

}
