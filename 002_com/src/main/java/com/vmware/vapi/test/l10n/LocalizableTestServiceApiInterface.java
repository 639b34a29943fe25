/*
 * Server-side dispatch for the localizable_test_service operations. The constructors end in the
 * one that checks the provider object, stores it in impl and registers one ApiMethodSkeleton
 * subclass per operation. Each subclass hands its operation name, its input and output types from
 * LocalizableTestServiceDefinitions and the shared type converter to the skeleton. On a call,
 * doInvoke wraps the incoming StructValue in a StructValueExtractor and pulls out the named
 * argument when the operation has one. It then passes that argument and a new AsyncContextImpl to
 * the matching provider method. The provider reports its result through that context, not through
 * a return value.
 */
package com.vmware.vapi.test.l10n;

/**
 * API interface class for the given service.
 * Plumbing code for the associated service.
 * The class performs registration for all methods specified in the service package.
 */
public class LocalizableTestServiceApiInterface
        extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {

    /**
     * Service provider
     */
    private LocalizableTestServiceProvider impl;

    /**
     * Service method API for get_desciption method
     */
    private class GetDesciptionApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        /**
         * get_desciption declares no input fields, and the final null means no list of error types
         * is given, unlike get_loc_struct below.
         */
        public GetDesciptionApiMethod() {
            super(
                    LocalizableTestServiceApiInterface.this.getIdentifier(),
                    "get_desciption",
                    LocalizableTestServiceDefinitions.__getDesciptionInput,
                    LocalizableTestServiceDefinitions.__getDesciptionOutput,
                    LocalizableTestServiceApiInterface.this.getTypeConverter(),
                    null);
        }

        /**
         * The provider receives only the async context. That context holds the type converter,
         * __getDesciptionOutput, the invocation context, asyncHandle and this method object, so
         * the LocalizableMessage the provider supplies can be reported back for this call.
         */
        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            // The extractor is built from the empty input definition even though no field is read
            // from it; the annotation silences the warning for the unread local.
            @SuppressWarnings("unused")
            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(
                            inStruct,
                            LocalizableTestServiceDefinitions.__getDesciptionInput,
                            LocalizableTestServiceApiInterface.this.getTypeConverter());
            ;
            // doInvoke itself returns nothing; the call's outcome reaches asyncHandle only when
            // the provider completes the context created here.
            LocalizableTestServiceApiInterface.this.impl.getDesciption((com.vmware.vapi.bindings.server.AsyncContext<com.vmware.vapi.std.LocalizableMessage>)new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl<com.vmware.vapi.std.LocalizableMessage>(LocalizableTestServiceApiInterface.this.getTypeConverter(), LocalizableTestServiceDefinitions.__getDesciptionOutput, invocationContext,asyncHandle, this));
        }
    }

    /**
     * Service method API for get_loc_struct method
     */
    private class GetLocStructApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        /**
         * get_loc_struct is the only operation here given an error list: one entry, the standard
         * notFound structure.
         */
        public GetLocStructApiMethod() {
            super(
                    LocalizableTestServiceApiInterface.this.getIdentifier(),
                    "get_loc_struct",
                    LocalizableTestServiceDefinitions.__getLocStructInput,
                    LocalizableTestServiceDefinitions.__getLocStructOutput,
                    LocalizableTestServiceApiInterface.this.getTypeConverter(),
                    java.util.Arrays.asList(
                            new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                // The error type sits behind a TypeReference, so the standard StructDefinitions
                // field is read only when resolve is called, not while this constructor runs.
                @Override
                public com.vmware.vapi.bindings.type.StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                }
                            }
                    ));
        }

        /**
         * Same flow as get_desciption, but the context is typed for LocalizableStruct and built
         * with __getLocStructOutput, which resolves to
         * LocalizableTestServiceDefinitions.localizableStruct.
         */
        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            @SuppressWarnings("unused")
            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(
                            inStruct,
                            LocalizableTestServiceDefinitions.__getLocStructInput,
                            LocalizableTestServiceApiInterface.this.getTypeConverter());
            ;
            LocalizableTestServiceApiInterface.this.impl.getLocStruct((com.vmware.vapi.bindings.server.AsyncContext<com.vmware.vapi.test.l10n.LocalizableTestServiceTypes.LocalizableStruct>)new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl<com.vmware.vapi.test.l10n.LocalizableTestServiceTypes.LocalizableStruct>(LocalizableTestServiceApiInterface.this.getTypeConverter(), LocalizableTestServiceDefinitions.__getLocStructOutput, invocationContext,asyncHandle, this));
        }
    }

    /**
     * Service method API for receive_loc_message method
     */
    private class ReceiveLocMessageApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        /**
         * receive_loc_message has one input field and a String result; no error types are listed.
         */
        public ReceiveLocMessageApiMethod() {
            super(
                    LocalizableTestServiceApiInterface.this.getIdentifier(),
                    "receive_loc_message",
                    LocalizableTestServiceDefinitions.__receiveLocMessageInput,
                    LocalizableTestServiceDefinitions.__receiveLocMessageOutput,
                    LocalizableTestServiceApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            @SuppressWarnings("unused")
            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(
                            inStruct,
                            LocalizableTestServiceDefinitions.__receiveLocMessageInput,
                            LocalizableTestServiceApiInterface.this.getTypeConverter());

            // "loc_msg" must match the key put into __receiveLocMessageInput. The cast holds
            // because that definition maps the field to the standard localizableMessage structure,
            // which the extractor converts through the shared type converter.
            com.vmware.vapi.std.LocalizableMessage locMsg =
                    (com.vmware.vapi.std.LocalizableMessage)extr.valueForField(
                            "loc_msg");;
            // The String the provider supplies is reported using __receiveLocMessageOutput, a
            // plain StringType.
            LocalizableTestServiceApiInterface.this.impl.receiveLocMessage(locMsg, (com.vmware.vapi.bindings.server.AsyncContext<java.lang.String>)new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl<java.lang.String>(LocalizableTestServiceApiInterface.this.getTypeConverter(), LocalizableTestServiceDefinitions.__receiveLocMessageOutput, invocationContext,asyncHandle, this));
        }
    }

    /**
     * Service method API for receive_loc_struct method
     */
    private class ReceiveLocStructApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        /**
         * receive_loc_struct takes one structure argument and returns a String, with no listed
         * errors.
         */
        public ReceiveLocStructApiMethod() {
            super(
                    LocalizableTestServiceApiInterface.this.getIdentifier(),
                    "receive_loc_struct",
                    LocalizableTestServiceDefinitions.__receiveLocStructInput,
                    LocalizableTestServiceDefinitions.__receiveLocStructOutput,
                    LocalizableTestServiceApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            @SuppressWarnings("unused")
            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(
                            inStruct,
                            LocalizableTestServiceDefinitions.__receiveLocStructInput,
                            LocalizableTestServiceApiInterface.this.getTypeConverter());

            // The wire field is named "loc_str", matching __receiveLocStructInput. The cast relies
            // on localizableStruct naming LocalizableTestServiceTypes.LocalizableStruct as its
            // binding class.
            com.vmware.vapi.test.l10n.LocalizableTestServiceTypes.LocalizableStruct locStr =
                    (com.vmware.vapi.test.l10n.LocalizableTestServiceTypes.LocalizableStruct)extr.valueForField(
                            "loc_str");;
            // The converted structure and a String-typed context go to the provider's
            // receiveLocStruct.
            LocalizableTestServiceApiInterface.this.impl.receiveLocStruct(locStr, (com.vmware.vapi.bindings.server.AsyncContext<java.lang.String>)new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl<java.lang.String>(LocalizableTestServiceApiInterface.this.getTypeConverter(), LocalizableTestServiceDefinitions.__receiveLocStructOutput, invocationContext,asyncHandle, this));
        }
    }

    /**
     * Service method API for echo_loc_message method
     */
    private class EchoLocMessageApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        /**
         * echo_loc_message has the same input shape as receive_loc_message but a
         * LocalizableMessage result.
         */
        public EchoLocMessageApiMethod() {
            super(
                    LocalizableTestServiceApiInterface.this.getIdentifier(),
                    "echo_loc_message",
                    LocalizableTestServiceDefinitions.__echoLocMessageInput,
                    LocalizableTestServiceDefinitions.__echoLocMessageOutput,
                    LocalizableTestServiceApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            @SuppressWarnings("unused")
            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(
                            inStruct,
                            LocalizableTestServiceDefinitions.__echoLocMessageInput,
                            LocalizableTestServiceApiInterface.this.getTypeConverter());

            // Extraction is the same as in ReceiveLocMessageApiMethod; the field name must match
            // __echoLocMessageInput.
            com.vmware.vapi.std.LocalizableMessage locMsg =
                    (com.vmware.vapi.std.LocalizableMessage)extr.valueForField(
                            "loc_msg");;
            // The context uses __echoLocMessageOutput, so the provider's reply is reported as a
            // standard localizable message.
            LocalizableTestServiceApiInterface.this.impl.echoLocMessage(locMsg, (com.vmware.vapi.bindings.server.AsyncContext<com.vmware.vapi.std.LocalizableMessage>)new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl<com.vmware.vapi.std.LocalizableMessage>(LocalizableTestServiceApiInterface.this.getTypeConverter(), LocalizableTestServiceDefinitions.__echoLocMessageOutput, invocationContext,asyncHandle, this));
        }
    }

    /**
     * Default Constructor
     * Uses the default provider implementation
     * com.vmware.vapi.test.l10n.impl.LocalizableTestServiceImpl.
     */
    public LocalizableTestServiceApiInterface() {
        // The (Class) cast selects the class-based constructor; a bare null would be ambiguous
        // between the two single-argument constructors.
        this((Class)null);
    }

    /**
     * Create an instance of the API interface
     *
     * @param implClass Class of the implementation of the service provider
     */
    public LocalizableTestServiceApiInterface(Class<? extends LocalizableTestServiceProvider> implClass) {
        // createImplInstance receives the given class, a default implementation's fully qualified
        // name and the provider interface. Its result is cast and passed to the constructor below,
        // which rejects null.
        this((LocalizableTestServiceProvider) createImplInstance(implClass, "com.vmware.vapi.test.l10n.impl.LocalizableTestServiceImpl", LocalizableTestServiceProvider.class));
    }

    /**
     * Create an instance of the API interface
     * @param impl Service object
     * @throws IllegalArgumentException if impl is null
     */
    public LocalizableTestServiceApiInterface(LocalizableTestServiceProvider impl) {
        // This identifier is what each inner method class reads through getIdentifier when it is
        // constructed in the registrations below.
        super("com.vmware.vapi.test.l10n.localizable_test_service");

        // The check runs before any registration, so no registered method can be left dispatching
        // to a null provider.
        org.apache.commons.lang.Validate.notNull(impl);

        this.impl = impl;

        // The inner method objects are created only after impl is set, and each reads the
        // enclosing identifier and type converter in its constructor. Dropping one of these five
        // calls leaves that operation name unregistered.
        registerMethod(new GetDesciptionApiMethod());
        registerMethod(new GetLocStructApiMethod());
        registerMethod(new ReceiveLocMessageApiMethod());
        registerMethod(new ReceiveLocStructApiMethod());
        registerMethod(new EchoLocMessageApiMethod());

    }

}
