package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.ApiError;
import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.test.errors.custom.CustomException;

import java.util.List;

/**
 * Interface for ExceptionService
 */
public interface ExceptionServiceProvider extends Service, ExceptionServiceTypes {

    /**
     * Test echo_exception operation.
     *
     * @param input sent to the server
     * @param _ctx AsyncContext instance that provides contextual information for this call to the service or the different
     *            client types methods. Should be called with the operation result if there was no error during the
     *            operation, or an error was thrown during the operation.
    */
    public void echoException(ApiError input, AsyncContext<ApiError> _ctx);

    /**
     * Test echo_exception_optional operation.
     *
     * @param input sent to the server
     * @param _ctx AsyncContext instance that provides contextual information for this call to the service or the different
     *            client types methods. Should be called with the operation result if there was no error during the
     *            operation, or an error was thrown during the operation.
    */
    public void echoExceptionOptional(ApiError input, AsyncContext<ApiError> _ctx);

    /**
     * Test echo_exception_list operation.
     *
     * @param input sent to the server
     * @param _ctx AsyncContext instance that provides contextual information for this call to the service or the different
     *            client types methods. Should be called with the operation result if there was no error during the
     *            operation, or an error was thrown during the operation.
    */
    public void echoExceptionList(List<ApiError> input, AsyncContext<List<ApiError>> _ctx);

    /**
     * Test echo_custom_exception operation.
     *
     * @param input sent to the server
     * @param _ctx AsyncContext instance that provides contextual information for this call to the service or the different
     *            client types methods. Should be called with the operation result if there was no error during the
     *            operation, or an error was thrown during the operation.
    */
    public void echoCustomException(CustomException input, AsyncContext<CustomException> _ctx);

    /**
     * Test echo_exception_struct operation.
     *
     * @param input sent to the server
     * @param _ctx AsyncContext instance that provides contextual information for this call to the service or the different
     *            client types methods. Should be called with the operation result if there was no error during the
     *            operation, or an error was thrown during the operation.
    */
    public void echoExceptionStruct(ExceptionStruct input, AsyncContext<ExceptionStruct> _ctx);

    /**
     * Test report_custom_exception operation.
     *
     * @param input sent to the server
     * @param _ctx AsyncContext instance that provides contextual information for this call to the service or the different
     *            client types methods. Should be called with the operation result if there was no error during the
     *            operation, or an error was thrown during the operation.
    */
    public void reportCustomException(CustomException input, AsyncContext<Void> _ctx);
}
