/*
 * Handles each REST request by wrapping it in an EndpointHttpRequest, asking the injected
 * RequestDispatcher which servlet should serve it, and calling that servlet. If dispatching or the
 * called servlet fails with a RestException, ServletException or IOException, the injected
 * ErrorHandler writes the response, and any async processing already started on the request is
 * completed. Both collaborators are injected through required setters and must be set before the
 * first request.
 */
package com.vmware.vapi.endpoint.servlet.rest;

import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.request.EndpointHttpRequest;
import com.vmware.vapi.rest.RequestDispatcher;
import com.vmware.vapi.rest.RestException;
import com.vmware.vapi.rest.dispatch.impl.ErrorHandler;

import java.io.IOException;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;

public class RestMainServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = Logger.get(
            RestMainServlet.class);

    private ErrorHandler errorHandler;

    private RequestDispatcher requestDispatcher;

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {

        // Wrapping happens before the try block, so an IOException thrown while building the
        // wrapper goes straight to the container and skips the error handler.
        final EndpointHttpRequest httpRequest = wrapHttpRequest(req);

        try {
            final Servlet servletToExecute = requestDispatcher.dispatch(httpRequest);

            LOGGER.trace("Executing servlet: {0}...", servletToExecute);

            // Call dispatched service
            servletToExecute.service(httpRequest, resp);

            LOGGER.trace("Processing finished successfully...");
            // Only the successful path clears the wrapped request's body. The failure paths below
            // complete async processing instead.
            httpRequest.clearBody();
        } catch (RestException ex) {
            // A RestException is logged at debug level only, while the servlet and I/O failures
            // below are logged as errors. All three go through the same error handler.
            LOGGER.debug(ex, "Failed to process request.");

            errorHandler.service(httpRequest, resp, ex);

            // If the failed servlet had already switched the request to async mode, this completes
            // it so the request does not stay open.
            finishRequest(httpRequest);
        } catch (ServletException e) {
            LOGGER.error(e, "Failed to process request.");
            errorHandler.service(httpRequest, resp, e);

            finishRequest(httpRequest);
        } catch (IOException e) {
            LOGGER.error(e, "Failed to process request.");
            errorHandler.service(httpRequest, resp, e);

            finishRequest(httpRequest);
        }
    }

    /**
     * This is a package-private, overridable factory for the request wrapper. Any IOException from
     * the wrapper's constructor propagates to the caller.
     */
    EndpointHttpRequest wrapHttpRequest(HttpServletRequest req) throws IOException {
        return new EndpointHttpRequest(req);
    }

    /**
     * This does nothing for a request that never started async processing.
     */
    private void finishRequest(HttpServletRequest httpRequest) {
        if (httpRequest.isAsyncStarted()) {
            LOGGER.trace("Finishing request.");
            httpRequest.getAsyncContext().complete();
        }
    }

    @Required
    public void setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Required
    public void setRequestDispatcher(RequestDispatcher requestDispatcher) {
        this.requestDispatcher = requestDispatcher;
    }
}
