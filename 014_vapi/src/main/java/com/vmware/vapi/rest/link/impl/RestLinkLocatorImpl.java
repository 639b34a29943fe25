package com.vmware.vapi.rest.link.impl;

import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.data.Operation;
import com.vmware.vapi.rest.data.Options;
import com.vmware.vapi.rest.dispatch.LinkLocator;
import com.vmware.vapi.rest.dispatch.RestRequestInfo;
import com.vmware.vapi.rest.dispatch.impl.OptionsResponse;
import com.vmware.vapi.rest.link.RestLinkLocator;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.PathMatcher;

/**
 * Runtime lookup location that returns any configured links for service
 * operations.
 */
public class RestLinkLocatorImpl implements RestLinkLocator {

    private final static Logger LOGGER = Logger.get(RestLinkLocatorImpl.class);
    private PathMatcher matcher;
    private RestUrlUtils restUrlUtils;
    private LinkLocator<RestMethodMetadata> linkLocator;
    private LinkConditionMatcher conditionMatcher;
    private LinkUtils linkUtils;
    /**
     * Set of base hrefs of the registered services.
     */
    private final Set<String> serviceBaseHrefs = new HashSet<>();

    /**
     * Registers the REST binding of a service operation as a link.
     *
     * @param value information about the REST binding of a service operation
     */
    public void register(RestMethodMetadata value) {
        LOGGER.debug("Registering {0}", value);

        // Computed once and used twice: to record the service for serviceMatch, and to decide
        // whether the template is a custom link.
        String serviceBaseHref = buildServiceBaseHref(value);

        registerLink(value, serviceBaseHref);

        // Runs after registerLink. A custom link therefore ends up registered under both its own
        // template and the service base href.
        registerCustomLink(value, serviceBaseHref);
    }

    /**
     * Searches for metadata for a request which corresponds to a service
     * operation that returns links. The method also takes into account
     * conditions that are imposed on the service operation e.g. number of
     * request parameters.
     *
     * @param restRequestInfo - the request for which links will be returned
     * @return list of metadata for a request which corresponds to a service
     *    operation that returns links or empty list if no method is located
     */
    @Override
    public List<RestMethodMetadata> locateLinksMetadata(RestRequestInfo restRequestInfo) {
        LOGGER.trace("Locating links metadata for {0}...", restRequestInfo);
        // Canonicalizing first means the service check and the link lookup both compare against
        // the same form of the URI.
        final String canonicalRequestUri = restUrlUtils.canonicalize(restRequestInfo.getUriInfo());

        // A request outside every registered base href and custom template gets an empty list
        // without the link locator being consulted.
        if (!serviceMatch(canonicalRequestUri)) {
            LOGGER.trace("Service that provides the method for requestUri={0} is not registered.", canonicalRequestUri);
            return Collections.emptyList();
        }

        List<RestMethodMetadata> allMatchedMetadata = locateLinksMetadata(restRequestInfo, canonicalRequestUri);
        LOGGER.trace("Found {0} links for request URI {1}", allMatchedMetadata.size(), canonicalRequestUri);
        return allMatchedMetadata;
    }

    /**
     * Each located binding adds its HTTP method to the allowed methods (once) and a link to the
     * operation it belongs to; the href is the binding's URI template filled with the values of
     * the request URI.
     */
    @Override
    public OptionsResponse locateLinks(String requestUri, String baseUrl) {
        RestRequestInfo restRequestInfo = restUrlUtils.createRestRequestInfo(requestUri, null);
        Map<MethodIdentifier, Operation> operations = new LinkedHashMap<>();
        OptionsResponse result = new OptionsResponse();
        for (RestMethodMetadata metadata : locateLinksMetadata(restRequestInfo)) {
            String httpMethod = metadata.getRestRequestTemplate().getHttpMethod();
            if (!result.getAllow().contains(httpMethod)) {
                result.getAllow().add(httpMethod);
            }
            String uriTemplate = metadata.getRestRequestTemplate().getUriTemplate();
            Map<String, String> uriParams = restUrlUtils.extractLinkUriTemplateVariables(uriTemplate,
                    restRequestInfo.getUriInfo());
            String href = linkUtils.buildHref(baseUrl, uriParams, metadata.getRestRequestTemplate().buildUrl());
            linkUtils.addMethodToOperationMap(operations, metadata, baseUrl, href);
        }
        Options options = new Options();
        options.getOperation().addAll(operations.values());
        result.setOptions(options);
        return result;
    }

    private List<RestMethodMetadata> locateLinksMetadata(RestRequestInfo restRequestInfo, String canonicalRequestUri) {
        // Candidates found by URI are then narrowed by the per-binding conditions, keeping the
        // locator's order.
        List<RestMethodMetadata> allMatchedMetadata = linkLocator.locateLinks(canonicalRequestUri);
        List<RestMethodMetadata> matched = conditionMatcher.applyConditions(restRequestInfo, allMatchedMetadata);
        return matched;
    }

    /**
     * Builds the static base href of the service that provides the operation.
     *
     * @param value information about methods of a specific service
     * @return static URI of the service
     */
    private String buildServiceBaseHref(RestMethodMetadata value) {
        final InterfaceIdentifier interfaceIdentifier = value.getMethodIdentifier().getInterfaceIdentifier();
        return restUrlUtils.buildStaticUriForService(interfaceIdentifier);
    }

    /**
     * Checks whether the URI template of the operation lies outside of the
     * service base href.
     *
     * @param value information about methods of a specific service
     * @param serviceBaseHref service base href
     * @return true if the URI template does not start with the service base
     *    href, false otherwise
     */
    private boolean isCustomLink(RestMethodMetadata value, String serviceBaseHref) {
        final String uriTemplate = value.getRestRequestTemplate().getUriTemplate();
        // This is a plain string prefix test on the template.
        if (uriTemplate.startsWith(serviceBaseHref)) {
            return false;
        }
        return true;
    }

    /**
     * Checks if there is a service available for the provided request path.
     *
     * @param canonicalRequestUri path to check if it is documented
     * @return true when there is a service assigned to the request path. False
     *    otherwise
     */
    private boolean serviceMatch(String canonicalRequestUri) {
        // Each entry is tried two ways. matchStart uses the request as the Ant-style pattern, so
        // it accepts a request at or below a registered base href. match uses the entry as the
        // pattern, so it accepts a request that fully matches a registered custom template with
        // {placeholders}. HashSet order does not matter because only a yes/no answer is needed.
        for (String service : serviceBaseHrefs) {
            LOGGER.trace("Checking if requestUri={0} is matching the the service={1}...", canonicalRequestUri, service);
            // matchStart: same as match, but tests whether a path starts with the given base path.
            if (matcher.matchStart(restUrlUtils.convertToAntStylePath(canonicalRequestUri), service)) {
                LOGGER.debug("Matched by matchStart");
                return true;
            }
            if (matcher.match(service, restUrlUtils.convertToAntStylePath(canonicalRequestUri))) {
                LOGGER.debug("Matched by match");
                return true;
            }
        }
        LOGGER.trace("NOT matched");
        return false;
    }

    /**
     * The binding is stored under its own URI template. The base href is remembered so that
     * serviceMatch accepts requests for this service.
     */
    private void registerLink(RestMethodMetadata value, String serviceBaseHref) {
        final String uriTemplate = value.getRestRequestTemplate().getUriTemplate();
        linkLocator.registerLink(uriTemplate, value);
        serviceBaseHrefs.add(serviceBaseHref);
    }

    /**
     * Registers a custom URL as a link.
     *
     * @param value information about methods of a specific service
     * @param serviceBaseHref service base href under which the link is registered
     */
    private void registerCustomLink(RestMethodMetadata value, String serviceBaseHref) {
        // A template outside the service base href becomes reachable two ways: the template itself
        // is added as a matchable entry, and the binding is also registered under the service base
        // href.
        if (isCustomLink(value, serviceBaseHref)) {
            final String uriTemplate = value.getRestRequestTemplate().getUriTemplate();
            serviceBaseHrefs.add(uriTemplate);
            linkLocator.registerLink(serviceBaseHref, value);
        }
    }

    /**
     * Set the LinkConditionMatcher
     *
     * @param conditionMatcher The LinkConditionMatcher
     */
    public void setConditionMatcher(LinkConditionMatcher conditionMatcher) {
        // Not marked @Required, but locateLinksMetadata dereferences it. It must therefore be set
        // before any lookup.
        this.conditionMatcher = conditionMatcher;
    }

    /**
     * Set the utility that builds the links of {@link #locateLinks}
     *
     * @param linkUtils The link utility
     */
    public void setLinkUtils(LinkUtils linkUtils) {
        this.linkUtils = linkUtils;
    }

    /**
     * Set the path matcher
     *
     * @param matcher The path matcher
     */
    @Required
    public void setMatcher(PathMatcher matcher) {
        this.matcher = matcher;
    }

    /**
     * Set the rest URL utils handler
     *
     * @param restUrlUtils The URL utils handler
     */
    @Required
    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

    /**
     * Set the LinkLocator
     *
     * @param linkLocator The link locator
     */
    @Required
    public void setLinkLocator(LinkLocator<RestMethodMetadata> linkLocator) {
        this.linkLocator = linkLocator;
    }
}
