/*
 * Routes each HTTP request to a servlet chosen by the injected dispatcher and runs it, turning
 * failures into error responses written through the handler. An ApiError is written as a
 * MethodResult holding only that error's data value. A ServletException or IOException is replaced
 * by a generic InternalServerError. Both setters supply the fields that service dereferences, so
 * both must be called before requests arrive. A started async context is completed after every
 * outcome.
 */
package com.vmware.vapi.rest;

import com.vmware.vapi.bindings.ApiError;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.marshalling.ErrorConverterUtil;
import com.vmware.vapi.rest.route.impl.VerbRequestHandler;
import com.vmware.vapi.std.errors.InternalServerError;

import java.io.IOException;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;

/**
 * Entry point for VAPI REST servlets. It finds and calls the appropriate
 * servlet to process the http request.
 */
public class VerbRestMainServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = Logger.get(VerbRestMainServlet.class);

    private ApiErrorRequestDispatcher requestDispatcher;
    private VerbRequestHandler handler;

    @Override
    protected void service(HttpServletRequest req,
            HttpServletResponse resp) throws ServletException, IOException {
        try {
            Servlet servletToExecute = requestDispatcher.dispatch(req);
            LOGGER.trace("Executing servlet: {0}...", servletToExecute);
            servletToExecute.service(req, resp);
            LOGGER.trace("Processing finished successfully...");
        } catch (ApiError e) {
            LOGGER.trace(e, "Application error while processing request.");
            // The cast relies on the error's data value being an ErrorValue; the MethodResult
            // carries no output, so the handler writes it as an error response.
            ErrorValue ev = (ErrorValue) e._getDataValue();
            MethodResult result = new MethodResult(null, ev);
            handler.writeResponse(req, resp, result, null);
        } catch (ServletException | IOException ex) {
            LOGGER.error(ex, "Failed to process request.");
            // The checked failure itself is only logged; the client gets an internal server error
            // built from the localized message key.
            InternalServerError e = new InternalServerError.Builder(ErrorConverterUtil
                            .fetchLocalizableMessages("com.vmware.vapi.rest.internalServerError")).build();
            ErrorValue ev = (ErrorValue) e._getDataValue();
            MethodResult result = new MethodResult(null, ev);
            handler.writeResponse(req, resp, result, null);
        } finally {
            // Running in finally completes an async cycle the executed servlet started, even when
            // an error response was written instead.
            finishRequest(req);
        }
    }

    @Required
    public void setRequestDispatcher(ApiErrorRequestDispatcher requestDispatcher) {
        this.requestDispatcher = requestDispatcher;
    }

    @Required
    public void setVApiRequestHandler(VerbRequestHandler handler) {
        this.handler = handler;
    }

    private void finishRequest(HttpServletRequest httpRequest) {
        // getAsyncContext throws IllegalStateException when no async cycle was started, so
        // synchronous requests are left untouched.
        if (httpRequest.isAsyncStarted()) {
            LOGGER.trace("Finishing request.");
            httpRequest.getAsyncContext().complete();
        }
    }
}
