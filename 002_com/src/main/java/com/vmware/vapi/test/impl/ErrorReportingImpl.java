package com.vmware.vapi.test.impl;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.InvalidElementType;
import com.vmware.vapi.std.errors.NotFound;
import com.vmware.vapi.std.errors.ResourceInUse;
import com.vmware.vapi.test.ErrorReportingSyncProvider;

import java.util.Arrays;
import java.util.Collections;

/**
 * Test provider for error reporting. Every operation except testNoError and testFilterErrors ends
 * by throwing, so callers can check how each kind of error reaches the client.
 */
public class ErrorReportingImpl implements ErrorReportingSyncProvider {
    /*
     * ErrorReporting tests
     */
    public static LocalizableMessage OPER_SPECIFIC_ERROR_MSG;
    /**
     * Both messages are assigned by the static initializer at the bottom of the class, so they are
     * set before any operation can throw them.
     */
    public static LocalizableMessage UNDECLARED_ERROR_MSG;

    public void testNoError(InvocationContext invocationContext) {
        return;
    }


    /**
     * An operation tests operation specific error reporting. Declares a
     * 'NotFound' error.
     *
     * @param input
     *            [in] The description of the input parameter 'input'
     * @param invocationContext
     *            [in] The description of the input parameter
     *            'invocation_context'
     * @throws NotFound
     *             The description of the error 'NotFound'
     */
    public void testOperationSpecificError(String input,
                                           InvocationContext invocationContext) throws NotFound {
        throw new NotFound(Arrays.asList(OPER_SPECIFIC_ERROR_MSG), null);
    }

    /**
     * Tests undeclared error reporting. This operation does not declare an
     * error but reports one during its execution.
     *
     * @param invocationContext
     *            [in] The description of the input parameter
     *            'invocation_context'
     * @throws NotFound
     *             The description of the error 'NotFound'
     */
    public void testUndeclaredError(InvocationContext invocationContext) {
        // The method has no throws clause, so NotFound must be unchecked for this to compile. That
        // lets it act as an undeclared error.
        throw new NotFound(Arrays.asList(UNDECLARED_ERROR_MSG), null);
    }

    /**
     * Tests binding specific error reporting
     *
     * @param invocationContext
     *            [in] The description of the input parameter
     *            'invocation_context'
     */
    public void testBindingSpecificError(
            InvocationContext invocationContext) {
        // This is not a vAPI standard error, so the binding layer has to map it on its own.
        throw new RuntimeException("Some unexpected Java exception");
    }

    /**
     * An operation tests the reporting of multiple declared errors. Declares
     * multiple errors.
     *
     * @param input
     *            [in] The description of the input parameter 'input'
     * @param invocationContext
     *            [in] The description of the input parameter
     *            'invocation_context'
     * @throws NotFound
     *             The description of the error 'NotFound'
     * @throws ResourceInUse
     *             The description of the error 'ResourceInUse'
     * @throws InvalidElementType
     *             The description of the error 'InvalidElementType'
     */
    public void testOperationMultipleErrors(
            long input,
            InvocationContext invocationContext) throws NotFound,
            ResourceInUse, InvalidElementType {
        // The cast keeps only the low 32 bits. For example, 4294967297 (2^32 + 1) becomes 1 and
        // throws NotFound.
        int err = (int) input;
        switch(err) {
        case 1: {
            throw new NotFound(Arrays.asList(OPER_SPECIFIC_ERROR_MSG), null);
        }
        case 2: {
            throw new ResourceInUse(Arrays.asList(OPER_SPECIFIC_ERROR_MSG),
                    null);
        }
        case 3: {
            throw new InvalidElementType(Arrays.asList(OPER_SPECIFIC_ERROR_MSG),
                    null);
        }
        // Any other value, including 0 and negatives, gets a plain RuntimeException. This method
        // never returns normally.
        default: {
            throw new RuntimeException("Some unexpected Java exception");
        }
        }
    }

    /**
     * An operation tests the error filtering.
     *
     * @param errorName
     *            [in] The description of the input parameter 'error_name'
     * @param invocationContext
     *            [in] The description of the input parameter
     *            'invocation_context'
     */
    public void testFilterErrors(
       String errorName, InvocationContext invocationContext) {
    }

    /**
     * An operation that tests the derived error reporting. Declares a base
     * error.
     *
     * @param reportDerivedError
     *            [in] The description of the input parameter
     *            'report_derived_error'
     * @param invocationContext
     *            [in] The description of the input parameter
     *            'invocation_context'
     * @throws com.vmware.vapi.std.errors.Error
     *             The description of the error 'Error'
     */
    public void testBaseError(
            boolean reportDerivedError,
            InvocationContext invocationContext) {
        // True reports NotFound, the derived error. False reports the base Error itself. Both
        // carry the same message.
        if (reportDerivedError) {
            throw new NotFound(Arrays.asList(OPER_SPECIFIC_ERROR_MSG), null);
        }
        else {
            // The fully qualified name is needed because java.lang is imported implicitly, so a
            // bare Error would mean java.lang.Error.
            throw new com.vmware.vapi.std.errors.Error(Arrays.asList(OPER_SPECIFIC_ERROR_MSG), null);
        }
    }

    static {
        // OPER_SPECIFIC_ERROR_MSG: create message
        OPER_SPECIFIC_ERROR_MSG = new LocalizableMessage();
        OPER_SPECIFIC_ERROR_MSG.setId("test.error_reporting.test_operation_specific_error");
        OPER_SPECIFIC_ERROR_MSG.setDefaultMessage("A test message from 'test_operation_specific_error'");
        OPER_SPECIFIC_ERROR_MSG.setArgs(Arrays.asList("arg1"));

        // UNDECLARED_ERROR_MSG: create message
        UNDECLARED_ERROR_MSG = new LocalizableMessage();
        UNDECLARED_ERROR_MSG.setId("test.error_reporting.test_undeclared_error");
        UNDECLARED_ERROR_MSG.setDefaultMessage("A test message from 'test_undeclared_error'");
        // This message has an empty argument list, not null.
        UNDECLARED_ERROR_MSG.setArgs(Collections.<String>emptyList());
    }

}
