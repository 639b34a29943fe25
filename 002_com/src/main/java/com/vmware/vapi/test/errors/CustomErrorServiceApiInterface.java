/*
 * Turns incoming operation requests into calls on a CustomErrorServiceProvider. The constructors
 * settle on one provider instance, store it in impl, and then register one ApiMethodSkeleton
 * subclass for each of the four operations. When a request arrives, that skeleton's doInvoke reads
 * the "input" field from the request StructValue, using the input type from
 * CustomErrorServiceDefinitions. It then calls the matching provider method with an
 * AsyncContextImpl that bundles the output type, invocation context and async handle, so the
 * provider reports its result or error through that context instead of returning it.
 */
package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;
import com.vmware.vapi.test.errors.custom.CustomError;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Server-side interface skeleton for com.vmware.vapi.test.errors.custom_error_service.
 * It registers the operations of the interface and dispatches each operation
 * request to the provider implementation.
 *
 * <p>Sync and async stub for a service with some operations throwing
 * standard and application specific errors.
 */
public class CustomErrorServiceApiInterface extends ApiInterfaceSkeleton {

    /**
     * Implementation of {@code
     * com.vmware.vapi.test.errors.CustomErrorServiceProvider} interface
     */
    private CustomErrorServiceProvider impl;

    /**
     * Skeleton for the parameterless "method" operation with a Void result. It is the only one of
     * the four skeletons that passes a non-null error-type list to the base constructor.
     */
    private class MethodApiMethod extends ApiMethodSkeleton {

        public MethodApiMethod() {
            // The last argument lists the error types declared for this operation. The
            // TypeReference defers reading StructDefinitions.customError until resolve() is
            // called, so building this skeleton does not need that definition to exist yet.
            super(CustomErrorServiceApiInterface.this.getIdentifier(),
                  "method",
                  CustomErrorServiceDefinitions.__methodInput,
                  CustomErrorServiceDefinitions.__methodOutput,
                  CustomErrorServiceApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(
                      new TypeReference<StructType>() {
                          @Override
                          public StructType resolve() {
                              return com.vmware.vapi.test.errors.custom.StructDefinitions.customError;
                          }
                      }
                      ));
        }

        /**
         * The input struct type declares no fields, so no argument is read from inStruct. The
         * provider gets only the context, which converts whatever it completes with through the
         * VoidType in __methodOutput before passing it to asyncHandle.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {

            /**
             * Parameters
             */
            new StructValueExtractor(inStruct,
                                     CustomErrorServiceDefinitions.__methodInput,
                                     CustomErrorServiceApiInterface.this.getTypeConverter());

            /**
             * Actual invocation
             */
            impl.method(new AsyncContextImpl<Void>(
                            CustomErrorServiceApiInterface.this.getTypeConverter(),
                            CustomErrorServiceDefinitions.__methodOutput,
                            invocationContext,
                            asyncHandle,
                            this));
        }

    }

    /**
     * Skeleton for "echo_custom_error". It passes null for the error-type list, unlike
     * MethodApiMethod.
     */
    private class EchoCustomErrorApiMethod extends ApiMethodSkeleton {

        public EchoCustomErrorApiMethod() {
            super(CustomErrorServiceApiInterface.this.getIdentifier(),
                  "echo_custom_error",
                  CustomErrorServiceDefinitions.__echoCustomErrorInput,
                  CustomErrorServiceDefinitions.__echoCustomErrorOutput,
                  CustomErrorServiceApiInterface.this.getTypeConverter(),
                  null);
        }

        /**
         * Uses the enclosing instance's type converter to turn the "input" field of inStruct into
         * a binding object. The same converter and __echoCustomErrorOutput go into the context, so
         * the provider's reply is converted back the same way.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {

            /**
             * Parameters
             */
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 CustomErrorServiceDefinitions.__echoCustomErrorInput,
                                                                 CustomErrorServiceApiInterface.this.getTypeConverter());
            // The cast holds because __echoCustomErrorInput declares "input" as a reference to the
            // customError struct. If that definition changes without this line changing, this cast
            // throws ClassCastException.
            CustomError input = (CustomError) extr.valueForField("input");

            /**
             * Actual invocation
             */
            impl.echoCustomError(
                            input,
                            new AsyncContextImpl<CustomError>(
                            CustomErrorServiceApiInterface.this.getTypeConverter(),
                            CustomErrorServiceDefinitions.__echoCustomErrorOutput,
                            invocationContext,
                            asyncHandle,
                            this));
        }

    }

    /**
     * Skeleton for "echo_custom_error_list". Its input and output are both lists of customError
     * structs.
     */
    private class EchoCustomErrorListApiMethod extends ApiMethodSkeleton {

        public EchoCustomErrorListApiMethod() {
            super(CustomErrorServiceApiInterface.this.getIdentifier(),
                  "echo_custom_error_list",
                  CustomErrorServiceDefinitions.__echoCustomErrorListInput,
                  CustomErrorServiceDefinitions.__echoCustomErrorListOutput,
                  CustomErrorServiceApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {

            /**
             * Parameters
             */
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 CustomErrorServiceDefinitions.__echoCustomErrorListInput,
                                                                 CustomErrorServiceApiInterface.this.getTypeConverter());
            // The cast to List<CustomError> is unchecked because of generic erasure. An element of
            // the wrong type would only fail later, when the provider reads it.
            List<CustomError> input = (List<CustomError>) extr.valueForField("input");

            /**
             * Actual invocation
             */
            impl.echoCustomErrorList(
                            input,
                            new AsyncContextImpl<List<CustomError>>(
                            CustomErrorServiceApiInterface.this.getTypeConverter(),
                            CustomErrorServiceDefinitions.__echoCustomErrorListOutput,
                            invocationContext,
                            asyncHandle,
                            this));
        }

    }

    /**
     * Skeleton for "test_standard_error_optional". Its input and output are both declared as
     * OptionalType around the customError reference.
     */
    private class TestStandardErrorOptionalApiMethod extends ApiMethodSkeleton {

        public TestStandardErrorOptionalApiMethod() {
            super(CustomErrorServiceApiInterface.this.getIdentifier(),
                  "test_standard_error_optional",
                  CustomErrorServiceDefinitions.__testStandardErrorOptionalInput,
                  CustomErrorServiceDefinitions.__testStandardErrorOptionalOutput,
                  CustomErrorServiceApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {

            /**
             * Parameters
             */
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 CustomErrorServiceDefinitions.__testStandardErrorOptionalInput,
                                                                 CustomErrorServiceApiInterface.this.getTypeConverter());
            // Because "input" is an OptionalType, a request that omits it can reach the provider
            // as null. The provider has to accept a null input.
            CustomError input = (CustomError) extr.valueForField("input");

            /**
             * Actual invocation
             */
            impl.testStandardErrorOptional(
                            input,
                            new AsyncContextImpl<CustomError>(
                            CustomErrorServiceApiInterface.this.getTypeConverter(),
                            CustomErrorServiceDefinitions.__testStandardErrorOptionalOutput,
                            invocationContext,
                            asyncHandle,
                            this));
        }

    }

    /**
     * Default constructor that instantiates the default implementation of
     * CustomErrorServiceProvider interface.
     */
    public CustomErrorServiceApiInterface() {
        // The cast picks the Class overload. A bare null would match both single-argument
        // constructors and would not compile. Passing a null class is how the default
        // implementation named in the next constructor gets selected.
        this((Class<? extends CustomErrorServiceProvider>) null);
    }

    /**
     * Constructor that accepts an specific
     * CustomErrorServiceProvider implementation to use.
     *
     * @param implClass Class of the CustomErrorServiceProvider
     *    implementation
     */
    public CustomErrorServiceApiInterface(Class<? extends CustomErrorServiceProvider> implClass) {
        // createImplInstance receives the requested class, the fully qualified name of a default
        // implementation and the interface the result must satisfy. Its result is handed to the
        // instance constructor, so every construction path ends in the same null check and
        // registration.
        this((CustomErrorServiceProvider) createImplInstance(
              implClass,
              "com.vmware.vapi.test.errors.impl.CustomErrorServiceImpl",
              CustomErrorServiceProvider.class));
    }

    /**
     * Constructor that accepts an instance of
     * CustomErrorServiceProvider.
     *
     * @param impl Implementation instance of the
     *     CustomErrorServiceProvider
     */
    public CustomErrorServiceApiInterface(CustomErrorServiceProvider impl) {
        // The base skeleton stores this identifier. Each inner skeleton's constructor reads it
        // back through getIdentifier(), so the skeletons can only be built after this call.
        super("com.vmware.vapi.test.errors.custom_error_service");
        // commons-lang Validate.notNull throws IllegalArgumentException when impl is null. This
        // stops the constructor before anything is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // impl is assigned above, before registration, because every doInvoke dereferences it when
        // a request is dispatched. The "test_standard_error_optional" entry below is just as
        // necessary: removing any one registerMethod call leaves that operation with no handler.
        registerMethod(new MethodApiMethod());
        registerMethod(new EchoCustomErrorApiMethod());
        registerMethod(new EchoCustomErrorListApiMethod());
        registerMethod(new TestStandardErrorOptionalApiMethod());
    }
}
