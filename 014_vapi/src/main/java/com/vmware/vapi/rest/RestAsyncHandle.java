/*
 * Bridges an asynchronous method invocation back to a suspended servlet request. When the
 * invocation finishes, VApiRequestHandler renders the result or error, and the request's async
 * context is completed. Progress updates are only logged. The request must already be in async
 * mode, because both completion paths call getAsyncContext.
 */
package com.vmware.vapi.rest;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.rest.dispatch.impl.VApiRequestHandler;
import com.vmware.vapi.rest.log.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Async handle that writes the method result or error to the HTTP response
 * and then completes the request's async context.
 */
public class RestAsyncHandle extends AsyncHandle<MethodResult> {

   private final static Logger LOGGER = Logger.get(RestAsyncHandle.class);

   private final String operationId;
   private final VApiRequestHandler apiRequestHandler;
   private final HttpServletRequest httpRequest;
   private final HttpServletResponse httpResponse;
   private final String rootContext;

   public RestAsyncHandle(String operationId,
                          VApiRequestHandler apiRequestHandler,
                          HttpServletRequest httpRequest,
                          HttpServletResponse httpResponse,
                          String rootContext) {
      this.rootContext = rootContext;
      this.operationId = operationId;
      this.apiRequestHandler = apiRequestHandler;
      this.httpRequest = httpRequest;
      this.httpResponse = httpResponse;

      LOGGER.trace("RestAsyncHandle for operation {0}", operationId);
   }

   @Override
   public void updateProgress(DataValue progress) {
      LOGGER.trace("UpdateProgress = {0} for operation {1}", progress, operationId);
   }

   /**
    * complete() sits in finally so the async request is ended even when writing the response
    * throws; otherwise the connection would stay open until the container's async timeout.
    */
   @Override
   public void setResult(MethodResult result) {
      try {
         apiRequestHandler.writeResponse(httpRequest, httpResponse, result, rootContext);
      } finally {
         httpRequest.getAsyncContext().complete();
      }
   }

   @Override
   public void setError(RuntimeException error) {
      // Works like setResult, but writes the exception instead of a result.
      try {
         apiRequestHandler.writeException(httpRequest, httpResponse, error);
      } finally {
         httpRequest.getAsyncContext().complete();
      }
   }
}
