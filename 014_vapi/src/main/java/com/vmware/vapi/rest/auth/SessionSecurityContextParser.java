/*
 * Builds a session-based security context from a session id taken from the vmware-api-session-id
 * header or, failing that, from a cookie of the same name. canHandle and buildSecurityContext
 * share extractSessionId. buildSecurityContext throws IllegalArgumentException rather than
 * returning null when no non-blank id is found, so canHandle is the call that gives a plain yes or
 * no.
 */
package com.vmware.vapi.rest.auth;

import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.internal.util.StringUtils;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.security.SecurityContextParser;
import com.vmware.vapi.security.SessionSecurityContext;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * Parses session based SecurityContext from the HttpServletRequest.
 */
public class SessionSecurityContextParser implements SecurityContextParser {

    /**
     * Logger for this class
     */
    private static final Logger LOGGER =
            Logger.get(SessionSecurityContextParser.class);

    @Override
    public ExecutionContext.SecurityContext buildSecurityContext(HttpServletRequest req) {
        LOGGER.trace("buildSecurityContext called");
        String sessionId = extractSessionId(req);
        // Only whether an id exists is logged, never its value.
        LOGGER.trace("sessionid present = {0}", sessionId != null);
        if (StringUtils.isNotBlank(sessionId)) {
            return new SessionSecurityContext(sessionId.toCharArray());
        } else {
            String message = "Session id is not present in the request.";
            LOGGER.error(message);
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public boolean canHandle(HttpServletRequest req) {
        String sessionId = extractSessionId(req);
        return StringUtils.isNotBlank(sessionId);
    }

    private String extractSessionId(HttpServletRequest req) {
        String sessionHeader = req.getHeader(Constants.SESSION_ID);
        // A header that is present wins even when blank, so the cookie is then not consulted and
        // the request is refused.
        if (sessionHeader != null) {
            return sessionHeader;
        }
        return extractSessionFromCookie(req);
    }

    private String extractSessionFromCookie(HttpServletRequest req) {
        Cookie[] cookies = req.getCookies();
        if (cookies == null) {
            return null;
        }
        // The first cookie whose name matches exactly, case included, supplies the id.
        for (Cookie c : cookies) {
            if (c.getName().equals(Constants.SESSION_ID)) {
                return c.getValue();
            }
        }
        return null;
    }

}
