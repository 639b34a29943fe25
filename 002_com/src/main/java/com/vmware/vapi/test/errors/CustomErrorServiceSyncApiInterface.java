/*
 * Exposes a synchronous custom-error provider as a vAPI service interface. Four inner method
 * classes each bind one operation name to its input and output definitions. On each call a method
 * reads the "input" field from the incoming StructValue, calls the matching provider method,
 * converts the returned value back through the output definition and sets a MethodResult on the
 * async handle. A RuntimeException from the provider becomes an error result instead. Every method
 * reads the single impl field and the converter through the outer instance, so the constructor
 * stores impl before it registers any method.
 */
package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.type.Type;

import java.util.Arrays;
import java.util.List;

public class CustomErrorServiceSyncApiInterface
        extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {

    /**
     * Provider that every registered method forwards to. The main constructor sets it before
     * registration, and each doInvoke reads it again through the outer instance.
     */
    private CustomErrorServiceSyncProvider impl;

    /**
     * Binds the operation "method", which takes only the invocation context and returns nothing.
     */
    private class MethodApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public MethodApiMethod() {
            // The last argument lists error types for this operation. Here it holds one reference
            // that resolves to the customError struct definition, while the other three methods
            // pass null.
            super(CustomErrorServiceSyncApiInterface.this.getIdentifier(),
                  "method",
                  CustomErrorServiceDefinitions.__methodInput,
                  CustomErrorServiceDefinitions.__methodOutput,
                  CustomErrorServiceSyncApiInterface.this.getTypeConverter(),
                  Arrays.asList(new Type[] {
                      new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType> () {
                          // The definition is returned only when resolve is called, so building
                          // this method object does not read the static customError field.
                          @Override
                          public com.vmware.vapi.bindings.type.StructType resolve() {
                              return com.vmware.vapi.test.errors.custom.StructDefinitions.customError;
                          }
                      }
                  }));
        }

        @Override
        public void doInvoke(
            final com.vmware.vapi.bindings.server.InvocationContext invocationContext,
            com.vmware.vapi.data.StructValue inStruct,
            com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct, CustomErrorServiceDefinitions.__methodInput,
                        CustomErrorServiceSyncApiInterface.this.getTypeConverter());
            try {
                // The operation has no return value, so success is reported with the shared void
                // instance.
                CustomErrorServiceSyncApiInterface.this.impl.method(invocationContext);
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(com.vmware.vapi.data.VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // Any RuntimeException from the provider is turned into an error value by the
                // inherited toErrorValue and delivered as an error result rather than leaving
                // doInvoke.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(this.toErrorValue(ex)));
            }
        }
    }

    private class EchoCustomErrorApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public EchoCustomErrorApiMethod() {
            super(CustomErrorServiceSyncApiInterface.this.getIdentifier(),
                  "echo_custom_error",
                  CustomErrorServiceDefinitions.__echoCustomErrorInput,
                  CustomErrorServiceDefinitions.__echoCustomErrorOutput,
                  CustomErrorServiceSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
            final com.vmware.vapi.bindings.server.InvocationContext invocationContext,
            com.vmware.vapi.data.StructValue inStruct,
            com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct, CustomErrorServiceDefinitions.__echoCustomErrorInput,
                        CustomErrorServiceSyncApiInterface.this.getTypeConverter());
            // Extraction happens before the try, so a failure while reading "input" is not caught
            // here and propagates out of doInvoke.
            com.vmware.vapi.test.errors.custom.CustomError input = extr.<com.vmware.vapi.test.errors.custom.CustomError>valueForField("input");
            try {
                // The provider call and the conversion of its CustomError through the output
                // definition both sit inside the try, so a RuntimeException from either becomes an
                // error result.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(
                                      CustomErrorServiceSyncApiInterface.this.getTypeConverter().convertToVapi(
                                              CustomErrorServiceSyncApiInterface.this.impl.echoCustomError(input,
                      invocationContext), CustomErrorServiceDefinitions.__echoCustomErrorOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(this.toErrorValue(ex)));
            }
        }
    }

    private class EchoCustomErrorListApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public EchoCustomErrorListApiMethod() {
            super(CustomErrorServiceSyncApiInterface.this.getIdentifier(),
                  "echo_custom_error_list",
                  CustomErrorServiceDefinitions.__echoCustomErrorListInput,
                  CustomErrorServiceDefinitions.__echoCustomErrorListOutput,
                  CustomErrorServiceSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
            final com.vmware.vapi.bindings.server.InvocationContext invocationContext,
            com.vmware.vapi.data.StructValue inStruct,
            com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct, CustomErrorServiceDefinitions.__echoCustomErrorListInput,
                        CustomErrorServiceSyncApiInterface.this.getTypeConverter());
            // The extracted list goes to the provider unchanged. The list it returns is converted
            // back with the list output definition.
            List<com.vmware.vapi.test.errors.custom.CustomError> input = extr.<java.util.List<com.vmware.vapi.test.errors.custom.CustomError>>valueForField("input");
            try {
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(
                                      CustomErrorServiceSyncApiInterface.this.getTypeConverter().convertToVapi(
                                              CustomErrorServiceSyncApiInterface.this.impl.echoCustomErrorList(input,
                      invocationContext), CustomErrorServiceDefinitions.__echoCustomErrorListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(this.toErrorValue(ex)));
            }
        }
    }

    private class TestStandardErrorOptionalApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public TestStandardErrorOptionalApiMethod() {
            super(CustomErrorServiceSyncApiInterface.this.getIdentifier(),
                  "test_standard_error_optional",
                  CustomErrorServiceDefinitions.__testStandardErrorOptionalInput,
                  CustomErrorServiceDefinitions.__testStandardErrorOptionalOutput,
                  CustomErrorServiceSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
            final com.vmware.vapi.bindings.server.InvocationContext invocationContext,
            com.vmware.vapi.data.StructValue inStruct,
            com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct, CustomErrorServiceDefinitions.__testStandardErrorOptionalInput,
                        CustomErrorServiceSyncApiInterface.this.getTypeConverter());
            com.vmware.vapi.test.errors.custom.CustomError input = extr.<com.vmware.vapi.test.errors.custom.CustomError>valueForField("input");
            try {
                // Follows the same flow as echo_custom_error, but the input and output definitions
                // are those of test_standard_error_optional.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(
                                      CustomErrorServiceSyncApiInterface.this.getTypeConverter().convertToVapi(
                                              CustomErrorServiceSyncApiInterface.this.impl.testStandardErrorOptional(input,
                      invocationContext), CustomErrorServiceDefinitions.__testStandardErrorOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(this.toErrorValue(ex)));
            }
        }
    }

    /**
     * Creates a new protocol specific ApiInterface for {@link
     * com.vmware.vapi.test.errors.CustomErrorServiceSyncProvider}.
     *
     */
    public CustomErrorServiceSyncApiInterface() {
        // Casting null to the Class type picks the class-based constructor; a bare null would be
        // ambiguous between the two single-argument constructors.
        this((Class<? extends CustomErrorServiceSyncProvider>) null);
    }

    /**
     * Creates a new protocol specific ApiInterface for {@link
     * com.vmware.vapi.test.errors.CustomErrorServiceSyncProvider}.
     *
     * @param  implClass Implementation class
     */
    public CustomErrorServiceSyncApiInterface(final Class<? extends CustomErrorServiceSyncProvider> implClass) {
        // Passes the class, which may be null, a fully qualified implementation class name and the
        // provider interface to createImplInstance. It then casts the returned instance to the
        // provider type and chains to the instance constructor.
        this((CustomErrorServiceSyncProvider) createImplInstance(implClass,
                "com.vmware.vapi.test.errors.impl.CustomErrorServiceImpl",
                CustomErrorServiceSyncProvider.class));
    }

    /**
     * Creates a new protocol specific ApiInterface for {@link
     * com.vmware.vapi.test.errors.CustomErrorServiceSyncProvider}.
     *
     * @param  impl Implementation instance
     */
    public CustomErrorServiceSyncApiInterface(final CustomErrorServiceSyncProvider impl) {
        // Each method constructor calls getIdentifier and getTypeConverter on this object, so the
        // methods are created only after super has set the service identifier.
        super("com.vmware.vapi.test.errors.custom_error_service");
        // Validate.notNull throws IllegalArgumentException for a null provider, so no method is
        // ever registered against a null impl.
        org.apache.commons.lang.Validate.notNull(impl);
        this.impl = impl;
        // Each inner instance captures this outer object, which is how doInvoke later reaches impl
        // and the converter.
        registerMethod(new MethodApiMethod());
        registerMethod(new EchoCustomErrorApiMethod());
        registerMethod(new EchoCustomErrorListApiMethod());
        registerMethod(new TestStandardErrorOptionalApiMethod());
    }
}
