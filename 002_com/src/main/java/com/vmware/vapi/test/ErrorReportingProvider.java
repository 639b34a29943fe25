/*
 * Asynchronous provider contract for the same operations. Each method returns void and gets an
 * AsyncContext<Void> in place of the InvocationContext, so the outcome is delivered through that
 * context rather than through a return value or a thrown exception.
 */
package com.vmware.vapi.test;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

public interface ErrorReportingProvider
extends Service, ErrorReportingTypes {

    public void testNoError(AsyncContext<Void > asyncContext);

    public void testFilterErrors(
            String errorName,
            AsyncContext<Void > asyncContext);

    public void testOperationSpecificError(
            String input,
            AsyncContext<Void > asyncContext);

    /**
     * The long input is the same value that the synchronous contract receives for this operation.
     */
    public void testOperationMultipleErrors(
            long input,
            AsyncContext<Void > asyncContext);

    public void testUndeclaredError(AsyncContext<Void > asyncContext);

    public void testBindingSpecificError(AsyncContext<Void > asyncContext);

    public void testBaseError(
            boolean reportDerivedError,
            AsyncContext<Void > asyncContext);

}
