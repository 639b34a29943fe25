/*
 * Serves the schemas for the request's base URL. The Accept header is validated against the
 * Schemas type, and the base URL is built from the request. The navigability service supplies the
 * schemas for that URL, and the response writer serializes them. The four collaborators are set
 * through setters and must all be present before the first request.
 */
package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.rest.AcceptValidator;
import com.vmware.vapi.rest.ResponseWriter;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.data.Schemas;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.navigability.NavigabilityService;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;

/**
 * Servlet which writes the schemas available under the request's base URL.
 */
public class SchemasServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = Logger.get(SchemasServlet.class);

    private AcceptValidator acceptValidator;

    private ResponseWriter responseWriter;

    private NavigabilityService navigabilityService;

    private RestUrlUtils restUrlUtils;

    @Override
    public void service(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        LOGGER.trace("service called ...");

        acceptValidator.validateAcceptHeaders(req, Schemas.class);

        String baseUrl = restUrlUtils.buildBaseUrl(req);
        LOGGER.trace("baseUrl={0}", baseUrl);

        // Only the base URL is passed on, so the request path beyond it does not change which
        // schemas are returned.
        Schemas schemas = navigabilityService.getSchemas(baseUrl);
        responseWriter.serialize(req, resp, schemas);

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
