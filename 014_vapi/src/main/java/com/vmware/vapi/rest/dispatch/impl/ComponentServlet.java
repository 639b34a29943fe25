/*
 * Servlet that returns the details of one REST component. It checks the Accept header against the
 * Component type, then builds the base URL and the trimmed request path. The component id comes
 * from the path via a URI template, and the component fetched for that id is serialized to the
 * response. Collaborators are injected through @Required setters and used without null checks.
 */
package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.rest.AcceptValidator;
import com.vmware.vapi.rest.ResponseWriter;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.data.Component;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.navigability.NavigabilityService;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;

/**
 * Servlet which is responsible for listing the details of a particular REST component
 *
 */
public class ComponentServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = Logger.get(ComponentServlet.class);

    /**
     * Unlike the services listing template, this one ends at the id. For example,
     * "/$component/id:abc" yields componentId "abc".
     */
    private static final String TEMPLATE_TO_MATCH = "/$component/id:{componentId}";
    private static final String COMPONENT_ID = "componentId";

    private AcceptValidator acceptValidator;
    private ResponseWriter responseWriter;
    private NavigabilityService navigabilityService;
    private RestUrlUtils restUrlUtils;

    @Override
    public void service(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {

        LOGGER.trace("service called ...");

        // Validation happens before the path is parsed, so a request with an unsupported Accept
        // header does no lookup.
        this.acceptValidator.validateAcceptHeaders(req, Component.class);

        String baseUrl = restUrlUtils.buildBaseUrl(req);
        String urlPath = restUrlUtils.trimRequestUri(req);

        LOGGER.trace("urlPath={0}, baseUrl={1}", urlPath, baseUrl);

        // The variables map is keyed by the placeholder names in the template, hence the lookup by
        // COMPONENT_ID.
        Map<String, String> variables = restUrlUtils.extractUriTemplateVariables(
                TEMPLATE_TO_MATCH, urlPath);

        String componentId = variables.get(COMPONENT_ID);
        // The assert only guards when assertions are enabled; otherwise a null id reaches
        // getComponent.
        assert componentId != null;
        Component componentType = navigabilityService.getComponent(baseUrl, componentId);
        // The base URL passed to getComponent is what the serialized result is built against.
        this.responseWriter.serialize(req, resp, componentType);

        LOGGER.trace("service exited ...");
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
