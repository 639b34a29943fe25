/*
 * Front servlet for the REST endpoint: it asks requestDispatcher for the servlet that serves a
 * request, runs it, and turns failures into responses through the vAPI request handler. A
 * RestException, ServletException or IOException is written with writeException, and the async
 * context is then completed if one was started. An ApiError is written as an error MethodResult.
 * Other runtime exceptions are not caught here.
 */
package com.vmware.vapi.rest;

import com.vmware.vapi.bindings.ApiError;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.rest.dispatch.impl.VApiRequestHandler;
import com.vmware.vapi.rest.log.Logger;

import java.io.IOException;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;

/**
 * Exception-translation aware main servlet.
 */
public class RestMainServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = Logger.get(RestMainServlet.class);
    private RestExceptionRequestDispatcher requestDispatcher;
    private VApiRequestHandler handler;

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        try {
            Servlet servletToExecute = requestDispatcher.dispatch(req);
            LOGGER.trace("Executing servlet: {0}...", servletToExecute);
            servletToExecute.service(req, resp);
            LOGGER.trace("Processing finished successfully...");
        } catch (RestException ex) {
            LOGGER.debug(ex, "Failed to process request.");
            handler.writeException(req, resp, ex);
            finishRequest(req);
        } catch (ApiError e) {
            LOGGER.trace(e, "Application error while processing request.");
            ErrorValue ev = (ErrorValue) e._getDataValue();
            MethodResult result = new MethodResult(null, ev);
            handler.writeResponse(req, resp, result, null);
        } catch (ServletException | IOException ex) {
            LOGGER.error(ex, "Failed to process request.");
            handler.writeException(req, resp, ex);
            finishRequest(req);
        }
    }

    @Required
    public void setRequestDispatcher(RestExceptionRequestDispatcher requestDispatcher) {
        this.requestDispatcher = requestDispatcher;
    }

    @Required
    public void setVApiRequestHandler(VApiRequestHandler handler) {
        this.handler = handler;
    }

    /**
     * Completes the async context only when one was started, so a synchronous request, where
     * getAsyncContext would throw IllegalStateException, is left alone.
     */
    private void finishRequest(HttpServletRequest httpRequest) {
        if (httpRequest.isAsyncStarted()) {
            LOGGER.trace("Finishing request.");
            httpRequest.getAsyncContext().complete();
        }
    }
}
