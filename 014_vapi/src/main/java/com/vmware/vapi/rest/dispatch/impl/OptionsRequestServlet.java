/*
 * Answers HTTP OPTIONS requests for a URL. The Accept header is checked against the Options type,
 * and the request is reduced to a trimmed URI and a base URL. The link locator turns these into
 * the allowed HTTP methods plus an options body. The methods go into the Allow response header,
 * and the response writer serializes the body. All four collaborators are injected through setters
 * and must be set before service runs.
 */
package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.rest.AcceptValidator;
import com.vmware.vapi.rest.ResponseWriter;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.data.Options;
import com.vmware.vapi.rest.link.RestLinkLocator;
import com.vmware.vapi.rest.log.Logger;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Required;

/**
 * A servlet for handling OPTIONS request. These request are used to get all the
 * allowed HTTP methods for an URL and valid media types.
 */
public class OptionsRequestServlet extends HttpServlet {

    private static final String SEPARATOR = ", ";
    /**
     * HTTP header names are case-insensitive, so this sets the standard Allow header.
     */
    private static final String ALLOW_HEADER = "ALLOW";
    private static final Logger LOGGER = Logger.get(OptionsRequestServlet.class);

    private static final long serialVersionUID = 1L;

    private AcceptValidator acceptValidator;

    private RestLinkLocator restLinkLocator;

    private ResponseWriter responseWriter;

    private RestUrlUtils utils;

    @Override
    public void service(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        LOGGER.trace("Handling options request...");

        // The check runs before any URL work, against Options because that is the type written at
        // the end.
        acceptValidator.validateAcceptHeaders(req, Options.class);

        // Parse the URI.
        String uriInfo = utils.trimRequestUri(req);
        String url = utils.buildBaseUrl(req);

        LOGGER.trace("baseUrl={0}", url);

        OptionsResponse result = restLinkLocator.locateLinks(uriInfo, url);

        // Set response's "Allow" header.
        if (!result.getAllow().isEmpty()) {
            // For allowed methods GET and POST the value is "GET, POST"; when the list is empty
            // the header is left out entirely.
            String allowHeaderValue = StringUtils.join(result.getAllow(), SEPARATOR);
            LOGGER.trace("Header: {0}", allowHeaderValue);
            resp.addHeader(ALLOW_HEADER, allowHeaderValue);
        }

        // Write the response.
        responseWriter.serialize(req, resp, result.getOptions());
    }

    @Required
    public void setUtils(RestUrlUtils utils) {
        this.utils = utils;
    }

    @Required
    public void setAcceptValidator(AcceptValidator acceptValidator) {
        this.acceptValidator = acceptValidator;
    }

    @Required
    public void setRestLinkLocator(RestLinkLocator restLinkLocator) {
        this.restLinkLocator = restLinkLocator;
    }

    @Required
    public void setResponseWriter(ResponseWriter responseWriter) {
        this.responseWriter = responseWriter;
    }

}
