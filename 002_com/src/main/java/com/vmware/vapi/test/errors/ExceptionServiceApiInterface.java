/*
 * Adapts an asynchronous exception-service provider to a vAPI service interface. Six inner method
 * classes each bind one operation name to its input and output definitions. On each call a method
 * reads "input" from the StructValue and passes it to the provider. Alongside it goes an
 * AsyncContextImpl that bundles the type converter, the output definition, the invocation context,
 * the async handle and the method object itself. doInvoke sets no result itself: the async handle
 * travels only inside that context, so the call is completed through it. Constructors obtain the
 * provider, reject null, store it in impl and then register the six methods.
 */
package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.type.Type;

import java.util.Arrays;
import java.util.List;

public class ExceptionServiceApiInterface
        extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {

    /**
     * Provider shared by all six methods. It is assigned once in the main constructor before
     * registration and read through the outer instance on every call.
     */
    private ExceptionServiceProvider impl;

    /**
     * Binds echo_exception, whose input and output are both ApiError.
     */
    private class EchoExceptionApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public EchoExceptionApiMethod() {
            super(ExceptionServiceApiInterface.this.getIdentifier(),
                  "echo_exception",
                  ExceptionServiceDefinitions.__echoExceptionInput,
                  ExceptionServiceDefinitions.__echoExceptionOutput,
                  ExceptionServiceApiInterface.this.getTypeConverter(),
                  null);
        }

        /**
         * No try/catch surrounds the provider call, so an exception thrown directly from the
         * provider or from extraction leaves doInvoke rather than being turned into an error
         * result here.
         */
        @Override
        public void doInvoke(
            final com.vmware.vapi.bindings.server.InvocationContext invocationContext,
            com.vmware.vapi.data.StructValue inStruct,
            com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct, ExceptionServiceDefinitions.__echoExceptionInput,
                        ExceptionServiceApiInterface.this.getTypeConverter());
            com.vmware.vapi.bindings.ApiError input = extr.<com.vmware.vapi.bindings.ApiError>valueForField("input");
            // The context's type argument is the Java form of the value described by
            // __echoExceptionOutput. Passing this gives the context the current method object
            // alongside the async handle.
            ExceptionServiceApiInterface.this.impl.echoException(
                input, new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl<com.vmware.vapi.bindings.ApiError>(
                                      ExceptionServiceApiInterface.this.getTypeConverter(), ExceptionServiceDefinitions.__echoExceptionOutput,
                                      invocationContext,
                                      asyncHandle, this));
        }
    }

    /**
     * Binds echo_exception_optional. Its Java types match echo_exception, and only the input and
     * output definitions differ.
     */
    private class EchoExceptionOptionalApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public EchoExceptionOptionalApiMethod() {
            super(ExceptionServiceApiInterface.this.getIdentifier(),
                  "echo_exception_optional",
                  ExceptionServiceDefinitions.__echoExceptionOptionalInput,
                  ExceptionServiceDefinitions.__echoExceptionOptionalOutput,
                  ExceptionServiceApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
            final com.vmware.vapi.bindings.server.InvocationContext invocationContext,
            com.vmware.vapi.data.StructValue inStruct,
            com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct, ExceptionServiceDefinitions.__echoExceptionOptionalInput,
                        ExceptionServiceApiInterface.this.getTypeConverter());
            com.vmware.vapi.bindings.ApiError input = extr.<com.vmware.vapi.bindings.ApiError>valueForField("input");
            // Same hand-off as echo_exception, but the context carries the optional output
            // definition so the returned ApiError is converted with it.
            ExceptionServiceApiInterface.this.impl.echoExceptionOptional(
                input, new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl<com.vmware.vapi.bindings.ApiError>(
                                      ExceptionServiceApiInterface.this.getTypeConverter(), ExceptionServiceDefinitions.__echoExceptionOptionalOutput,
                                      invocationContext,
                                      asyncHandle, this));
        }
    }

    /**
     * Binds echo_exception_list, which takes and returns a list of ApiError.
     */
    private class EchoExceptionListApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public EchoExceptionListApiMethod() {
            super(ExceptionServiceApiInterface.this.getIdentifier(),
                  "echo_exception_list",
                  ExceptionServiceDefinitions.__echoExceptionListInput,
                  ExceptionServiceDefinitions.__echoExceptionListOutput,
                  ExceptionServiceApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
            final com.vmware.vapi.bindings.server.InvocationContext invocationContext,
            com.vmware.vapi.data.StructValue inStruct,
            com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct, ExceptionServiceDefinitions.__echoExceptionListInput,
                        ExceptionServiceApiInterface.this.getTypeConverter());
            // The list is extracted with the list input definition and handed to the provider as
            // is.
            List<com.vmware.vapi.bindings.ApiError> input = extr.<java.util.List<com.vmware.vapi.bindings.ApiError>>valueForField("input");
            // The context is typed with the list of ApiError so that it agrees with
            // __echoExceptionListOutput.
            ExceptionServiceApiInterface.this.impl.echoExceptionList(
                input, new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl<java.util.List<com.vmware.vapi.bindings.ApiError>>(
                                      ExceptionServiceApiInterface.this.getTypeConverter(), ExceptionServiceDefinitions.__echoExceptionListOutput,
                                      invocationContext,
                                      asyncHandle, this));
        }
    }

    /**
     * Binds echo_custom_exception, which echoes a CustomException value.
     */
    private class EchoCustomExceptionApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public EchoCustomExceptionApiMethod() {
            super(ExceptionServiceApiInterface.this.getIdentifier(),
                  "echo_custom_exception",
                  ExceptionServiceDefinitions.__echoCustomExceptionInput,
                  ExceptionServiceDefinitions.__echoCustomExceptionOutput,
                  ExceptionServiceApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
            final com.vmware.vapi.bindings.server.InvocationContext invocationContext,
            com.vmware.vapi.data.StructValue inStruct,
            com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct, ExceptionServiceDefinitions.__echoCustomExceptionInput,
                        ExceptionServiceApiInterface.this.getTypeConverter());
            com.vmware.vapi.test.errors.custom.CustomException input = extr.<com.vmware.vapi.test.errors.custom.CustomException>valueForField("input");
            // The provider receives the extracted CustomException and a context typed with the
            // same class, matching the custom exception output definition.
            ExceptionServiceApiInterface.this.impl.echoCustomException(
                input, new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl<com.vmware.vapi.test.errors.custom.CustomException>(
                                      ExceptionServiceApiInterface.this.getTypeConverter(), ExceptionServiceDefinitions.__echoCustomExceptionOutput,
                                      invocationContext,
                                      asyncHandle, this));
        }
    }

    /**
     * Binds echo_exception_struct. Its input and output use the struct type nested in
     * ExceptionServiceTypes.
     */
    private class EchoExceptionStructApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public EchoExceptionStructApiMethod() {
            super(ExceptionServiceApiInterface.this.getIdentifier(),
                  "echo_exception_struct",
                  ExceptionServiceDefinitions.__echoExceptionStructInput,
                  ExceptionServiceDefinitions.__echoExceptionStructOutput,
                  ExceptionServiceApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
            final com.vmware.vapi.bindings.server.InvocationContext invocationContext,
            com.vmware.vapi.data.StructValue inStruct,
            com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct, ExceptionServiceDefinitions.__echoExceptionStructInput,
                        ExceptionServiceApiInterface.this.getTypeConverter());
            ExceptionServiceTypes.ExceptionStruct input = extr.<ExceptionServiceTypes.ExceptionStruct>valueForField("input");
            // Same pattern as the other echo methods. The context is typed with ExceptionStruct to
            // agree with __echoExceptionStructOutput.
            ExceptionServiceApiInterface.this.impl.echoExceptionStruct(
                input, new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl<ExceptionServiceTypes.ExceptionStruct>(
                                      ExceptionServiceApiInterface.this.getTypeConverter(), ExceptionServiceDefinitions.__echoExceptionStructOutput,
                                      invocationContext,
                                      asyncHandle, this));
        }
    }

    /**
     * Binds report_custom_exception, which takes a CustomException and returns nothing.
     */
    private class ReportCustomExceptionApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public ReportCustomExceptionApiMethod() {
            // Only this method of the six lists an error type. It holds one reference that
            // resolves to the customException struct definition; the others pass null.
            super(ExceptionServiceApiInterface.this.getIdentifier(),
                  "report_custom_exception",
                  ExceptionServiceDefinitions.__reportCustomExceptionInput,
                  ExceptionServiceDefinitions.__reportCustomExceptionOutput,
                  ExceptionServiceApiInterface.this.getTypeConverter(),
                  Arrays.asList(new Type[] {
                      new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType> () {
                          // The definition is read only when resolve is called, not when this
                          // method object is constructed.
                          @Override
                          public com.vmware.vapi.bindings.type.StructType resolve() {
                              return com.vmware.vapi.test.errors.custom.StructDefinitions.customException;
                          }
                      }
                  }));
        }

        @Override
        public void doInvoke(
            final com.vmware.vapi.bindings.server.InvocationContext invocationContext,
            com.vmware.vapi.data.StructValue inStruct,
            com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct, ExceptionServiceDefinitions.__reportCustomExceptionInput,
                        ExceptionServiceApiInterface.this.getTypeConverter());
            com.vmware.vapi.test.errors.custom.CustomException input = extr.<com.vmware.vapi.test.errors.custom.CustomException>valueForField("input");
            // The context is typed Void because the operation has no return value.
            ExceptionServiceApiInterface.this.impl.reportCustomException(
                input, new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl<java.lang.Void>(
                                      ExceptionServiceApiInterface.this.getTypeConverter(), ExceptionServiceDefinitions.__reportCustomExceptionOutput,
                                      invocationContext,
                                      asyncHandle, this));
        }
    }

    /**
     * Creates a new protocol specific ApiInterface for {@link
     * com.vmware.vapi.test.errors.ExceptionServiceProvider}.
     *
     */
    public ExceptionServiceApiInterface() {
        // Casting null to the Class type selects the class-based constructor; a bare null would be
        // ambiguous between the two single-argument constructors.
        this((Class<? extends ExceptionServiceProvider>) null);
    }

    /**
     * Creates a new protocol specific ApiInterface for {@link
     * com.vmware.vapi.test.errors.ExceptionServiceProvider}.
     *
     * @param  implClass Implementation class
     */
    public ExceptionServiceApiInterface(final Class<? extends ExceptionServiceProvider> implClass) {
        // Passes the class, which may be null, a fully qualified implementation class name and the
        // provider interface to createImplInstance. It then casts the result and chains to the
        // instance constructor.
        this((ExceptionServiceProvider) createImplInstance(implClass,
                "com.vmware.vapi.test.errors.impl.ExceptionServiceImpl",
                ExceptionServiceProvider.class));
    }

    /**
     * Creates a new protocol specific ApiInterface for {@link
     * com.vmware.vapi.test.errors.ExceptionServiceProvider}.
     *
     * @param  impl Implementation instance
     */
    public ExceptionServiceApiInterface(final ExceptionServiceProvider impl) {
        // The identifier has to be in place before registration, because every method constructor
        // reads getIdentifier and getTypeConverter from this object.
        super("com.vmware.vapi.test.errors.exception_service");
        // A null provider causes IllegalArgumentException here, before impl is assigned or any
        // method is registered.
        org.apache.commons.lang.Validate.notNull(impl);
        this.impl = impl;
        // Each inner instance captures this outer object, which is how doInvoke reaches impl and
        // the converter at call time.
        registerMethod(new EchoExceptionApiMethod());
        registerMethod(new EchoExceptionOptionalApiMethod());
        registerMethod(new EchoExceptionListApiMethod());
        registerMethod(new EchoCustomExceptionApiMethod());
        registerMethod(new EchoExceptionStructApiMethod());
        registerMethod(new ReportCustomExceptionApiMethod());
    }
}
