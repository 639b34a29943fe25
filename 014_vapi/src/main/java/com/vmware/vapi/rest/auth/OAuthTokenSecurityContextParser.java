/*
 * Recognizes bearer-token requests. canHandle simply runs buildSecurityContext and reports whether
 * it produced a context, so both calls parse the Authorization header the same way. A request is
 * handled only when that header is the exact word "Bearer" and one token, separated by a single
 * space.
 */
package com.vmware.vapi.rest.auth;

import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.security.SecurityContextParser;
import com.vmware.vapi.security.OAuthSecurityContext;

import javax.servlet.http.HttpServletRequest;

/**
 * Parses the incoming HttpServletRequest and builds OAuthSecurityContext from
 * the Authorization header in the request.
 */
public class OAuthTokenSecurityContextParser implements SecurityContextParser {

    /**
     * Logger for this class
     */
    private static final Logger LOGGER =
            Logger.get(OAuthTokenSecurityContextParser.class);

    private static final String SPACE = " ";

    @Override
    public boolean canHandle(HttpServletRequest req) {
        return buildSecurityContext(req) == null ? false : true;
    }

    @Override
    public ExecutionContext.SecurityContext buildSecurityContext(HttpServletRequest req) {
        LOGGER.trace("buildSecurityContext called");
        String authzHeader = req.getHeader(Constants.HTTP_AUTHORIZATION);
        if (authzHeader != null) {
            String[] split = authzHeader.split(SPACE);
            // Splitting on one space needs exactly two parts, so "Bearer  abc" with two spaces, or
            // a token holding a space, is rejected. The scheme match is case-sensitive.
            if (split.length == 2 && Constants.BEARER_AUTHENTICATION.equals(split[0])) {
                char[] accessToken = split[1].toCharArray();
                LOGGER.trace("access token received");
                return new OAuthSecurityContext(accessToken);
            }
        }
        return null;
    }
}
