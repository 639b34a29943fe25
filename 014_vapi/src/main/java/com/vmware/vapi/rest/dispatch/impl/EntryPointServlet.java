/*
 * Servlet that returns the description of the REST endpoint itself. It validates the Accept header
 * against the Endpoint type and builds the base URL from the request. It then asks the
 * navigability service for the endpoint and serializes the result to the response. The
 * collaborators are injected through @Required setters.
 */
package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.rest.AcceptValidator;
import com.vmware.vapi.rest.ResponseWriter;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.data.Endpoint;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.navigability.NavigabilityService;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;

/**
 * Servlet which is responsible for listing the details of a particular REST endpoint
 *
 */
public class EntryPointServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = Logger.get(EntryPointServlet.class);

    private AcceptValidator acceptValidator;
    private RestUrlUtils restUrlUtils;
    private NavigabilityService navigabilityService;
    private ResponseWriter responseWriter;

    /**
     * service declares no checked exceptions, so the collaborators called here can only fail with
     * unchecked exceptions.
     */
    @Override
    public void service(HttpServletRequest req, HttpServletResponse resp) {
        LOGGER.trace("service called...");

        // The Accept check comes first, so nothing is looked up for a request whose accepted types
        // do not fit Endpoint.
        this.acceptValidator.validateAcceptHeaders(req, Endpoint.class);

        // The base URL is the only input taken from the request after validation; it is passed to
        // getEndpoint.
        String baseUrl = this.restUrlUtils.buildBaseUrl(req);

        LOGGER.trace("baseUrl={0}", baseUrl);

        Endpoint endpointType = this.navigabilityService.getEndpoint(baseUrl);
        // The response writer chooses the output format for this request and writes the endpoint
        // to the response.
        this.responseWriter.serialize(req, resp, endpointType);

        LOGGER.trace("service exited...");
    }

    @Required
    public void setAcceptValidator(AcceptValidator acceptValidator) {
        this.acceptValidator = acceptValidator;
    }

    @Required
    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

    @Required
    public void setNavigabilityService(NavigabilityService navigabilityService) {
        this.navigabilityService = navigabilityService;
    }

    @Required
    public void setResponseWriter(ResponseWriter responseWriter) {
        this.responseWriter = responseWriter;
    }
}
