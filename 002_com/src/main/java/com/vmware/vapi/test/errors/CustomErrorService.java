package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.test.errors.custom.CustomError;

import java.util.List;

/**
 * This interface provides sync and async methods to call
 * com.vmware.vapi.test.errors.custom_error_service.
 *
 * <p>Sync and async stub for a service with some operations throwing
 * standard and application specific errors.
 */
public interface CustomErrorService
extends
        Service,
        CustomErrorServiceTypes {

    /**
     * Dummy method
     *
     */
    public void method();

    /**
     * Dummy method
     *
     * @param invocationConfig
     *            Client configuration used for the method invocation.
     */
    public void method(InvocationConfig invocationConfig);

    /**
     * Dummy method
     *
     * @param callback
     *            Callback that will be called to report the result or the error from
     *            the method invocation.
     */
    public void method(AsyncCallback<Void> callback);

    /**
     * Dummy method
     *
     * @param callback
     *            Callback that will be called to report the result or the error from
     *            the method invocation.
     * @param invocationConfig
     *            Client configuration used for the method invocation.
     */
    public void method(AsyncCallback<Void> callback,
                       InvocationConfig invocationConfig);

    /**
     * Echo a custom error object.
     *
     * @param input
     *            custom error object to be echoed.
     * @return com.vmware.vapi.test.errors.custom.CustomError
     */
    public CustomError echoCustomError(CustomError input);

    /**
     * Echo a custom error object.
     *
     * @param input
     *            custom error object to be echoed.
     * @param invocationConfig
     *            Client configuration used for the method invocation.
     * @return com.vmware.vapi.test.errors.custom.CustomError
     */
    public CustomError echoCustomError(CustomError input,
                                    InvocationConfig invocationConfig);

    /**
     * Echo a custom error object.
     *
     * @param input
     *            custom error object to be echoed.
     * @param callback
     *            Callback that will be called to report the result or the error from
     *            the method invocation.
     */
    public void echoCustomError(CustomError input,
                                    AsyncCallback<CustomError> callback);

    /**
     * Echo a custom error object.
     *
     * @param input
     *            custom error object to be echoed.
     * @param callback
     *            Callback that will be called to report the result or the error from
     *            the method invocation.
     * @param invocationConfig
     *            Client configuration used for the method invocation.
     */
    public void echoCustomError(CustomError input,
                                    AsyncCallback<CustomError> callback,
                                    InvocationConfig invocationConfig);

    /**
     * Echo a list of custom error objects.
     *
     * @param input
     *            list of custom error objects to be echoed.
     * @return List&lt;com.vmware.vapi.test.errors.custom.CustomError&gt;
     */
    public List<CustomError> echoCustomErrorList(List<CustomError> input);

    /**
     * Echo a list of custom error objects.
     *
     * @param input
     *            list of custom error objects to be echoed.
     * @param invocationConfig
     *            Client configuration used for the method invocation.
     * @return List&lt;com.vmware.vapi.test.errors.custom.CustomError&gt;
     */
    public List<CustomError> echoCustomErrorList(List<CustomError> input,
                                    InvocationConfig invocationConfig);

    /**
     * Echo a list of custom error objects.
     *
     * @param input
     *            list of custom error objects to be echoed.
     * @param callback
     *            Callback that will be called to report the result or the error from
     *            the method invocation.
     */
    public void echoCustomErrorList(List<CustomError> input,
                                    AsyncCallback<List<CustomError>> callback);

    /**
     * Echo a list of custom error objects.
     *
     * @param input
     *            list of custom error objects to be echoed.
     * @param callback
     *            Callback that will be called to report the result or the error from
     *            the method invocation.
     * @param invocationConfig
     *            Client configuration used for the method invocation.
     */
    public void echoCustomErrorList(List<CustomError> input,
                                    AsyncCallback<List<CustomError>> callback,
                                    InvocationConfig invocationConfig);

    /**
     * Test for error that is included in the Standard errors and using
     * as a return of this operation.
     *
     * @param input
     *            optional custom error object.
     * @return com.vmware.vapi.test.errors.custom.CustomError, may be {@code null}
     */
    public CustomError testStandardErrorOptional(CustomError input);

    /**
     * Test for error that is included in the Standard errors and using
     * as a return of this operation.
     *
     * @param input
     *            optional custom error object.
     * @param invocationConfig
     *            Client configuration used for the method invocation.
     * @return com.vmware.vapi.test.errors.custom.CustomError, may be {@code null}
     */
    public CustomError testStandardErrorOptional(CustomError input,
                                    InvocationConfig invocationConfig);

    /**
     * Test for error that is included in the Standard errors and using
     * as a return of this operation.
     *
     * @param input
     *            optional custom error object.
     * @param callback
     *            Callback that will be called to report the result or the error from
     *            the method invocation.
     */
    public void testStandardErrorOptional(CustomError input,
                                    AsyncCallback<CustomError> callback);

    /**
     * Test for error that is included in the Standard errors and using
     * as a return of this operation.
     *
     * @param input
     *            optional custom error object.
     * @param callback
     *            Callback that will be called to report the result or the error from
     *            the method invocation.
     * @param invocationConfig
     *            Client configuration used for the method invocation.
     */
    public void testStandardErrorOptional(CustomError input,
                                    AsyncCallback<CustomError> callback,
                                    InvocationConfig invocationConfig);

}
