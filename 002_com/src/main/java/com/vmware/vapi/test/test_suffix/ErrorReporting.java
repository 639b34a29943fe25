/*
 * Declares the client-side view of a service that exercises several ways of reporting errors. Each
 * of its seven operations comes in four overloads: a direct call, the same call with an
 * InvocationConfig, an asynchronous form taking an AsyncCallback<Void>, and that form with an
 * InvocationConfig, where the callback always comes before the config. No operation returns a
 * value, so a failure is the only result a caller can observe. The error types come from
 * ErrorReportingTypes.
 */
package com.vmware.vapi.test.test_suffix;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Service for testing error reporting. This service tests some different ways
 * to report errors using IDL.
 */
public interface ErrorReporting extends Service,
        ErrorReportingTypes {

    /**
     * Baseline operation with no parameters.
     */
    public void testNoError();

    public void testNoError(InvocationConfig config);

    /**
     * The callback is typed Void because the operation has no result to deliver.
     */
    public void testNoError(
        AsyncCallback<Void> callback);

    public void testNoError(
        AsyncCallback<Void> callback,
            InvocationConfig config);

    /**
     * errorType is passed to the service as a plain String; this interface places no limit on its
     * values.
     */
    public void testFilterErrors(
        String errorType);

    public void testFilterErrors(
        String errorType,
            InvocationConfig config);

    public void testFilterErrors(
        String errorType,
        AsyncCallback<Void> callback);

    public void testFilterErrors(
        String errorType,
        AsyncCallback<Void> callback,
            InvocationConfig config);

    /**
     * Takes a String errorType in the same way as testFilterErrors.
     */
    public void testOperationSpecificError(
        String errorType);

    public void testOperationSpecificError(
        String errorType,
            InvocationConfig config);

    public void testOperationSpecificError(
        String errorType,
        AsyncCallback<Void> callback);

    public void testOperationSpecificError(
        String errorType,
        AsyncCallback<Void> callback,
            InvocationConfig config);

    /**
     * Takes a long n instead of an error-type string.
     */
    public void testOperationMultipleErrors(
        long n);

    public void testOperationMultipleErrors(
        long n,
            InvocationConfig config);

    public void testOperationMultipleErrors(
        long n,
        AsyncCallback<Void> callback);

    public void testOperationMultipleErrors(
        long n,
        AsyncCallback<Void> callback,
            InvocationConfig config);

    /**
     * Parameterless, like testNoError.
     */
    public void testUndeclaredError();

    public void testUndeclaredError(InvocationConfig config);

    public void testUndeclaredError(
        AsyncCallback<Void> callback);

    public void testUndeclaredError(
        AsyncCallback<Void> callback,
            InvocationConfig config);

    /**
     * Also parameterless; only the config and the callback vary across its overloads.
     */
    public void testBindingSpecificError();

    public void testBindingSpecificError(InvocationConfig config);

    public void testBindingSpecificError(
        AsyncCallback<Void> callback);

    public void testBindingSpecificError(
        AsyncCallback<Void> callback,
            InvocationConfig config);

    /**
     * dataPresent is the only boolean argument among these operations.
     */
    public void testBaseError(
        boolean dataPresent);

    public void testBaseError(
        boolean dataPresent,
            InvocationConfig config);

    public void testBaseError(
        boolean dataPresent,
        AsyncCallback<Void> callback);

    /**
     * The full form: a boolean argument, then the callback, then the config.
     */
    public void testBaseError(
        boolean dataPresent,
        AsyncCallback<Void> callback,
            InvocationConfig config);

 }
