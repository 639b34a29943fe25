/*
 * Adds a "base_url" property, built from the incoming servlet request by the injected
 * RestUrlUtils, to the output writer during the preprocess step; subclasses such as the OPTIONS
 * handler build on it.
 */
package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.log.Logger;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Required;

/**
 * A common superclass for {@link VApiRequestHandler} instances used to process
 * navigation requests.
 */
public class NavigationVApiRequestHandler extends VApiRequestHandler {
    private final static Logger LOGGER = Logger.get(NavigationVApiRequestHandler.class);

    private RestUrlUtils restUrlUtils;

    @Override
    protected void preprocess(HttpServletRequest req, DataValueWriter writer) {
        // restUrlUtils must have been set through the @Required setter first, because calling
        // buildBaseUrl on a null field throws NullPointerException.
        String baseUrl = restUrlUtils.buildBaseUrl(req);
        LOGGER.trace("Base url: {0}.", baseUrl);

        addProperty(writer, "base_url", baseUrl);
    }

    @Required
    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

    public RestUrlUtils getRestUrlUtils() {
        return restUrlUtils;
    }
}
