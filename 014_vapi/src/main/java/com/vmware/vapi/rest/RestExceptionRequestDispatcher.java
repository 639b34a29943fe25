/*
 * Decides, in REST terms, the HTTP method a request is dispatched under and the error raised when
 * no target is found. With enablePostAsGet on, a GET request can name another method in its query
 * string. A missing target yields a RestException with status 404.
 */
package com.vmware.vapi.rest;

import com.vmware.vapi.internal.util.StringUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.http.HttpMethod;

/**
 * This {@link RequestDispatcher} subclass throws a {@link RestException} instead of whatever the
 * parent throws.
 */
public class RestExceptionRequestDispatcher extends RequestDispatcher {
    private final static String GET_STRING = HttpMethod.GET.name();

    private boolean enablePostAsGet;

    @Override
    protected String calculateMethod(HttpServletRequest httpRequest) {
        // Only GET requests are rewritten, and only when enablePostAsGet is true; every other case
        // takes the parent's method.
        if (enablePostAsGet && GET_STRING.equals(httpRequest.getMethod())) {
            Map<String, List<String>> data = utils.decodeQuery(httpRequest);
            List<String> httpMethods = data.get("~method");
            List<String> httpMethodsLegacy =
                    data.get("_method");
            if (httpMethods != null) {
                if (httpMethodsLegacy != null) {
                    // When both are present, "~method" values come first, so they win. This
                    // appends to a copy of the list returned by decodeQuery.
                    httpMethods = new LinkedList<String>(httpMethods);
                    httpMethods.addAll(httpMethodsLegacy);
                }
            } else {
                httpMethods = httpMethodsLegacy;
            }
            // Only the first value is used, so "~method=post&_method=put" gives "POST". If that
            // first value is blank the parent's method is used, even when later values are not
            // blank.
            if (httpMethods != null && !httpMethods.isEmpty()) {
                String httpMethod = httpMethods.get(0);
                if (StringUtils.isNotBlank(httpMethod)) {
                    return httpMethod.toUpperCase(Locale.ENGLISH);
                }
            }
        }
        return super.calculateMethod(httpRequest);
    }

    @Override
    protected RuntimeException getNotFound() {
        return new RestException(HttpServletResponse.SC_NOT_FOUND, MessageId.HTTP_NOT_FOUND);
    }

    @Required
    public void setEnablePostAsGet(boolean enablePostAsGet) {
        this.enablePostAsGet = enablePostAsGet;
    }

}
