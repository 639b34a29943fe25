package com.vmware.vapi.test;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Declaration of errors testing service.
 */
public interface ErrorReporting extends Service, ErrorReportingTypes {

    /**
     * Equivalent to calling <code>testNoError(null)</code>.
     *
     * @see #testNoError(InvocationConfig)
     */
    public void testNoError();

    /**
     * Testing an operation with no declared errors.
     *
     * @param config Invocation configuration
     */
    public void testNoError(
             InvocationConfig config);

    /**
     * Equivalent to calling <code>testNoError(callback, null)</code>.
     *
     * @param callback to be called with the response.
     * @see #testNoError(AsyncCallback, InvocationConfig)
     */
    public void testNoError(
             AsyncCallback<Void> callback);

    /**
     * Testing an operation with no declared errors.
     *
     * @param callback to be called with the response.
     * @param config Invocation configuration
     */
    public void testNoError(
             AsyncCallback<Void> callback,
             InvocationConfig config);

    /**
     * Equivalent to calling <code>testFilterErrors(unusedError, null)</code>.
     *
     * @see #testFilterErrors(String, InvocationConfig)
     */
    public void testFilterErrors(
             String unusedError);

    /**
     * Testing an operation with that declares one error, but does not define it.
     *
     * @param unusedError Error key to return.
     * @param config Invocation configuration
     */
    public void testFilterErrors(
             String unusedError,
             InvocationConfig config);

    /**
     * Equivalent to calling <code>testFilterErrors(unusedError, callback, null)</code>.
     *
     * @param unusedError Error key to return.
     * @param callback to be called with the response.
     * @see #testFilterErrors(String, AsyncCallback, InvocationConfig)
     */
    public void testFilterErrors(
             String unusedError,
             AsyncCallback<Void> callback);

    /**
     * Testing an operation with that declares one error, but does not define it.
     *
     * @param unusedError Error key to return.
     * @param callback to be called with the response.
     * @param config Invocation configuration
     */
    public void testFilterErrors(
             String unusedError,
             AsyncCallback<Void> callback,
             InvocationConfig config);

    /**
     * Equivalent to calling <code>testOperationSpecificError(operationError, null)</code>.
     *
     * @see #testOperationSpecificError(String, InvocationConfig)
     */
    public void testOperationSpecificError(
             String operationError);

    /**
     * Testing an operation with that declares one error, but does not define it.
     *
     * @param operationError Error key to return.
     * @param config Invocation configuration
     */
    public void testOperationSpecificError(
             String operationError,
             InvocationConfig config);

    /**
     * Equivalent to calling <code>testOperationSpecificError(operationError, callback, null)</code>.
     *
     * @param operationError Error key to return.
     * @param callback to be called with the response.
     * @see #testOperationSpecificError(String, AsyncCallback, InvocationConfig)
     */
    public void testOperationSpecificError(
             String operationError,
             AsyncCallback<Void> callback);

    /**
     * Testing an operation with that declares one error, but does not define it.
     *
     * @param operationError Error key to return.
     * @param callback to be called with the response.
     * @param config Invocation configuration
     */
    public void testOperationSpecificError(
             String operationError,
             AsyncCallback<Void> callback,
             InvocationConfig config);

    /**
     * Equivalent to calling <code>testOperationMultipleErrors(whichError, null)</code>.
     *
     * @see #testOperationMultipleErrors(long, InvocationConfig)
     */
    public void testOperationMultipleErrors(
             long whichError);

    /**
     * Testing an operation with that declares more than one possible error to return.
     *
     * @param whichError : 0 : Returns no error 1 : InvalidArgument 2 : InternalServerError 3 : Return unknown
     *   error
     * @param config Invocation configuration
     */
    public void testOperationMultipleErrors(
             long whichError,
             InvocationConfig config);

    /**
     * Equivalent to calling <code>testOperationMultipleErrors(whichError, callback, null)</code>.
     *
     * @param whichError : 0 : Returns no error 1 : InvalidArgument 2 : InternalServerError 3 : Return unknown
     *   error
     * @param callback to be called with the response.
     * @see #testOperationMultipleErrors(long, AsyncCallback, InvocationConfig)
     */
    public void testOperationMultipleErrors(
             long whichError,
             AsyncCallback<Void> callback);

    /**
     * Testing an operation with that declares more than one possible error to return.
     *
     * @param whichError : 0 : Returns no error 1 : InvalidArgument 2 : InternalServerError 3 : Return unknown
     *   error
     * @param callback to be called with the response.
     * @param config Invocation configuration
     */
    public void testOperationMultipleErrors(
             long whichError,
             AsyncCallback<Void> callback,
             InvocationConfig config);

    /**
     * Equivalent to calling <code>testUndeclaredError(null)</code>.
     *
     * @see #testUndeclaredError(InvocationConfig)
     */
    public void testUndeclaredError();

    /**
     * Testing an operation with no declared errors, but that returns an error that wasn't declared.
     *
     * @param config Invocation configuration
     */
    public void testUndeclaredError(
             InvocationConfig config);

    /**
     * Equivalent to calling <code>testUndeclaredError(callback, null)</code>.
     *
     * @param callback to be called with the response.
     * @see #testUndeclaredError(AsyncCallback, InvocationConfig)
     */
    public void testUndeclaredError(
             AsyncCallback<Void> callback);

    /**
     * Testing an operation with no declared errors, but that returns an error that wasn't declared.
     *
     * @param callback to be called with the response.
     * @param config Invocation configuration
     */
    public void testUndeclaredError(
             AsyncCallback<Void> callback,
             InvocationConfig config);

    /**
     * Equivalent to calling <code>testBindingSpecificError(null)</code>.
     *
     * @see #testBindingSpecificError(InvocationConfig)
     */
    public void testBindingSpecificError();

    /**
     * Testing an operation with that declares one error, but does not define it.
     *
     * @param config Invocation configuration
     */
    public void testBindingSpecificError(
             InvocationConfig config);

    /**
     * Equivalent to calling <code>testBindingSpecificError(callback, null)</code>.
     *
     * @param callback to be called with the response.
     * @see #testBindingSpecificError(AsyncCallback, InvocationConfig)
     */
    public void testBindingSpecificError(
             AsyncCallback<Void> callback);

    /**
     * Testing an operation with that declares one error, but does not define it.
     *
     * @param callback to be called with the response.
     * @param config Invocation configuration
     */
    public void testBindingSpecificError(
             AsyncCallback<Void> callback,
             InvocationConfig config);

    /**
     * Equivalent to calling <code>testBaseError(shouldReturnError, null)</code>.
     *
     * @see #testBaseError(boolean, InvocationConfig)
     */
    public void testBaseError(
             boolean shouldReturnError);

    /**
     * Testing an error that has a base error to it.
     *
     * @param shouldReturnError Should the method return an error or not.
     * @param config Invocation configuration
     */
    public void testBaseError(
             boolean shouldReturnError,
             InvocationConfig config);

    /**
     * Equivalent to calling <code>testBaseError(shouldReturnError, callback, null)</code>.
     *
     * @param shouldReturnError Should the method return an error or not.
     * @param callback to be called with the response.
     * @see #testBaseError(boolean, AsyncCallback, InvocationConfig)
     */
    public void testBaseError(
             boolean shouldReturnError,
             AsyncCallback<Void> callback);

    /**
     * Testing an error that has a base error to it.
     *
     * @param shouldReturnError Should the method return an error or not.
     * @param callback to be called with the response.
     * @param config Invocation configuration
     */
    public void testBaseError(
             boolean shouldReturnError,
             AsyncCallback<Void> callback,
             InvocationConfig config);
}
