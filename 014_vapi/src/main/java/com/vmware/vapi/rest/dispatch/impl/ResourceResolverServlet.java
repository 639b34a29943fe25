/*
 * Resolves a resource reference given in the request path as a type and an optional id. After the
 * Accept header is checked against ResourceType, the path is matched to one of two URI templates
 * and the type and id variables are pulled out. The navigability service combines them with the
 * base URL into a ResourceType, which the response writer serializes. The path matcher only
 * chooses the template; the URL utilities do the variable extraction. All five collaborators are
 * injected through setters and must be set before service runs.
 */
package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.rest.AcceptValidator;
import com.vmware.vapi.rest.ResponseWriter;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.data.ResourceType;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.navigability.NavigabilityService;

import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.PathMatcher;

/*
 * Servlet responsible for resolving a resource's url from its type and id.
 * The result is written by the responseWriter object following the
 * "accept" header of the request.
 */
public class ResourceResolverServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = Logger.get(ResourceResolverServlet.class);

    /**
     * These keys are the variable names used in the templates below; renaming one without the
     * other makes the lookups return null.
     */
    private static final String ID_KEY = "id";
    private static final String TYPE_KEY = "type";

    private ResponseWriter responseWriter;
    private NavigabilityService navigabilityService;
    private AcceptValidator acceptValidator;
    private RestUrlUtils urlUtils;
    private PathMatcher pathMatcher;

    @Override
    public void service(HttpServletRequest req, HttpServletResponse resp) {
        LOGGER.trace("service called ...");

        acceptValidator.validateAcceptHeaders(req, ResourceType.class);

        String baseUrl = urlUtils.buildBaseUrl(req);
        String urlPath = urlUtils.trimRequestUri(req);

        LOGGER.trace("urlPath={0}, baseUrl={1}", urlPath, baseUrl);

        // Find the matching pattern.
        String pathTemplate;
        // The two-part template is tried first. Any other path, whether it carries only a type or
        // does not fit at all, falls back to the type-only template.
        if (pathMatcher.match("/$resource/id:{type}/id:{id}", urlPath)) {
            pathTemplate = "/$resource/id:{type}/id:{id}";
        } else {
            pathTemplate = "/$resource/id:{type}";
        }

        // A path like /$resource/id:vm/id:vm-42 matches the first template, so both variables are
        // present. A path with a single id: segment yields only the type.
        Map<String, String> resourceResolverVariables =
                urlUtils.extractUriTemplateVariables(pathTemplate, urlPath);

        String id = resourceResolverVariables.get(ID_KEY);
        String type = resourceResolverVariables.get(TYPE_KEY);
        LOGGER.trace("Extracted id={0}, type={1}", id, type);

        // id is null when the URL carries only the type.
        ResourceType resourceType = navigabilityService.resolveResource(type, id, baseUrl);

        responseWriter.serialize(req, resp, resourceType);

        LOGGER.trace("service exiting...");
    }

    @Required
    public void setResponseWriter(ResponseWriter responseWriter) {
        this.responseWriter = responseWriter;
    }

    @Required
    public void setResourceResolver(NavigabilityService navigabilityService) {
        this.navigabilityService = navigabilityService;
    }

    @Required
    public void setAcceptValidator(AcceptValidator acceptValidator) {
        this.acceptValidator = acceptValidator;
    }

    @Required
    public void setUrlUtils(RestUrlUtils urlUtils) {
        this.urlUtils = urlUtils;
    }

    @Required
    public void setPathMatcher(PathMatcher pathMatcher) {
        this.pathMatcher = pathMatcher;
    }
}
