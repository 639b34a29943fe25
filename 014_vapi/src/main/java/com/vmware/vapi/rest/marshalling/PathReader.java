/*
 * Extracts each variable matched by the URI template from the request path and writes it as a
 * property named after the template variable, after decoding reserved characters.
 */
package com.vmware.vapi.rest.marshalling;

import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.convert.DataValueWriter;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Handles HTTP Request path variables defined by a URI template.
 */
public class PathReader implements RequestReader {
    private final String uriTemplate;
    private final RestUrlUtils restUrlUtils;

    public PathReader(String uriTemplate, RestUrlUtils restUrlUtils) {
        this.uriTemplate = uriTemplate;
        this.restUrlUtils = restUrlUtils;
    }

    @Override
    public void read(HttpServletRequest request, DataValueWriter writer) {
        Map<String, String> uriPathParams = restUrlUtils.extractUriTemplateVariables(uriTemplate, request);

        // Property names come directly from the template, so no field-name mapping is applied; the
        // write order follows the map's key order.
        for (String key : uriPathParams.keySet()) {
            String decodedValue = restUrlUtils.decodeReservedChars(uriPathParams.get(key));
            writer.addProperty(key, decodedValue);
        }
    }
}
