package com.vmware.vapi.test.async;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * API interface class for com.vmware.vapi.test.async.ActivationAwareService
 */
public class ActivationAwareServiceSyncApiInterface extends
        ApiInterfaceSkeleton {

    /**
     * Set once by the constructor after Validate.notNull. Unlike the async skeleton, the provider
     * returns its value directly.
     */
    private ActivationAwareServiceSyncProvider impl;

    /**
     * API method skeleton for testCancellable operation
     */
    private class TestCancellableApiMethod extends ApiMethodSkeleton {
        /**
         * Constructor to initialize the API method's identifiers, data types
         * etc.
         */
        public TestCancellableApiMethod() {
            // The declared errors are the same as in ActivationAwareServiceApiInterface. Both
            // skeletons serve the same interface identifier.
            super(
                    ActivationAwareServiceSyncApiInterface.this.getIdentifier(),
                    "test_cancellable",
                    ActivationAwareServiceDefinitions.__testCancellableInput,
                    ActivationAwareServiceDefinitions.__testCancellableOutput,
                    ActivationAwareServiceSyncApiInterface.this.getTypeConverter(),
                    Arrays.<Type>asList(
                        new TypeReference<StructType>() {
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
         * @param ctx Current invocation context.
         * @param inSt Method parameters as a StructValue.
         * @param asyncHandle AsyncHandle.
         */
        @Override
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext ctx,
                StructValue inSt,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {

            // Extracting method arguments
            StructValueExtractor extr = new StructValueExtractor(inSt,
                ActivationAwareServiceDefinitions.__testCancellableInput,
                ActivationAwareServiceSyncApiInterface.this.getTypeConverter());
            // The cast unboxes to long, so a null "iterations" value throws NullPointerException
            // outside the try block below.
            long iterations =
                (Long) extr.valueForField("iterations");
            // The provider's long is boxed and converted with the output IntegerType, and
            // asyncHandle is completed exactly once on this path.
            try {
                // Invoking the actual API method.
                asyncHandle.setResult(MethodResult.newResult(ActivationAwareServiceSyncApiInterface.this.getTypeConverter()
                    .convertToVapi(
                            impl.testCancellable(
                                iterations, ctx),
                            ActivationAwareServiceDefinitions.__testCancellableOutput)));
            } catch (RuntimeException exc) {
                // A RuntimeException from the provider becomes an error result, so the handle is
                // still completed. Errors that are not RuntimeExceptions are not caught.
                asyncHandle.setResult(MethodResult.newErrorResult(
                        toErrorValue(exc)));
            }
        }
    }

    /**
     * Constructor that creates an instance of the vapi-impl of the
     * ActivationAwareService service
     */
    public ActivationAwareServiceSyncApiInterface() {
        // The cast is needed because a bare null matches both the Class and the provider
        // constructor.
        this((Class<? extends ActivationAwareServiceSyncProvider>)null);
    }

    /**
     * Constructor that creates an instance of the given vapi-impl of the
     * ActivationAwareService service
     *
     * @param implClass Class, which is implementing ActivationAwareService.
     *                  The class must have a default constructor.
     */
    public ActivationAwareServiceSyncApiInterface(
            final Class<? extends ActivationAwareServiceSyncProvider> implClass) {
        // The default class name is the same one the async skeleton passes. Only the expected
        // interface, ActivationAwareServiceSyncProvider, differs.
        this(createImplInstance(implClass, "com.vmware.vapi.test.async.impl.ActivationAwareServiceImpl",
                ActivationAwareServiceSyncProvider.class));
    }

    /**
     * Constructor that creates a wrapper over the given vapi-impl of the
     * ActivationAwareService service
     *
     * @param impl Implementation of ActivationAwareService.
     */
    public ActivationAwareServiceSyncApiInterface(
            final ActivationAwareServiceSyncProvider impl) {
        // super must run first, because TestCancellableApiMethod reads the identifier and type
        // converter when registered below.
        super("com.vmware.vapi.test.async.activation_aware_service");
        // A null provider fails here with IllegalArgumentException, before any method is
        // registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Registering the API methods
        registerMethod(new TestCancellableApiMethod());
    }
}
