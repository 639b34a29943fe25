/*
 * Finds the servlet for an incoming REST request. registerRequest files each template under a
 * per-HTTP-method UriLocator, keyed by the URI template text, as a sorted list of DispatchTargets
 * that each pair a dispatch Condition with a servlet. locateRequest takes the locator for the
 * request's method, merges the target lists of every template the URI matches, and keeps the
 * targets whose conditions accept the request. It returns the first one's servlet, or null.
 * Locators live in a concurrent map and are created lazily under the object's lock.
 */
package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.condition.Condition;
import com.vmware.vapi.rest.condition.impl.ConditionFactory;
import com.vmware.vapi.rest.dispatch.RestRequestInfo;
import com.vmware.vapi.rest.dispatch.RestRequestLocator;
import com.vmware.vapi.rest.dispatch.RestRequestTemplate;
import com.vmware.vapi.rest.dispatch.UriLocator;
import com.vmware.vapi.rest.log.Logger;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.Servlet;

import org.springframework.beans.factory.annotation.Required;

/**
 * Locator for VAPI REST command.
 *
 */
public class RestRequestLocatorImpl implements RestRequestLocator<Servlet> {
    private final static Logger LOGGER = Logger.get(RestRequestLocatorImpl.class);

    /**
     * Keyed by HTTP method string; entries are added only through getUriLocator and never removed.
     */
    private final Map<String, UriLocator<List<DispatchTarget>>> locators = new ConcurrentHashMap<String, UriLocator<List<DispatchTarget>>>();

    private ConditionFactory conditionFactory = new ConditionFactory();
    /**
     * Handed to each UriLocatorImpl when it is created, so setRestUrlUtils must run before the
     * first registration for any method.
     */
    private RestUrlUtils restUrlUtils;

    @Override
    public void registerRequest(RestRequestTemplate requestTemplate, Servlet servlet) {
        LOGGER.trace("Registering: {0}", requestTemplate);

        UriLocator<List<DispatchTarget>> uriLocator = getUriLocator(requestTemplate.getHttpMethod());

        String uriTemplate = requestTemplate.getUriTemplate();
        try {
            Condition dispatchCondition = conditionFactory.createDispatchCondition(requestTemplate);

            DispatchTarget dispatchTarget = new DispatchTarget(dispatchCondition, servlet);
            // A non-null list means this template text was already registered for the method, so
            // the new target joins the existing list instead of creating a second entry.
            List<DispatchTarget> dispatchTargets = uriLocator.find(uriTemplate);

            if (dispatchTargets == null) {
                dispatchTargets = new LinkedList<DispatchTarget>();
                dispatchTargets.add(dispatchTarget);

                // The list is stored by reference, so later adds in the else branch change the
                // registered list directly.
                uriLocator.registerUri(uriTemplate, dispatchTargets);
            } else {
                dispatchTargets.add(dispatchTarget);
                // Re-sorts by DispatchTarget's natural ordering, so the first-match choice in
                // locateRequest follows that ordering within one template.
                Collections.sort(dispatchTargets);
            }

        } catch (IllegalStateException e) {
            // Duplicate registrations are only logged
            LOGGER.warn("Unsuccessful attempt to register a duplicate uriTemplate={0}", uriTemplate);
        }
    }

    @Override
    public Servlet locateRequest(RestRequestInfo requestInfo) {

        // For example "/com//vm" has an empty segment and returns null before any locator lookup.
        String requestUri = requestInfo.getUriInfo();
        // URI contains empty path segments, it will be rejected.

        if (requestUri.contains("//")) {
            return null;
        }

        // Lookups for a method with no registrations are unmatched.
        UriLocator<List<DispatchTarget>> uriLocator = locators.get(requestInfo.getHttpMethod());
        if (uriLocator == null) {
            return null;
        }

        // One list per registered template that matches the URI; null means no template matched.
        List<List<DispatchTarget>> uriMatchedData = uriLocator.locateUris(requestUri);

        if (uriMatchedData == null) {
            return null;
        }

        List<DispatchTarget> uriMergedDispatchTargets = new LinkedList<DispatchTarget>();

        for (List<DispatchTarget> list : uriMatchedData) {
            uriMergedDispatchTargets.addAll(list);
        }

        // Keeps only targets whose condition accepts the request and preserves their order, so
        // findBestMatch takes the earliest survivor.
        List<DispatchTarget> matchedTargets = filterTargets(requestInfo, uriMergedDispatchTargets);

        return findBestMatch(matchedTargets);
    }

    /**
     * @return first entry of matchedTargets, or null, if there are no matched targets
     */
    private Servlet findBestMatch(List<DispatchTarget> matchedTargets) {
        if (matchedTargets == null || matchedTargets.size() == 0) {
            return null;
        }
        return matchedTargets.get(0).getServlet();
    }

    /**
     * @return {@link UriLocator}<{@link List}<{@link DispatchTarget}>> new
     *         instance of {@link UriLocatorImpl}
     */
    protected UriLocator<List<DispatchTarget>> createUriLocator() {
        UriLocatorImpl<List<DispatchTarget>> uriLocator = new UriLocatorImpl<List<DispatchTarget>>();
        uriLocator.setRestUrlUtils(restUrlUtils);

        return uriLocator;
    }

    /**
     * Get {@link UriLocator} per HTTP method.
     *
     * @return {@link UriLocator}
     */
    private synchronized UriLocator<List<DispatchTarget>> getUriLocator(String method) {
        // Synchronized so the check and the put act as one step; two threads registering a new
        // method at once then share one locator instead of the second replacing the first.
        UriLocator<List<DispatchTarget>> uriLocator = locators.get(method);

        if (uriLocator == null) {
            uriLocator = createUriLocator();

            LOGGER.trace("Create new UriLocator for method {0}", method);
            locators.put(method, uriLocator);
        }

        return uriLocator;
    }

    @Required
    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

    public void setConditionFactory(ConditionFactory conditionFactory) {
        this.conditionFactory = conditionFactory;
    }

    private List<DispatchTarget> filterTargets(RestRequestInfo requestInfo,
            List<DispatchTarget> dispatchTargets) {

        List<DispatchTarget> filteredTargets = new LinkedList<DispatchTarget>();

        for (DispatchTarget dispatchTarget : dispatchTargets) {
            if (dispatchTarget.applyConditions(requestInfo)) {
                filteredTargets.add(dispatchTarget);
            }
        }

        return filteredTargets;
    }
}
