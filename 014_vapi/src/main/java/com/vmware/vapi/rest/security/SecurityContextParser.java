package com.vmware.vapi.rest.security;

import com.vmware.vapi.core.ExecutionContext;

import javax.servlet.http.HttpServletRequest;

/**
 * Builds the vAPI security context for a request from data carried in the HTTP request.
 */
public interface SecurityContextParser {

    /**
     * Reports whether this parser can build a security context from the given request.
     */
    public boolean canHandle(HttpServletRequest servletReq);

    /**
     * Take the Http request and build the security context parsed from it.
     *
     * @param servletReq
     *            Http Servlet Request.
     * @return security context.
     */
    public ExecutionContext.SecurityContext buildSecurityContext(HttpServletRequest servletReq);
}
