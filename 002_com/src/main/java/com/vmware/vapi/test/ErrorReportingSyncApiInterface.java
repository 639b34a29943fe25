/*
 * Server-side skeleton for the error-reporting test interface. It unpacks each incoming
 * StructValue, calls the matching method on an ErrorReportingSyncProvider, and reports the outcome
 * through an AsyncHandle. The constructor chain ends in one constructor that checks the provider
 * for null, stores it, and registers seven nested ApiMethodSkeleton subclasses, one per operation.
 * Each nested class passes its operation name, input and output types, the outer type converter
 * and an error type list to ApiMethodSkeleton. Its doInvoke reads fields by name with a
 * StructValueExtractor and calls impl, setting either a void result or an error result built by
 * toErrorValue from a RuntimeException.
 */
package com.vmware.vapi.test;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * Operation names, field keys and error type lists here mirror ErrorReportingStub, so the two must
 * change together.
 */
public class ErrorReportingSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Set once in the last constructor and shared by every nested method class; each doInvoke
     * calls it synchronously.
     */
    private ErrorReportingSyncProvider impl;

    /**
     * Handles "test_no_error"; the error type list is null, as it is for the other operations that
     * declare no error types.
     */
    private  class TestNoErrorApiMethod extends ApiMethodSkeleton {
        public TestNoErrorApiMethod() {
            // Uses the outer instance's identifier and converter, so it can only be built inside
            // an ErrorReportingSyncApiInterface whose super constructor has run.
            super(
                ErrorReportingSyncApiInterface.this.getIdentifier(),
                "test_no_error",
                ErrorReportingDefinitions.__testNoErrorInput,
                ErrorReportingDefinitions.__testNoErrorOutput,
                ErrorReportingSyncApiInterface.this.getTypeConverter(),
                null);
        }

        /**
         * The result is set on asyncHandle before returning, either the VoidValue singleton or an
         * error value.
         */
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // Extract parameters
            new StructValueExtractor(
                    inStruct,
                    ErrorReportingDefinitions.__testNoErrorInput,
                    ErrorReportingSyncApiInterface.this.getTypeConverter());

            // Invoke the operation
            try {
                // Only RuntimeException is caught; an Error thrown by the provider is not turned
                // into a result.
                impl.testNoError(invocationContext);
                asyncHandle.setResult(
                    MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // The exception is converted by the inherited toErrorValue, so the caller sees an
                // error result instead of a thrown exception.
                asyncHandle.setResult(
                    MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles "test_filter_errors", which takes one string field and declares no error types.
     */
    private  class TestFilterErrorsApiMethod extends ApiMethodSkeleton {
        public TestFilterErrorsApiMethod() {
            super(
                ErrorReportingSyncApiInterface.this.getIdentifier(),
                "test_filter_errors",
                ErrorReportingDefinitions.__testFilterErrorsInput,
                ErrorReportingDefinitions.__testFilterErrorsOutput,
                ErrorReportingSyncApiInterface.this.getTypeConverter(),
                null);
        }

        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // Extract parameters
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    ErrorReportingDefinitions.__testFilterErrorsInput,
                    ErrorReportingSyncApiInterface.this.getTypeConverter());
            // The key must match the stub's "error_name" field; the cast assumes the converter
            // yields a String for this field.
            final String errorName = (String)extr.valueForField("error_name");
            // Invoke the operation
            try {
                // The extracted name is passed through unchanged together with the invocation
                // context.
                impl.testFilterErrors(errorName, invocationContext);
                asyncHandle.setResult(
                    MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(
                    MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles "test_operation_specific_error" and declares notFound as its only error type.
     */
    private  class TestOperationSpecificErrorApiMethod extends ApiMethodSkeleton {
        public TestOperationSpecificErrorApiMethod() {
            // The error list matches the one the stub sends for this operation.
            super(
                ErrorReportingSyncApiInterface.this.getIdentifier(),
                "test_operation_specific_error",
                ErrorReportingDefinitions.__testOperationSpecificErrorInput,
                ErrorReportingDefinitions.__testOperationSpecificErrorOutput,
                ErrorReportingSyncApiInterface.this.getTypeConverter(),
                Arrays.asList(
                    (new TypeReference<StructType>(){
                        public StructType resolve(){
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    })
                )
            );
        }

        /**
         * Reads the "input" string field and calls the provider with it.
         */
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // Extract parameters
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    ErrorReportingDefinitions.__testOperationSpecificErrorInput,
                    ErrorReportingSyncApiInterface.this.getTypeConverter());
            // The cast assumes the converter yields a String for "input".
            final String input = (String)extr.valueForField("input");
            // Invoke the operation
            try {
                impl.testOperationSpecificError(input, invocationContext);
                asyncHandle.setResult(
                    MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(
                    MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles "test_operation_multiple_errors", with three declared error types in the same order
     * as the stub.
     */
    private  class TestOperationMultipleErrorsApiMethod extends ApiMethodSkeleton {
        public TestOperationMultipleErrorsApiMethod() {
            // Error list order: notFound, resourceInUse, invalidElementType.
            super(
                ErrorReportingSyncApiInterface.this.getIdentifier(),
                "test_operation_multiple_errors",
                ErrorReportingDefinitions.__testOperationMultipleErrorsInput,
                ErrorReportingDefinitions.__testOperationMultipleErrorsOutput,
                ErrorReportingSyncApiInterface.this.getTypeConverter(),
                Arrays.asList(
                    (new TypeReference<StructType>(){
                        // Each entry reads its StructDefinitions field only when resolve() is
                        // called.
                        public StructType resolve(){
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }),
                    (new TypeReference<StructType>(){
                        public StructType resolve(){
                            return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                        }
                    }),
                    (new TypeReference<StructType>(){
                        public StructType resolve(){
                            return com.vmware.vapi.std.errors.StructDefinitions.invalidElementType;
                        }
                    })
                )
            );
        }

        /**
         * Reads a long field and forwards it to the provider.
         */
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // Extract parameters
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    ErrorReportingDefinitions.__testOperationMultipleErrorsInput,
                    ErrorReportingSyncApiInterface.this.getTypeConverter());
            // This unboxing runs before the try block, so a null field value throws
            // NullPointerException out of doInvoke instead of becoming an error result.
            final long input = (Long)extr.valueForField("input");
            // Invoke the operation
            try {
                // The unboxed long and the context are passed directly to the provider.
                impl.testOperationMultipleErrors(input, invocationContext);
                asyncHandle.setResult(
                    MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // Any RuntimeException from the provider, including one of a declared error type,
                // goes through the same toErrorValue conversion.
                asyncHandle.setResult(
                    MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles "test_undeclared_error"; no error types are declared.
     */
    private  class TestUndeclaredErrorApiMethod extends ApiMethodSkeleton {
        public TestUndeclaredErrorApiMethod() {
            super(
                ErrorReportingSyncApiInterface.this.getIdentifier(),
                "test_undeclared_error",
                ErrorReportingDefinitions.__testUndeclaredErrorInput,
                ErrorReportingDefinitions.__testUndeclaredErrorOutput,
                ErrorReportingSyncApiInterface.this.getTypeConverter(),
                null);
        }

        /**
         * Same flow as TestNoErrorApiMethod: no fields are read, and the provider call decides
         * between a void and an error result.
         */
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // Extract parameters
            new StructValueExtractor(
                    inStruct,
                    ErrorReportingDefinitions.__testUndeclaredErrorInput,
                    ErrorReportingSyncApiInterface.this.getTypeConverter());

            // Invoke the operation
            try {
                // Whatever RuntimeException the provider throws is still reported via toErrorValue
                // even though no error types are declared.
                impl.testUndeclaredError(invocationContext);
                asyncHandle.setResult(
                    MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(
                    MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles "test_binding_specific_error"; no error types are declared.
     */
    private  class TestBindingSpecificErrorApiMethod extends ApiMethodSkeleton {
        public TestBindingSpecificErrorApiMethod() {
            super(
                ErrorReportingSyncApiInterface.this.getIdentifier(),
                "test_binding_specific_error",
                ErrorReportingDefinitions.__testBindingSpecificErrorInput,
                ErrorReportingDefinitions.__testBindingSpecificErrorOutput,
                ErrorReportingSyncApiInterface.this.getTypeConverter(),
                null);
        }

        /**
         * No parameters are read; the result comes solely from the provider call.
         */
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // Extract parameters
            new StructValueExtractor(
                    inStruct,
                    ErrorReportingDefinitions.__testBindingSpecificErrorInput,
                    ErrorReportingSyncApiInterface.this.getTypeConverter());

            // Invoke the operation
            try {
                // The provider receives only the invocation context.
                impl.testBindingSpecificError(invocationContext);
                asyncHandle.setResult(
                    MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(
                    MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles "test_base_error" and declares the base error struct as its single error type.
     */
    private  class TestBaseErrorApiMethod extends ApiMethodSkeleton {
        public TestBaseErrorApiMethod() {
            // Matches the stub's single-entry list naming StructDefinitions.error.
            super(
                ErrorReportingSyncApiInterface.this.getIdentifier(),
                "test_base_error",
                ErrorReportingDefinitions.__testBaseErrorInput,
                ErrorReportingDefinitions.__testBaseErrorOutput,
                ErrorReportingSyncApiInterface.this.getTypeConverter(),
                Arrays.asList(
                    (new TypeReference<StructType>(){
                        public StructType resolve(){
                            return com.vmware.vapi.std.errors.StructDefinitions.error;
                        }
                    })
                )
            );
        }

        /**
         * Reads the boolean flag and forwards it to the provider.
         */
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // Extract parameters
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    ErrorReportingDefinitions.__testBaseErrorInput,
                    ErrorReportingSyncApiInterface.this.getTypeConverter());
            // Like the long case, unboxing happens outside the try, so a null flag throws
            // NullPointerException rather than producing an error result.
            final boolean reportDerivedError = (Boolean)extr.valueForField("report_derived_error");
            // Invoke the operation
            try {
                // The flag is passed to the provider unchanged; what it selects is up to the
                // provider.
                impl.testBaseError(reportDerivedError, invocationContext);
                asyncHandle.setResult(
                    MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(
                    MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }


    /**
     * Passes a null class to the class-based constructor; the cast selects that overload over the
     * provider-instance one.
     */
    public ErrorReportingSyncApiInterface() {
        this((Class<? extends ErrorReportingSyncProvider>)null);
    }

    /**
     * Hands implClass, a fully qualified class name string and the provider interface to the
     * inherited createImplInstance, then casts the returned object to the provider type.
     */
    public ErrorReportingSyncApiInterface(Class<? extends ErrorReportingSyncProvider> implClass) {
        // The cast throws ClassCastException if createImplInstance returns something that is not
        // an ErrorReportingSyncProvider.
        this((ErrorReportingSyncProvider)createImplInstance(
            implClass,
            "com.vmware.vapi.test.impl.ErrorReportingImpl",
            ErrorReportingSyncProvider.class));
    }

    public ErrorReportingSyncApiInterface(ErrorReportingSyncProvider impl) {
        // The interface name must match the one the stub passes in its InterfaceIdentifier.
        super("com.vmware.vapi.test.error_reporting");

        // Commons-lang Validate throws IllegalArgumentException for a null provider, before any
        // method is registered.
        Validate.notNull(impl);
        this.impl = impl;

        // Registers each of the seven operations once per instance; every nested class holds a
        // reference to this instance for impl and the converter.
        registerMethod(new TestNoErrorApiMethod());
        registerMethod(new TestFilterErrorsApiMethod());
        registerMethod(new TestOperationSpecificErrorApiMethod());
        registerMethod(new TestOperationMultipleErrorsApiMethod());
        registerMethod(new TestUndeclaredErrorApiMethod());
        registerMethod(new TestBindingSpecificErrorApiMethod());
        registerMethod(new TestBaseErrorApiMethod());
    }
}
