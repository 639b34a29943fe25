package com.vmware.vapi.test;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

/**
 * The synchronous provider interface of the test service for the error reporting tests.
 */
public interface ErrorReportingSyncProvider extends Service, ErrorReportingTypes {

    /**
     * @param ctx
     */
    public void testNoError(InvocationContext ctx);

    /**
     * @param description
     * @param ctx
     */
    public void testFilterErrors(String description, InvocationContext ctx);

    /**
     * @param description
     * @param ctx
     */
    public void testOperationSpecificError(String description, InvocationContext ctx);

    /**
     * @param numberOfErrors
     * @param ctx
     */
    public void testOperationMultipleErrors(long numberOfErrors, InvocationContext ctx);

    /**
     * @param ctx
     */
    public void testUndeclaredError(InvocationContext ctx);

    /**
     * @param ctx
     */
    public void testBindingSpecificError(InvocationContext ctx);

    /**
     * Base error
     *
     * @param conditional
     * @param ctx
     */
    public void testBaseError(boolean conditional, InvocationContext ctx);

}

//End of file
