package com.vmware.vapi.rest;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.rest.dispatch.impl.VApiRequestHandler;
import com.vmware.vapi.rest.log.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Asynchronous response processing for vAPI REST protocol.
 * This writes the response to the request output itself.
 */
public class RestProgressAsyncHandle extends AsyncHandle<MethodResult> {

    private static final Logger LOGGER = Logger.get(RestProgressAsyncHandle.class);
    /*
     * The request data (IDs, ASYNC context etc.)
     */
    private final String operationId;
    private final VApiRequestHandler apiRequestHandler;
    private final HttpServletRequest httpRequest;
    private final HttpServletResponse httpResponse;
    private final String rootContext;

    /*
     * Operation status
     */
    private volatile boolean isCompleted;

    /**
     * Initializes object with all required information about current Asynchronous call.
     */
    public RestProgressAsyncHandle(String operationId,
            VApiRequestHandler apiRequestHandler,
            HttpServletRequest httpRequest,
            HttpServletResponse httpResponse,
            String rootContext) {
        this.operationId = operationId;
        this.apiRequestHandler = apiRequestHandler;
        this.httpRequest = httpRequest;
        this.httpResponse = httpResponse;
        this.rootContext = rootContext;
        LOGGER.trace("RestProgressAsyncHandle for operation {0}", operationId);
    }

    /**
     * Synchronized with setResult and setError, so progress can never be written after or
     * interleaved with the final response.
     */
    @Override
    public synchronized void updateProgress(DataValue progress) {
        LOGGER.trace("UpdateProgress = {0} for operation {1}", progress, operationId);
        // Once completed, the response is finished and further progress is only logged and
        // dropped.
        if (!isCompleted) {
            apiRequestHandler.writeProgress(httpRequest, httpResponse, progress);
        } else {
            LOGGER.warn("Attempt to write progress {0} for completed operation {1}",
                    progress, operationId);
        }
    }

    /**
     * Write the result of asynchronous operation to the servlet response output stream immediately
     * if the operation has completed normally.
     */
    @Override
    public synchronized void setResult(MethodResult result) {
        // Whichever of setResult and setError runs first produces the response. Later calls are
        // only logged.
        if (!isCompleted) {
            try {
                // Passes the root context only for results. Errors are written without it.
                apiRequestHandler.writeResponse(httpRequest, httpResponse, result, rootContext);
            } finally {
                // Completes the async context and marks the handle done even if writing throws.
                // The request is never left open, and no second write is attempted.
                httpRequest.getAsyncContext().complete();
                isCompleted = true;
            }
        } else {
            LOGGER.warn("Attempt to write result {0} for completed operation {1}",
                    result, operationId);
        }
    }

    /**
     * Write exception to the servlet response output stream immediately if the operation has
     * completed exceptionally.
     */
    @Override
    public synchronized void setError(RuntimeException error) {
        if (!isCompleted) {
            try {
                apiRequestHandler.writeException(httpRequest, httpResponse, error);
            } finally {
                // Same rule as setResult: completion and the completed flag are set even when
                // writing the exception fails.
                httpRequest.getAsyncContext().complete();
                isCompleted = true;
            }
        } else {
            LOGGER.warn("Attempt to write exception {0} for completed operation {1}",
                    error, operationId);
        }
    }
}
