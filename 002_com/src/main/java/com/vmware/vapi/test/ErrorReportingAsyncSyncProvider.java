/*
 * Synchronous provider contract for the error-reporting operations: each method takes its decoded
 * arguments plus the InvocationContext and returns nothing. The skeleton turns a normal return
 * into a void result and any thrown RuntimeException into an error result.
 */
package com.vmware.vapi.test;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

public interface ErrorReportingAsyncSyncProvider
extends Service, ErrorReportingAsyncTypes {

    public void testNoError(
            InvocationContext invocationContext);

    public void testFilterErrors(
            String errorName,
            InvocationContext invocationContext);

    public void testOperationSpecificError(
            String input,
            InvocationContext invocationContext);

    /**
     * The long parameter receives the value that the skeleton reads from the integer input field.
     */
    public void testOperationMultipleErrors(
            long input,
            InvocationContext invocationContext);

    public void testUndeclaredError(
            InvocationContext invocationContext);

    public void testBindingSpecificError(
            InvocationContext invocationContext);

    public void testBaseError(
            boolean reportDerivedError,
            InvocationContext invocationContext);

}
