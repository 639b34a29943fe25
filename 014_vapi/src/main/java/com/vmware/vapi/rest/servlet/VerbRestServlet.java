/*
 * Variant of RestServlet that decodes only reserved characters in path-parameter values and leaves
 * the names as extracted; its Builder only swaps in this class as the instance that build fills
 * in.
 */
package com.vmware.vapi.rest.servlet;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class VerbRestServlet extends RestServlet {

    private static final long serialVersionUID = 1L;

    @Override
    protected Map<String, String> extractPathParams(HttpServletRequest req) {
        Map<String, String> uriPathParams =
                restUrlUtils.extractUriTemplateVariables(uriTemplate, req);

        // Values are replaced in place through Map.Entry.setValue, so the map's keys are never
        // changed while it is being iterated.
        for (Map.Entry<String, String> entry : uriPathParams.entrySet()) {
            entry.setValue(restUrlUtils.decodeReservedChars(entry.getValue()));
        }
        return uriPathParams;
    }

    public static class Builder extends RestServlet.Builder {

        @Override
        protected RestServlet createRestServlet() {
            return new VerbRestServlet();
        }

    }

}
