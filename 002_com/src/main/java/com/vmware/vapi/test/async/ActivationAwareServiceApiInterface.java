package com.vmware.vapi.test.async;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * API interface class for com.vmware.vapi.test.async.ActivationAwareService
 */
public class ActivationAwareServiceApiInterface extends
        ApiInterfaceSkeleton {

    /**
     * Set once by the constructor after Validate.notNull, so doInvoke can call it without a null
     * check.
     */
    private ActivationAwareServiceProvider impl;

    /**
     * API method skeleton for testCancellable operation
     */
    private class TestCancellableApiMethod extends ApiMethodSkeleton {
        /**
         * Constructor to initialize the API method's identifiers, data types
         * etc.
         */
        public TestCancellableApiMethod() {
            // The declared error list holds only notAllowedInCurrentState. It must match the list
            // in ActivationAwareServiceStub and the sync skeleton, or the two sides disagree on
            // which errors are declared.
            super(
                    ActivationAwareServiceApiInterface.this.getIdentifier(),
                    "test_cancellable",
                    ActivationAwareServiceDefinitions.__testCancellableInput,
                    ActivationAwareServiceDefinitions.__testCancellableOutput,
                    ActivationAwareServiceApiInterface.this.getTypeConverter(),
                    Arrays.<Type>asList(
                        new TypeReference<StructType>() {
                            // The TypeReference is resolved only when the error type is needed,
                            // not when this method object is built.
                            @Override
                            public StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState;
                            }
                        }
                    )
            );
        }

        /**
         * Invoke the API method.
         *
         * @param ctx Current invocation context. Used only in case of async
         *           operations.
         * @param inSt Method parameters as a StructValue.
         * @param asyncHandle AsyncHandle.
         */
        @Override
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext ctx,
                StructValue inSt,
                com.vmware.vapi.core.AsyncHandle<MethodResult> asyncHandle) {

            // Extracting method arguments
            StructValueExtractor extr = new StructValueExtractor(inSt,
                ActivationAwareServiceDefinitions.__testCancellableInput,
                ActivationAwareServiceApiInterface.this.getTypeConverter());
            // The cast unboxes to long, so a missing or null "iterations" value throws
            // NullPointerException here. This method never sets a result itself. The provider must
            // complete asyncHandle through the AsyncContextImpl it receives.
            long iterations =
                (Long) extr.valueForField("iterations");
            // Invoking the actual API method.
            impl.testCancellable(
                    iterations,
                    new AsyncContextImpl(
                            ActivationAwareServiceApiInterface.this.getTypeConverter(),
                            ActivationAwareServiceDefinitions.__testCancellableOutput,
                            ctx,
                            asyncHandle,
                            this));
        }
    }

    /**
     * Constructor that creates an instance of the vapi-impl of the
     * ActivationAwareService service
     */
    public ActivationAwareServiceApiInterface() {
        // The cast is needed because a bare null matches both the Class and the provider
        // constructor.
        this((Class<? extends ActivationAwareServiceProvider>)null);
    }

    /**
     * Constructor that creates an instance of the given vapi-impl of the
     * ActivationAwareService service
     *
     * @param implClass Class, which is implementing ActivationAwareService.
     *                  The class must have a default constructor.
     */
    public ActivationAwareServiceApiInterface(
            final Class<? extends ActivationAwareServiceProvider> implClass) {
        // The instance created here is passed on to the provider constructor, which validates it
        // and registers the method.
        this(createImplInstance(implClass, "com.vmware.vapi.test.async.impl.ActivationAwareServiceImpl",
                ActivationAwareServiceProvider.class));
    }

    /**
     * Constructor that creates a wrapper over the given vapi-impl of the
     * ActivationAwareService service
     *
     * @param impl Implementation of ActivationAwareService.
     */
    public ActivationAwareServiceApiInterface(
            final ActivationAwareServiceProvider impl) {
        // super must run first. TestCancellableApiMethod reads getIdentifier() and
        // getTypeConverter() from this object when it is constructed.
        super("com.vmware.vapi.test.async.activation_aware_service");
        // A null provider fails here with IllegalArgumentException, before any method is
        // registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Registering the API methods
        registerMethod(new TestCancellableApiMethod());
    }
}
