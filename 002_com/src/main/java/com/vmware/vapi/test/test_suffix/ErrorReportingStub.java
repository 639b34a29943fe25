/*
 * Client-side binding for the "com.vmware.vapi.test.error_reporting" interface, where every
 * operation comes in four overloads: sync and async, each with and without an InvocationConfig.
 * The shorter overloads pass a null config (plus the callback, for the async ones) on to the full
 * form, so only the two full forms do real work. Each full form puts the arguments into a
 * StructValueBuilder tied to the operation's input type from ErrorReportingDefinitions. It then
 * passes the method identifier, the builder, the input and output types and a list of declared
 * error types to the inherited invokeMethod or invokeMethodAsync. The inherited ifaceId and
 * converter, set up through the constructor, are shared by all calls.
 */
package com.vmware.vapi.test.test_suffix;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;

/**
 * A stub implementation for the error_reporting infopoint
 */
public class ErrorReportingStub extends Stub implements ErrorReporting {

    /**
     * Every MethodIdentifier built later uses the interface identifier given here, so this string
     * must equal the one the server skeleton registers under, which is the same literal passed to
     * super in ErrorReportingSyncApiInterface.
     */
    public ErrorReportingStub(ApiProvider apiProvider,
                              StubConfigurationBase config) {
        // The asList call has no elements, so the base class gets an empty OperationDef list.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.error_reporting"), config, Arrays.<OperationDef>asList(
        ));
    }

    /**
     * The cast to InvocationConfig is needed because a bare null would be ambiguous between the
     * InvocationConfig and AsyncCallback single-argument overloads.
     */
    public void testNoError() {
        testNoError((InvocationConfig) null);
    }

    public void testNoError(InvocationConfig invocationConfig) {
        // test_no_error has no parameters, so no fields are added, but the builder still needs the
        // input type and converter to produce an empty struct of the right shape.
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingDefinitions.__testNoErrorInput, converter);
        // The null in the fourth argument means no operation-specific error types are passed for
        // this operation; test_filter_errors, test_undeclared_error and
        // test_binding_specific_error also pass null.
        invokeMethod(new MethodIdentifier(ifaceId, "test_no_error"), strBuilder,
             ErrorReportingDefinitions.__testNoErrorInput,
             ErrorReportingDefinitions.__testNoErrorOutput,
             null,
             invocationConfig);
    }

    /**
     * Async form with default config; the callback gets Void because the operation has no result
     * value.
     */
    public void testNoError(AsyncCallback<Void> asyncCallback){
        testNoError(asyncCallback, (InvocationConfig) null);
    }

    /**
     * Same request as the sync form, but invokeMethodAsync also takes the callback as its last
     * argument.
     */
    public void testNoError(AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig){
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingDefinitions.__testNoErrorInput, converter);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_no_error"), strBuilder,
            ErrorReportingDefinitions.__testNoErrorInput,
            ErrorReportingDefinitions.__testNoErrorOutput,
            null,
            invocationConfig,
            asyncCallback);
    }

    /**
     * Passing the name of an error is the only input; the default config is null here too.
     */
    public void testFilterErrors(String errorName) {
        testFilterErrors(errorName, (InvocationConfig) null);
    }

    public void testFilterErrors(String errorName, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingDefinitions.__testFilterErrorsInput, converter);
        // "error_name" is the field name inside the input struct, not the Java parameter name, so
        // it must match the field in __testFilterErrorsInput exactly.
        strBuilder.addStructField("error_name", errorName);
        invokeMethod(new MethodIdentifier(ifaceId, "test_filter_errors"), strBuilder,
             ErrorReportingDefinitions.__testFilterErrorsInput,
             ErrorReportingDefinitions.__testFilterErrorsOutput,
             null,
             invocationConfig);
    }

    public void testFilterErrors(String errorName, AsyncCallback<Void> asyncCallback){
        testFilterErrors(errorName, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Mirrors the sync full form, and the field name used below must stay the same in both.
     */
    public void testFilterErrors(String errorName, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig){
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingDefinitions.__testFilterErrorsInput, converter);
        strBuilder.addStructField("error_name", errorName);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_filter_errors"), strBuilder,
            ErrorReportingDefinitions.__testFilterErrorsInput,
            ErrorReportingDefinitions.__testFilterErrorsOutput,
            null,
            invocationConfig,
            asyncCallback);
    }

    /**
     * Convenience overload that forwards the single string input with a null config.
     */
    public void testOperationSpecificError(String input) {
        testOperationSpecificError(input, (InvocationConfig) null);
    }

    public void testOperationSpecificError(String input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingDefinitions.__testOperationSpecificErrorInput, converter);
        // Stored under the field "input"; the same name is read back on the server side by
        // StructValueExtractor.
        strBuilder.addStructField("input", input);
        // The error list holds one anonymous TypeReference whose resolve() returns
        // StructDefinitions.notFound when called, and a new list and reference are built on each
        // invocation.
        invokeMethod(new MethodIdentifier(ifaceId, "test_operation_specific_error"), strBuilder,
             ErrorReportingDefinitions.__testOperationSpecificErrorInput,
             ErrorReportingDefinitions.__testOperationSpecificErrorOutput,
             Arrays.<Type>asList(
                 new TypeReference<StructType>() {public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notFound; }}
             ),
             invocationConfig);
    }

    public void testOperationSpecificError(String input, AsyncCallback<Void> asyncCallback){
        testOperationSpecificError(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * The error list below must stay identical to the sync form's, and to the list the server
     * skeleton registers for this operation.
     */
    public void testOperationSpecificError(String input, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig){
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingDefinitions.__testOperationSpecificErrorInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_operation_specific_error"), strBuilder,
            ErrorReportingDefinitions.__testOperationSpecificErrorInput,
            ErrorReportingDefinitions.__testOperationSpecificErrorOutput,
            Arrays.<Type>asList(
                new TypeReference<StructType>() {public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notFound; }}
            ),
            invocationConfig,
            asyncCallback);
    }

    /**
     * The long input is passed on together with a null config.
     */
    public void testOperationMultipleErrors(long input) {
        testOperationMultipleErrors(input, (InvocationConfig) null);
    }

    public void testOperationMultipleErrors(long input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingDefinitions.__testOperationMultipleErrorsInput, converter);
        strBuilder.addStructField("input", input);
        // Three error types are declared, in this order: notFound, resourceInUse,
        // invalidElementType. The async form and the server skeleton list the same three in the
        // same order.
        invokeMethod(new MethodIdentifier(ifaceId, "test_operation_multiple_errors"), strBuilder,
             ErrorReportingDefinitions.__testOperationMultipleErrorsInput,
             ErrorReportingDefinitions.__testOperationMultipleErrorsOutput,
             Arrays.<Type>asList(
                 new TypeReference<StructType>() {public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notFound; }},
                 new TypeReference<StructType>() {public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse; }},
                 new TypeReference<StructType>() {public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.invalidElementType; }}
             ),
             invocationConfig);
    }

    public void testOperationMultipleErrors(long input, AsyncCallback<Void> asyncCallback){
        testOperationMultipleErrors(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Async twin of the method above; the only difference is the final callback argument to
     * invokeMethodAsync.
     */
    public void testOperationMultipleErrors(long input, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig){
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingDefinitions.__testOperationMultipleErrorsInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_operation_multiple_errors"), strBuilder,
            ErrorReportingDefinitions.__testOperationMultipleErrorsInput,
            ErrorReportingDefinitions.__testOperationMultipleErrorsOutput,
            Arrays.<Type>asList(
                new TypeReference<StructType>() {public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notFound; }},
                new TypeReference<StructType>() {public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse; }},
                new TypeReference<StructType>() {public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.invalidElementType; }}
            ),
            invocationConfig,
            asyncCallback);
    }

    /**
     * No arguments; only the default null config is supplied.
     */
    public void testUndeclaredError() {
        testUndeclaredError((InvocationConfig) null);
    }

    public void testUndeclaredError(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingDefinitions.__testUndeclaredErrorInput, converter);
        // No error types are passed for this operation, which is the same as for test_no_error.
        invokeMethod(new MethodIdentifier(ifaceId, "test_undeclared_error"), strBuilder,
             ErrorReportingDefinitions.__testUndeclaredErrorInput,
             ErrorReportingDefinitions.__testUndeclaredErrorOutput,
             null,
             invocationConfig);
    }

    public void testUndeclaredError(AsyncCallback<Void> asyncCallback){
        testUndeclaredError(asyncCallback, (InvocationConfig) null);
    }

    /**
     * Builds an empty input struct exactly as the sync form does.
     */
    public void testUndeclaredError(AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig){
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingDefinitions.__testUndeclaredErrorInput, converter);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_undeclared_error"), strBuilder,
            ErrorReportingDefinitions.__testUndeclaredErrorInput,
            ErrorReportingDefinitions.__testUndeclaredErrorOutput,
            null,
            invocationConfig,
            asyncCallback);
    }

    /**
     * No arguments; only the default null config is supplied.
     */
    public void testBindingSpecificError() {
        testBindingSpecificError((InvocationConfig) null);
    }

    public void testBindingSpecificError(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingDefinitions.__testBindingSpecificErrorInput, converter);
        // The error-type list is null here as well, so the only differences from
        // test_undeclared_error are the operation name and the definition constants.
        invokeMethod(new MethodIdentifier(ifaceId, "test_binding_specific_error"), strBuilder,
             ErrorReportingDefinitions.__testBindingSpecificErrorInput,
             ErrorReportingDefinitions.__testBindingSpecificErrorOutput,
             null,
             invocationConfig);
    }

    public void testBindingSpecificError(AsyncCallback<Void> asyncCallback){
        testBindingSpecificError(asyncCallback, (InvocationConfig) null);
    }

    public void testBindingSpecificError(AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig){
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingDefinitions.__testBindingSpecificErrorInput, converter);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_binding_specific_error"), strBuilder,
            ErrorReportingDefinitions.__testBindingSpecificErrorInput,
            ErrorReportingDefinitions.__testBindingSpecificErrorOutput,
            null,
            invocationConfig,
            asyncCallback);
    }

    /**
     * Forwards the boolean flag with a null config.
     */
    public void testBaseError(boolean reportDerivedError) {
        testBaseError(reportDerivedError, (InvocationConfig) null);
    }

    public void testBaseError(boolean reportDerivedError, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingDefinitions.__testBaseErrorInput, converter);
        // The boolean goes into the field "report_derived_error", which the server reads and casts
        // back to Boolean.
        strBuilder.addStructField("report_derived_error", reportDerivedError);
        // The single declared error type resolves to StructDefinitions.error, rather than one of
        // the specific types used by the other operations.
        invokeMethod(new MethodIdentifier(ifaceId, "test_base_error"), strBuilder,
             ErrorReportingDefinitions.__testBaseErrorInput,
             ErrorReportingDefinitions.__testBaseErrorOutput,
             Arrays.<Type>asList(
                 new TypeReference<StructType>() {public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.error; }}
             ),
             invocationConfig);
    }

    public void testBaseError(boolean reportDerivedError, AsyncCallback<Void> asyncCallback){
        testBaseError(reportDerivedError, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Same flag and error list as the sync form, sent through invokeMethodAsync with the callback.
     */
    public void testBaseError(boolean reportDerivedError, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig){
        StructValueBuilder strBuilder = new StructValueBuilder(ErrorReportingDefinitions.__testBaseErrorInput, converter);
        strBuilder.addStructField("report_derived_error", reportDerivedError);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_base_error"), strBuilder,
            ErrorReportingDefinitions.__testBaseErrorInput,
            ErrorReportingDefinitions.__testBaseErrorOutput,
            Arrays.<Type>asList(
                new TypeReference<StructType>() {public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.error; }}
            ),
            invocationConfig,
            asyncCallback);
    }

}
