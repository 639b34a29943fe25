/*
 * Keeps a registry from canonicalized URI templates to the values registered under them, and
 * answers which values apply to a request URI. Registration and lookup both canonicalize through
 * the injected RestUrlUtils, so it must be set before either is called. Lookup collects every
 * template that RestUrlUtils reports as matching and joins their value lists into one new list.
 * The backing HashMap is mutated without synchronization.
 */
package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.dispatch.LinkLocator;
import com.vmware.vapi.rest.log.Logger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

public class LinkLocatorImpl<T> implements LinkLocator<T> {

    private static final Logger LOGGER = Logger.get(LinkLocatorImpl.class);

    private RestUrlUtils restUrlUtils;
    /**
     * Each template maps to a non-empty list of values. Entries are created on first registration
     * and never removed.
     */
    private final Map<String, List<T>> registeredUris;

    public LinkLocatorImpl() {
        registeredUris = new HashMap<String, List<T>>();
    }

    @Override
    public void registerLink(String uriTemplate, T value) {
        LOGGER.trace("Trying to register uriTemplate = {0}...", uriTemplate);
        // A null template is rejected, while a null value is stored like any other.
        if (uriTemplate == null) {
            String errorMessage = "Cannot Register uri template with null value";
            LOGGER.error(errorMessage);
            throw new IllegalArgumentException(errorMessage);
        }
        // Canonicalizing first lets templates that canonicalize to the same string share one
        // entry.
        String canonicalUriTemplate = restUrlUtils.canonicalize(uriTemplate);
        List<T> existingValues = registeredUris.get(canonicalUriTemplate);
        if (existingValues == null) {
            LOGGER.trace("Registering uriTemplate = {0}...", canonicalUriTemplate);
            List<T> values = new LinkedList<T>();
            values.add(value);
            registeredUris.put(canonicalUriTemplate, values);
        } else {
            LOGGER.trace("Registering value {0} for uriTemplate = {1}...", value, canonicalUriTemplate);
            // Registering the same value twice keeps both copies, in registration order.
            existingValues.add(value);
        }
    }

    @Override
    public List<T> locateLinks(String requestUri) {
        String canonicalRequestUri = restUrlUtils.canonicalize(requestUri);
        List<String> matchedUriTemplates = restUrlUtils.findAllMatchingUriTemplates(canonicalRequestUri, registeredUris.keySet(), false);
        List<T> valuesFound = new LinkedList<T>();
        for (String uriTemplate : matchedUriTemplates) {
            List<T> values = registeredUris.get(uriTemplate);
            // Every matched template is a key of the registry, so its list is never null here.
            valuesFound.addAll(values);
        }
        LOGGER.debug("All links found for requestUri = {0} are {1} ", requestUri, valuesFound.size());
        return valuesFound;
    }

    /**
     * Setter for REST utils.
     *
     * @param restUrlUtils Utils that provides helper functionality.
     */
    @Required
    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }
}
