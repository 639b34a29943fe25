/*
 * Authenticates a REST request from its authorization headers and returns the verified SAML token.
 * verifySamlToken joins all authorization header lines, parses them as a SIGN scheme followed by
 * key="value" pairs, and picks a path by whether a signature key is present. Signed requests go,
 * wrapped as a Request, to the configured AuthVerifier. Other requests have their token value
 * decompressed and parsed against the trusted certificates, then are either accepted as bearer or,
 * for any other confirmation type, bound to the TLS client certificate. All four collaborators are
 * injected by setters and must be set before the first call.
 */
package com.vmware.vapi.rest.cis.authn;

import com.vmware.vapi.internal.util.StringUtils;
import com.vmware.vapi.rest.cis.authn.saml.AuthException;
import com.vmware.vapi.rest.cis.authn.saml.AuthVerifier;
import com.vmware.vapi.rest.cis.authn.saml.Request;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vim.sso.client.ConfirmationType;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.sso.client.SamlTokenFactory;
import com.vmware.vim.sso.client.exception.InvalidTokenException;

import java.io.IOException;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

/**
 * Default implementation of {@link RestAuthVerifier}. It supports both SIGN and
 * Bearer token. Bearer token is supposed to be: <code>
 * "SIGN token=\"&lt;token_value&gt;\"".</code>
 *
 */
public class RestAuthVerifierImpl implements RestAuthVerifier {

   private static final Logger LOGGER = Logger.get(RestAuthVerifierImpl.class);

   private static final String SIGNATURE = "signature";
   /**
    * Matches the scheme word SIGN and the whitespace after it; without this prefix no pair is
    * parsed at all.
    */
   private static final Pattern SIGN_PATTERN = Pattern.compile("^SIGN\\s+");
   private static final String TOKEN_PARAMETER_NAME = "token";
   /**
    * A key of word characters, optional spaces around '=', and a double-quoted value that cannot
    * itself contain a quote; group 1 is the key and group 2 the value.
    */
   private static final Pattern KEY_VALUE_PATTERN = Pattern.compile(
         "(\\w+)\\s*=\\s*\"([^\"]*)\"");
   /**
    * A comma with any surrounding whitespace; it separates pairs and is also what joins separate
    * header lines.
    */
   private static final Pattern SEPARATION_PATTERN = Pattern.compile(
         "\\s*,\\s*");

   /**
    * Set only through the setters below and never checked for null, so each must be injected
    * before verifySamlToken is called.
    */
   private AuthVerifier authVerifier;
   private SamlTokenFactory tokenFactory;
   private CompressUtils compressUtils;
   private X509Certificate[] trustedCertificates;

   /**
    * {@inheritDoc}
    */
   public com.vmware.vim.sso.client.SamlToken verifySamlToken(
        HttpServletRequest req) throws IOException {
      LOGGER.trace("verifySamlToken called");
      // The headers are parsed here by signaturePresent and, on the unsigned path, parsed again by
      // handleNotSignedRequest.
      String[] authHeaders = extractAuthHeader(req);

      if (signaturePresent(authHeaders)) {
         return handleSignedRequest(req, authHeaders);
      } else {
         LOGGER.trace("The auth headers do not contain signature.");
         return handleNotSignedRequest(req, authHeaders);
      }
   }

   public void setAuthVerifier(AuthVerifier authVerifier) {
      this.authVerifier = authVerifier;
   }

   public void setTokenFactory(SamlTokenFactory tokenFactory) {
      this.tokenFactory = tokenFactory;
   }

   public void setCompressUtils(CompressUtils compressUtils) {
      this.compressUtils = compressUtils;
   }

   public void setTrustedCertificates(X509Certificate[] trustedCertificates) {
      this.trustedCertificates = trustedCertificates;
   }

   /**
    * Returns all the auth headers in the specified request
    * in an array of strings.
    *
    * @param request
    *            The HTTP request.
    * @return Array with all the auth header lines.
    */
   private String[] extractAuthHeader(HttpServletRequest request) {
      @SuppressWarnings("unchecked")
      Enumeration<String> authHeaders = request.getHeaders("authorization");
      // A servlet container may return null when it does not allow header access; that case is
      // treated as no headers.
      if (authHeaders == null) {
         LOGGER.trace("No auth headers provided.");
         return new String[0];
      }
      // Copies the enumeration into an array so the lines can be read more than once.
      String[] result = Collections.list(authHeaders).toArray(new String[0]);
      LOGGER.trace("Read {0} lines of {1} header", result.length, "authorization");
      return result;
   }

   /**
    * create a map from the key-value pairs in the authHeaders.
    *
    * @param authHeaders All the authorization headers.
    * @return Map which contains all the key-value pairs.
    */
   private Map<String, String> createAuthValueMap(final String[] authHeaders) {
      // Joining with ", " makes several header lines parse as one comma-separated list, so a pair
      // may arrive in a later line.
      try (Scanner authScanner = new Scanner(StringUtils.join(authHeaders,", "))) {
         Map<String, String> authValueMap = new HashMap<>();
         // Input not starting with the SIGN scheme gives an empty map, so it is treated as having
         // neither signature nor token.
         if (authScanner.findInLine(SIGN_PATTERN) == null) {
            return Collections.<String, String>emptyMap();
         }
         while(true) {
            String keyValuePair = authScanner.findInLine(KEY_VALUE_PATTERN);
            if (keyValuePair == null) {
               // When an expected pair is missing, everything parsed so far is discarded and an
               // empty map is returned, not a partial one.
               return Collections.<String, String>emptyMap();
            }
            Matcher results = KEY_VALUE_PATTERN.matcher(keyValuePair);
            results.matches();
            String key = results.group(1);
            String value = results.group(2);
            // Repeated keys are concatenated in header order, which lets a long value be split
            // across pairs: token="ab", token="cd" yields token=abcd.
            if (authValueMap.containsKey(key)) {
               authValueMap.put(key, authValueMap.get(key)+value);
            } else {
               authValueMap.put(key,value);
            }
            // Parsing stops at the first pair not followed by a comma; any text after it is
            // ignored.
            if (authScanner.findInLine(SEPARATION_PATTERN) == null) {
               break;
            }
         }
         return authValueMap;
      }
   }

   /**
    * Checks if the signature is present in the auth headers.
    *
    * @param headers The auth headers.
    * @return boolean true if the signature is present,
    *                 false otherwise.
    */
   private boolean signaturePresent(String[] headers) {
      Map<String, String> parsedAuthData = createAuthValueMap(headers);
      LOGGER.trace("Parsed Auth data: {0}", parsedAuthData);
      return parsedAuthData.containsKey(SIGNATURE);
   }

   /**
    * @param request The HTTP request
    * @param authHeaders The auth headers.
    * @return The parsed and verified token.
    */
   private com.vmware.vim.sso.client.SamlToken handleSignedRequest(
         final HttpServletRequest request, String[] authHeaders) throws IOException {
      LOGGER.trace("The auth headers contain signature. Calling authVerifier to validate the request.");
      // Adapts the servlet request to the Request view the verifier checks against, and passes the
      // raw header lines rather than the parsed map.
      return authVerifier.verifyToken(new Request() {

         public String requestURI() {
            return request.getRequestURI();
         }

         public int port() {
            return request.getServerPort();
         }

         // Request.payload declares no checked exception, so an IOException is rethrown unchecked.
         public InputStream payload() {
            try {
               return request.getInputStream();
            } catch (IOException e) {
               LOGGER.error(e, "Cannot obtain input stream");
               throw new RuntimeException(e);
            }
         }

         public Method method() {
            return Method.valueOf(request.getMethod());
         }

         public String hostName() {
            return request.getServerName();
         }
      }, authHeaders);

   }

   /**
    * @param confirmationCertificate the confirmation
    * certificate from the token.
    * @param req The HTTP request.
    */
   private void verifySslCerfificate(X509Certificate confirmationCertificate, HttpServletRequest req) {
      // Only public keys are compared, so a client certificate carrying the same key as the
      // token's confirmation certificate passes even if its other fields differ.
      X509Certificate sslCert = extractCertificate(req);
      PublicKey sslPublicKey = sslCert.getPublicKey();
      PublicKey samlPublicKey = confirmationCertificate.getPublicKey();
      if (!sslPublicKey.equals(samlPublicKey)) {
         throw new AuthException("The certificate used for the SSL is different from the certificate in the provided SAML.");

      } else LOGGER.trace("SSL certificate successfully validated.");
   }

   /**
    * @param req The HTTP request.
    * @param authHeaders The auth headers.
    * @return The parsed token.
    */
   private com.vmware.vim.sso.client.SamlToken handleNotSignedRequest(
         HttpServletRequest req, String[] authHeaders) {

      try {
         Map<String, String> authMap = createAuthValueMap(authHeaders);
         String token = authMap.get(TOKEN_PARAMETER_NAME);
         // The token value arrives compressed in the header and must be decompressed before
         // parsing.
         String decompressedToken = compressUtils.decompress(token);
         com.vmware.vim.sso.client.SamlToken result = tokenFactory.parseToken(decompressedToken,
               trustedCertificates);
         ConfirmationType confirmationType = result.getConfirmationType();
         LOGGER.trace("Token confirmation type is : {0}", confirmationType);
         // Bearer tokens are returned with no tie to the connection; every other confirmation type
         // is treated as holder-of-key and needs the TLS client certificate check.
         if (confirmationType == ConfirmationType.BEARER) {
            LOGGER.trace("Handling bearer token.");
            return result;
         }
         LOGGER.trace("Handling HoK over SSL.");
         verifySslCerfificate(result.getConfirmationCertificate(),req);
         return result;
      } catch (InvalidTokenException e) {
         LOGGER.error(e, "Invalid token.");
         // Parsing failures become AuthException, which SamlSecurityContextParser turns into a 401
         // response.
         throw new AuthException(e.getMessage(), e);
      }
   }

   /**
    * @param req The HTTP request.
    * @return The first X509 certificate found in the HTTP request.
    */
   private X509Certificate extractCertificate(HttpServletRequest req) {
      // This standard servlet attribute holds the client's certificate chain from the TLS
      // handshake, with the client's own certificate first.
      X509Certificate[] certs = (X509Certificate[]) req
            .getAttribute("javax.servlet.request.X509Certificate");
      if (null != certs && certs.length > 0) {
         LOGGER.trace("SSL certificate found in the request.");
         return certs[0];
      } else {
         LOGGER.trace("Unable to find certificate in the request.");
         throw new AuthException("No X.509 client certificate found in request for HoK token.");
      }
   }
}
