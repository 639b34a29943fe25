package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.ApiError;
import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.test.errors.custom.CustomException;

import java.util.List;

/**
 * Service definition for the service ExceptionService.
 *
 */
public interface ExceptionServiceSyncProvider extends Service, ExceptionServiceTypes {

    /**
     * Echo the exception back to the client
     *
     * @param input The input exception
     * @param invocationContext The operation context for this method
     * @return The output exception
      */
    public ApiError echoException(
        ApiError input,
        InvocationContext invocationContext);
    /**
     * Echo the optional exception back to the client
     *
     * @param input The optional input exception
     * @param invocationContext The operation context for this method
     * @return The optional output exception
      */
    public ApiError echoExceptionOptional(
        ApiError input,
        InvocationContext invocationContext);
    /**
     * Echo the List of exception back to the client
     *
     * @param input The input exception
     * @param invocationContext The operation context for this method
     * @return The List of output exception
      */
    public List<ApiError> echoExceptionList(
        List<ApiError> input,
        InvocationContext invocationContext);
    /**
     * Echo the exception back to the client
     *
     * @param input The input exception
     * @param invocationContext The operation context for this method
     * @return The output exception
      */
    public CustomException echoCustomException(
        CustomException input,
        InvocationContext invocationContext);
    /**
     * Echo the exception back to the client
     *
     * @param input The input exception
     * @param invocationContext The operation context for this method
     * @return The output exception
      */
    public ExceptionStruct echoExceptionStruct(
        ExceptionStruct input,
        InvocationContext invocationContext);
    /**
     * Reported Exception Throwing method
     *
     * @param input The input exception
     * @param invocationContext The operation context for this method
      */
    public void reportCustomException(
        CustomException input,
        InvocationContext invocationContext);
}
