/*
 * Holds one REST request's URI, HTTP method, query parameters and optional headers, all set by a
 * constructor. buildUrl rebuilds the full URL from the URI and parameters, and the two header
 * checks query a headers map that may be null. toString prints the request with Basic
 * authorization credentials masked. equals and hashCode compare all four fields by value.
 */
package com.vmware.vapi.rest.dispatch;

import com.vmware.vapi.internal.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Container class used to associate an Http method with a request URI
 */
public class RestRequestInfo {
    private static String LOWER_CASE_AUTHORIZATION = "authorization".toLowerCase(Locale.ENGLISH);

    private final String uriInfo;
    private final String httpMethod;
    private final List<String> params;
    /**
     * May be null when built through the three-argument constructor; each method that looks inside
     * it checks for null first.
     */
    private Map<String, String> headers;

    /**
     * Initialize this request info object.
     *
     * @param uriInfo       request URI
     * @param httpMethod    http method
     * @param params        list of query params
     */
    public RestRequestInfo(String uriInfo, String httpMethod, List<String> params) {
        // Passing null headers makes hasHeaderKey and hasHeader return false and toString print
        // null headers.
        this(uriInfo, httpMethod, params, null);
    }

    /**
     * Initialize this request info object.
     *
     * @param uriInfo       request URI
     * @param httpMethod    http method
     * @param params        list of query params
     * @param headers       map of headers
     */
    public RestRequestInfo(String uriInfo, String httpMethod, List<String> params, Map<String, String> headers) {
        this.uriInfo = uriInfo;
        this.httpMethod = httpMethod;
        this.params = params;
        this.headers = headers;
    }

    /**
     * Get the URI for this request excluding the query.
     */
    public String getUriInfo() {
        return uriInfo;
    }

    /**
     * Get the HTTP method for this request
     */
    public String getHttpMethod() {
        return httpMethod;
    }

    /**
     * Get the query parameter list.
     */
    public List<String> getParams() {
        return params;
    }

    /**
     * Get the headers
     *
     * @return headers
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Build the url with query parameter from {@link #getUriInfo} and {@link #getParams}
     * @return url with query parameter.
     */
    public String buildUrl() {
        // A null or empty parameter list yields the bare URI with no trailing question mark.
        if (params == null || params.size() == 0) {
            return uriInfo;
        } else {
            // For example, uriInfo "/vm" with params ["a=1", "b=2"] gives "/vm?a=1&b=2"; each
            // entry is used as written, with no encoding here.
            return String.format("%s%s%s", uriInfo, "?", StringUtils.join(params,
                    "&"));
        }
    }

    /**
     * Key lookup follows the map's own key matching, so with a HashMap a differently cased header
     * name is not found.
     */
    public boolean hasHeaderKey(String key) {
        return headers == null ? false : headers.containsKey(key);
    }

    /**
     * Matches when the stored value contains value as a substring, so "gzip" matches a stored
     * "gzip, deflate".
     */
    public boolean hasHeader(String key, String value) {
        return headers == null ? false : (headers.containsKey(key) && headers.get(key).contains(value));
    }

    @Override
    public String toString() {
        Map<String, String> filteredHeaders = obfuscateCredentials();
        return String.format(
                "[httpMethod = %s, uriInfo = %s, params = %s, headers = %s]",
                httpMethod, uriInfo, params, filteredHeaders);
    }

    /**
     * Returns the headers map itself when nothing was masked, and a modified copy otherwise, so
     * the stored map is never changed.
     */
    private Map<String, String> obfuscateCredentials() {
        if (headers == null) {
            return null;
        }

        Map<String, String> obfuscatedCreds = new HashMap<String, String>();

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String key = entry.getKey();
            String authorizationValue = entry.getValue();
            // The name match ignores case, so "Authorization" and "AUTHORIZATION" are both
            // checked.
            if (key != null && key.toLowerCase(Locale.ENGLISH).equals(LOWER_CASE_AUTHORIZATION)) {
                // Values shorter than six characters, and values using any scheme other than
                // Basic, are printed as they are.
                if (authorizationValue.length() >= 6) {
                    String headerType = authorizationValue.substring(0,6); //6 is the length of "Basic "
                    if (headerType.toLowerCase(Locale.ENGLISH).equals("basic ")) {
                        obfuscatedCreds.put(key, "Basic ***");
                    }
                }
            }
        }

        if (obfuscatedCreds.isEmpty()) {
            return headers;
        }

        Map<String, String> filteredHeaders = new HashMap<String, String>(headers);

        for (Map.Entry<String, String> entry : obfuscatedCreds.entrySet()) {
            filteredHeaders.put(entry.getKey(), entry.getValue());
        }

        return filteredHeaders;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((httpMethod == null) ? 0 : httpMethod.hashCode());
        result = prime * result + ((uriInfo == null) ? 0 : uriInfo.hashCode());
        result = prime * result + ((params == null) ? 0 : params.hashCode());
        result = prime * result + ((headers == null) ? 0 : headers.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing exact classes means a subclass instance never equals a plain RestRequestInfo.
        if (getClass() != obj.getClass()) {
            return false;
        }
        RestRequestInfo other = (RestRequestInfo) obj;
        if (httpMethod == null) {
            if (other.httpMethod != null) {
                return false;
            }
        } else if (!httpMethod.equals(other.httpMethod)) {
            return false;
        }
        if (params == null) {
            if (other.params != null) {
                return false;
            }
        } else if (!params.equals(other.params)) {
            return false;
        }
        if (uriInfo == null) {
            if (other.uriInfo != null) {
                return false;
            }
        } else if (!uriInfo.equals(other.uriInfo)) {
            return false;
        }
        // Headers take part in equality, so requests differing only in headers are unequal, and a
        // null map differs from an empty one.
        if (headers == null) {
            if (other.headers != null) {
                return false;
            }
        } else if (!headers.equals(other.headers)) {
            return false;
        }
        return true;
    }

}
