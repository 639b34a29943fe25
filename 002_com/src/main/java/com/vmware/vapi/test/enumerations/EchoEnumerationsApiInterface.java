/*
 * Server-side dispatch for the echo_enumerations interface. It registers one method object per
 * operation, and each one unpacks the incoming StructValue with that operation's input type from
 * EchoEnumerationsDefinitions. It casts the "input" field to the enum binding class and passes it
 * to the provider together with an AsyncContextImpl built from the output type. All four inner
 * method classes share the provider in impl and reach it, the identifier and the type converter
 * through the enclosing instance. Results do not come back as return values; the provider reports
 * them through the context, which wraps the caller's asyncHandle.
 */
package com.vmware.vapi.test.enumerations;

import org.apache.commons.lang.Validate;

public class EchoEnumerationsApiInterface extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {
    /**
     * Implementation of the {@link "test_enum_top_level"
     * } method.
     */
    private class TestEnumTopLevelApiMethod extends
        com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        /**
         * Binds the wire name "test_enum_top_level" to its input and output types under this
         * interface's identifier; the client stub builds its MethodIdentifier from the same
         * string.
         */
        public TestEnumTopLevelApiMethod() {
            super(EchoEnumerationsApiInterface.this.getIdentifier(),
                "test_enum_top_level",
                EchoEnumerationsDefinitions.__testEnumTopLevelInput,
                EchoEnumerationsDefinitions.__testEnumTopLevelOutput,
                EchoEnumerationsApiInterface.this.getTypeConverter(), null);
        }

        /**
         * Returns as soon as the provider is called; the provider completes the call later through
         * the AsyncContextImpl, which is given the output type, the invocation context,
         * asyncHandle and this method object.
         */
        public void doInvoke(
            com.vmware.vapi.bindings.server.InvocationContext invocationContext,
            com.vmware.vapi.data.StructValue inStruct,
            com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            // Uses the same input struct type this method was registered with, so field names and
            // value types agree with what the stub encoded.
            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                            EchoEnumerationsDefinitions.__testEnumTopLevelInput,
                            EchoEnumerationsApiInterface.this.getTypeConverter());
            // "input" is the only field in the input struct; the cast holds because the EnumType
            // for that field was built with TestEnum.class.
            TestEnum input =
                    (TestEnum) extr.valueForField("input");
            // The provider receives the decoded enum and a context typed to the same enum, since
            // the operation echoes its argument.
            impl.testEnumTopLevel(input,
                    new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                        EchoEnumerationsApiInterface.this.getTypeConverter(),
                        EchoEnumerationsDefinitions.__testEnumTopLevelOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }
    /**
     * Implementation of the {@link "test_enum_nested_in_struct"
     * } method.
     */
    private class TestEnumNestedInStructApiMethod extends
        com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        /**
         * Wire name and type pair for the enum nested in TestStruct; it must stay in step with the
         * stub's "test_enum_nested_in_struct".
         */
        public TestEnumNestedInStructApiMethod() {
            super(EchoEnumerationsApiInterface.this.getIdentifier(),
                "test_enum_nested_in_struct",
                EchoEnumerationsDefinitions.__testEnumNestedInStructInput,
                EchoEnumerationsDefinitions.__testEnumNestedInStructOutput,
                EchoEnumerationsApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(
            com.vmware.vapi.bindings.server.InvocationContext invocationContext,
            com.vmware.vapi.data.StructValue inStruct,
            com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                            EchoEnumerationsDefinitions.__testEnumNestedInStructInput,
                            EchoEnumerationsApiInterface.this.getTypeConverter());
            // The cast relies on the field's EnumType being built with
            // TestStruct.TestEnumNestedInStruct.class.
            TestStruct.TestEnumNestedInStruct input =
                    (TestStruct.TestEnumNestedInStruct) extr.valueForField("input");
            impl.testEnumNestedInStruct(input,
                    new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                        EchoEnumerationsApiInterface.this.getTypeConverter(),
                        EchoEnumerationsDefinitions.__testEnumNestedInStructOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }
    /**
     * Implementation of the {@link "test_enum_nested_in_service"
     * } method.
     */
    private class TestEnumNestedInServiceApiMethod extends
        com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        /**
         * Registration data for the service-nested enum operation, keyed by
         * "test_enum_nested_in_service".
         */
        public TestEnumNestedInServiceApiMethod() {
            super(EchoEnumerationsApiInterface.this.getIdentifier(),
                "test_enum_nested_in_service",
                EchoEnumerationsDefinitions.__testEnumNestedInServiceInput,
                EchoEnumerationsDefinitions.__testEnumNestedInServiceOutput,
                EchoEnumerationsApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(
            com.vmware.vapi.bindings.server.InvocationContext invocationContext,
            com.vmware.vapi.data.StructValue inStruct,
            com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                            EchoEnumerationsDefinitions.__testEnumNestedInServiceInput,
                            EchoEnumerationsApiInterface.this.getTypeConverter());
            // The cast target matches the class given to this field's EnumType.
            TestServiceTypes.TestEnumNestedInService input =
                    (TestServiceTypes.TestEnumNestedInService) extr.valueForField("input");
            impl.testEnumNestedInService(input,
                    new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                        EchoEnumerationsApiInterface.this.getTypeConverter(),
                        EchoEnumerationsDefinitions.__testEnumNestedInServiceOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }
    /**
     * Implementation of the {@link
     * "test_enum_nested_in_struct_nested_in_service"} method.
     */
    private class TestEnumNestedInStructNestedInServiceApiMethod extends
        com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        /**
         * The longest wire name; it must match the name the stub uses character for character.
         */
        public TestEnumNestedInStructNestedInServiceApiMethod() {
            super(EchoEnumerationsApiInterface.this.getIdentifier(),
                "test_enum_nested_in_struct_nested_in_service",
                EchoEnumerationsDefinitions.__testEnumNestedInStructNestedInServiceInput,
                EchoEnumerationsDefinitions.__testEnumNestedInStructNestedInServiceOutput,
                EchoEnumerationsApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(
            com.vmware.vapi.bindings.server.InvocationContext invocationContext,
            com.vmware.vapi.data.StructValue inStruct,
            com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                            EchoEnumerationsDefinitions.__testEnumNestedInStructNestedInServiceInput,
                            EchoEnumerationsApiInterface.this.getTypeConverter());
            // The decoded value is the enum nested two levels deep, in TestStructNestedInService
            // inside TestServiceTypes.
            TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService input =
                    (TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService)
                     extr.valueForField("input");
            impl.testEnumNestedInStructNestedInService(input,
                    new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                        EchoEnumerationsApiInterface.this.getTypeConverter(),
                        EchoEnumerationsDefinitions.__testEnumNestedInStructNestedInServiceOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }

    // \u5B9E\u7684 Instance
    private EchoEnumerationsProvider impl;

    /**
     * Create API implementation of the corresponding interface. An instance of
     * the default {@link EchoEnumerationsProvider} implementation class
     * is dynamically created.
     */
    public EchoEnumerationsApiInterface() {
        // The cast picks the Class overload; a bare null would match both single-argument
        // constructors and fail to compile. The null then goes on to createImplInstance alongside
        // the default class name.
        this((Class<? extends EchoEnumerationsProvider>)null);
    }

    /**
     * Create API implementation of the corresponding interface. An instance of
     * the specified implementation class will be dynamically instantiated.
     *
     * @param implClass the {@code Class} for which an instance will be
     *     dynamically created
     */
    public EchoEnumerationsApiInterface(Class<? extends EchoEnumerationsProvider> implClass) {
        // createImplInstance is given the requested class, the fully qualified default
        // implementation name and the expected interface; its result is cast to the provider type
        // and handed to the validating constructor.
        this((EchoEnumerationsProvider) createImplInstance(implClass, "com.vmware.vapi.test.enumerations.impl."
            + "EchoEnumerationsImpl", EchoEnumerationsProvider.class));
    }

    /**
     * Create API implementation of the corresponding interface
     *
     * @param impl instance of the implementation for this interface
     * @throws IllegalArgumentException if the {@code impl} parameter is
     *     {@code null}.
     */
    public EchoEnumerationsApiInterface(EchoEnumerationsProvider impl) {
        // The identifier "com.vmware.vapi.test.enumerations.echo_enumerations" is the same string
        // the stub puts in its InterfaceIdentifier.
        super("com.vmware.vapi.test.enumerations." + "echo_enumerations");
        // Validate.notNull throws IllegalArgumentException, so a null provider is rejected before
        // any method is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Registration comes after impl is set. Each inner constructor reads getIdentifier() and
        // getTypeConverter() from this instance, which the super call has already initialised.
        registerMethod(new TestEnumTopLevelApiMethod());
        registerMethod(new TestEnumNestedInStructApiMethod());
        registerMethod(new TestEnumNestedInServiceApiMethod());
        registerMethod(new TestEnumNestedInStructNestedInServiceApiMethod());
    }
}
