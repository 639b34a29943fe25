/*
 * Turns an HTTP Basic Authorization header into a user/password security context.
 * buildSecurityContext strips the "Basic " prefix, Base64-decodes the rest, reads the bytes as
 * UTF-8 or Latin-1, and splits at the first colon; canHandle reuses it and treats a null result as
 * a no. A request gets Latin-1 when its vmware-basic-auth-latin1 header says true or when
 * setUseLatin1(true) was called on the parser.
 */
package com.vmware.vapi.rest.auth;

import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.rest.security.SecurityContextParser;
import com.vmware.vapi.security.UserPassSecurityContext;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Parses username/password based SecurityContext from the
 * HttpServletRequest.
 */
public class UserPassSecurityContextParser implements SecurityContextParser {

    /**
     * Logger for this class
     */
    private static final Logger LOGGER =  LoggerFactory.getLogger(UserPassSecurityContextParser.class);
    private static final String COLON = ":";
    private static final String BASIC_AUTHENTICATION = "Basic ";
    /**
     * Parser-wide default set through setUseLatin1; a per-request header can turn Latin-1 on but
     * never off.
     */
    private boolean useLatin1 = false;

    @Override
    public boolean canHandle(HttpServletRequest req) {
        return buildSecurityContext(req) == null ? false : true;
    }

    @Override
    public ExecutionContext.SecurityContext buildSecurityContext(HttpServletRequest req) {
        LOGGER.debug("Building user pass security context for request that originated at: {}",
                req.getRemoteAddr());
        String authzHeader = req.getHeader(Constants.HTTP_AUTHORIZATION);
        if (authzHeader == null) {
            LOGGER.debug("Could not build user pass security context for "
                    + "the provided request. There was no authorization header.");
            return null;
        }

        LOGGER.trace("Authorization header is not null");

        // The prefix check is case-sensitive and needs the trailing space, so "basic xyz" or a
        // bare "Basic" returns null.
        if (!authzHeader.startsWith(BASIC_AUTHENTICATION)) {
            LOGGER.debug("Could not build user pass security context for "
                    + "the provided request. Authorization header is not a "
                    + "\"" + BASIC_AUTHENTICATION.trim() + "\" one.");
            return null;
        }

        LOGGER.trace("Authorization header is \"" +
                BASIC_AUTHENTICATION.trim() + "\"");

        String encodedUserPass = authzHeader.substring(BASIC_AUTHENTICATION.length());

        String basicEncodingHeader = req.getHeader(Constants.VMW_BASIC_AUTH_LATIN1);
        // Any casing of "true" counts; a missing header or any other value leaves the choice to
        // useLatin1.
        boolean basicEncodingLatin1 = "true".equalsIgnoreCase(basicEncodingHeader);

        Charset stdCharset = !basicEncodingLatin1 && !useLatin1? StandardCharsets.UTF_8
                : StandardCharsets.ISO_8859_1;
        String decoded = new String(Base64.decodeBase64(encodedUserPass), stdCharset);
        // Splitting at the first colon lets the password contain colons: "alice:a:b" gives user
        // "alice" and password "a:b". A user name therefore cannot contain one.
        int indexOfFirstColon = decoded.indexOf(COLON);

        if (indexOfFirstColon < 0) {
            LOGGER.warn("Invalid basic authorization header - missing ':'"
                    + " in decoded user pass combination");
            return null;
        }

        String user = decoded.substring(0, indexOfFirstColon);
        String pass = decoded.substring(indexOfFirstColon + 1);

        LOGGER.debug("Successfully extracted user pass from request "
                + "that originated at: {}", req.getRemoteAddr());
        return new UserPassSecurityContext(user, pass.toCharArray());
    }

    public void setUseLatin1(boolean useLatin1) {
        LOGGER.info("Rest will use {} encoding for basic authentication.",
                useLatin1 ? "Latin-1" : "UTF-8");
        this.useLatin1 = useLatin1;
    }

}
