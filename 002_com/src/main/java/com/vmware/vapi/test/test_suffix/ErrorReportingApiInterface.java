/*
 * Dispatches calls for the service "com.vmware.vapi.test.error_reporting" to an
 * ErrorReportingProvider. The constructor registers seven method skeletons, one per provider
 * operation. When a call arrives, the runtime invokes doInvoke with a StructValue. doInvoke wraps
 * it in a StructValueExtractor built against that operation's input type from
 * ErrorReportingDefinitions, and casts any named field to its Java type. It then calls the
 * matching provider method with an AsyncContextImpl that carries the result back. All skeletons
 * share the enclosing instance's impl, identifier and type converter. Some also pass a list of
 * error structure types to their superclass.
 */
package com.vmware.vapi.test.test_suffix;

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

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * ApiInterface skeleton implementation for the error-reporting service
 */
public class ErrorReportingApiInterface extends ApiInterfaceSkeleton {
    /**
     * The provider that receives every call. It is set once in the object-taking constructor after
     * a not-null check, and each inner method class reads it through
     * ErrorReportingApiInterface.this.
     */
    private ErrorReportingProvider impl;
    /**
     * Skeleton for "test_no_error". Its input type has no fields, its output is a VoidType, and it
     * passes null as the error-type list.
     */
    private class TestNoErrorApiMethod extends ApiMethodSkeleton {
        public TestNoErrorApiMethod() {
            // Each inner class reads the identifier and type converter from the enclosing
            // instance. It can therefore only be built after the outer super constructor has run,
            // which the object-taking constructor guarantees.
            super(ErrorReportingApiInterface.this.getIdentifier(), "test_no_error",
                    ErrorReportingDefinitions.__testNoErrorInput,
                    ErrorReportingDefinitions.__testNoErrorOutput,
                    ErrorReportingApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Method has no input parameters. Do not extract any value here.
            new StructValueExtractor(inStruct,
                    ErrorReportingDefinitions.__testNoErrorInput,
                    ErrorReportingApiInterface.this.getTypeConverter());

            // The result goes out through the context, not a return value, since doInvoke returns
            // nothing. The AsyncContextImpl is bound to the Void output type, the caller's
            // invocation context, the async handle and this method.
            ErrorReportingApiInterface.this.impl.testNoError(
                    new AsyncContextImpl<Void>(ErrorReportingApiInterface.this.getTypeConverter(),
                            ErrorReportingDefinitions.__testNoErrorOutput, invocationContext,
                            asyncHandle, this));
        }
    }
    private class TestFilterErrorsApiMethod extends ApiMethodSkeleton {
        public TestFilterErrorsApiMethod() {
            super(ErrorReportingApiInterface.this.getIdentifier(), "test_filter_errors",
                    ErrorReportingDefinitions.__testFilterErrorsInput,
                    ErrorReportingDefinitions.__testFilterErrorsOutput,
                    ErrorReportingApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The extractor reads fields of inStruct by name against an input type whose only
            // field, error_name, is declared as a StringType.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    ErrorReportingDefinitions.__testFilterErrorsInput,
                    ErrorReportingApiInterface.this.getTypeConverter());
            String errorName;
            // The cast needs the extracted value to be a String or null; a null is passed on to
            // the provider as is.
            errorName = (String) extr.valueForField("error_name");

            ErrorReportingApiInterface.this.impl.testFilterErrors(errorName,
                    new AsyncContextImpl<Void>(ErrorReportingApiInterface.this.getTypeConverter(),
                            ErrorReportingDefinitions.__testFilterErrorsOutput, invocationContext,
                            asyncHandle, this));
        }
    }
    /**
     * Unlike the methods that pass null, this one passes a one-element error list that resolves to
     * the not-found error structure.
     */
    private class TestOperationSpecificErrorApiMethod extends ApiMethodSkeleton {
        public TestOperationSpecificErrorApiMethod() {
            super(ErrorReportingApiInterface.this.getIdentifier(), "test_operation_specific_error",
                    ErrorReportingDefinitions.__testOperationSpecificErrorInput,
                    ErrorReportingDefinitions.__testOperationSpecificErrorOutput,
                    ErrorReportingApiInterface.this.getTypeConverter(),
                    Arrays.<Type> asList(
                                new TypeReference<StructType>() {
                                    // The anonymous TypeReference reads the StructDefinitions
                                    // field only when resolve is called, not when this skeleton is
                                    // constructed.
                                    @Override
                                    public StructType resolve() {
                                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                    }
                                }
                            ));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    ErrorReportingDefinitions.__testOperationSpecificErrorInput,
                    ErrorReportingApiInterface.this.getTypeConverter());
            String input;
            input = (String) extr.valueForField("input");

            ErrorReportingApiInterface.this.impl.testOperationSpecificError(input,
                    new AsyncContextImpl<Void>(ErrorReportingApiInterface.this.getTypeConverter(),
                            ErrorReportingDefinitions.__testOperationSpecificErrorOutput, invocationContext,
                            asyncHandle, this));
        }
    }
    /**
     * The error list holds three TypeReference entries, each resolving one error structure lazily.
     * They match the three errors the provider interface documents for this operation.
     */
    private class TestOperationMultipleErrorsApiMethod extends ApiMethodSkeleton {
        public TestOperationMultipleErrorsApiMethod() {
            super(ErrorReportingApiInterface.this.getIdentifier(), "test_operation_multiple_errors",
                    ErrorReportingDefinitions.__testOperationMultipleErrorsInput,
                    ErrorReportingDefinitions.__testOperationMultipleErrorsOutput,
                    ErrorReportingApiInterface.this.getTypeConverter(),
                    Arrays.<Type> asList(
                                new TypeReference<StructType>() {
                                    @Override
                                    public StructType resolve() {
                                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                    }
                                },
                                new TypeReference<StructType>() {
                                    @Override
                                    public StructType resolve() {
                                        return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                                    }
                                },
                                new TypeReference<StructType>() {
                                    @Override
                                    public StructType resolve() {
                                        return com.vmware.vapi.std.errors.StructDefinitions.invalidElementType;
                                    }
                                }
                            ));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    ErrorReportingDefinitions.__testOperationMultipleErrorsInput,
                    ErrorReportingApiInterface.this.getTypeConverter());
            long input;
            // The input field is declared IntegerType. Casting to Long and unboxing to long needs
            // a non-null Long; a null value would throw NullPointerException before the provider
            // is called.
            input = (Long) extr.valueForField("input");

            ErrorReportingApiInterface.this.impl.testOperationMultipleErrors(input,
                    new AsyncContextImpl<Void>(ErrorReportingApiInterface.this.getTypeConverter(),
                            ErrorReportingDefinitions.__testOperationMultipleErrorsOutput, invocationContext,
                            asyncHandle, this));
        }
    }
    /**
     * Like test_no_error, this takes an input type with no fields and passes null as its error
     * list.
     */
    private class TestUndeclaredErrorApiMethod extends ApiMethodSkeleton {
        public TestUndeclaredErrorApiMethod() {
            super(ErrorReportingApiInterface.this.getIdentifier(), "test_undeclared_error",
                    ErrorReportingDefinitions.__testUndeclaredErrorInput,
                    ErrorReportingDefinitions.__testUndeclaredErrorOutput,
                    ErrorReportingApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Method has no input parameters. Do not extract any value here.
            new StructValueExtractor(inStruct,
                    ErrorReportingDefinitions.__testUndeclaredErrorInput,
                    ErrorReportingApiInterface.this.getTypeConverter());

            ErrorReportingApiInterface.this.impl.testUndeclaredError(
                    new AsyncContextImpl<Void>(ErrorReportingApiInterface.this.getTypeConverter(),
                            ErrorReportingDefinitions.__testUndeclaredErrorOutput, invocationContext,
                            asyncHandle, this));
        }
    }
    /**
     * Same shape as test_undeclared_error: empty input, Void output and a null error list. Only
     * the operation name and the provider method differ.
     */
    private class TestBindingSpecificErrorApiMethod extends ApiMethodSkeleton {
        public TestBindingSpecificErrorApiMethod() {
            super(ErrorReportingApiInterface.this.getIdentifier(), "test_binding_specific_error",
                    ErrorReportingDefinitions.__testBindingSpecificErrorInput,
                    ErrorReportingDefinitions.__testBindingSpecificErrorOutput,
                    ErrorReportingApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Method has no input parameters. Do not extract any value here.
            new StructValueExtractor(inStruct,
                    ErrorReportingDefinitions.__testBindingSpecificErrorInput,
                    ErrorReportingApiInterface.this.getTypeConverter());

            ErrorReportingApiInterface.this.impl.testBindingSpecificError(
                    new AsyncContextImpl<Void>(ErrorReportingApiInterface.this.getTypeConverter(),
                            ErrorReportingDefinitions.__testBindingSpecificErrorOutput, invocationContext,
                            asyncHandle, this));
        }
    }
    /**
     * Its error list holds a single entry, which resolves to the base error structure.
     */
    private class TestBaseErrorApiMethod extends ApiMethodSkeleton {
        public TestBaseErrorApiMethod() {
            super(ErrorReportingApiInterface.this.getIdentifier(), "test_base_error",
                    ErrorReportingDefinitions.__testBaseErrorInput,
                    ErrorReportingDefinitions.__testBaseErrorOutput,
                    ErrorReportingApiInterface.this.getTypeConverter(),
                    Arrays.<Type> asList(
                                new TypeReference<StructType>() {
                                    @Override
                                    public StructType resolve() {
                                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                                    }
                                }
                            ));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    ErrorReportingDefinitions.__testBaseErrorInput,
                    ErrorReportingApiInterface.this.getTypeConverter());
            boolean reportDerivedError;
            // Unboxing Boolean to boolean needs a non-null value; a null would throw
            // NullPointerException here.
            reportDerivedError = (Boolean) extr.valueForField("report_derived_error");

            ErrorReportingApiInterface.this.impl.testBaseError(reportDerivedError,
                    new AsyncContextImpl<Void>(ErrorReportingApiInterface.this.getTypeConverter(),
                            ErrorReportingDefinitions.__testBaseErrorOutput, invocationContext,
                            asyncHandle, this));
        }
    }

    /**
     * Create instance of the skeleton with default implementation of the
     * underlying interface.
     */
    public ErrorReportingApiInterface() {

        // The cast to Class selects the class-based constructor over the provider-object one. A
        // bare null would match both and not compile as an ambiguous call.
        this((Class<? extends ErrorReportingProvider>) null);

    }

    /**
     * Create instance of the API skeleton with a provided implementation of the
     * underlying API interface.
     *
     * @param implClass Implementation class
     */
    public ErrorReportingApiInterface(Class<? extends ErrorReportingProvider> implClass) {
        // createImplInstance receives the requested class, the fully qualified name of a fallback
        // implementation class, and the provider interface. The instance it returns goes to the
        // object-taking constructor.
        this(createImplInstance(implClass,
                                "com.vmware.vapi.test.test_suffix.impl.ErrorReportingImpl",
                                ErrorReportingProvider.class));

    }

    /**
     * Create instance of the API skeleton with a provided implementation of the
     * underlying API interface.
     *
     * @param impl Implementation object
     */
    public ErrorReportingApiInterface(ErrorReportingProvider impl) {
        // The service identifier passed here is what each method skeleton later reads through
        // getIdentifier.
        super("com.vmware.vapi.test.error_reporting");
        // commons-lang Validate.notNull throws IllegalArgumentException for null, so no skeleton
        // is built without a provider.
        Validate.notNull(impl);
        this.impl = impl;

        // Seven methods are registered, one per provider operation, and each is constructed only
        // after impl has been assigned.
        registerMethod(new TestNoErrorApiMethod());
        registerMethod(new TestFilterErrorsApiMethod());
        registerMethod(new TestOperationSpecificErrorApiMethod());
        registerMethod(new TestOperationMultipleErrorsApiMethod());
        registerMethod(new TestUndeclaredErrorApiMethod());
        registerMethod(new TestBindingSpecificErrorApiMethod());
        registerMethod(new TestBaseErrorApiMethod());
    }
}
