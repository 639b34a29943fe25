package com.vmware.vapi.rest.cis.auth;

import com.vmware.vapi.cis.authn.SamlTokenSecurityContext;
import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.endpoint.cis.auth.RestAuthVerifier;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.rest.security.SecurityContextParser;
import com.vmware.vim.sso.client.SamlToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;

/**
 * Implementation of {@link SecurityContextParser} interface that can handle
 * SIGN authorization header.
 */
public class SamlSecurityContextParser implements SecurityContextParser {

    private static final Logger LOGGER = Logger.
            get(SamlSecurityContextParser.class);

    /**
     * Same anchored pattern as in RestAuthVerifierImpl. Both must agree on what counts as a SIGN
     * header.
     */
    private static final Pattern SIGN_PATTERN = Pattern.compile("^SIGN\\s+");

    private RestAuthVerifier authVerifier;

    /**
     * Creates a security context containing the SAML token from the
     * authorization header. This method assumes that {@link #canHandle} has
     * already been called and the request can be authenticated. Moreover it
     * assumes that the RestAuthVerifier will successfully verify the signed
     * SAML token. This method assumes that HttpServletRequest.getInputStream()
     * has already been called to compute the request hash.
     *
     * @see com.vmware.vapi.rest.security.SecurityContextParser#buildSecurityContext(javax.servlet.http.HttpServletRequest)
     */
    @Override
    public ExecutionContext.SecurityContext buildSecurityContext(HttpServletRequest req) {
        LOGGER.trace("buildSecurityContext called");

        // Checked again so that a direct call without canHandle fails with
        // IllegalArgumentException before reaching the verifier.
        if (!canHandle(req)) {
            throw new IllegalArgumentException(
                    "SamlSecurityContextParser cannot handle provided request.");
        }
        try {
            // Authentication failures from the verifier propagate unchanged. Only IOException is
            // caught below.
            final SamlToken token = authVerifier.verifySamlToken(req);
            final Map<String, Object> authnData = new HashMap<>();
            // The token is nested under security_processor_metadata rather than placed at the top
            // level of the context map.
            authnData.put("saml_token", token);

            final Map<String, Object> securityContextMap = new HashMap<>();
            securityContextMap.put("security_processor_metadata", authnData);
            // The scheme id is taken from SamlTokenSecurityContext, so it matches what that class
            // reports for the same token.
            securityContextMap.put("authn_scheme_id",
                    new SamlTokenSecurityContext(token)
                            .getProperty("authn_scheme_id"));

            final ExecutionContext.SecurityContext context =
                    SecurityContextFactory.createDefaultSecurityContext(securityContextMap);

            return context;
        } catch (IOException e) {
            // Everything should have already been read at this point - hence
            // unexpected.
            LOGGER.error(e, "Should not happen - the body is already read.");
            throw new RuntimeException(e);
        }
    }

    /**
     * Checks if the authorization header of the request starts with "SIGN". If
     * so, this method will return true. If the authorization header is empty,
     * this method returns false.
     *
     * @see com.vmware.vapi.rest.security.SecurityContextParser#canHandle(javax.servlet.http.HttpServletRequest)
     */
    @Override
    public boolean canHandle(HttpServletRequest req) {
        LOGGER.trace("canHandle called.");

        // getHeader returns only the first authorization line. The verifier, by contrast, joins
        // all lines, so only the first line decides here.
        final String firstAuthHeader = req.getHeader("authorization");
        // A null, empty or whitespace-only header returns false.
        if (StringUtils.isNotBlank(firstAuthHeader)) {
            LOGGER.trace("First auth header = {0}.", firstAuthHeader);

            final Scanner authScanner = new Scanner(firstAuthHeader);
            final boolean result = authScanner.findInLine(SIGN_PATTERN) != null;
            LOGGER.trace("result = {0}", result);
            authScanner.close();
            return result;
        } else {
            LOGGER.trace("Auth header is empty - returning false.");
            return false;
        }
    }

    /**
     * Sets the RestAuthVerifier mean for verifying tokens.
     *
     * @param authVerifier
     *            The verifier to be set.
     */
    public void setAuthVerifier(RestAuthVerifier authVerifier) {
        this.authVerifier = authVerifier;
    }
}
