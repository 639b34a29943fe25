package com.vmware.vapi.test.async;

import com.vmware.vapi.bindings.Service;

/**
 * Each operation has four forms: blocking, blocking with an InvocationConfig, callback, and
 * callback with an InvocationConfig. Blocking forms return or throw; callback forms report through
 * the callback.
 */
public interface Asynchronous  extends Service, AsynchronousTypes {
    /*
     * Test basic async operation.
     * Remote runtime sends OK response for the received invoke call.
     *
     * Local runtime returns empty MethodResult to the caller with Status OK.
     */
    void testVoid();

    /**
     * Blocking form with an InvocationConfig that says how the invocation is made. It has no value
     * to return on the OK response.
     */
    void testVoid(
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test basic async operation.
     * Remote runtime sends OK response for the received invoke call.
     *
     * Local runtime returns empty MethodResult to the caller with Status OK.
     */
    void testVoid(
            com.vmware.vapi.bindings.client.AsyncCallback<Void> callback);

    /**
     * The callback is typed Void because the OK response carries no data. The config comes after
     * the callback, as in every callback form here.
     */
    void testVoid(
            com.vmware.vapi.bindings.client.AsyncCallback<Void> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test basic async operation.
     * Remote runtime sends OK response for the received invoke call.
     * The response is handled inline in the transport thread.
     *
     * Local runtime returns empty MethodResult to the caller with Status OK.
     */
    void testVoidInline();

    /**
     * The signature is the same as testVoid. Only the thread on which the response is handled
     * differs.
     */
    void testVoidInline(
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test basic async operation.
     * Remote runtime sends OK response for the received invoke call.
     * The response is handled inline in the transport thread.
     *
     * Local runtime returns empty MethodResult to the caller with Status OK.
     */
    void testVoidInline(
            com.vmware.vapi.bindings.client.AsyncCallback<Void> callback);

    /**
     * Callback form with a config. Per the description above, the response reaching this callback
     * is handled on the transport thread.
     */
    void testVoidInline(
            com.vmware.vapi.bindings.client.AsyncCallback<Void> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test basic async operation with data returned from remote runtime.
     * Remote runtime sends a MethodResult containing a string.
     *
     * Local runtime returns a MethodResult containing a string to the caller.
     */
    String testString(
            String data);

    /**
     * Blocking form with a config. It returns the string from the remote MethodResult, not a
     * locally built value.
     */
    String testString(
            String data,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test basic async operation with data returned from remote runtime.
     * Remote runtime sends a MethodResult containing a string.
     *
     * Local runtime returns the string to the caller.
     */
    void testString(
            String data,
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback);

    /**
     * The callback is typed String and receives the same value the blocking form returns.
     */
    void testString(
            String data,
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /*
     * Test basic async operation with data returned from remote runtime.
     * Remote runtime sends a MethodResult containing a string.
     * The response is handled inline in the transport thread.
     *
     * Local runtime returns the string to the caller.
     */
    String testStringInline(
            String data);

    /**
     * This differs from testString only in handling the response inline on the transport thread.
     */
    String testStringInline(
            String data,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test basic async operation with data returned from remote runtime.
     * Remote runtime sends a MethodResult containing a string.
     * The response is handled inline in the transport thread.
     *
     * Local runtime returns the string to the caller.
     */
    void testStringInline(
            String data,
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback);

    /**
     * Callback form with a config. The String result comes from inline handling on the transport
     * thread.
     */
    void testStringInline(
            String data,
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test handling of error responses from remote runtime.
     * Remote runtime sends an error MethodResult containing com.vmware.vapi.std.errors.not_found.
     *
     * Local runtime raises a com.vmware.vapi.std.errors.NotFound exception and returns it to the caller.
     */
    void testStandardError();

    /**
     * The return type is void because the only outcome tested is the NotFound raised to the
     * caller.
     */
    void testStandardError(
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test handling of error responses from remote runtime.
     * Remote runtime sends an error MethodResult containing com.vmware.vapi.std.errors.not_found.
     *
     * Local runtime raises a com.vmware.vapi.std.errors.NotFound exception and returns it to the caller.
     */
    void testStandardError(
            com.vmware.vapi.bindings.client.AsyncCallback<Void> callback);

    /**
     * The callback is typed Void since success carries no data. The NotFound outcome is reported
     * through this callback.
     */
    void testStandardError(
            com.vmware.vapi.bindings.client.AsyncCallback<Void> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test handling of error responses from remote runtime.
     * Remote runtime sends an error MethodResult containing com.vmware.vapi.std.errors.not_found.
     * The response is handled inline in the transport thread.
     *
     * Local runtime raises a com.vmware.vapi.std.errors.NotFound exception and returns it to the caller.
     */
    void testStandardErrorInline();

    /**
     * Inline counterpart of testStandardError with a config. The caller still sees NotFound.
     */
    void testStandardErrorInline(
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test handling of error responses from remote runtime.
     * Remote runtime sends an error MethodResult containing com.vmware.vapi.std.errors.not_found.
     * The response is handled inline in the transport thread.
     *
     * Local runtime raises a com.vmware.vapi.std.errors.NotFound exception and returns it to the caller.
     */
    void testStandardErrorInline(
            com.vmware.vapi.bindings.client.AsyncCallback<Void> callback);

    /**
     * Callback form with a config for the inline NotFound case.
     */
    void testStandardErrorInline(
            com.vmware.vapi.bindings.client.AsyncCallback<Void> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test handling of error responses from remote runtime.
     * Remote runtime sends an error MethodResult containing com.vmware.vapi.std.errors.not_found.
     * The response is handled inline in the transport thread. An exception thrown to the transport thread.
     *
     * Local runtime raises a RuntimeException exception and returns it to the caller.
     */
    void testStandardErrorThrownInline();

    /**
     * Unlike testStandardErrorInline, the exception is thrown into the transport thread. The
     * caller then sees a RuntimeException rather than NotFound.
     */
    void testStandardErrorThrownInline(
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test handling of error responses from remote runtime.
     * Remote runtime sends an error MethodResult containing com.vmware.vapi.std.errors.not_found.
     * The response is handled inline in the transport thread. An exception thrown to the transport thread.
     *
     * Local runtime raises a RuntimeException exception and returns it to the caller.
     */
    void testStandardErrorThrownInline(
            com.vmware.vapi.bindings.client.AsyncCallback<Void> callback);

    /**
     * Callback form with a config. The failure delivered here is the RuntimeException, not
     * NotFound.
     */
    void testStandardErrorThrownInline(
            com.vmware.vapi.bindings.client.AsyncCallback<Void> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /*
     * Test handling of general exceptions that occur in the async callback handler.
     * Remote runtime sends an ok response containing an empty MethodResult.
     * The response is handled inline in the transport thread. A RuntimeException is thrown by the
     * async callback.
     *
     * Local runtime raises a com.vmware.vapi.std.errors.InternalServerError error and returns it
     * to the caller.
     */
    void testUnknownRuntimeException();

    /**
     * The InternalServerError comes from a RuntimeException in the local callback handler. The
     * remote response itself is OK.
     */
    void testUnknownRuntimeException(
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test handling of general exceptions that occur in the async callback handler.
     * Remote runtime sends an ok response containing an empty MethodResult.
     * The response is handled inline in the transport thread. A RuntimeException is thrown by the
     * async callback.
     *
     * Local runtime raises a com.vmware.vapi.std.errors.InternalServerError error and returns it
     * to the caller.
     */
    void testUnknownRuntimeException(
            com.vmware.vapi.bindings.client.AsyncCallback<Void> callback);

    /**
     * This is the callback whose RuntimeException the test provokes. It is typed Void since the
     * remote result is empty.
     */
    void testUnknownRuntimeException(
            com.vmware.vapi.bindings.client.AsyncCallback<Void> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test handling of general exceptions that occur in the async callback handler.
     * Remote runtime sends an ok response containing an empty MethodResult.
     * The response is handled inline in the transport thread. A RuntimeException is thrown by the
     * async callback.
     *
     * Local runtime raises a com.vmware.vapi.std.errors.InternalServerError error and returns it
     * to the caller.
     */
    void testUnknownRuntimeExceptionInline();

    /**
     * Inline counterpart with a config. The remote result is still an empty OK.
     */
    void testUnknownRuntimeExceptionInline(
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test handling of general exceptions that occur in the async callback handler.
     * Remote runtime sends an ok response containing an empty MethodResult.
     * The response is handled inline in the transport thread. A RuntimeException is thrown by the
     * async callback.
     *
     * Local runtime raises a com.vmware.vapi.std.errors.InternalServerError error and returns it
     * to the caller.
     */
    void testUnknownRuntimeExceptionInline(
            com.vmware.vapi.bindings.client.AsyncCallback<Void> callback);

    /**
     * Callback form with a config. The callback throws while running on the transport thread.
     */
    void testUnknownRuntimeExceptionInline(
            com.vmware.vapi.bindings.client.AsyncCallback<Void> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test handling of general exceptions that occur in the async callback handler.
     * Remote runtime sends an ok response containing an empty MethodResult.
     * The response is handled inline in the transport thread. A RuntimeException is thrown by the
     * async callback.
     *
     * Local runtime raises a com.vmware.vapi.std.errors.InternalServerError error and returns it
     * to the caller. The exception thrown inside the callback must propagate to the transport
     * thread.
     */
    void testUnknownRuntimeExceptionThrownInline();

    /**
     * This differs from testUnknownRuntimeExceptionInline in that the callback's exception must
     * also reach the transport thread.
     */
    void testUnknownRuntimeExceptionThrownInline(
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test handling of general exceptions that occur in the async callback handler.
     * Remote runtime sends an ok response containing an empty MethodResult.
     * The response is handled inline in the transport thread. A RuntimeException is thrown by the
     * async callback.
     *
     * Local runtime raises a com.vmware.vapi.std.errors.InternalServerError error and returns it
     * to the caller. The exception thrown inside the callback must propagate to the transport
     * thread.
     */
    void testUnknownRuntimeExceptionThrownInline(
            com.vmware.vapi.bindings.client.AsyncCallback<Void> callback);

    /**
     * Callback form with a config. The exception it throws must not be swallowed before the
     * transport thread.
     */
    void testUnknownRuntimeExceptionThrownInline(
            com.vmware.vapi.bindings.client.AsyncCallback<Void> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test retrieving the correct activation id on the local runtime.
     * Remote runtime sends a method result with an OperationResult containing a unique identifier.
     * It, then, sends an empty progress to that operation. Written data is checked by the test.
     *
     * Local runtime extracts the unique identifier of the operation from the received OperationResult
     * and returns this identifier to the caller.
     */
    String testActivationId();

    /**
     * The returned String is the operation's unique identifier, taken from the OperationResult
     * rather than from a MethodResult value.
     */
    String testActivationId(
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test retrieving the correct activation id on the local runtime.
     * Remote runtime sends a method result with an OperationResult containing a unique identifier.
     * It, then, sends an empty progress to that operation. Written data is checked by the test.
     *
     * Local runtime extracts the unique identifier of the operation from the received OperationResult
     * and returns this identifier to the caller.
     */
    void testActivationId(
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback);

    /**
     * Callback form with a config. The callback receives the activation identifier.
     */
    void testActivationId(
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test retrieving the correct application_data on the local runtime.
     * Remote runtime sends a method result with an OperationResult containing an application data
     * field. Written data is checked by the test. It, then, sends a method result containing an
     * input string. Data written in the OperationResult and in the MethodResult is checked by
     * the test.
     *
     * Local runtime extracts the application data from the received OperationResult and adds it
     * to the application_data field of the built OperationResult. It returns the string received
     * in the MethodResult to the caller.
     */
    String testApplicationData(
            String data);

    /**
     * Two values are involved: application data in the OperationResult and the input string in the
     * MethodResult. Only the string is returned.
     */
    String testApplicationData(
            String data,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test retrieving the correct application_data on the local runtime.
     * Remote runtime sends a method result with an OperationResult containing an application data
     * field. Written data is checked by the test. It, then, sends a method result containing an
     * input string. Data written in the OperationResult and in the MethodResult is checked by
     * the test.
     *
     * Local runtime extracts the application data from the received OperationResult and adds it
     * to the application_data field of the built OperationResult. It returns the string received
     * in the MethodResult to the caller.
     */
    void testApplicationData(
            String data,
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback);

    /**
     * Callback form with a config. The callback receives the MethodResult string, not the
     * application data.
     */
    void testApplicationData(
            String data,
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test that progress messages are correctly propagated to the callback.
     * Remote runtime sends a communication ID to the test. It, then, sends 10 progress messages,
     * each containing a number between 0 and 10, increasing by 0.1 per message, in the order 1, 0,
     * 2, 3, 4, 5, 6, 7, 8, 9. A progress of 10 message containing an input string is, then, sent.
     * When a progress with a percentage of 1 is expected to be received via the
     * received_percentage callback function, the function waits for the test to deliver an event.
     * The same applies to progress of 6. All progress messages are checked by the test.
     *
     * Local runtime reads from the application_data field and delegates all received progress
     * messages to the callback function. The callback in turn sends an event when it receives a
     * progress of 1 or 6. Returns the received input string to the caller.
     */
    String testProgressUpdates(
            String data);

    /**
     * This blocking form has no callback parameter, so it only returns the final string and cannot
     * observe individual progress messages.
     */
    String testProgressUpdates(
            String data,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test that progress messages are correctly propagated to the callback.
     * Remote runtime sends a communication ID to the test. It, then, sends 10 progress messages,
     * each containing a number between 0 and 10, increasing by 0.1 per message, in the order 1, 0,
     * 2, 3, 4, 5, 6, 7, 8, 9. A progress of 10 message containing an input string is, then, sent.
     * When a progress with a percentage of 1 is expected to be received via the
     * received_percentage callback function, the function waits for the test to deliver an event.
     * The same applies to progress of 6. All progress messages are checked by the test.
     *
     * Local runtime reads from the application_data field and delegates all received progress
     * messages to the callback function. The callback in turn sends an event when it receives a
     * progress of 1 or 6. Returns the received input string to the caller.
     */
    void testProgressUpdates(
            String data,
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback);

    /**
     * Progress 1 arrives before 0 in the remote sequence, so a callback must not assume the values
     * increase.
     */
    void testProgressUpdates(
            String data,
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test that calling setResult and throwing an exception inline causes an exception.
     * Remote runtime sends a unique identifier. It, then, sends an ok result containg an input
     * string and expects a cancel response and for its channel to be closed. An exception must
     * propagate to the transport thread.
     *
     * Local runtime calls setResult and throws an exception containing an "unchecked exception"
     * string.
     */
    String testSetResultAndThrowInline();

    /**
     * Completion here is not a normal result. The remote side expects a cancel response and a
     * closed channel.
     */
    String testSetResultAndThrowInline(
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test that calling setResult and throwing an exception inline causes an exception.
     * Remote runtime sends a unique identifier. It, then, sends an ok result containg an input
     * string and expects a cancel response and for its channel to be closed. An exception must
     * propagate to the transport thread.
     *
     * Local runtime calls setResult and throws an exception containing an "unchecked exception"
     * string.
     */
    void testSetResultAndThrowInline(
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback);

    /**
     * Callback form with a config for the setResult-then-throw case.
     */
    void testSetResultAndThrowInline(
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test calling setResult twice with a result of ok.
     * Remote runtime sends a unique identifier. It, then, sends an ok result containing an input
     * string and expects a cancel response and for its channel to be closed.
     *
     * Local runtime calls setResult twice, both times with an ok result containing an input string.
     * This should cause an error and return an error result with an internal server error.
     */
    String testMultipleSetResultInline();

    /**
     * Only one completion can stand. The second setResult turns the outcome into an internal
     * server error.
     */
    String testMultipleSetResultInline(
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test calling setResult twice with a result of ok.
     * Remote runtime sends a unique identifier. It, then, sends an ok result containing an input
     * string and expects a cancel response and for its channel to be closed.
     *
     * Local runtime calls setResult twice, both times with an ok result containing an input string.
     * This should cause an error and return an error result with an internal server error.
     */
    void testMultipleSetResultInline(
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback);

    /**
     * Callback form with a config for the double setResult case.
     */
    void testMultipleSetResultInline(
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test calling setResult after setError.
     * Remote runtime sends a unique identifier. It, then, sends an ok result containing an input
     * string and expects a cancel response and for its channel to be closed.
     *
     * Local runtime calls setResult twice, once with an error result containing an internal server
     * error and once with an ok result containing an input string. This should cause an error and
     * return an error result with an internal server error.
     */
    String testSetResultAndSetErrorInline();

    /**
     * Blocking form with a config. Mixing an error result and an OK result ends in an internal
     * server error.
     */
    String testSetResultAndSetErrorInline(
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test calling setResult after setError.
     * Remote runtime sends a unique identifier. It, then, sends an ok result containing an input
     * string and expects a cancel response and for its channel to be closed.
     *
     * Local runtime calls setResult twice, once with an error result containing an internal server
     * error and once with an ok result containing an input string. This should cause an error and
     * return an error result with an internal server error.
     */
    void testSetResultAndSetErrorInline(
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback);

    /**
     * Callback form with a config for the error-then-OK completion case.
     */
    void testSetResultAndSetErrorInline(
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test that calling setError and throwing an exception causes only an exception.
     * Remote runtime sends a unique identifier. It, then, sends an ok result containg an input
     * string and expects a cancel response and for its channel to be closed. An exception must
     * propagate to the transport thread.
     *
     * Local runtime calls setError and throws an exception containing an "unchecked exception"
     * string.
     */
    String testSetErrorAndThrowInline();

    /**
     * Only the exception should result. The earlier setError must not also be delivered.
     */
    String testSetErrorAndThrowInline(
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test that calling setError and throwing an exception causes only an exception.
     * Remote runtime sends a unique identifier. It, then, sends an ok result containg an input
     * string and expects a cancel response and for its channel to be closed. An exception must
     * propagate to the transport thread.
     *
     * Local runtime calls setError and throws an exception containing an "unchecked exception"
     * string.
     */
    void testSetErrorAndThrowInline(
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback);

    /**
     * Callback form with a config for the setError-then-throw case.
     */
    void testSetErrorAndThrowInline(
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test that calling setError twice results is an error containing an error.
     * Remote runtime sends a unique identifier. It, then, sends an ok result containg an input
     * string and expects a cancel response and for its channel to be closed. An exception must
     * propagate to the transport thread.
     *
     * Local runtime calls setError twice, both with an error result containing an
     * internal server error.This should cause an error and return an internal server error.
     */
    String testMultipleSetErrorInline();

    /**
     * Two error completions still produce a single internal server error, not two.
     */
    String testMultipleSetErrorInline(
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test that calling setError twice results is an error containing an error.
     * Remote runtime sends a unique identifier. It, then, sends an ok result containg an input
     * string and expects a cancel response and for its channel to be closed. An exception must
     * propagate to the transport thread.
     *
     * Local runtime calls setError twice, both with an error result containing an
     * internal server error.This should cause an error and return an internal server error.
     */
    void testMultipleSetErrorInline(
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback);

    /**
     * Callback form with a config for the double setError case.
     */
    void testMultipleSetErrorInline(
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test that calling setResult after setError causes an expection.
     * Remote runtime sends a unique identifier. It, then, sends an ok result containg an input
     * string and expects a cancel response and for its channel to be closed. An exception must
     * propagate to the transport thread.
     *
     * Local runtime calls setError and throws an exception containing an "unchecked exception"
     * string.
     */
    String testSetErrorAndSetResultInline();

    /**
     * Blocking form with a config. The remote side expects a cancel response and a closed channel.
     */
    String testSetErrorAndSetResultInline(
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test that calling setResult after setError causes an expection.
     * Remote runtime sends a unique identifier. It, then, sends an ok result containg an input
     * string and expects a cancel response and for its channel to be closed. An exception must
     * propagate to the transport thread.
     *
     * Local runtime calls setError and throws an exception containing an "unchecked exception"
     * string.
     */
    void testSetErrorAndSetResultInline(
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback);

    /**
     * Callback form with a config for the setError-then-setResult case.
     */
    void testSetErrorAndSetResultInline(
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test that setting a null result returns an unknown error on the remote runtime.
     * Remote runtime sends an ok MethodResult containing a null result. The test expects
     * an unknown error OperationResult.
     *
     * Local runtime reads the null result of the MethodResult and makes sure that this results is
     * an IllegalArgumentException.
     */
    String testNullResult(
            String data);

    /**
     * A null OK result is reported locally as IllegalArgumentException and remotely as an unknown
     * error.
     */
    String testNullResult(
            String data,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test that setting a null result returns an unknown error on the remote runtime.
     * Remote runtime sends an ok MethodResult containing a null result. The test expects
     * an unknown error OperationResult.
     *
     * Local runtime reads the null result of the MethodResult and makes sure that this results is
     * an IllegalArgumentException.
     */
    void testNullResult(
            String data,
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback);

    /**
     * Callback form with a config for the null-result case.
     */
    void testNullResult(
            String data,
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test that setting a null error reuslts in an exception.
     * Calling setError with a null error should result in an exception.
     */
    String testNullException(
            String data);

    /**
     * Passing null to setError must itself raise an exception rather than complete the call.
     */
    String testNullException(
            String data,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /*
     * Test that setting a null error reuslts in an exception.
     * Calling setError with a null error should result in an exception.
     */
    void testNullException(
            String data,
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback);

    /**
     * Callback form with a config for the null-error case.
     */
    void testNullException(
            String data,
            com.vmware.vapi.bindings.client.AsyncCallback<String> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);

}
