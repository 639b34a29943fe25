package com.vmware.vapi.test;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * This class defines provider for the service com.vmware.vapi.test.error_reporting_async.
 */
public interface ErrorReportingAsyncProvider extends Service, ErrorReportingAsyncTypes {

    /**
     * A method with no declared error.
     */
    void testNoError(AsyncContext<Void> ctx);

    /**
     * Reports an error selected by name.
     * @param errorName The name of the error to report.
     */
    void testFilterErrors(String errorName, AsyncContext<Void> ctx);

    /**
     * A method that declares an operation-specific error (NotFound).
     * @param input value passed to the method
     */
    void testOperationSpecificError(String input, AsyncContext<Void> ctx);

    /**
     * A method that declares multiple errors (NotFound, ResourceInUse,
     * InvalidElementType).
     * @param input value passed to the method
     */
    void testOperationMultipleErrors(long input, AsyncContext<Void> ctx);

    /**
     * Tests how undeclared errors are reported.
      */
    void testUndeclaredError(AsyncContext<Void> ctx);

    /**
     * Tests how binding-specific runtime exceptions are reported.
      */
    void testBindingSpecificError(AsyncContext<Void> ctx);

    /**
     * Tests reporting of errors that are derived from the declared base
     * Error.
      */
    void testBaseError(boolean reportDerivedError, AsyncContext<Void> ctx);

}
