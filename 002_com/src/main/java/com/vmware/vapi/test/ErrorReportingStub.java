/*
 * Client-side proxy for the error-reporting test interface: each call packs its arguments into a
 * StructValueBuilder keyed by wire field names and hands it to the inherited invokeMethod or
 * invokeMethodAsync. Every operation has four overloads. The short ones pass an explicit null
 * InvocationConfig to the full synchronous or callback-based form, and the full form names the
 * operation by a fixed string. Input and output types come from shared ErrorReportingDefinitions
 * fields, and the error type list is either null or lazily resolved TypeReference entries. The
 * operation names and field keys here are the same strings ErrorReportingSyncApiInterface
 * registers and extracts, so a rename must be made on both sides.
 */
package com.vmware.vapi.test;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;

/**
 * Implements ErrorReporting by delegating all transport work to Stub; the only state it uses is
 * the inherited ifaceId and converter.
 */
public class ErrorReportingStub extends Stub implements ErrorReporting {

    /**
     * Takes the provider that carries calls and the stub configuration, and forwards both to Stub
     * unchanged.
     */
    public ErrorReportingStub(
            ApiProvider apiProvider,
            StubConfigurationBase config) {
        // The interface name string must equal the one passed to ApiInterfaceSkeleton on the
        // server side. An empty OperationDef list is passed, so operations are described per call
        // below rather than up front.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.error_reporting"), config,
                Arrays.asList(new OperationDef[]{}));
    }

    public void testNoError() {
        // The cast selects the InvocationConfig overload; a bare null would be ambiguous with the
        // AsyncCallback overload of the same name.
        testNoError((InvocationConfig)null);
    }

    
    /**
     * Synchronous form that all other testNoError overloads reach, directly or through this one.
     */
    public void testNoError(InvocationConfig invocationConfig) {
        // No fields are added because the operation takes no parameters; the builder is still
        // bound to the input type and the inherited converter.
        StructValueBuilder strBuilder = new StructValueBuilder(
                ErrorReportingDefinitions.__testNoErrorInput, converter);
        // The error type list is null here, unlike the operations that declare specific error
        // structs.
        invokeMethod(new MethodIdentifier(ifaceId, "test_no_error"),
                strBuilder, 
                ErrorReportingDefinitions.__testNoErrorInput, 
                ErrorReportingDefinitions.__testNoErrorOutput,
                null,
                invocationConfig);
    }

    /**
     * Callback form without a config; the cast again picks the (AsyncCallback, InvocationConfig)
     * overload.
     */
    public void testNoError(
            AsyncCallback<Void> asyncCallback) {
        testNoError(asyncCallback, (InvocationConfig)null);
    }

    
    public void testNoError(
            AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ErrorReportingDefinitions.__testNoErrorInput, converter);
        // Same arguments as the synchronous call, with the callback appended for
        // invokeMethodAsync.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_no_error"),
                strBuilder, 
                ErrorReportingDefinitions.__testNoErrorInput, 
                ErrorReportingDefinitions.__testNoErrorOutput,
                null,
                invocationConfig, asyncCallback);
    }

    /**
     * Convenience overload that supplies a null config to the two-argument form.
     */
    public void testFilterErrors(
            java.lang.String errorName) {
        testFilterErrors(errorName, (InvocationConfig)null);
    }

    
    /**
     * Sends errorName under the field key "error_name", which is the key the server-side extractor
     * reads back.
     */
    public void testFilterErrors(
            java.lang.String errorName, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ErrorReportingDefinitions.__testFilterErrorsInput, converter);
        // The key string must match the field name in __testFilterErrorsInput and the server's
        // valueForField call.
        strBuilder.addStructField("error_name", errorName);
        // No error types are listed for this operation, so the error list argument is null.
        invokeMethod(new MethodIdentifier(ifaceId, "test_filter_errors"),
                strBuilder, 
                ErrorReportingDefinitions.__testFilterErrorsInput, 
                ErrorReportingDefinitions.__testFilterErrorsOutput,
                null,
                invocationConfig);
    }

    /**
     * Async variant without a config; delegates to the three-argument async form.
     */
    public void testFilterErrors(
            java.lang.String errorName, 
            AsyncCallback<Void> asyncCallback) {
        testFilterErrors(errorName, asyncCallback, (InvocationConfig)null);
    }

    
    public void testFilterErrors(
            java.lang.String errorName, 
            AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ErrorReportingDefinitions.__testFilterErrorsInput, converter);
        // Built the same way as the synchronous form so both paths produce an identical input
        // struct.
        strBuilder.addStructField("error_name", errorName);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_filter_errors"),
                strBuilder, 
                ErrorReportingDefinitions.__testFilterErrorsInput, 
                ErrorReportingDefinitions.__testFilterErrorsOutput,
                null,
                invocationConfig, asyncCallback);
    }

    /**
     * Delegates with a null config, cast to pick the InvocationConfig overload over the
     * AsyncCallback one.
     */
    public void testOperationSpecificError(
            java.lang.String input) {
        testOperationSpecificError(input, (InvocationConfig)null);
    }

    
    /**
     * Sends the string under field "input" and declares one error type for the call.
     */
    public void testOperationSpecificError(
            java.lang.String input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ErrorReportingDefinitions.__testOperationSpecificErrorInput, converter);
        strBuilder.addStructField("input", input);
        // The fifth argument is a one-element list naming the notFound error struct.
        invokeMethod(new MethodIdentifier(ifaceId, "test_operation_specific_error"),
                strBuilder, 
                ErrorReportingDefinitions.__testOperationSpecificErrorInput, 
                ErrorReportingDefinitions.__testOperationSpecificErrorOutput,
                Arrays.asList(
                      (new TypeReference<StructType>(){
                          // The static StructDefinitions field is read inside resolve(), not when
                          // the list is built, so it is looked up only when something calls
                          // resolve().
                          public StructType resolve(){
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      })
                ),
                invocationConfig);
    }

    /**
     * Async variant without a config; the cast keeps overload selection unambiguous.
     */
    public void testOperationSpecificError(
            java.lang.String input, 
            AsyncCallback<Void> asyncCallback) {
        testOperationSpecificError(input, asyncCallback, (InvocationConfig)null);
    }

    
    public void testOperationSpecificError(
            java.lang.String input, 
            AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ErrorReportingDefinitions.__testOperationSpecificErrorInput, converter);
        strBuilder.addStructField("input", input);
        // Carries the same single-entry error list as the synchronous path, then the callback.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_operation_specific_error"),
                strBuilder, 
                ErrorReportingDefinitions.__testOperationSpecificErrorInput, 
                ErrorReportingDefinitions.__testOperationSpecificErrorOutput,
                Arrays.asList(
                      (new TypeReference<StructType>(){
                          // Deferred lookup of notFound, identical to the synchronous path.
                          public StructType resolve(){
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      })
                ),
                invocationConfig, asyncCallback);
    }

    /**
     * The long parameter is passed as-is to the two-argument form with a null config.
     */
    public void testOperationMultipleErrors(
            long input) {
        testOperationMultipleErrors(input, (InvocationConfig)null);
    }

    
    /**
     * Sends the long under field "input" and declares three error types.
     */
    public void testOperationMultipleErrors(
            long input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ErrorReportingDefinitions.__testOperationMultipleErrorsInput, converter);
        // The value is autoboxed to Long here; the server side casts the extracted field back to
        // Long.
        strBuilder.addStructField("input", input);
        // The error list holds three entries, in order: notFound, resourceInUse,
        // invalidElementType.
        invokeMethod(new MethodIdentifier(ifaceId, "test_operation_multiple_errors"),
                strBuilder, 
                ErrorReportingDefinitions.__testOperationMultipleErrorsInput, 
                ErrorReportingDefinitions.__testOperationMultipleErrorsOutput,
                Arrays.asList(
                      (new TypeReference<StructType>(){
                          public StructType resolve(){
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      }),
                      (new TypeReference<StructType>(){
                          // Second declared error type, resolved lazily like the others.
                          public StructType resolve(){
                              return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                          }
                      }),
                      (new TypeReference<StructType>(){
                          // Third declared error type.
                          public StructType resolve(){
                              return com.vmware.vapi.std.errors.StructDefinitions.invalidElementType;
                          }
                      })
                ),
                invocationConfig);
    }

    /**
     * Async variant without a config; delegates to the four-argument async form.
     */
    public void testOperationMultipleErrors(
            long input, 
            AsyncCallback<Void> asyncCallback) {
        testOperationMultipleErrors(input, asyncCallback, (InvocationConfig)null);
    }

    
    public void testOperationMultipleErrors(
            long input, 
            AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ErrorReportingDefinitions.__testOperationMultipleErrorsInput, converter);
        strBuilder.addStructField("input", input);
        // Async call with the same three-entry error list as the synchronous form.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_operation_multiple_errors"),
                strBuilder, 
                ErrorReportingDefinitions.__testOperationMultipleErrorsInput, 
                ErrorReportingDefinitions.__testOperationMultipleErrorsOutput,
                Arrays.asList(
                      (new TypeReference<StructType>(){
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
                ),
                invocationConfig, asyncCallback);
    }

    /**
     * No-argument call; forwards a null config to the synchronous form.
     */
    public void testUndeclaredError() {
        testUndeclaredError((InvocationConfig)null);
    }

    
    /**
     * Sends an empty input struct with a null error list.
     */
    public void testUndeclaredError(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ErrorReportingDefinitions.__testUndeclaredErrorInput, converter);
        invokeMethod(new MethodIdentifier(ifaceId, "test_undeclared_error"),
                strBuilder, 
                ErrorReportingDefinitions.__testUndeclaredErrorInput, 
                ErrorReportingDefinitions.__testUndeclaredErrorOutput,
                null,
                invocationConfig);
    }

    /**
     * Async variant with no parameters; delegates with a null config.
     */
    public void testUndeclaredError(
            AsyncCallback<Void> asyncCallback) {
        testUndeclaredError(asyncCallback, (InvocationConfig)null);
    }

    
    public void testUndeclaredError(
            AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ErrorReportingDefinitions.__testUndeclaredErrorInput, converter);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_undeclared_error"),
                strBuilder, 
                ErrorReportingDefinitions.__testUndeclaredErrorInput, 
                ErrorReportingDefinitions.__testUndeclaredErrorOutput,
                null,
                invocationConfig, asyncCallback);
    }

    /**
     * Forwards a null config; the cast keeps overload selection unambiguous.
     */
    public void testBindingSpecificError() {
        testBindingSpecificError((InvocationConfig)null);
    }

    
    /**
     * Same empty-input, null-error-list pattern as testNoError, under the name
     * "test_binding_specific_error".
     */
    public void testBindingSpecificError(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ErrorReportingDefinitions.__testBindingSpecificErrorInput, converter);
        invokeMethod(new MethodIdentifier(ifaceId, "test_binding_specific_error"),
                strBuilder, 
                ErrorReportingDefinitions.__testBindingSpecificErrorInput, 
                ErrorReportingDefinitions.__testBindingSpecificErrorOutput,
                null,
                invocationConfig);
    }

    /**
     * Async variant; delegates with a null config.
     */
    public void testBindingSpecificError(
            AsyncCallback<Void> asyncCallback) {
        testBindingSpecificError(asyncCallback, (InvocationConfig)null);
    }

    
    public void testBindingSpecificError(
            AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ErrorReportingDefinitions.__testBindingSpecificErrorInput, converter);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_binding_specific_error"),
                strBuilder, 
                ErrorReportingDefinitions.__testBindingSpecificErrorInput, 
                ErrorReportingDefinitions.__testBindingSpecificErrorOutput,
                null,
                invocationConfig, asyncCallback);
    }

    /**
     * Convenience overload passing the boolean through with a null config.
     */
    public void testBaseError(
            boolean reportDerivedError) {
        testBaseError(reportDerivedError, (InvocationConfig)null);
    }

    
    /**
     * Sends the flag under "report_derived_error" and declares the general error struct as the
     * only error type.
     */
    public void testBaseError(
            boolean reportDerivedError, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ErrorReportingDefinitions.__testBaseErrorInput, converter);
        // The boolean is autoboxed; the server unboxes it through a Boolean cast.
        strBuilder.addStructField("report_derived_error", reportDerivedError);
        // Unlike the other declared-error operations, the single listed type is the base error
        // struct rather than a specific one.
        invokeMethod(new MethodIdentifier(ifaceId, "test_base_error"),
                strBuilder, 
                ErrorReportingDefinitions.__testBaseErrorInput, 
                ErrorReportingDefinitions.__testBaseErrorOutput,
                Arrays.asList(
                      (new TypeReference<StructType>(){
                          // Resolves the base error struct lazily.
                          public StructType resolve(){
                              return com.vmware.vapi.std.errors.StructDefinitions.error;
                          }
                      })
                ),
                invocationConfig);
    }

    /**
     * Async variant; delegates with a null config.
     */
    public void testBaseError(
            boolean reportDerivedError, 
            AsyncCallback<Void> asyncCallback) {
        testBaseError(reportDerivedError, asyncCallback, (InvocationConfig)null);
    }

    
    public void testBaseError(
            boolean reportDerivedError, 
            AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ErrorReportingDefinitions.__testBaseErrorInput, converter);
        // Uses the same key string as the synchronous path so both produce the same input struct.
        strBuilder.addStructField("report_derived_error", reportDerivedError);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_base_error"),
                strBuilder, 
                ErrorReportingDefinitions.__testBaseErrorInput, 
                ErrorReportingDefinitions.__testBaseErrorOutput,
                Arrays.asList(
                      (new TypeReference<StructType>(){
                          // Deferred lookup of the base error struct for the async call.
                          public StructType resolve(){
                              return com.vmware.vapi.std.errors.StructDefinitions.error;
                          }
                      })
                ),
                invocationConfig, asyncCallback);
    }
}
