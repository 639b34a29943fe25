package com.vmware.vapi.rest.cis.auth;

import com.vmware.vapi.endpoint.cis.auth.RestAuthVerifier;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.rest.cis.authn.CompressUtils;
import com.vmware.vim.sso.client.ConfirmationType;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.sso.client.SamlTokenFactory;
import com.vmware.vim.sso.client.exception.InvalidTokenException;
import com.vmware.vim.sso.http.AuthException;
import com.vmware.vim.sso.http.AuthVerifier;
import com.vmware.vim.sso.http.Request;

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

import org.apache.commons.lang.StringUtils;

/**
 * This class is an implementation of the {@link RestAuthVerifier} interface
 * that handles parsing the authentication headers and returning the SAML token
 * sent in the headers.
 */
public class RestAuthVerifierImpl implements RestAuthVerifier {

    private static final Logger LOGGER = Logger.get(
            RestAuthVerifierImpl.class);

    private static final String SIGNATURE = "signature";

    /**
     * Anchored at the start: the joined header text must begin with "SIGN" followed by whitespace.
     */
    private static final Pattern SIGN_PATTERN = Pattern.compile("^SIGN\\s+");
    private static final String TOKEN_PARAMETER_NAME = "token"; //$NON-NLS-1$
    /**
     * Matches key="value". The key is word characters, and the value may be empty but cannot
     * contain a double quote. For example, token="abc" gives key token and value abc.
     */
    private static final Pattern KEY_VALUE_PATTERN = Pattern.
            compile("(\\w+)\\s*=\\s*\"([^\"]*)\"");
    /**
     * Pairs are separated by a comma with optional whitespace on either side.
     */
    private static final Pattern SEPARATION_PATTERN = Pattern.
            compile("\\s*,\\s*");

    private AuthVerifier authVerifier;
    private SamlTokenFactory tokenFactory;
    private CompressUtils compressUtils;
    private X509Certificate[] trustedCertificates;

    /** {@inheritDoc} */
    @Override
    public SamlToken verifySamlToken(final HttpServletRequest req)
            throws IOException {

        LOGGER.trace("verifySamlToken called");

        String[] authHeaders = extractAuthHeader(req);
        // Only a parsed "signature" key selects the signed path. Headers without the SIGN prefix
        // or with a malformed pair parse to an empty map and take the unsigned path.
        if (signaturePresent(authHeaders)) {
            return handleSignedRequest(req, authHeaders);
        } else {
            LOGGER.trace("The auth headers do not contain signature.");
            return handleNotSignedRequest(req, authHeaders);
        }
    }

    /**
     * Sets the auth verifier that will verify requests whose auth headers
     * contain a signature.
     *
     * @param authVerifier The auth verifier.
     */
    public void setAuthVerifier(AuthVerifier authVerifier) {
        this.authVerifier = authVerifier;
    }

    /**
     * Sets the token factory used for SAML tokens parsing.
     *
     * @param tokenFactory The SAML token factory.
     */
    public void setTokenFactory(SamlTokenFactory tokenFactory) {
        this.tokenFactory = tokenFactory;
    }

    /**
     * Sets the util class for compressing and decompressing tokens.
     *
     * @param compressUtils
     *            compress utilities class
     */
    public void setCompressUtils(CompressUtils compressUtils) {
        this.compressUtils = compressUtils;
    }

    /**
     * Sets the trusted SSO certifcates that will be used for the validation of
     * the token.
     *
     * @param trustedCertificates
     *            The certificates to be set.
     */
    public void setTrustedCertificates(X509Certificate[] trustedCertificates) {
        this.trustedCertificates = trustedCertificates;
    }

    /** Returns the authorization headers in the HTTP request.
     *
     * @param req
     *            The HTTP request.
     * @return The authorization headers in the HTTP request.
     */
    private String[] extractAuthHeader(final HttpServletRequest req) {
        final Enumeration<String> authHeaders = req.getHeaders(
                "authorization");
        // Per the servlet API, getHeaders returns null when the container does not allow header
        // access. That case is treated like a request with no headers.
        if (authHeaders == null) {
            LOGGER.trace("No auth headers provided."); //$NON-NLS-1$
            return new String[0];
        } else {
            final String[] result = Collections.list(authHeaders).toArray(new String[0]);
            LOGGER.trace("Read {0} lines of {1} header", result.length,
                    "authorization");
            return result;
        }
    }

    /**
     * Returns the authHeaders in a map, where
     * key is the name of the additional information contained in the header
     * (token, signature, username, etc.) and value is the data for that item.
     *
     * @param authHeaders The auth headers.
     * @return The map containing the data.
     */
    private Map<String, String> createAuthValueMap(
            final String[] authHeaders) {

        // All authorization lines are joined with ", " and parsed as one parameter list. For
        // example, lines SIGN token="ab" and token="cd" become SIGN token="ab", token="cd".
        final Scanner authScanner = new Scanner(StringUtils.join(authHeaders, ", "));
        final Map<String, String> authValueMap = new HashMap<String, String>();

        // Only the beginning of the first line needs the SIGN prefix. Without it the result is
        // empty.
        if (authScanner.findInLine(SIGN_PATTERN) == null) {
            return Collections.emptyMap();
        }
        do {
            final String keyValuePair =
                    authScanner.findInLine(KEY_VALUE_PATTERN);

            // If any segment is not a key="value" pair, everything parsed so far is discarded and
            // an empty map is returned, never a partial one.
            if (keyValuePair == null) {
                return Collections.emptyMap();
            }
            final Matcher results = KEY_VALUE_PATTERN.matcher(keyValuePair);
            // matches() must run before group() can be read. It succeeds because the text was
            // found by the same pattern.
            results.matches();
            final String key = results.group(1);
            final String value = results.group(2);

            final boolean repeatedKey = authValueMap.containsKey(key);
            // Repeated keys are concatenated in order, so a value can span several lines. For
            // example, token="ab" and token="cd" give token "abcd".
            if (repeatedKey) {
                authValueMap.put(key, authValueMap.get(key) + value);
            } else {
                authValueMap.put(key, value);
            }
        } while (authScanner.findInLine(SEPARATION_PATTERN) != null);

        return authValueMap;
    }

    /**
     * Checks if signature was provided.
     *
     * @param headers all auth headers.
     * @return true if the signature is provided.
     */
    private boolean signaturePresent(final String[] headers) {
        // The headers are parsed here and parsed again in handleNotSignedRequest.
        final Map<String, String> parsedAuthData = createAuthValueMap(headers);
        LOGGER.trace("Parsed Auth data: {0}", parsedAuthData);
        return parsedAuthData.containsKey(SIGNATURE);
    }

    /**
     * Helper method for SIGN token verification.
     *
     * @param req
     *          The HTTP request.
     * @param authHeaderValues
     *          Aggregated auth header values.
     * @return The verified SAML token.
     * @throws IOException
     *          For any IO error.
     */
    private SamlToken handleSignedRequest(final HttpServletRequest req,
            final String[] authHeaderValues) throws IOException {

        LOGGER.trace("The auth headers contain signature. Calling authVerifier"
                + " to validate the request.");

        final HttpServletRequest request = req;

        return authVerifier.verifyToken(new Request() {
            @Override
            public String requestURI() {
                return request.getRequestURI();
            }

            @Override
            public int port() {
                return request.getServerPort();
            }

            @Override
            public InputStream payload() {
                try {
                    // This method declares no checked exception, so the IOException is wrapped in
                    // a RuntimeException.
                    return request.getInputStream();
                } catch (IOException e) {
                    LOGGER.error(e, "Cannot obtain input stream");
                    throw new RuntimeException(e);
                }
            }

            @Override
            public Request.Method method() {
                // valueOf throws IllegalArgumentException for an HTTP method name that
                // Request.Method does not define.
                return Request.Method.valueOf(request.getMethod());
            }

            @Override
            public String hostName() {
                return request.getServerName();
            }
        }, authHeaderValues);
    }

    /**
     * Verifies that the ssl certificate provided in the request is the same as
     * the certificate in the SAML.
     *
     * @param confirmationCertificate
     *            The SAML certificate.
     * @param req
     *            The HTTP request.
     */
    private void verifySslCerfificate(
            final X509Certificate confirmationCertificate,
            final HttpServletRequest req) {
        final X509Certificate sslCert = extractCertificate(req);

        final PublicKey sslPublicKey = sslCert.getPublicKey();
        final PublicKey samlPublicKey =
                confirmationCertificate.getPublicKey();

        // Only the public keys are compared, not the whole certificates. A different certificate
        // carrying the same key passes.
        if (!sslPublicKey.equals(samlPublicKey)) {
            throw new AuthException("The certificate used for the SSL is "
                    + "different from the certificate in the provided SAML.");
        }
        LOGGER.trace("SSL certificate successfully validated.");
    }

    /**
     * Extracts the samlToken from the headers and returns it so that it can be
     * added to the security context.
     *
     * @param req the HTTP request
     * @param authHeaders all auth headers
     * @return The SAML token.
     */
    private SamlToken handleNotSignedRequest(final HttpServletRequest req,
            final String[] authHeaders) {
        try {
            final Map<String, String> authMap = createAuthValueMap(authHeaders);
            final String token = authMap.get(TOKEN_PARAMETER_NAME);

            final String decompressedToken = compressUtils.decompress(token);

            final SamlToken result = tokenFactory.parseToken(
                            decompressedToken, trustedCertificates);

            final ConfirmationType confirmationType =
                    result.getConfirmationType();
            LOGGER.trace("Token confirmation type is : {0}",
                    confirmationType);
            // Bearer tokens are returned without further checks. Every other confirmation type is
            // treated as holder-of-key and requires the TLS client certificate to carry the same
            // public key.
            if (confirmationType == ConfirmationType.BEARER) {
                LOGGER.trace("Handling bearer token.");
                return result;
            } else {
                LOGGER.trace("Handling HoK over SSL.");
                verifySslCerfificate(result.getConfirmationCertificate(), req);
                return result;
            }
        } catch (InvalidTokenException e) {
            LOGGER.error(e, "Invalid token.");
            // Only InvalidTokenException is converted to AuthException. Any other exception
            // propagates unchanged.
            throw new AuthException(e.getMessage(), e);
        }
    }

    /**
     * Extracts the SSL certificate from the HTTP request.
     *
     * @param req
     *            The HTTP request.
     * @return The client SSL certificate.
     */
    private X509Certificate extractCertificate(final HttpServletRequest req) {
        // This is the standard servlet attribute holding the client certificate chain. Element 0
        // is the client's own certificate.
        final X509Certificate[] certs = (X509Certificate[]) req.getAttribute(
                "javax.servlet.request.X509Certificate");
        if (null != certs && certs.length > 0) {
            LOGGER.trace("SSL certificate found in the request.");
            return certs[0];
        } else {
            LOGGER.trace("Unable to find certificate in the request.");
            throw new AuthException("No X.509 client certificate found in "
                    + "request for HoK token.");
        }
    }
}
