package com.vmware.vapi.test.test_suffix;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * Service interface for the error-reporting service.
 */
public interface ErrorReportingProvider extends Service, ErrorReportingTypes {

    /**
     * Method with no input parameters and no errors.
     *
     * @param ctx Async context object.
     */
    public void testNoError(AsyncContext<Void> ctx);

    /**
     * This method does not declare any errors.
     *
     * @param errorName The name of the error to report.
     * @param ctx Async context object.
     */
    public void testFilterErrors(String errorName, AsyncContext<Void> ctx);

    /**
     * This operation declares a not-found error.
     *
     * @param input Input string.
     * @param ctx Async context object.
     */
    public void testOperationSpecificError(String input, AsyncContext<Void> ctx);

    /**
     * This operation declares several errors: not-found, resource-in-use and
     * invalid-element-type.
     *
     * @param input Integer input value.
     * @param ctx Async context object.
     */
    public void testOperationMultipleErrors(long input, AsyncContext<Void> ctx);

    /**
     * This operation does not declare any errors.
     *
     * @param ctx Async context object.
     */
    public void testUndeclaredError(AsyncContext<Void> ctx);

    /**
     * This operation does not declare any errors.
     *
     * @param ctx Async context object.
     */
    public void testBindingSpecificError(AsyncContext<Void> ctx);

    /**
     * This operation declares the base error defined by the VAPI
     * infrastructure, <code>com.vmware.vapi.std.errors.error</code>.
     *
     * @param reportDerivedError Whether an error derived from the base error
     * should be reported.
     * @param ctx Async context object.
     */
    public void testBaseError(boolean reportDerivedError, AsyncContext<Void> ctx);

}
