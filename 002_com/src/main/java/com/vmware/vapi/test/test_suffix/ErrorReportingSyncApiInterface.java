/*
 * Server-side dispatch for the same interface: the constructor stores an
 * ErrorReportingSyncProvider and registers one ApiMethodSkeleton subclass for each of the seven
 * operations. Each skeleton's doInvoke unpacks the incoming StructValue with a
 * StructValueExtractor and calls the matching provider method with the InvocationContext. It then
 * completes the AsyncHandle with either a VoidValue result or, if the provider threw a
 * RuntimeException, an error result built by toErrorValue. The no-argument and Class constructors
 * both end in the provider constructor, which rejects a null provider.
 */
package com.vmware.vapi.test.test_suffix;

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

/**
 * An API interface skeleton to make it simpler to provide implementations
 * of the error_reporting infopoint.
 */
public class ErrorReportingSyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * The provider that the registered methods delegate to
     */
    private ErrorReportingSyncProvider impl;

    /**
     * Inner, non-static class, so it can reach the outer impl and getTypeConverter(). Its super
     * call passes the interface identifier, the wire name, the input and output types, the
     * converter and a null error list.
     */
    private class TestNoErrorApiMethod extends ApiMethodSkeleton {
        public TestNoErrorApiMethod() {
            super(ErrorReportingSyncApiInterface.this.getIdentifier(), "test_no_error", ErrorReportingDefinitions.__testNoErrorInput, ErrorReportingDefinitions.__testNoErrorOutput, ErrorReportingSyncApiInterface.this.getTypeConverter(),
            null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // The extractor is built even though no fields are read, because test_no_error has no
            // parameters; the annotation only silences the unused-variable warning.
            @SuppressWarnings("unused")
            StructValueExtractor extr = new StructValueExtractor(inStruct, ErrorReportingDefinitions.__testNoErrorInput, ErrorReportingSyncApiInterface.this.getTypeConverter());
            // Only RuntimeException is caught, so an Error thrown by the provider leaves doInvoke
            // without any result being set on the handle.
            try {
                ErrorReportingSyncApiInterface.this.impl.testNoError(invocationContext);
                // The result is set only after the provider returns normally, and the void
                // operation returns the VoidValue singleton.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // toErrorValue comes from the inherited skeleton and turns the exception into the
                // error value sent back to the caller.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class TestFilterErrorsApiMethod extends ApiMethodSkeleton {
        public TestFilterErrorsApiMethod() {
            super(ErrorReportingSyncApiInterface.this.getIdentifier(), "test_filter_errors", ErrorReportingDefinitions.__testFilterErrorsInput, ErrorReportingDefinitions.__testFilterErrorsOutput, ErrorReportingSyncApiInterface.this.getTypeConverter(),
            null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // The extractor checks field access against __testFilterErrorsInput.
            StructValueExtractor extr = new StructValueExtractor(inStruct, ErrorReportingDefinitions.__testFilterErrorsInput, ErrorReportingSyncApiInterface.this.getTypeConverter());
            // The cast to String follows the field's declared type, and the name "error_name" must
            // match what the stub sets.
            String errorName = (String)extr.valueForField("error_name");
            try {
                ErrorReportingSyncApiInterface.this.impl.testFilterErrors(errorName, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class TestOperationSpecificErrorApiMethod extends ApiMethodSkeleton {
        public TestOperationSpecificErrorApiMethod() {
            // Declares one error type, notFound. This is the same list the client stub passes for
            // this operation.
            super(ErrorReportingSyncApiInterface.this.getIdentifier(), "test_operation_specific_error", ErrorReportingDefinitions.__testOperationSpecificErrorInput, ErrorReportingDefinitions.__testOperationSpecificErrorOutput, ErrorReportingSyncApiInterface.this.getTypeConverter(),
            Arrays.<Type>asList(
                new TypeReference<StructType>() {public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notFound; }}
            ));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, ErrorReportingDefinitions.__testOperationSpecificErrorInput, ErrorReportingSyncApiInterface.this.getTypeConverter());
            // The extraction runs outside the try, so a failure while reading or casting the field
            // is not turned into an error result here.
            String input = (String)extr.valueForField("input");
            try {
                ErrorReportingSyncApiInterface.this.impl.testOperationSpecificError(input, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class TestOperationMultipleErrorsApiMethod extends ApiMethodSkeleton {
        public TestOperationMultipleErrorsApiMethod() {
            // Declares three error types in the order notFound, resourceInUse, invalidElementType,
            // the same order used by the client stub.
            super(ErrorReportingSyncApiInterface.this.getIdentifier(), "test_operation_multiple_errors", ErrorReportingDefinitions.__testOperationMultipleErrorsInput, ErrorReportingDefinitions.__testOperationMultipleErrorsOutput, ErrorReportingSyncApiInterface.this.getTypeConverter(),
            Arrays.<Type>asList(
                new TypeReference<StructType>() {public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notFound; }},
                new TypeReference<StructType>() {public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse; }},
                new TypeReference<StructType>() {public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.invalidElementType; }}
            ));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, ErrorReportingDefinitions.__testOperationMultipleErrorsInput, ErrorReportingSyncApiInterface.this.getTypeConverter());
            // The value is cast to Long and then unboxed to long, so a null field value would
            // throw NullPointerException here, before the try block starts.
            long input = (Long)extr.valueForField("input");
            try {
                ErrorReportingSyncApiInterface.this.impl.testOperationMultipleErrors(input, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class TestUndeclaredErrorApiMethod extends ApiMethodSkeleton {
        public TestUndeclaredErrorApiMethod() {
            // The error list is null, the same as the client stub passes for
            // test_undeclared_error.
            super(ErrorReportingSyncApiInterface.this.getIdentifier(), "test_undeclared_error", ErrorReportingDefinitions.__testUndeclaredErrorInput, ErrorReportingDefinitions.__testUndeclaredErrorOutput, ErrorReportingSyncApiInterface.this.getTypeConverter(),
            null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // No parameters to read; the extractor is kept only for the uniform shape of these
            // methods.
            @SuppressWarnings("unused")
            StructValueExtractor extr = new StructValueExtractor(inStruct, ErrorReportingDefinitions.__testUndeclaredErrorInput, ErrorReportingSyncApiInterface.this.getTypeConverter());
            try {
                ErrorReportingSyncApiInterface.this.impl.testUndeclaredError(invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class TestBindingSpecificErrorApiMethod extends ApiMethodSkeleton {
        public TestBindingSpecificErrorApiMethod() {
            // The error list is null here as well; apart from the name and definitions, this is
            // set up like test_undeclared_error.
            super(ErrorReportingSyncApiInterface.this.getIdentifier(), "test_binding_specific_error", ErrorReportingDefinitions.__testBindingSpecificErrorInput, ErrorReportingDefinitions.__testBindingSpecificErrorOutput, ErrorReportingSyncApiInterface.this.getTypeConverter(),
            null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            @SuppressWarnings("unused")
            StructValueExtractor extr = new StructValueExtractor(inStruct, ErrorReportingDefinitions.__testBindingSpecificErrorInput, ErrorReportingSyncApiInterface.this.getTypeConverter());
            try {
                ErrorReportingSyncApiInterface.this.impl.testBindingSpecificError(invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class TestBaseErrorApiMethod extends ApiMethodSkeleton {
        public TestBaseErrorApiMethod() {
            // The single declared error type resolves to StructDefinitions.error.
            super(ErrorReportingSyncApiInterface.this.getIdentifier(), "test_base_error", ErrorReportingDefinitions.__testBaseErrorInput, ErrorReportingDefinitions.__testBaseErrorOutput, ErrorReportingSyncApiInterface.this.getTypeConverter(),
            Arrays.<Type>asList(
                new TypeReference<StructType>() {public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.error; }}
            ));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, ErrorReportingDefinitions.__testBaseErrorInput, ErrorReportingSyncApiInterface.this.getTypeConverter());
            // The Boolean cast is unboxed to boolean outside the try, so a missing value fails
            // with NullPointerException rather than becoming an error result.
            boolean reportDerivedError = (Boolean)extr.valueForField("report_derived_error");
            try {
                ErrorReportingSyncApiInterface.this.impl.testBaseError(reportDerivedError, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * The cast selects the Class constructor, since a bare null would match both the Class and the
     * provider constructors.
     */
    public ErrorReportingSyncApiInterface() {
        this((Class<? extends ErrorReportingSyncProvider>)null);
    }

    public ErrorReportingSyncApiInterface(Class<? extends ErrorReportingSyncProvider> cls) {
        // createImplInstance receives the given class, a fully qualified implementation class name
        // and the expected provider interface; its result is cast to the provider type before
        // going to the provider constructor.
        this((ErrorReportingSyncProvider) createImplInstance(cls, "com.vmware.vapi.test.test_suffix.impl.ErrorReportingImpl", ErrorReportingSyncProvider.class));
    }
    
    public ErrorReportingSyncApiInterface(ErrorReportingSyncProvider impl) {
        // This identifier must match the one the stub sends, or client calls will not reach these
        // methods.
        super("com.vmware.vapi.test.error_reporting");
        // Commons Lang Validate.notNull throws IllegalArgumentException for a null provider,
        // before any method is registered.
        Validate.notNull(impl);
        this.impl = impl;

        // Seven operations are registered, one per inner class, and each operation name must match
        // the name the stub puts in its MethodIdentifier.
        registerMethod(new TestNoErrorApiMethod());
        registerMethod(new TestFilterErrorsApiMethod());
        registerMethod(new TestOperationSpecificErrorApiMethod());
        registerMethod(new TestOperationMultipleErrorsApiMethod());
        registerMethod(new TestUndeclaredErrorApiMethod());
        registerMethod(new TestBindingSpecificErrorApiMethod());
        registerMethod(new TestBaseErrorApiMethod());
    }
}
