/*
 * Builds the request's security context from a SAML token when the request uses the SIGN
 * authorization scheme. canHandle inspects only the first authorization header, and
 * buildSecurityContext refuses any request canHandle rejects. Verification is delegated to the
 * injected RestAuthVerifier, which must be set first. The verified token is stored under
 * security_processor_metadata, next to the authn scheme id read from a SamlTokenSecurityContext,
 * and authentication failures surface as an HTTP 401 RestException.
 */
package com.vmware.vapi.rest.cis.authn;

import com.vmware.vapi.cis.authn.SamlTokenSecurityContext;
import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.internal.util.StringUtils;
import com.vmware.vapi.rest.MessageId;
import com.vmware.vapi.rest.RestException;
import com.vmware.vapi.rest.cis.authn.saml.AuthException;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.security.SecurityContextParser;
import com.vmware.vim.sso.client.SamlToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SamlSecurityContextParser implements SecurityContextParser {

   private static final Logger LOGGER = Logger.get(SamlSecurityContextParser.class);
   private static final Pattern SIGN_PATTERN = Pattern.compile("^SIGN\\s+");
   private static final MessageId UNAUTHENTICATED =
         MessageId.fromString("com.vmware.vapi.rest.unauthenticated");

   private RestAuthVerifier authVerifier;

   /**
    * {@inheritDoc}
    */
   public ExecutionContext.SecurityContext buildSecurityContext(HttpServletRequest req) {
      LOGGER.trace("buildSecurityContext called");
      if (!canHandle(req)) {
         throw new IllegalArgumentException(
               "SamlSecurityContextParser cannot handle provided request.");
      }

      try {
         SamlToken token = authVerifier.verifySamlToken(req);

         // The token sits one level down, under saml_token, inside the processor metadata map.
         Map<String, Object> authnData = new HashMap<>();
         authnData.put("saml_token", token);

         Map<String, Object> securityContextMap  = new HashMap<>();
         securityContextMap.put("security_processor_metadata", authnData);

         securityContextMap.put("authn_scheme_id",
               new SamlTokenSecurityContext(token).getProperty("authn_scheme_id"));

         ExecutionContext.SecurityContext context = SecurityContextFactory.createDefaultSecurityContext(securityContextMap);
         return context;
      } catch (AuthException e) {
         // A refused token or signature answers 401 instead of failing the servlet.
         throw new RestException(HttpServletResponse.SC_UNAUTHORIZED, e.getMessage(), e,
               UNAUTHENTICATED);
      } catch (IOException e) {
         // An IOException here is logged as unexpected and rethrown unchecked.
         LOGGER.error(e, "Should not happen - the body is already read.");
         throw new RuntimeException(e);
      }
   }

   /**
    * {@inheritDoc}
    */
   public boolean canHandle(HttpServletRequest req) {
      LOGGER.trace("canHandle called.");

      String firstAuthHeader = req.getHeader("authorization");

      // A missing, empty or blank first header means the request is not handled.
      if (StringUtils.isNotBlank(firstAuthHeader)) {
         if (LOGGER.isTraceEnabled()) {
            // The header is masked before logging because it carries the token.
            String maskedHeader = StringUtils.mask(firstAuthHeader);
            LOGGER.trace("First auth header = {0}.", maskedHeader);
         }

         Scanner authScanner = new Scanner(firstAuthHeader);
         // Only a first header beginning with SIGN followed by whitespace is accepted; a later
         // header line with that scheme is not considered.
         boolean result = (authScanner.findInLine(SIGN_PATTERN) != null);
         LOGGER.trace("result = {0}", result);
         authScanner.close();
         return result;
      }
     LOGGER.trace("Auth header is empty - returning false.");
     return false;
   }

   public void setAuthVerifier(RestAuthVerifier authVerifier) {
      this.authVerifier = authVerifier;
   }

}
