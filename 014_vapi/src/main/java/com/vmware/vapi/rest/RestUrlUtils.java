package com.vmware.vapi.rest;

import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.util.StringUtils;
import com.vmware.vapi.rest.dispatch.RestRequestInfo;
import com.vmware.vapi.rest.dispatch.RestRequestTemplate;
import com.vmware.vapi.rest.log.Logger;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.net.URLCodec;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.PathMatcher;

/**
 * A utility class for creating requests from URLs.
 *
 * <p>
 *
 * A sample url: http(s)://host:port/contextPath/servletPath/rest/com/example/library/books/{book_id}
 * <ul>
 *     <li>A rest url consists of:
 *         <ul>
 *             <li>http(s)://host:port/contextPath/servletPath/rest</li>
 *         </ul>
 *         a variable uri part:
 *         <ul>
 *             <li>/com/example/library/books/{book_id}</li>
 *         </ul>
 *         a list of query parameters:
 *         <ul>
 *             <li>key1=value1&key2=value2</li>
 *         </ul>
 *         and a map of headers:
 *         <ul>
 *             <li>key1:value1&key2:value2</li>
 *         </ul>
 *     </li>
 *
 *     <li>The result of {@link #createRestRequestInfo} holds the controller-selection url e.g.:
 *         <ul>
 *             <li>/com/example/library/books/{book_id}</li>
 *         </ul>
 *     </li>
 *     <li>The result of {@link #splitQuery(String)} is a list of query parameters e.g.:
 *         <ul>
 *             <li>key1=value1</li>
 *             <li>key2=value2</li>
 *         </ul>
 *     </li>
 *     <li>The result of {@link #extractHeaders} is a map of headers e.g.:
 *         <ul>
 *             <li>key1:value1</li>
 *             <li>key2:value2</li>
 *         </ul>
 *     </li>
 *     <li>The result of {@link #buildBaseUrl} is a base api url e.g.:
 *         <ul>
 *             <li>http(s)://host:port/contextPath/servletPath/rest</li>
 *         </ul>
 *     </li>
 * </ul>
 */
public class RestUrlUtils {

    /**
     * Request-attribute key for the cached RestRequestInfo. The class-name prefix keeps it apart
     * from other attributes, so repeated lookups within one request reuse one instance.
     */
    static final String REST_REQUEST_INFO_CACHE = RestUrlUtils.class.getCanonicalName()
            + ".restRequestInfo.cache";
    /**
     * Request-attribute key for the cached decoded query map; it lives only as long as the
     * request.
     */
    static final String DECODE_QUERY_CACHE = RestUrlUtils.class.getCanonicalName()
            + ".decodeQuery.cache";
    private static final Logger LOGGER = Logger.get(RestUrlUtils.class);

    private static final String PACKAGE_SEPARATOR = ".";
    /**
     * String.split takes a regex and a bare "?" is a quantifier, so the separator is escaped here.
     */
    private static final String QUERY_SEPARATOR = "\\?";
    private static final String PATH_SEPARATOR = "/";
    private static final String COLON = ":";
    private static final String HTTP = "http";
    private static final String HTTPS = "https";
    private static final int DEFAULT_PORT_HTTPS = 443;
    private static final int DEFAULT_PORT = 80;

    // This pattern is used to extract as well as verify keys in the URI Template.
    // Checking for invalid characters in keys is done at registration time and not here
    private static final Pattern pattern = Pattern.compile("\\{(.+?)\\}");

    /**
     * Must be injected through setPathMatcher before any matching method is called; every template
     * operation dereferences it.
     */
    protected PathMatcher pathMatcher;
    /**
     * URLCodec uses form encoding with UTF-8 by default: a space becomes '+', and '/' becomes %2F.
     */
    private final URLCodec urlCodec = new URLCodec();


    /**
     * Build base URL from the specified HttpServletRequest.
     *  <ul>
     *      <li>
     *          If "Host" header is present:
     *          <pre>http(s)://host(:port)/contextPath/servletPath</pre>
     *      </li>
     *      <li>
     *          otherwise:
     *          <pre>http(s)://serverName/contextPath/servletPath</pre>
     *      </li>
     *  </ul>
     * Port is extracted from the "Host" header and left out when it is the default port of the scheme.
     * contextPath and servletPath are appended to the result.
     * <p>
     * Note: http(s) is extracted from "X-Forwarded-Proto" header when present.
     * @param req
     *    The incoming http request
     * @return
     *    The url containing all relevant parts like protocol, port, etc.
     */
    public String buildBaseUrl(HttpServletRequest req) {
        StringBuilder result = new StringBuilder();
        String scheme = getScheme(req);
        result.append(scheme).append("://");

        String hostHeader = req.getHeader("Host");
        // Example: "Host: example:8443" splits into ["example", "8443"]. An empty header gives
        // [""], which the length check below turns into a fallback.
        String[] hostHeaderArr = hostHeader == null ? null : hostHeader.split(COLON);
        String serverName;

        // A missing or empty Host header falls back to the container's server name, and no port is
        // added in that case.
        if (hostHeaderArr == null || hostHeader.length() < 1) {
            serverName = req.getServerName();
        } else {
            serverName = hostHeaderArr[0];
        }
        result.append(serverName);

        // A port is taken only when the header has exactly one colon.
        if (hostHeaderArr != null && hostHeaderArr.length == 2) {
            String port = hostHeaderArr[1];
            if (port != null && !isDefaultPort(scheme, Integer.parseInt(port))) {
                result.append(COLON).append(port);
            }
        }

        String contextPath = req.getContextPath();
        // A root context path ("" or "/") adds nothing, which avoids a double slash before the
        // servlet path.
        if (contextPath != null && !"".equals(contextPath) && !"/".equals(contextPath)) {
            result.append(contextPath);
        }

        // Appended as the container reports it; this is "" for a default or root mapping.
        result.append(req.getServletPath());
        return result.toString();
    }

    /**
     * Strips the context path and then the servlet path. Example: URI "/ctx/svc/com/x", context
     * "/ctx", servlet "/svc" gives "/com/x". Fails with 500 when the remainder does not start with
     * the servlet path.
     */
    public String trimRequestUri(HttpServletRequest req) {
        String requestUri = getPathWithinApplication(req);
        String servletPath = req.getServletPath();
        String result = getRemainderURI(requestUri, servletPath);
        if (result == null) {
            LOGGER.error("The request does not match the servlet path. Request URI={0}, Servlet Path={1}",
                    requestUri, servletPath);
            throw new RestException(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                    "The request does not match the prefix.", MessageId.INTERNAL_SERVER_ERROR);
        }
        return result;
    }

    private String getPathWithinApplication(HttpServletRequest req) {
        // getRequestURI is not percent-decoded, so the remainder keeps the path's original
        // encoding.
        String requestUri = req.getRequestURI();
        String contextPath = req.getContextPath();
        if (contextPath == null || "".equals(contextPath) || "/".equals(contextPath)) {
            // no context path
            return requestUri;
        }
        // When the URI is not under the context path, the whole URI is used unchanged instead of
        // failing.
        String result = getRemainderURI(requestUri, contextPath);
        if (result == null) {
            // If the request doesn't start with the specified contextPath
            // then return requestUri
            return requestUri;
        }
        return result;
    }

    /**
     * Plain prefix test. Returns null when uri does not start with base, and "" when they are
     * equal.
     */
    private String getRemainderURI(String uri, String base) {
        if (!uri.startsWith(base)) {
            return null;
        }
        return uri.substring(base.length());
    }

    /**
     * Gets an instance of {@link RestRequestInfo} preferably cached in the {@link
     * HttpServletRequest} object.
     * When not present calls {@link #createRestRequestInfo(HttpServletRequest, String)} instead.
     *
     * @param req
     *    The incoming http request
     * @return
     *    The created instance of {@link RestRequestInfo}
     */
    public RestRequestInfo getRestRequestInfo(HttpServletRequest req) {
        RestRequestInfo restRequestInfo = (RestRequestInfo) req.getAttribute(REST_REQUEST_INFO_CACHE);
        if (restRequestInfo != null) {
            return restRequestInfo;
        }
        // Not cached yet, so it is built with the request's own HTTP method and then cached.
        return createRestRequestInfo(req, null);
    }

    /**
     * Creates and caches an instance of {@link RestRequestInfo} in the {@link HttpServletRequest} object
     * preferably from a prior cache look up.
     * The data are extracted from the incoming http request by calling {@link
     * #getRestRequestInfoUri(HttpServletRequest)},
     * {@link #extractHeaders(HttpServletRequest)} and
     * {@code req.getQueryString()}.
     *
     * @param req
     *    The incoming http request
     * @param httpMethodToOverrideWith
     *    The http method to use instead of the request's one, or {@code null}.
     * @return
     *    The created instance of {@link RestRequestInfo}
     */
    public RestRequestInfo createRestRequestInfo(HttpServletRequest req, String httpMethodToOverrideWith) {
        // A cached instance wins even when a different override method is passed. The override
        // takes effect only for the first creation within a request.
        RestRequestInfo restRequestInfo = (RestRequestInfo) req.getAttribute(REST_REQUEST_INFO_CACHE);
        if (restRequestInfo != null) {
            return restRequestInfo;
        }
        String httpMethod = httpMethodToOverrideWith == null ? req.getMethod()
                : httpMethodToOverrideWith;
        String uriInfo = getRestRequestInfoUri(req);
        String queryString = req.getQueryString();
        List<String> params = null;
        // Without a query string, params stays null rather than an empty list. Reserved query
        // parameters are dropped here.
        if (queryString != null) {
            params = splitQuery(queryString, true);
        }
        Map<String, String> headers = extractHeaders(req);
        restRequestInfo = new RestRequestInfo(uriInfo, httpMethod, params, headers);
        // Later calls to getRestRequestInfo and createRestRequestInfo for this request return this
        // same object.
        req.setAttribute(REST_REQUEST_INFO_CACHE, restRequestInfo);
        return restRequestInfo;
    }

    protected String getRestRequestInfoUri(HttpServletRequest req) {
        return canonicalize(trimRequestUri(req));
    }

    /**
     * Extracts the headers from the incoming http request.
     * The header names are converted to lower case.
     *
     * @param req
     *    The incoming http request
     * @return
     *    A map of the headers extracted from the request
     */
    public Map<String, String> extractHeaders(HttpServletRequest req) {
        Map<String, String> headers = new HashMap<>();
        Enumeration<String> headerNames = req.getHeaderNames();
        while (headerNames.hasMoreElements()) {
            // Names are lower-cased. getHeader is case-insensitive for names, so the lookup still
            // succeeds. Only the first value of a repeated header is kept, and names differing
            // only by case collapse into one entry.
            String key = headerNames.nextElement().toLowerCase();
            String value = req.getHeader(key);
            headers.put(key, value);
        }
        return headers;
    }

    /**
     * Creates an instance of {@link RestRequestInfo} used for API requests using the provided URL and
     * http method.
     *
     * @param requestUrl
     *    The incoming http request
     * @param httpMethod
     *    The http method used for the incoming http request
     * @return
     *    The created instance of {@link RestRequestInfo}
     */
    public RestRequestInfo createRestRequestInfo(String requestUrl, String httpMethod) {
        // Headers are always null here, and params is null when the URL has no query.
        String uriInfo = extractPath(requestUrl);
        List<String> params = extractParams(requestUrl);
        return new RestRequestInfo(uriInfo, httpMethod, params, null);
    }

    /**
     * Creates an instance of {@link RestRequestTemplate} using the provided
     * template URL and http method.
     *
     * @param templateUrl
     *    The incoming http request
     * @param httpMethod
     *    The http method used for the incoming http request
     * @return
     *    The created instance of {@link RestRequestTemplate}
     */
    public RestRequestTemplate createRestRequestTemplate(String templateUrl, String httpMethod) {
        String uriTemplate = extractPath(templateUrl);
        List<String> params = extractParams(templateUrl);
        return new RestRequestTemplate(uriTemplate, httpMethod, params, null);
    }

    /**
     * Creates an instance of {@link RestRequestTemplate} using the provided
     * template URL and http method with some query params.
     *
     * @param templateUrl
     *    The incoming http request
     * @param httpMethod
     *    The http method used for the incoming http request
     * @param params
     *    The query params to be appended
     * @return
     *    The created instance of {@link RestRequestTemplate}
     */
    public RestRequestTemplate createRestRequestTemplate(String templateUrl, String httpMethod,
            List<String> params) {
        return createRestRequestTemplate(templateUrl, httpMethod, params, null);
    }

    /**
     * Creates an instance of {@link RestRequestTemplate} using the provided
     * template URL and http method with some query params and headers.
     *
     * @param templateUrl
     *    The incoming http request
     * @param httpMethod
     *    The http method used for the incoming http request
     * @param params
     *    The query params to be appended
     * @param headers
     *    The http headers to be appended
     * @return
     *    The created instance of {@link RestRequestTemplate}
     */
    public RestRequestTemplate createRestRequestTemplate(String templateUrl, String httpMethod,
            List<String> params, List<String> headers) {
        String uriTemplate = extractPath(templateUrl);
        List<String> paramsFromUri = extractParams(templateUrl);
        // Merge order: parameters from the template URL come first, then the given ones;
        // duplicates are kept.
        if (paramsFromUri == null) {
            return new RestRequestTemplate(uriTemplate, httpMethod, params, headers);
        } else if (params == null) {
            return new RestRequestTemplate(uriTemplate, httpMethod, paramsFromUri, headers);
        }
        // paramsFromUri is a new list returned by splitQuery, so appending to it does not touch
        // the caller's list.
        paramsFromUri.addAll(params);
        return new RestRequestTemplate(uriTemplate, httpMethod, paramsFromUri, headers);
    }

    /**
     * Extracts URL path irrespective of whether the url is an absolute one or just path.
     * @param url
     *    URL to be processed.
     * @return
     *    The extracted path from the URL.
     */
    String extractPath(String url) {
        if (url.isEmpty()) {
            return url;
        }
        // Example: "/a/b?x=1" gives "/a/b"; a URL without '?' comes back whole.
        return url.split(QUERY_SEPARATOR)[0];
    }

    /**
     * Extracts URL parameters irrespective of whether the url is an absolute one or just path.
     * @param url
     *    URL to be processed.
     * @return
     *    The extracted parameters from the URL.
     */
    List<String> extractParams(String url) {
        // The limit of 2 keeps any later '?' inside the query. Example: "/a?x=1?y" gives the query
        // "x=1?y".
        String[] parts = url.split(QUERY_SEPARATOR, 2);
        // Both "no '?'" and a trailing "?" with nothing after it yield null, not an empty list.
        if (parts.length > 1 && !"".equals(parts[1])) {
            return splitQuery(parts[1]);
        }
        return null;
    }

    /**
     * Invokes pathMatcher instance and returns its result.
     * @param templateToMatch
     *     The pattern to match against
     * @param urlPath
     *     The URL to determine the match for
     * @return
     *     A map containing template variables and it's corresponding values
     */
    public Map<String, String> extractUriTemplateVariables(String templateToMatch, String urlPath) {

        return pathMatcher.extractUriTemplateVariables(templateToMatch, urlPath);
    }

    /**
     * Returns a map of template variables and it's corresponding values that can be created for the given
     * requestUrl and base template. Will do a full match if possible; if not, and the requestUrl matches
     * the start of the template, the template is cut to the number of segments of the requestUrl.
     * Example: for template
     *            /domains/{domainId}/interfaces/{interface}/methods/{method}
     *          and requestUrl
     *            /domains/123/interfaces/456
     *          matching template will be
     *            /domains/{domainId}/interfaces/{interface}
     *          which will return a map as
     *            {domainId:123, interface:456}
     *
     * @param templateToMatch
     *     The pattern to match against
     * @param urlPath
     *     The URL to match corresponding template for
     * @return
     *     A map containing template variables and it's corresponding values
     */
    public Map<String, String> extractLinkUriTemplateVariables(String templateToMatch, String urlPath) {

        // The same immutable empty map is returned for "/" and for templates that match neither
        // fully nor as a prefix.
        Map<String, String> uriParams = Collections.emptyMap();
        // special handling for "/" url path
        if (PATH_SEPARATOR.equals(urlPath)) {
            return uriParams;
        }

        // Templates containing "?" get a '/' inserted before it so the matcher treats the query
        // part as its own segment.
        String templateToMatchAntStyle = convertToAntStylePath(templateToMatch);

        if (this.pathMatcher.match(templateToMatchAntStyle, urlPath)) {
            uriParams = this.pathMatcher.extractUriTemplateVariables(templateToMatchAntStyle, urlPath);
        } else if (this.pathMatcher.matchStart(templateToMatchAntStyle, urlPath)) {
            // n is the number of '/' in urlPath. Cut the template before its (n+1)-th '/'
            // so that it has as many segments as urlPath.
            int n = StringUtils.countMatches(urlPath, PATH_SEPARATOR);
            // For the javadoc example, urlPath has 4 slashes, so the template is cut just before
            // its 5th slash.
            int nthIndex = StringUtils
                    .ordinalIndexOf(templateToMatchAntStyle, PATH_SEPARATOR, n + 1);
            String exactMatch = templateToMatchAntStyle.substring(0, nthIndex);
            uriParams = this.pathMatcher.extractUriTemplateVariables(exactMatch, urlPath);
        }
        return uriParams;
    }

    /**
     * Gets the decoded URL-encoded query string in a map of string/string list. May contain key-only
     * values.
     *
     * @param req
     *    The incoming http request
     * @return
     *    The map of query string parameters in a map of string/string list. May contain key-only values.
     */
    public Map<String, List<String>> decodeQuery(HttpServletRequest req) {
        // The cached map is unmodifiable, but its value lists are the LinkedLists built in
        // decodeQuery(String, String).
        Map<String, List<String>> result = (Map<String, List<String>>) req
                .getAttribute(DECODE_QUERY_CACHE);
        if (result != null) {
            return result;
        }

        // A null or empty query string yields an empty map, which is cached the same way.
        result = getDecodedQueryMap(req.getQueryString());
        req.setAttribute(DECODE_QUERY_CACHE, result);
        return result;
    }

    /**
     * Decodes a URL-encoded query string, e.g. a form body, into a modifiable map of
     * string/string list; an explicit empty value becomes null.
     */
    public Map<String, List<String>> decodeQuery(String queryString) {
        return decodeQuery(queryString, null);
    }

    protected Map<String, List<String>> getDecodedQueryMap(String queryString) {
        return Collections.unmodifiableMap(decodeQuery(queryString, null));
    }

    /**
     * Repeated names collect their values in query order. Example with emptyValue null: "a=1&a=&b"
     * gives {a: [1, null], b: [null]}.
     */
    protected Map<String, List<String>> decodeQuery(String queryString, String emptyValue) {
        List<NameValuePair> parsedPairs = parse(queryString, StandardCharsets.UTF_8);
        Map<String, List<String>> result = new HashMap<>();
        for (NameValuePair pair : parsedPairs) {
            List<String> list = result.get(pair.getName());
            if (list == null) {
                list = new LinkedList<>();
            }
            // An explicit empty value ("a=") is replaced by emptyValue; a key-only value stays as
            // the parser returns it.
            String value = "".equals(pair.getValue()) ? emptyValue : pair.getValue();
            list.add(value);
            result.put(pair.getName(), list);
        }
        return result;
    }

    /**
     * Splits the query string into a list of query parameters. The query string is
     * URL-decoded while it is parsed.
     *
     * @param queryString
     *    The URL-encoded query string
     * @return
     *    The list of query parameters
     */
    public List<String> splitQuery(String queryString) {
        return splitQuery(queryString, false);
    }

    /**
     * Splits the query string into a list of query parameters. The query string is
     * URL-decoded while it is parsed.
     *
     * @param queryString
     *    The URL-encoded query string
     * @param removeReserved
     *    Flag to indicate whether to remove reserved parameters. True, if yes. False, otherwise
     * @return
     *    The list of query parameters
     */
    public List<String> splitQuery(String queryString, boolean removeReserved) {
        List<NameValuePair> parsedPairs = parse(queryString, StandardCharsets.UTF_8);
        List<String> result = new LinkedList<>();
        for (NameValuePair pair : parsedPairs) {
            // Names must match a reserved name exactly; reserved parameters are only logged, never
            // returned.
            if (removeReserved && Constants.RESERVED_QUERY_PARAMS.contains(pair.getName())) {
                LOGGER.debug("Removing reserved query param with name {0} and value {1}.",
                        pair.getName(), pair.getValue());
            } else {
                if (pair.getValue() != null) {
                    // Name and value are already decoded and are not re-encoded. Example:
                    // "x=a%26b" becomes the entry "x=a&b".
                    result.add(String.format("%s=%s", pair.getName(), pair.getValue()));
                } else {
                    // key-only parameter, kept as its name
                    LOGGER.debug("Query param with name {0} has empty value. NOT Skipping ", pair.getName());
                    result.add(pair.getName());
                }
            }
        }
        return result;
    }

    /**
     * Joins a list of urls into a single url. There will be exactly one '/'
     * between the joined urls.
     *
     * @param baseUrl An URL.
     * @param paths   A list of urls to be joined with {@code baseUrl}.
     * @return {@code baseUrl} joined with the list of {@code paths}.
     */
    public String joinUrls(String baseUrl, String... paths) {
        // A null base is treated as "", so joinUrls(null, "a") gives "/a".
        if (baseUrl == null) {
            baseUrl = "";
        }
        StringBuilder result = new StringBuilder();
        result.append(StringUtils.stripEnd(baseUrl, PATH_SEPARATOR));
        for (String path : paths) {
            result.append(PATH_SEPARATOR);
            result.append(StringUtils.strip(path, PATH_SEPARATOR));
        }
        return result.toString();
    }

    /**
     * This method is used to replace the {id} pattern in the template with the specified id.
     * @param template template to be used for id lookup as well as replacement
     * @param id id to be used for replacing in the template
     * @return returns the template with the id properly placed
     */
    public String replaceId(String template, String id) {

        LOGGER.trace("Replace id called: template={0}, id={1}", template, id);

        // Only the first placeholder is replaced, whatever its name; the id is inserted as given,
        // without encoding.
        Matcher matcher = pattern.matcher(template);
        StringBuilder builder = new StringBuilder();
        if (!matcher.find()) {
            LOGGER.error("The {0} does not contain id.", template);
            throw new IllegalArgumentException("The template does not contain id to replace.");
        }

        builder.append(template.substring(0, matcher.start()));
        builder.append(id);
        builder.append(template.substring(matcher.end(), template.length()));

        // The matcher continues after the first placeholder, so this detects a second one. The
        // built string is then discarded.
        if (matcher.find()) {
            LOGGER.debug("The {0} contains more than one id.", template);
            throw new ExcessTemplateFieldsException("The template contains more that one ID to replace.");
        }

        return builder.toString();
    }

    /**
     * This method is used to replace the pattern of the type {variable} in the template entry with the
     * value specified in vars map.
     * @param template template to be used for replacement.
     * @param vars values map.
     * @return returns template with proper space replaced.
     */
    public String replacePathVariables(String template, Map<String, String> vars) {

        LOGGER.trace("Replace path variables called: template={0}, vars={1}", template, vars);

        // Example: "/a/{x}/{y}" with {x: 1} gives "/a/1/{y}". Placeholders without a value stay
        // verbatim, because parseIx is not advanced past them.
        Matcher matcher = pattern.matcher(template);
        StringBuilder builder = new StringBuilder();
        int parseIx = 0;
        while (matcher.find()) {
            String key = matcher.group().substring(1, matcher.group().length() - 1);
            String val = vars.get(key);
            LOGGER.trace("Found template key: {0}", key);
            if (val == null) {
                LOGGER.trace("No value specified for key {0}, skipping replace.", key);
                continue;
            }
            LOGGER.trace("Replacing key {0} with value {1}", key, val);
            builder.append(template.substring(parseIx, matcher.start()));
            builder.append(val);
            parseIx = matcher.end();
        }

        // Copies whatever follows the last replaced placeholder, including any skipped ones.
        if (parseIx < template.length()) {
            builder.append(template.substring(parseIx));
        }

        return builder.toString();
    }

    /**
     * Replaces all the template placeholders with '*'.
     * @param templatePattern pattern to be replaced.
     * @return returns the template with placeholders replaced.
     */
    public String convertToWildCardPattern(String templatePattern) {

        LOGGER.trace("Replace template plceholders with stars : template={0}", templatePattern);

        Matcher matcher = pattern.matcher(templatePattern);

        String result = matcher.replaceAll("*").intern();

        LOGGER.trace("Result template {0}", result);
        return result;
    }

    /**
     * Finds max common sub path in the given 2 URIs. For ex, for URIs
     * "/path1/path2/path3" and "/path1/path2" the max common path will be
     * "/path1/path2".
     *
     * @param path1 A uri
     * @param path2  other uri
     * @return A string containing the max common path. Note that it includes the
     * leading "/"
     */
    public String extractMaxCommonPath(String path1, String path2) {
        LOGGER.trace("Finding common path in {0} and {1}", path1, path2);
        // Check if both uris are absolute (otherwise both should not start with "/".
        if (path1.startsWith(PATH_SEPARATOR) != path2.startsWith(PATH_SEPARATOR)) {
            return "";
        }
        StringBuilder resBuffer = new StringBuilder();
        // Both paths are absolute here, and the leading '/' is written once. Each split then
        // starts with an empty token at index 0.
        if (path1.startsWith(PATH_SEPARATOR)) {
            resBuffer.append(PATH_SEPARATOR);
        }
        // The '?' conversion makes a query a separate segment; for example, "/a?x" splits as "",
        // "a", "?x".
        String[] tokens1 = convertToAntStylePath(path1).split(PATH_SEPARATOR);
        String[] tokens2 = convertToAntStylePath(path2).split(PATH_SEPARATOR);
        for (int i = 0; i < tokens1.length && i < tokens2.length; i++) {
            String token1 = tokens1[i];
            String token2 = tokens2[i];
            if (token1.equals(token2)) {
                // Example: "/p1/p2/p3" and "/p1/p2/x" give the tokens "", "p1", "p2" in common,
                // producing "/p1/p2".
                if (i > 1 || (i > 0 && !path1.startsWith(PATH_SEPARATOR))) {
                    // Add a separator except for the first 2 parts, i.e empty string and
                    // an uri part. There is no need to add a separator for the first part
                    // in the uri path since it's already added above
                    resBuffer.append(PATH_SEPARATOR);
                }
                resBuffer.append(token1);
            } else {
                // If one of parts is different, no need to continue
                break;
            }
        }
        String result = resBuffer.toString();
        LOGGER.trace("Returning {0}", result);
        return result;
    }

    /**
     * Builds the static URI for any given service. The URI is the interface name
     * with '.' replaced by '/'.
     * @param interfaceIdentifier
     *     The identifier of the service being processed
     * @return
     *     A string containing the built URI for the given interfaceId
     */
    public String buildStaticUriForService(InterfaceIdentifier interfaceIdentifier) {
        String interfaceName = interfaceIdentifier.getName();
        return buildStaticUriForService(interfaceName);
    }

    /**
     * Builds the static URI for a given interface name.The API prefix
     * ('\rest') is not included.
     *
     * @param interfaceName Interface name, must not be empty or <code>null</code>.
     * @return URL to the interface.
     */
    public String buildStaticUriForService(String interfaceName) {
        // Example: "com.example.Library_Books" becomes "/com/example/library-books".
        return convertTokenToUri(interfaceName.replace(PACKAGE_SEPARATOR, PATH_SEPARATOR));
    }

    /**
     * Builds the static base URI for all action requests of a given method.
     *
     * @param method the identifier of the method to build the URI for, must not be <code>null</code>.
     * @return URL to use for the action, part of the {@code URI}
     *  template without the query URL parameters portion.
     */
    public String buildStaticPostActionUriForService(MethodIdentifier method) {
        String interfaceName = buildStaticUriForService(method.getInterfaceIdentifier());
        // Example: method "check_out" on "com.example.books" gives
        // "/com/example/books?~action=check-out".
        String methodName = method.getName().replace("_", "-").toLowerCase(Locale.ENGLISH);
        return String.format("%s?%s=%s", interfaceName, "~action", methodName);
    }

    /**
     * Converts a simple token to a canonical name part of a {@code URI}.
     *
     * <ul><li>Replaces underscore ("_") with dash ("-"), and
     * <li>Converts to lowercase.</li></ul>
     *
     * @param token Name to transform, must not be <code>null</code> or empty.
     * @return Canonical version of the name, never <code>null</code> nor empty.
     */
    public String convertTokenToUri(String token) {
        // Locale.ENGLISH keeps lower-casing independent of the default locale; in some locales 'I'
        // lowers to a dotless i.
        return canonicalize(token.replace("_", "-").toLowerCase(Locale.ENGLISH));
    }

    /**
     * Returns the list of {@code keys} for the given {@code uriTemplate}. A
     * {@code uriTemplate} contains 0 or more placeholders enclosed in {}
     * which represent the keys of the path segments in the final url path
     * after template expansion. The {@code Pattern} instance of this class
     * is used to fetch the list of keys.
     *
     * @param uriTemplate
     *    The template containing placeholders.
     * @return
     *    List containing all placeholders in the template.
     */
    public List<String> getUriTemplateKeys(String uriTemplate) {
        Matcher matcher = pattern.matcher(uriTemplate);
        List<String> keys = new LinkedList<String>();
        while (matcher.find()) {
            String key = matcher.group(1);
            keys.add(key);
        }
        LOGGER.trace("uriTemplate = {0}, wildcardKeys = {1}", uriTemplate, keys);
        return keys;
    }

    /**
     * Canonicalizes a URI by making it absolute and stripping all redundant "/".
     * I.e. "a/", "/a/", "//a//" and "/a" all become "/a".
     * @param uri The original uri to process
     * @return The new uri with duplicated "/" removed.
     */
    public String canonicalize(String uri) {
        StringBuilder result = new StringBuilder();
        //The URI mappings should have a leading "/"
        result.append(PATH_SEPARATOR);
        // Only leading and trailing slashes are removed, so "/a//b/" becomes "/a//b" and ""
        // becomes "/".
        result.append(StringUtils.strip(uri, PATH_SEPARATOR));
        return result.toString();
    }

    /**
     * Finds the best match among {@code matchedUriTemplates} for the
     * {@code requestUri} and return it. Note that the
     * {@code matchedUriTemplates} list is reordered in the process.
     *
     * @param requestUri
     *    An incoming uri to process
     * @param matchedUriTemplates
     *    List of templates, from which to choose the best match.
     * @return
     *    A string representing the best match found in {@code matchedUriTemplates}.
     */
    public String findBestMatch(String requestUri,
                                 List<String> matchedUriTemplates) {
        orderByBestMatch(requestUri, matchedUriTemplates);
        // The list must be non-empty; List.get(0) throws on an empty list.
        return matchedUriTemplates.get(0);
    }

    /**
     * Reorders the given {@code matchedUriTemplates} list according to the
     * matching ordering. I.e. more specific templates becoming first, while
     * the generic ones last.
     *
     * @param requestUri
     *    An incoming uri to process
     * @param matchedUriTemplates
     *    List of templates to reorder.
     */
    public void orderByBestMatch(String requestUri,
                                  List<String> matchedUriTemplates) {
        // The list is sorted in place, so it must be mutable. Lists of zero or one entry are left
        // untouched.
        if (matchedUriTemplates.size() > 1) {
            Comparator<String> uriPatternComparator = pathMatcher.getPatternComparator(requestUri);
            Collections.sort(matchedUriTemplates, uriPatternComparator);
            LOGGER.trace("matchedUriTemplates for requestUri = {0} after sorting are {1} ",
                    requestUri, matchedUriTemplates);
        }
    }

    /**
     * Finds all matching uri templates for the given request uri.
     *
     * @param requestUri The actually requested url uri
     * @param uriTemplates All uri templates
     * @param isFullMatch Whether full match needs to be done or not.
     * @return All matched templates for the given uri. If no match found the
     * result will be an empty list.
     */
    public List<String> findAllMatchingUriTemplates(String requestUri,
            Set<String> uriTemplates, boolean isFullMatch) {
        List<String> matchedUriTemplates = new LinkedList<String>();
        LOGGER.trace("Finding matches for requestUri = {0} with fullMatch = {1}", requestUri, isFullMatch);
        // Result order follows the set's iteration order; callers rank the result with
        // orderByBestMatch.
        for (String uriTemplate : uriTemplates) {
            if (isRequestUriMatched(requestUri, uriTemplate, isFullMatch)) {
                LOGGER.trace("uriTemplate {0} matched for requestUri {1} ...",
                        uriTemplate, requestUri);
                matchedUriTemplates.add(uriTemplate);
            }
        }
        return matchedUriTemplates;
    }

    /**
     * Example: "/a/b?x" becomes "/a/b/?x". A template that already contains "/?" is returned
     * unchanged, even if it has other '?'.
     */
    public String convertToAntStylePath(String uriTemplate) {
        // Ant style pattern matching needs a '/' before '?', so insert one
        if (uriTemplate.contains("?") && !uriTemplate.contains("/?")) {
            uriTemplate = uriTemplate.replace("?", "/?");
        }
        return uriTemplate;
    }

    /**
     * Determines from whether the {@code requestUri} match to the {@code uriTemplate}
     * either by full match or by match start.
     *
     * @param requestUri
     *    An incoming uri to process
     * @param uriTemplate
     *    A template which should match the uri.
     * @param isFullMatch
     *    Whether full match needs to be done or not.
     * @return
     *    True if match found. False, otherwise
     */
    public boolean isRequestUriMatched(String requestUri, String uriTemplate, boolean isFullMatch) {

        // A full match uses the raw template. A prefix match converts both sides so that a '?'
        // segment lines up.
        return isFullMatch ? this.pathMatcher.match(uriTemplate, requestUri) : this.pathMatcher.matchStart
                (convertToAntStylePath(uriTemplate), convertToAntStylePath(requestUri));
    }

    /**
     * Converts a multimap representation of the incoming query string
     * into a conventional map.
     *
     * @param queryStringData
     *    A multimap holding the query string parameters
     * @return
     *    A map holding the query string parameters
     */
    public Map<String, String> queryStringMapToMap(Map<String, List<String>> queryStringData) {
        HashMap<String, String> hashMap = new HashMap<>();
        for (String key : queryStringData.keySet()) {
            if (!Constants.RESERVED_QUERY_PARAMS.contains(key)) {
                // Only the first value of each name is kept; it can be null for a key-only
                // parameter. Reserved names are dropped.
                hashMap.put(key, queryStringData.get(key).get(0));
            }
        }
        return hashMap;
    }

    /**
     * Determines if the pretty print mode was passed as a query parameter.
     * @param req
     *    A {@code ServletRequest} parsed
     * @return
     *    True if pretty print option was requested. False, otherwise
     */
    public boolean isPrettyPrint(HttpServletRequest req) {
        Map<String, List<String>> multiMap = decodeQuery(req);
        // "~prettyPrint" takes precedence; the legacy "_prettyPrint" is used when it is absent.
        List<String> list = multiMap.get("~prettyPrint");
        List<String> listLegacy = multiMap.get("_prettyPrint");
        if (list == null) {
            list = listLegacy;
        } else if (listLegacy != null) {
            list = new LinkedList<>(list);
            list.addAll(listLegacy);
        }
        if (list == null || list.isEmpty()) {
            return false;
        }
        // Only the first value counts. A key-only "?~prettyPrint" gives null, which parses as
        // false.
        return Boolean.parseBoolean(list.get(0));
    }

    /**
     * Extract uri template parameters.
     *
     * @param templateToMatch uri template
     * @param req incoming http request
     * @return uri template parameters extracted from the original uri.
     */
    public Map<String, String> extractUriTemplateVariables(String templateToMatch,
            HttpServletRequest req) {
        // This is the same derivation as getRestRequestInfoUri, so variables are read from the
        // canonical form of the trimmed request path.
        String originalUri = canonicalize(trimRequestUri(req));
        return pathMatcher.extractUriTemplateVariables(templateToMatch, originalUri);
    }

    public String encodeUrlPath(String path) {
        try {
            // Checked codec exceptions are rethrown unchecked as IllegalArgumentException;
            // decodeUrlPath does the same.
            return urlCodec.encode(path);
        } catch (EncoderException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String decodeUrlPath(String value) {
        try {
            return urlCodec.decode(value);
        } catch (DecoderException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Decoding of reserved characters is not supported.
     *
     * @param value String to process
     * @return never returns
     * @throws UnsupportedOperationException always
     */
    public String decodeReservedChars(String value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Gets the http protocol. If the header contains "X-Forwarded-Proto", returns the contents of the
     * header otherwise return the protocol from the request.
     *
     * @param req
     *    The incoming http request
     * @return
     *    The determined protocol from the incoming http request
     */
    private String getScheme(HttpServletRequest req) {
        String scheme;
        // The forwarded value is used verbatim as the scheme; isDefaultPort only recognises the
        // exact strings "http" and "https".
        if (req.getHeader("X-Forwarded-Proto") != null) {
            scheme = req.getHeader("X-Forwarded-Proto");
        } else {
            scheme = req.getScheme();
        }
        return scheme;
    }

    /**
     * Parses the query string and returns the NameValuePairs extracted from it.
     * @param query
     *    Query string to process
     * @param charset
     *    The charset of the query string
     * @return
     *    List of NameValuePairs extracted
     */
    private List<NameValuePair> parse(String query, Charset charset) {
        List<NameValuePair> result = Collections.emptyList();
        // A null or empty query yields an immutable empty list without calling the parser.
        if (query != null && query.length() > 0) {
            result = URLEncodedUtils.parse(query, charset);
        }
        return result;
    }

    /**
     * Checks whether the given port is default port in the given scheme.
     * @param scheme
     *    The scheme used in the request
     * @param port
     *    The port that was read from the request
     * @return
     *    True if the port is the default port. False, otherwise
     */
    private boolean isDefaultPort(String scheme, int port) {
        return port == DEFAULT_PORT && scheme.equals(HTTP)
            || port == DEFAULT_PORT_HTTPS && scheme.equals(HTTPS);
    }

    /**
     * Spring fails context startup if this property is not set.
     */
    @Required
    public void setPathMatcher(PathMatcher pathMatcher) {
        this.pathMatcher = pathMatcher;
    }
}
