package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.test.errors.custom.CustomError;

import java.util.List;

/**
 * This interface provides methods to implement
 * com.vmware.vapi.test.errors.custom_error_service asynchronously.
 *
 * <p>Sync and async stub for a service with some operations throwing
 * standard and application specific errors.
 */
public interface CustomErrorServiceProvider
extends
        Service,
        CustomErrorServiceTypes {

    /**
     * Dummy method
     *
     * @param ctx
     *            Invocation context for the request
     */
    public void method(AsyncContext<Void> ctx);

    /**
     * Echo a custom error object.
     *
     * @param input
     *            custom error object to be echoed.
     * @param ctx
     *            Invocation context for the request
     */
    public void echoCustomError(CustomError input,
                                AsyncContext<CustomError> ctx);

    /**
     * Echo a list of custom error objects.
     *
     * @param input
     *            list of custom error objects to be echoed.
     * @param ctx
     *            Invocation context for the request
     */
    public void echoCustomErrorList(List<CustomError> input,
                                AsyncContext<List<CustomError>> ctx);

    /**
     * Test for error that is included in the Standard errors and using
     * as a return of this operation.
     *
     * @param input
     *            optional custom error object.
     * @param ctx
     *            Invocation context for the request
     */
    public void testStandardErrorOptional(CustomError input,
                                AsyncContext<CustomError> ctx);

}
