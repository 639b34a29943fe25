/*
 * Server-side skeleton for the interface "com.vmware.vapi.test.error_reporting_async", whose seven
 * operations are each handled by an inner method class. Each class unpacks the incoming
 * StructValue, calls the matching synchronous provider method, and reports the outcome through the
 * AsyncHandle: a VoidValue on normal return, or an error value built from any RuntimeException.
 * Input and output types come from the static fields of ErrorReportingAsyncDefinitions. The inner
 * classes read the identifier and type converter from the enclosing instance, so they are only
 * created in the last constructor, after the superclass constructor has run.
 */
package com.vmware.vapi.test;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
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

public class ErrorReportingAsyncSyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * Provider that every inner method class calls through the outer instance; assigned once in
     * the constructor after a non-null check and not changed afterwards.
     */
    private ErrorReportingAsyncSyncProvider impl;

    /**
     * Handles "test_no_error", which takes no input fields and declares no error types.
     */
    private class TestNoErrorApiMethod extends ApiMethodSkeleton {
        public TestNoErrorApiMethod() {
            // The last argument is null here, while the operations that declare errors pass a list
            // of error struct types in that position.
            super(ErrorReportingAsyncSyncApiInterface.this.getIdentifier(),
                "test_no_error",
                ErrorReportingAsyncDefinitions.__testNoErrorInput,
                ErrorReportingAsyncDefinitions.__testNoErrorOutput,
                ErrorReportingAsyncSyncApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                    ErrorReportingAsyncDefinitions.__testNoErrorInput,
                    ErrorReportingAsyncSyncApiInterface.this.getTypeConverter());
            // Only the provider call and the result are inside the try, so exceptions from
            // building the extractor or reading fields are not turned into error results.
            try {
                ErrorReportingAsyncSyncApiInterface.this.impl.testNoError(invocationContext);
                // On normal return the result is always the shared VoidValue instance, matching
                // the operation's VoidType output.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // Any RuntimeException thrown by the provider becomes an error result, so the
                // handle receives a result on both paths and the exception does not reach the
                // caller.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles "test_filter_errors", passing the string field "error_name" to the provider; it
     * declares no error types.
     */
    private class TestFilterErrorsApiMethod extends ApiMethodSkeleton {
        public TestFilterErrorsApiMethod() {
            super(ErrorReportingAsyncSyncApiInterface.this.getIdentifier(),
                "test_filter_errors",
                ErrorReportingAsyncDefinitions.__testFilterErrorsInput,
                ErrorReportingAsyncDefinitions.__testFilterErrorsOutput,
                ErrorReportingAsyncSyncApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    ErrorReportingAsyncDefinitions.__testFilterErrorsInput,
                    ErrorReportingAsyncSyncApiInterface.this.getTypeConverter());
            String errorName;
            // The key must match the field name in the input struct type; the value is cast
            // straight to String.
            errorName = (String) extr.valueForField("error_name");
            try {
                ErrorReportingAsyncSyncApiInterface.this.impl.testFilterErrors(errorName, 
                    invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles "test_operation_specific_error", which declares the standard notFound error struct.
     */
    private class TestOperationSpecificErrorApiMethod extends ApiMethodSkeleton {
        public TestOperationSpecificErrorApiMethod() {
            super(ErrorReportingAsyncSyncApiInterface.this.getIdentifier(),
                "test_operation_specific_error",
                ErrorReportingAsyncDefinitions.__testOperationSpecificErrorInput,
                ErrorReportingAsyncDefinitions.__testOperationSpecificErrorOutput,
                ErrorReportingAsyncSyncApiInterface.this.getTypeConverter(),
                Arrays.<Type>asList(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }
                ) 
            );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    ErrorReportingAsyncDefinitions.__testOperationSpecificErrorInput,
                    ErrorReportingAsyncSyncApiInterface.this.getTypeConverter());
            String input;
            input = (String) extr.valueForField("input");
            try {
                ErrorReportingAsyncSyncApiInterface.this.impl.testOperationSpecificError(input, 
                    invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles "test_operation_multiple_errors", which declares three standard error structs:
     * notFound, resourceInUse and invalidElementType.
     */
    private class TestOperationMultipleErrorsApiMethod extends ApiMethodSkeleton {
        public TestOperationMultipleErrorsApiMethod() {
            super(ErrorReportingAsyncSyncApiInterface.this.getIdentifier(),
                "test_operation_multiple_errors",
                ErrorReportingAsyncDefinitions.__testOperationMultipleErrorsInput,
                ErrorReportingAsyncDefinitions.__testOperationMultipleErrorsOutput,
                ErrorReportingAsyncSyncApiInterface.this.getTypeConverter(),
                Arrays.<Type>asList(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }
                ,
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                    }
                }
                ,
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.invalidElementType;
                    }
                }
                ) 
            );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    ErrorReportingAsyncDefinitions.__testOperationMultipleErrorsInput,
                    ErrorReportingAsyncSyncApiInterface.this.getTypeConverter());
            long input;
            // The value is cast to Long and then unboxed into a long; a null value would throw a
            // NullPointerException here, outside the try, so it would not be reported as an error
            // result.
            input = (Long) extr.valueForField("input");
            try {
                ErrorReportingAsyncSyncApiInterface.this.impl.testOperationMultipleErrors(input, 
                    invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles "test_undeclared_error", which takes no input fields and declares no error types.
     */
    private class TestUndeclaredErrorApiMethod extends ApiMethodSkeleton {
        public TestUndeclaredErrorApiMethod() {
            super(ErrorReportingAsyncSyncApiInterface.this.getIdentifier(),
                "test_undeclared_error",
                ErrorReportingAsyncDefinitions.__testUndeclaredErrorInput,
                ErrorReportingAsyncDefinitions.__testUndeclaredErrorOutput,
                ErrorReportingAsyncSyncApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                    ErrorReportingAsyncDefinitions.__testUndeclaredErrorInput,
                    ErrorReportingAsyncSyncApiInterface.this.getTypeConverter());
            try {
                ErrorReportingAsyncSyncApiInterface.this.impl.testUndeclaredError(invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles "test_binding_specific_error", which takes no input fields and declares no error
     * types.
     */
    private class TestBindingSpecificErrorApiMethod extends ApiMethodSkeleton {
        public TestBindingSpecificErrorApiMethod() {
            super(ErrorReportingAsyncSyncApiInterface.this.getIdentifier(),
                "test_binding_specific_error",
                ErrorReportingAsyncDefinitions.__testBindingSpecificErrorInput,
                ErrorReportingAsyncDefinitions.__testBindingSpecificErrorOutput,
                ErrorReportingAsyncSyncApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                    ErrorReportingAsyncDefinitions.__testBindingSpecificErrorInput,
                    ErrorReportingAsyncSyncApiInterface.this.getTypeConverter());
            try {
                ErrorReportingAsyncSyncApiInterface.this.impl.testBindingSpecificError(invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles "test_base_error", whose only declared error is the standard base error struct.
     */
    private class TestBaseErrorApiMethod extends ApiMethodSkeleton {
        public TestBaseErrorApiMethod() {
            super(ErrorReportingAsyncSyncApiInterface.this.getIdentifier(),
                "test_base_error",
                ErrorReportingAsyncDefinitions.__testBaseErrorInput,
                ErrorReportingAsyncDefinitions.__testBaseErrorOutput,
                ErrorReportingAsyncSyncApiInterface.this.getTypeConverter(),
                Arrays.<Type>asList(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                    }
                }
                ) 
            );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    ErrorReportingAsyncDefinitions.__testBaseErrorInput,
                    ErrorReportingAsyncSyncApiInterface.this.getTypeConverter());
            boolean reportDerivedError;
            // The value is unboxed from Boolean to boolean, so a null value would fail here,
            // before the provider is called.
            reportDerivedError = (Boolean) extr.valueForField("report_derived_error");
            try {
                ErrorReportingAsyncSyncApiInterface.this.impl.testBaseError(reportDerivedError, 
                    invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * The cast picks the Class overload, because a bare null would match both single-argument
     * constructors.
     */
    public ErrorReportingAsyncSyncApiInterface() {
        this((Class<? extends ErrorReportingAsyncSyncProvider>) null);
    }

    /**
     * Passes the given class, a default implementation class name and the expected provider
     * interface to createImplInstance, then casts the object it returns to the provider type.
     */
    public ErrorReportingAsyncSyncApiInterface(Class<? extends ErrorReportingAsyncSyncProvider> implClass) {
        this((ErrorReportingAsyncSyncProvider) createImplInstance(implClass, 
                "com.vmware.vapi.test.impl.ErrorReportingAsyncImpl",
                ErrorReportingAsyncSyncProvider.class));
    }

    public ErrorReportingAsyncSyncApiInterface(ErrorReportingAsyncSyncProvider impl) {
        // The identifier is set first because each inner method class reads it through
        // getIdentifier() when it is constructed below.
        super("com.vmware.vapi.test.error_reporting_async");
        // Commons Lang throws IllegalArgumentException on a null provider, so no method object is
        // registered without a target to call.
        Validate.notNull(impl);
        this.impl = impl;
        // All seven method objects are registered here, once each; an operation without a
        // registered method object is not exposed by this interface.
        registerMethod(new TestNoErrorApiMethod());
        registerMethod(new TestFilterErrorsApiMethod());
        registerMethod(new TestOperationSpecificErrorApiMethod());
        registerMethod(new TestOperationMultipleErrorsApiMethod());
        registerMethod(new TestUndeclaredErrorApiMethod());
        registerMethod(new TestBindingSpecificErrorApiMethod());
        registerMethod(new TestBaseErrorApiMethod());
    }
}
