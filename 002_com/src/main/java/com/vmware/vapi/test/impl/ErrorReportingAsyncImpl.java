/*
 * Reports a chosen outcome for each asynchronous call: a null result, a declared standard error,
 * an undeclared one, or a plain Java RuntimeException. Declared errors are built around one shared
 * message, OPER_SPECIFIC_ERROR_MSG, which the static initializer fills once; testUndeclaredError
 * uses ErrorReportingImpl.UNDECLARED_ERROR_MSG instead. Each method calls exactly one of setResult
 * or setError per call.
 */
package com.vmware.vapi.test.impl;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.InvalidElementType;
import com.vmware.vapi.std.errors.NotFound;
import com.vmware.vapi.std.errors.ResourceInUse;
import com.vmware.vapi.test.ErrorReportingAsyncProvider;

import java.util.Arrays;

public class ErrorReportingAsyncImpl
    implements ErrorReportingAsyncProvider {

    /**
     * Public and mutable: each error built here holds a list that refers to this one instance, so
     * a change to it affects every error created afterwards.
     */
    public static LocalizableMessage OPER_SPECIFIC_ERROR_MSG = new LocalizableMessage();
    static {
        OPER_SPECIFIC_ERROR_MSG.setId("test.error_reporting.test_operation_specific_error");
        OPER_SPECIFIC_ERROR_MSG.setDefaultMessage(
                "A test message from 'test_operation_specific_error'");
        OPER_SPECIFIC_ERROR_MSG.setArgs(Arrays.asList("arg1"));
    }

    @Override
    public void testNoError(AsyncContext<Void> context) {
        context.setResult(null);
    }

    @Override
    public void testOperationSpecificError(String arg, AsyncContext<Void> context)
            throws NotFound {
        // The argument is ignored; NotFound is reported through the context on every call rather
        // than thrown.
        context.setError(new NotFound(Arrays.asList(OPER_SPECIFIC_ERROR_MSG), null));
    }

    @Override
    public void testUndeclaredError(AsyncContext<Void> context) {
        context.setError(new NotFound(
                Arrays.asList(ErrorReportingImpl.UNDECLARED_ERROR_MSG), null));
    }

    @Override
    public void testBindingSpecificError(AsyncContext<Void> context) {
        // A plain Java exception goes to setError here instead of a standard API error.
        context.setError(new RuntimeException("Some unexpected Java exception"));
    }

    @Override
    public void testOperationMultipleErrors(long selection,
            AsyncContext<Void> context)
                    throws NotFound, ResourceInUse, InvalidElementType {
        // The long is narrowed to int before matching, so only its low 32 bits count: 4294967297
        // becomes 1 and reports NotFound, while 0 or 4 falls to the default.
        switch ((int)selection) {
        case 1:
            context.setError(new NotFound(
                    Arrays.asList(OPER_SPECIFIC_ERROR_MSG), null));
            return;
        case 2:
            context.setError(new ResourceInUse(
                    Arrays.asList(OPER_SPECIFIC_ERROR_MSG), null));
            return;
        case 3:
            context.setError(new InvalidElementType(
                    Arrays.asList(OPER_SPECIFIC_ERROR_MSG), null));
            return;
        default:
            break;
        }
        // A generic error is reported after the switch for any other selection
        context.setError(new RuntimeException("Some unexpected Java exception"));
    }

    /**
     * errorName is not read; the call succeeds with a null result whatever name is passed.
     */
    @Override
    public void testFilterErrors(String errorName, AsyncContext<Void> context) {
        context.setResult(null);
    }

    @Override
    public void testBaseError(boolean reportDerivedError, AsyncContext<Void> context) {
        // true reports NotFound; false reports the base com.vmware.vapi.std.errors.Error, built
        // from the same message.
        if (reportDerivedError) {
            context.setError(new NotFound(
                    Arrays.asList(OPER_SPECIFIC_ERROR_MSG), null));
        } else {
            context.setError(new com.vmware.vapi.std.errors.Error(
                    Arrays.asList(OPER_SPECIFIC_ERROR_MSG), null));
        }
    }

}
