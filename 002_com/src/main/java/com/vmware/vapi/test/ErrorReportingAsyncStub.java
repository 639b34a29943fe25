/*
 * Client-side stub for the error reporting test interface, offering each operation as four
 * overloads: synchronous or with an AsyncCallback, each with or without an InvocationConfig. The
 * shorter overloads pass a null config to their full form. The full form packs the arguments into
 * a StructValueBuilder shaped by the matching input type from ErrorReportingAsyncDefinitions. It
 * then hands the method identifier, the input and output types, the declared error types and the
 * config to the inherited invokeMethod or invokeMethodAsync. Wire method names and field keys are
 * literal strings repeated in the synchronous and asynchronous forms, so they must stay in step
 * with each other and with the definitions.
 */
package com.vmware.vapi.test;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;

import java.util.Arrays;

/**
 * Stub for invoking com.vmware.vapi.test.error_reporting_async.
 */
public class ErrorReportingAsyncStub extends com.vmware.vapi.internal.bindings.Stub implements ErrorReportingAsync {
    /**
     * Instantiates a stub for service : com.vmware.vapi.test.error_reporting_async
     */
    public ErrorReportingAsyncStub(ApiProvider apiProvider,
                               StubConfigurationBase config) {
        // The interface identifier is fixed to the service name and the list of operation
        // definitions given to the base class is empty; each call instead names its operation
        // through a MethodIdentifier built from the inherited ifaceId.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.error_reporting_async"), config,Arrays.asList(new OperationDef[]{
    }));

    }

    /**
     * The cast on null is required: a plain null would match both the InvocationConfig and the
     * AsyncCallback overload, and the compiler rejects that as ambiguous.
     */
    @Override
    public void testNoError() {
        testNoError((InvocationConfig) null);
    }

    @Override
    public void testNoError(InvocationConfig invocationConfig) {
        // The builder starts from the input type and the inherited converter; with no fields to
        // add, it goes straight to the call.
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingAsyncDefinitions.__testNoErrorInput, converter);
        // The error type list is null because this operation declares no errors, unlike the
        // operations below that pass a list.
        invokeMethod(new MethodIdentifier(ifaceId, "test_no_error"), strBuilder, ErrorReportingAsyncDefinitions.__testNoErrorInput, ErrorReportingAsyncDefinitions.__testNoErrorOutput, null, invocationConfig);
    }

    /**
     * Keeps the callback and supplies a null config through the same cast, so it reaches the full
     * asynchronous form.
     */
    @Override
    public void testNoError(com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {
        testNoError(asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void testNoError(com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingAsyncDefinitions.__testNoErrorInput, converter);
        // Takes the same arguments as the synchronous invokeMethod with the callback added last,
        // so the two forms differ only in which base method runs and how the outcome arrives.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_no_error"), strBuilder, ErrorReportingAsyncDefinitions.__testNoErrorInput, ErrorReportingAsyncDefinitions.__testNoErrorOutput, null, invocationConfig, asyncCallback);
    }

    /**
     * With only a String argument, the cast is again what selects the InvocationConfig overload
     * over the AsyncCallback one.
     */
    @Override
    public void testFilterErrors(String errorName) {
        testFilterErrors(errorName, (InvocationConfig) null);
    }

    @Override
    public void testFilterErrors(String errorName, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingAsyncDefinitions.__testFilterErrorsInput, converter);
        // The key must equal error_name in the input type, or the value does not land in the field
        // the type describes.
        strBuilder.addStructField("error_name", errorName);
        // No error types are declared for this call, even though it asks for an error selected by
        // name.
        invokeMethod(new MethodIdentifier(ifaceId, "test_filter_errors"), strBuilder, ErrorReportingAsyncDefinitions.__testFilterErrorsInput, ErrorReportingAsyncDefinitions.__testFilterErrorsOutput, null, invocationConfig);
    }

    @Override
    public void testFilterErrors(String errorName, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {
        testFilterErrors(errorName, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void testFilterErrors(String errorName, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingAsyncDefinitions.__testFilterErrorsInput, converter);
        strBuilder.addStructField("error_name", errorName);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_filter_errors"), strBuilder, ErrorReportingAsyncDefinitions.__testFilterErrorsInput, ErrorReportingAsyncDefinitions.__testFilterErrorsOutput, null, invocationConfig, asyncCallback);
    }

    /**
     * Delegates with a null config, like every no-config overload in this class.
     */
    @Override
    public void testOperationSpecificError(String input) {
        testOperationSpecificError(input, (InvocationConfig) null);
    }

    @Override
    public void testOperationSpecificError(String input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingAsyncDefinitions.__testOperationSpecificErrorInput, converter);
        strBuilder.addStructField("input", input);
        // The declared errors are a one-element list of TypeReference objects; the standard
        // NotFound struct type is read inside resolve(), so it is fetched when the reference is
        // resolved rather than when the list is built.
        invokeMethod(new MethodIdentifier(ifaceId, "test_operation_specific_error"), strBuilder, ErrorReportingAsyncDefinitions.__testOperationSpecificErrorInput, ErrorReportingAsyncDefinitions.__testOperationSpecificErrorOutput, Arrays.<Type>asList(new TypeReference<StructType>() {

            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
            }

        }), invocationConfig);
    }

    @Override
    public void testOperationSpecificError(String input, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {
        testOperationSpecificError(input, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void testOperationSpecificError(String input, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingAsyncDefinitions.__testOperationSpecificErrorInput, converter);
        strBuilder.addStructField("input", input);
        // Repeats the synchronous declaration, building a new anonymous TypeReference on each
        // call.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_operation_specific_error"), strBuilder, ErrorReportingAsyncDefinitions.__testOperationSpecificErrorInput, ErrorReportingAsyncDefinitions.__testOperationSpecificErrorOutput, Arrays.<Type>asList(new TypeReference<StructType>() {

            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
            }

        }), invocationConfig, asyncCallback);
    }

    /**
     * The long argument is kept as is through the delegation and only packed in the full form.
     */
    @Override
    public void testOperationMultipleErrors(long input) {
        testOperationMultipleErrors(input, (InvocationConfig) null);
    }

    @Override
    public void testOperationMultipleErrors(long input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingAsyncDefinitions.__testOperationMultipleErrorsInput, converter);
        // The long goes under the key that the definitions type as IntegerType.
        strBuilder.addStructField("input", input);
        // Three error types are declared in the order NotFound, ResourceInUse, InvalidElementType,
        // each behind its own TypeReference.
        invokeMethod(new MethodIdentifier(ifaceId, "test_operation_multiple_errors"), strBuilder, ErrorReportingAsyncDefinitions.__testOperationMultipleErrorsInput, ErrorReportingAsyncDefinitions.__testOperationMultipleErrorsOutput, Arrays.<Type>asList(new TypeReference<StructType>() {

            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
            }

        }, new TypeReference<StructType>() {

            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
            }

        }, new TypeReference<StructType>() {

            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.invalidElementType;
            }

        }), invocationConfig);
    }

    @Override
    public void testOperationMultipleErrors(long input, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {
        testOperationMultipleErrors(input, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void testOperationMultipleErrors(long input, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingAsyncDefinitions.__testOperationMultipleErrorsInput, converter);
        strBuilder.addStructField("input", input);
        // The asynchronous form repeats the same three references in the same order, so any change
        // to the declared errors has to be made in both forms.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_operation_multiple_errors"), strBuilder, ErrorReportingAsyncDefinitions.__testOperationMultipleErrorsInput, ErrorReportingAsyncDefinitions.__testOperationMultipleErrorsOutput, Arrays.<Type>asList(new TypeReference<StructType>() {

            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
            }

        }, new TypeReference<StructType>() {

            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
            }

        }, new TypeReference<StructType>() {

            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.invalidElementType;
            }

        }), invocationConfig, asyncCallback);
    }

    /**
     * Same delegation pattern with no arguments besides the config.
     */
    @Override
    public void testUndeclaredError() {
        testUndeclaredError((InvocationConfig) null);
    }

    @Override
    public void testUndeclaredError(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingAsyncDefinitions.__testUndeclaredErrorInput, converter);
        // No error types are declared and the input struct is empty, the same arguments as the
        // no-error operation except for the method name.
        invokeMethod(new MethodIdentifier(ifaceId, "test_undeclared_error"), strBuilder, ErrorReportingAsyncDefinitions.__testUndeclaredErrorInput, ErrorReportingAsyncDefinitions.__testUndeclaredErrorOutput, null, invocationConfig);
    }

    @Override
    public void testUndeclaredError(com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {
        testUndeclaredError(asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void testUndeclaredError(com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingAsyncDefinitions.__testUndeclaredErrorInput, converter);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_undeclared_error"), strBuilder, ErrorReportingAsyncDefinitions.__testUndeclaredErrorInput, ErrorReportingAsyncDefinitions.__testUndeclaredErrorOutput, null, invocationConfig, asyncCallback);
    }

    @Override
    public void testBindingSpecificError() {
        testBindingSpecificError((InvocationConfig) null);
    }

    @Override
    public void testBindingSpecificError(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingAsyncDefinitions.__testBindingSpecificErrorInput, converter);
        // Also passes an empty input and no declared errors, so only the method name distinguishes
        // this call from the undeclared-error one.
        invokeMethod(new MethodIdentifier(ifaceId, "test_binding_specific_error"), strBuilder, ErrorReportingAsyncDefinitions.__testBindingSpecificErrorInput, ErrorReportingAsyncDefinitions.__testBindingSpecificErrorOutput, null, invocationConfig);
    }

    @Override
    public void testBindingSpecificError(com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {
        testBindingSpecificError(asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void testBindingSpecificError(com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingAsyncDefinitions.__testBindingSpecificErrorInput, converter);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_binding_specific_error"), strBuilder, ErrorReportingAsyncDefinitions.__testBindingSpecificErrorInput, ErrorReportingAsyncDefinitions.__testBindingSpecificErrorOutput, null, invocationConfig, asyncCallback);
    }

    /**
     * The boolean argument passes through unchanged to the full form.
     */
    @Override
    public void testBaseError(boolean reportDerivedError) {
        testBaseError(reportDerivedError, (InvocationConfig) null);
    }

    @Override
    public void testBaseError(boolean reportDerivedError, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingAsyncDefinitions.__testBaseErrorInput, converter);
        // The flag travels under report_derived_error, typed BooleanType in the definitions.
        strBuilder.addStructField("report_derived_error", reportDerivedError);
        // Only the base error struct type is declared; no derived error type appears in the list.
        invokeMethod(new MethodIdentifier(ifaceId, "test_base_error"), strBuilder, ErrorReportingAsyncDefinitions.__testBaseErrorInput, ErrorReportingAsyncDefinitions.__testBaseErrorOutput, Arrays.<Type>asList(new TypeReference<StructType>() {

            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.error;
            }

        }), invocationConfig);
    }

    @Override
    public void testBaseError(boolean reportDerivedError, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {
        testBaseError(reportDerivedError, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Builds the same input and single base-error declaration as the synchronous form, then passes
     * the callback last to invokeMethodAsync.
     */
    @Override
    public void testBaseError(boolean reportDerivedError, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingAsyncDefinitions.__testBaseErrorInput, converter);
        strBuilder.addStructField("report_derived_error", reportDerivedError);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_base_error"), strBuilder, ErrorReportingAsyncDefinitions.__testBaseErrorInput, ErrorReportingAsyncDefinitions.__testBaseErrorOutput, Arrays.<Type>asList(new TypeReference<StructType>() {

            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                // Returns the same base error struct type as the synchronous form, so the two
                // forms declare an identical error list.
                return com.vmware.vapi.std.errors.StructDefinitions.error;
            }

        }), invocationConfig, asyncCallback);
    }

}
