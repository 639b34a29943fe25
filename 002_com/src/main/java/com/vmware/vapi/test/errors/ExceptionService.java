package com.vmware.vapi.test.errors;

import java.util.List;

/**
 * Interface definition for exception_service service.
 */
public interface ExceptionService
        extends com.vmware.vapi.bindings.Service, ExceptionServiceTypes {

    /** 
     * @param input Input.
     * @return information about ApiError
     */
    com.vmware.vapi.bindings.ApiError echoException(
        com.vmware.vapi.bindings.ApiError input);

    /**
     * @param input Input.
     * @param ctx invocation context
     * @return information about ApiError
     */
    com.vmware.vapi.bindings.ApiError echoException(
        com.vmware.vapi.bindings.ApiError input, com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /** 
     * @param input Input.
     * @param callback callback
     */
    void echoException(
        com.vmware.vapi.bindings.ApiError input,
        com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.bindings.ApiError> callback);

    /**
     * @param input Input.
     * @param callback callback
     * @param ctx invocation context
     */
    void echoException(
        com.vmware.vapi.bindings.ApiError input,
        com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.bindings.ApiError> callback, 
        com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /** 
     * @param input Input.
     * @return information about ApiError
     */
    com.vmware.vapi.bindings.ApiError echoExceptionOptional(
        com.vmware.vapi.bindings.ApiError input);

    /**
     * @param input Input.
     * @param ctx invocation context
     * @return information about ApiError
     */
    com.vmware.vapi.bindings.ApiError echoExceptionOptional(
        com.vmware.vapi.bindings.ApiError input, com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /** 
     * @param input Input.
     * @param callback callback
     */
    void echoExceptionOptional(
        com.vmware.vapi.bindings.ApiError input,
        com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.bindings.ApiError> callback);

    /**
     * @param input Input.
     * @param callback callback
     * @param ctx invocation context
     */
    void echoExceptionOptional(
        com.vmware.vapi.bindings.ApiError input,
        com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.bindings.ApiError> callback, 
        com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /** 
     * @param input Input.
     * @return list of information about ApiError
     */
    List<com.vmware.vapi.bindings.ApiError> echoExceptionList(
        List<com.vmware.vapi.bindings.ApiError> input);

    /**
     * @param input Input.
     * @param ctx invocation context
     * @return list of information about ApiError
     */
    List<com.vmware.vapi.bindings.ApiError> echoExceptionList(
        List<com.vmware.vapi.bindings.ApiError> input, com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /** 
     * @param input Input.
     * @param callback callback
     */
    void echoExceptionList(
        List<com.vmware.vapi.bindings.ApiError> input,
        com.vmware.vapi.bindings.client.AsyncCallback<List<com.vmware.vapi.bindings.ApiError>> callback);

    /**
     * @param input Input.
     * @param callback callback
     * @param ctx invocation context
     */
    void echoExceptionList(
        List<com.vmware.vapi.bindings.ApiError> input,
        com.vmware.vapi.bindings.client.AsyncCallback<List<com.vmware.vapi.bindings.ApiError>> callback, 
        com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /** 
     * @param input Input.
     * @return com.vmware.vapi.test.errors.custom.CustomException
     */
    com.vmware.vapi.test.errors.custom.CustomException echoCustomException(
        com.vmware.vapi.test.errors.custom.CustomException input);

    /**
     * @param input Input.
     * @param ctx invocation context
     * @return com.vmware.vapi.test.errors.custom.CustomException
     */
    com.vmware.vapi.test.errors.custom.CustomException echoCustomException(
        com.vmware.vapi.test.errors.custom.CustomException input, com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /** 
     * @param input Input.
     * @param callback callback
     */
    void echoCustomException(
        com.vmware.vapi.test.errors.custom.CustomException input,
        com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.test.errors.custom.CustomException> callback);

    /**
     * @param input Input.
     * @param callback callback
     * @param ctx invocation context
     */
    void echoCustomException(
        com.vmware.vapi.test.errors.custom.CustomException input,
        com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.test.errors.custom.CustomException> callback, 
        com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /** 
     * @param input Input.
     * @return <a href="ExceptionServiceTypes.ExceptionStruct.html">ExceptionServiceTypes.ExceptionStruct</a>
     */
    ExceptionServiceTypes.ExceptionStruct echoExceptionStruct(
        ExceptionServiceTypes.ExceptionStruct input);

    /**
     * @param input Input.
     * @param ctx invocation context
     * @return <a href="ExceptionServiceTypes.ExceptionStruct.html">ExceptionServiceTypes.ExceptionStruct</a>
     */
    ExceptionServiceTypes.ExceptionStruct echoExceptionStruct(
        ExceptionServiceTypes.ExceptionStruct input, com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /** 
     * @param input Input.
     * @param callback callback
     */
    void echoExceptionStruct(
        ExceptionServiceTypes.ExceptionStruct input,
        com.vmware.vapi.bindings.client.AsyncCallback<ExceptionServiceTypes.ExceptionStruct> callback);

    /**
     * @param input Input.
     * @param callback callback
     * @param ctx invocation context
     */
    void echoExceptionStruct(
        ExceptionServiceTypes.ExceptionStruct input,
        com.vmware.vapi.bindings.client.AsyncCallback<ExceptionServiceTypes.ExceptionStruct> callback, 
        com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /** 
     * @param input Input.
     */
    void reportCustomException(
        com.vmware.vapi.test.errors.custom.CustomException input);

    /**
     * @param input Input.
     * @param ctx invocation context
     */
    void reportCustomException(
        com.vmware.vapi.test.errors.custom.CustomException input, com.vmware.vapi.bindings.client.InvocationConfig ctx);


    /** 
     * @param input Input.
     * @param callback callback
     */
    void reportCustomException(
        com.vmware.vapi.test.errors.custom.CustomException input,
        com.vmware.vapi.bindings.client.AsyncCallback<Void> callback);

    /**
     * @param input Input.
     * @param callback callback
     * @param ctx invocation context
     */
    void reportCustomException(
        com.vmware.vapi.test.errors.custom.CustomException input,
        com.vmware.vapi.bindings.client.AsyncCallback<Void> callback, 
        com.vmware.vapi.bindings.client.InvocationConfig ctx);

            
}
