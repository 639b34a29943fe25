/*
 * Servlet that lists the components of the REST endpoint. It validates the Accept header against
 * the Components type and builds the base URL from the request. It then fetches the component list
 * from the navigability service and serializes it to the response. No path variables are read, so
 * the result depends only on the base URL.
 */
package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.rest.AcceptValidator;
import com.vmware.vapi.rest.ResponseWriter;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.data.Components;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.navigability.NavigabilityService;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;

/**
 * Servlet which is responsible for listing the components of a particular REST endpoint
 *
 */
public class ComponentsServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = Logger.get(ComponentsServlet.class);

    private AcceptValidator acceptValidator;
    private ResponseWriter responseWriter;
    private NavigabilityService navigabilityService;
    private RestUrlUtils restUrlUtils;

    @Override
    public void service(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {

        LOGGER.trace("service called ...");

        // Validation runs before any lookup, so an unsupported Accept header stops the request
        // before the service is called.
        acceptValidator.validateAcceptHeaders(req, Components.class);

        // Only the base URL is needed here; unlike the per-component servlets, the request path is
        // never trimmed or matched.
        String baseUrl = restUrlUtils.buildBaseUrl(req);

        LOGGER.trace("baseUrl={0}", baseUrl);

        // The base URL is passed on to the navigability service.
        Components components = navigabilityService.getComponents(baseUrl);
        responseWriter.serialize(req, resp, components);

        LOGGER.trace("Service exited ...");
    }

    @Required
    public void setAcceptValidator(AcceptValidator acceptValidator) {
        this.acceptValidator = acceptValidator;
    }

    @Required
    public void setResponseWriter(ResponseWriter responseWriter) {
        this.responseWriter = responseWriter;
    }

    @Required
    public void setNavigabilityService(NavigabilityService navigabilityService) {
        this.navigabilityService = navigabilityService;
    }

    @Required
    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }
}
