/*
 * Serves the vAPI interface com.vmware.vapi.metadata.metamodel.enumeration by passing its list and
 * get operations to a synchronous EnumerationSyncProvider. The constructor obtains or receives the
 * provider, rejects null, stores it and registers one skeleton per operation. Each doInvoke calls
 * the provider on the invoking thread and waits for its return value. It converts that Java value
 * into a vAPI data value with the shared type converter and the operation's output type. It then
 * sets it on the handle as a normal result. A RuntimeException raised in that sequence is set as
 * an error result instead.
 */
package com.vmware.vapi.metadata.metamodel;

/**
 * This class is the skeleton for the
 * <code>com.vmware.vapi.metadata.metamodel.enumeration</code> API interface. It
 * implements the
 * {@link com.vmware.vapi.core.ApiInterface} interface for
 * <code>com.vmware.vapi.metadata.metamodel.enumeration</code> API interface
 * that has synchronous methods.
 * <p>
 * The skeleton classes bridge between the vAPI programming model and vAPI
 * runtime programming model for service invocation.
 *
 */
public class EnumerationSyncApiInterface
        extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {

    /**
     * This is the service interface that defines the service
     * implementation operations.
     */
    private EnumerationSyncProvider impl;

    private class ListApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        /**
         * Constructor for list operation
         */
        public ListApiMethod() {
            // The null error list means list declares no error types, yet a RuntimeException it
            // throws is still reported, through the catch in doInvoke.
            super(
                    EnumerationSyncApiInterface.this.getIdentifier(),
                    "list",
                    EnumerationDefinitions.__listInput,
                    EnumerationDefinitions.__listOutput,
                    EnumerationSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext
                invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult>
                asyncHandle) {
            // The try spans the provider call, the conversion with __listOutput and setResult, so
            // a RuntimeException from any of these becomes an error result instead of escaping to
            // the runtime.
            try {
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(
                    EnumerationSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EnumerationSyncApiInterface.this.impl.list(
                              invocationContext),
                        EnumerationDefinitions.__listOutput
                    )));
            } catch (java.lang.RuntimeException ex) {
                // toErrorValue, inherited from the skeleton base, builds the error value from the
                // exception. Only RuntimeException needs catching because list declares no checked
                // exceptions.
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
            super(
                    EnumerationSyncApiInterface.this.getIdentifier(),
                    "get",
                    EnumerationDefinitions.__getInput,
                    EnumerationDefinitions.__getOutput,
                    EnumerationSyncApiInterface.this.getTypeConverter(),
                    java.util.Arrays.asList(
                            new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                                @Override
                                public com.vmware.vapi.bindings.type.StructType resolve() {
                                    // Resolved lazily, so notFound is fetched only when the
                                    // runtime asks for get's declared errors.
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
            // Extraction runs before the try, so a failure while unpacking the input struct is not
            // turned into an error result here and propagates out of doInvoke.
            com.vmware.vapi.internal.bindings.StructValueExtractor extr
                    = new com.vmware.vapi.internal.bindings.StructValueExtractor(
                            inStruct, EnumerationDefinitions.__getInput,
                            EnumerationSyncApiInterface.this.getTypeConverter());
            // The key must match the field name in __getInput, and the cast fails with
            // ClassCastException if the extracted value is not a String.
            java.lang.String enumerationId =
                    (java.lang.String) extr.valueForField("enumeration_id");
            try {
                // The provider's EnumerationInfo is converted with __getOutput before being
                // wrapped, so a value that does not match the declared output type raises during
                // conversion inside the try.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(
                    EnumerationSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EnumerationSyncApiInterface.this.impl.get(
                              enumerationId, invocationContext),
                        EnumerationDefinitions.__getOutput
                    )));
            } catch (java.lang.RuntimeException ex) {
                // The exception becomes an error result on the handle, and doInvoke returns
                // normally to the runtime.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }

    }

    /**
     * Constructor
     */
    public EnumerationSyncApiInterface() {
        // The typed null selects the Class overload, since an untyped null would match both
        // one-argument constructors.
        this((Class<? extends EnumerationSyncProvider>) null);
    }

    /**
     * Constructor
     */
    public EnumerationSyncApiInterface(
            Class<? extends EnumerationSyncProvider> implClass) {
        // Passes the same fallback class name as the asynchronous enumeration skeleton, but
        // requires the result to be an EnumerationSyncProvider.
        this((EnumerationSyncProvider) createImplInstance(
                implClass,
                "com.vmware.vapi.metadata.metamodel.impl.EnumerationImpl",
                EnumerationSyncProvider.class));
    }

    /**
     * Constructor
     */
    public EnumerationSyncApiInterface(
            EnumerationSyncProvider impl) {
        super("com.vmware.vapi.metadata.metamodel.enumeration");
        // Rejects a null provider with IllegalArgumentException, so each registered skeleton can
        // rely on impl being set.
        org.apache.commons.lang.Validate.notNull(impl);
        this.impl = impl;
        // Registration follows super and the impl assignment; the skeleton constructors need the
        // identifier and converter that super set up.
        this.registerMethod(new ListApiMethod());
        this.registerMethod(new GetApiMethod());
    }

}
