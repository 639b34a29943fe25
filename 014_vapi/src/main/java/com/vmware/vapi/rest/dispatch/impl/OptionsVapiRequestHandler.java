/*
 * Extends the base-URL preprocessing with a "url" property. That property holds the full URL that
 * RestRequestInfo rebuilds from the request. The handler also overrides readUrl as a no-op, so
 * this handler writes nothing in that step.
 */
package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.dispatch.RestRequestInfo;
import com.vmware.vapi.rest.log.Logger;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

/**
 * The {@code OptionsVapiRequestHandler} class handles an OPTIONS request.
 */
public class OptionsVapiRequestHandler extends NavigationVApiRequestHandler {
    private static final String URL_PARAM_NAME = "url";
    private final static Logger LOGGER = Logger.get(OptionsVapiRequestHandler.class);

    @Override
    protected void preprocess(HttpServletRequest req, DataValueWriter writer) {
        // The parent runs first, so "base_url" is written to the writer before "url".
        super.preprocess(req, writer);

        RestRequestInfo restRequestInfo = getRestUrlUtils().getRestRequestInfo(req);
        String url = restRequestInfo.buildUrl();
        LOGGER.debug("Url: {0}.", url);

        addProperty(writer, URL_PARAM_NAME, url);
    }

    @Override
    protected void readUrl(HttpServletRequest req, DataValueWriter writer,
            Collection<String> fixedParams) {
        // Do nothing
    }
}
