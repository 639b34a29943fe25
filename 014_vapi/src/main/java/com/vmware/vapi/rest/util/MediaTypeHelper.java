package com.vmware.vapi.rest.util;

import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.log.Logger;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.http.MediaType;

/**
 * Helper class containing various methods for parsing media types.
 */
public abstract class MediaTypeHelper {

    private static final Logger LOGGER = Logger.get(MediaTypeHelper.class);

    /**
     * These are request attribute keys. Parsed media types are stored on the request, so each
     * request's headers are parsed at most once no matter how many checks run.
     */
    protected static final String ACCEPT_TYPES_CACHE =
        "com.vmware.vapi.rest.MediaTypeHelper.getAcceptTypes.cache";

    private static final String CONTENT_TYPE_CACHE =
        "com.vmware.vapi.rest.MediaTypeHelper.contentTypeSupported.cache";

    /**
     * The defaults map the alt values json and xml. setContentTypeAliases replaces this whole map
     * rather than adding to it.
     */
    private Map<String, MediaType> contentTypeAliases = loadDefaultContentTypeAliases();

    private RestUrlUtils restUrlUtils;

    /**
     * Checks whether the given request content type is supported.
     *
     * @param req
     *            The HTTP servlet request.
     * @param mediaTypes
     *            The media types supported by the API (mostly application/json,
     *            application/xml).
     * @return True iff the content type of the request is supported.
     */
    public boolean contentTypeSupported(final HttpServletRequest req, List<MediaType> mediaTypes) {
        // A request without a Content-Type is reported as unsupported and does not throw.
        String rawContentType = req.getContentType();
        if (rawContentType == null) {
            return false;
        } else {
            LOGGER.trace("Validating content type in mediaTypes = {0}", mediaTypes);
            // A malformed Content-Type from parseMediaType becomes the subclass-specific
            // unsupported-type exception.
            try {
                return isSupported(req, mediaTypes, rawContentType);
            } catch (IllegalArgumentException e) {
                LOGGER.trace(e, "Unable to parse the contentType - {0}", rawContentType);
                throw getUnsupportedType(e);
            }
        }
    }

    /**
     * Once a parsed type is cached on the request it wins over rawContentType, so every call
     * within one request must pass the same header value.
     */
    protected boolean isSupported(HttpServletRequest req, List<MediaType> mediaTypes, String rawContentType) {
        MediaType contentType;
        if (req.getAttribute(CONTENT_TYPE_CACHE) != null) {
            contentType = (MediaType) req.getAttribute(CONTENT_TYPE_CACHE);
        } else {
            contentType = MediaType.parseMediaType(rawContentType);
            req.setAttribute(CONTENT_TYPE_CACHE, contentType);
        }
        return isSupported(Collections.singletonList(contentType), mediaTypes);
    }

    /**
     * Simple helper method to check if the accept headers requested by the client
     * matches the given list of media types.
     *
     * @param req
     *            the HttpServletRequest object against which accept headers
     *            should be verified.
     * @param supportedAcceptTypes
     *            the set of MediaTypes supported by the calling methods. The
     *            passed collection must not be empty.
     *
     * @return true if any of the media types is supported by the client. False
     *         otherwise.
     */
    public boolean acceptTypeSupported(final HttpServletRequest req,
                                       List<MediaType> supportedAcceptTypes) {
        List<MediaType> requestAcceptTypes = getAcceptTypes(req);
        LOGGER.debug("Checking accept headers... request media types={0}, clazz={1}",
                     requestAcceptTypes, supportedAcceptTypes);
        return isSupported(requestAcceptTypes, supportedAcceptTypes);
    }

    /**
     * Simple helper method which gets the accept headers requested by the client.
     *
     * The content types are cached in the HttpServletRequest.
     *
     * @param req
     *            the HttpServletRequest object from which accept headers should
     *            be extracted.
     *
     * @return A list of MediaTypes representing the accepted types by the
     *         client. If no accept headers parameters are found, the method returns
     *         a singleton list with MediaType.ALL.
     * @throws RuntimeException the exception from getNotAcceptable if the
     *         requested accept types are incorrect.
     */
    public List<MediaType> getAcceptTypes(final HttpServletRequest req) {
        // The list is stored only after a successful parse and is then reused for every later call
        // on the same request.
        List<MediaType> result = (List<MediaType>) req.getAttribute(ACCEPT_TYPES_CACHE);
        if (result != null) {
            return result;
        }
        // A bad alias and a malformed Accept header both surface as the subclass-specific
        // not-acceptable exception, and nothing is cached.
        try {
            result = fetchAcceptTypes(req);
        } catch (IllegalArgumentException ex) {
            LOGGER.debug(ex, "Invalid request type.");
            throw getNotAcceptable(ex);
        }

        if (result != null) {
            req.setAttribute(ACCEPT_TYPES_CACHE, result);
        }
        return result;
    }

    protected abstract RuntimeException getNotAcceptable(final IllegalArgumentException e);

    protected abstract RuntimeException getUnsupportedType(final IllegalArgumentException e);

    /**
     * Simple helper method to check if the accept headers requested by the client
     * specify that progress updates are requested.
     *
     * @param httpRequest
     *            the HttpServletRequest from which accept headers should be pulled
     * @return true if multipart/x-mixed-replace is requested as an acceptable
     *         response format, else false
     */
    public boolean requestProgressUpdates(final HttpServletRequest httpRequest) {

        // This is an exact string match on multipart/x-mixed-replace. Any parameter, such as a
        // boundary or q value, changes toString and makes the match fail.
        List<MediaType> requestAcceptTypes = getAcceptTypes(httpRequest);
        LOGGER.trace("Checking accept headers to validate if progress updates are requested types={0}", requestAcceptTypes);
        for (MediaType mediaType : requestAcceptTypes) {
            if ("multipart/x-mixed-replace".equals(mediaType.toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A ~alt or _alt query parameter fully replaces the Accept header; the two sources are never
     * merged.
     */
    private List<MediaType> fetchAcceptTypes(final HttpServletRequest req) {
        final Map<String, List<String>> queryMap = restUrlUtils.decodeQuery(req);
        List<MediaType> result;
        // ~alt is the recommended query parameter but _alt is also supported
        boolean containsAlt = queryMap.containsKey("~alt") || queryMap.containsKey("_alt");

        if (containsAlt) {
            result = extractAcceptTypeFromQueryString(queryMap);
        } else {
            result = extractAcceptTypeFromHeader(req);
        }
        return result;
    }

    RestUrlUtils getRestUrlUtils() {
        return restUrlUtils;
    }

    /**
     * Obtains multipart message boundary from the response.
     *
     * @param resp HTTP response
     * @return boundary String
     */
    public String getMultipartBoundary(final HttpServletResponse resp) {
        // Returns null when no content type is set or when it has no boundary parameter. A
        // malformed content type throws IllegalArgumentException from parseMediaType.
        String contentString = resp.getContentType();
        if (contentString == null) {
            return null;
        }
        MediaType contentType = MediaType.parseMediaType(contentString);
        LOGGER.trace("Checking response media content type={0}", contentType);
        String boundary = contentType.getParameter("boundary");
        LOGGER.trace("Boundary found = {0}", boundary);
        return boundary;
    }

    /**
     * Calculates the content type needed for the response.
     *
     * @param supportedMediaTypes
     *            the list of supported media types.
     * @param req
     *            the HttpServletRequest object.
     * @return the media type that can be used as the content type of the
     *         response.
     */
    public MediaType calculateResponseContentType(List<MediaType> supportedMediaTypes,
                                                  HttpServletRequest req) {
        List<MediaType> acceptTypes = getAcceptTypes(req);
        MediaType supported = calculateResponseContentType(supportedMediaTypes, acceptTypes);
        return supported;
    }

    public MediaType calculateResponseContentType(List<MediaType> supportedMediaTypes,
                                                  List<MediaType> acceptTypes) {
        // The first acceptable type in the request's order wins, not the first type in the
        // supported list.
        final MediaType supported = findSupported(acceptTypes, supportedMediaTypes);

        if (supported == null) {
            throw new IllegalArgumentException("The request does not contain supported media types.");
        } else if (!supported.isConcrete()) {
            for (MediaType mediaType : supportedMediaTypes) {
                if (mediaType.isCompatibleWith(supported)) {
                    return mediaType;
                }
            }
            return supportedMediaTypes.get(0);
        } else {
            return supported;
        }
    }

    /**
     * Allows to change the mapping between the alt query parameter and
     * the list of readers which should be used.
     */
    public void setContentTypeAliases(Map<String, MediaType> contentTypeAliases) {
        this.contentTypeAliases = contentTypeAliases;
    }

    @Required
    public void setRestUrlUtils(final RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

    /**
     * Checks if at least one of the requested media types is supported.
     *
     * @param requestMediaTypes
     *            The media types requested by the client.
     * @param supportedMediaTypes
     *            The list of supported media types.
     * @return True iff at least one of the requested media types is supported.
     */
    public boolean isSupported(List<MediaType> requestMediaTypes,
                               List<MediaType> supportedMediaTypes) {
        return findSupported(requestMediaTypes, supportedMediaTypes) != null;
    }

    /**
     * Search in the requested media types for a supported media type.
     *
     * @param requestMediaTypes
     *            The media types requested by the client.
     * @param supportedMediaTypes
     *            The list of supported media types.
     * @return The first supported media type from requestMediaTypes or null if
     *         none is supported.
     */
    private MediaType findSupported(List<MediaType> requestMediaTypes,
                                    List<MediaType> supportedMediaTypes) {
        for (MediaType mediaType : requestMediaTypes) {
            if (MediaType.ALL.equals(mediaType)) {
                return mediaType;
            }
            for (MediaType supportedMediaType : supportedMediaTypes) {
                if (supportedMediaType.isCompatibleWith(mediaType)) {
                    return mediaType;
                }
            }
        }
        return null;
    }

    /*
     * By default the alt parameter in the following case can be "json" or "xml".
     * These will be mapped to application/json and application/xml.
     */
    private Map<String, MediaType> loadDefaultContentTypeAliases() {
        Map<String, MediaType> result = new HashMap<String, MediaType>();
        result.put("json", MediaType.APPLICATION_JSON);
        result.put("xml", MediaType.APPLICATION_XML);
        return result;
    }

    private List<MediaType> extractAcceptTypeFromQueryString(final Map<String, List<String>> queryMap) {
        List<MediaType> result = new LinkedList<MediaType>();
        // ~alt values come before _alt values. An unknown alias rejects the whole request rather
        // than being skipped.
        List<String> mediaTypesString = queryMap.get("~alt");
        List<String> mediaTypesStringLegacy = queryMap.get("_alt");

        if (mediaTypesString != null) {
            if (mediaTypesStringLegacy != null) {
                // We want to support both the ~alt and the _alt query parameters
                // so we add the alt string to the newly obtained from the ~alt
                // query parameter
                mediaTypesString = new LinkedList<String>(mediaTypesString);
                mediaTypesString.addAll(mediaTypesStringLegacy);
            }
        } else {
            mediaTypesString = mediaTypesStringLegacy;
        }

        // Alias order is kept, so the first alias decides the response type. For example,
        // ~alt=xml&_alt=json gives [application/xml, application/json].
        for (String alias : mediaTypesString) {
            if (contentTypeAliases.containsKey(alias)) {
                result.add(contentTypeAliases.get(alias));
            } else {
                throw new IllegalArgumentException(String.format("Incorrect content type alias %s.", alias));
            }
        }
        return result;
    }

    private List<MediaType> extractAcceptTypeFromHeader(final HttpServletRequest req) {
        final String acceptHeader = req.getHeader("Accept");
        List<MediaType> result = acceptHeader != null ?
            MediaType.parseMediaTypes(acceptHeader) :
            Collections.<MediaType>emptyList();

        // getHeader returns only the first Accept header. When that header yields exactly one
        // type, all Accept headers are joined with commas and parsed again. For example, two
        // headers application/json and application/xml become "application/json,application/xml".
        if (result.size() == 1) {
            Enumeration<String> acceptHeaders = req.getHeaders("Accept");
            StringBuffer value = new StringBuffer();
            String temp = acceptHeaders.hasMoreElements() ? acceptHeaders.nextElement() : null;
            if (acceptHeaders.hasMoreElements()) {
                value.append(temp);
                while (acceptHeaders.hasMoreElements()) {
                    value.append(",");
                    value.append(acceptHeaders.nextElement());
                }
                result = MediaType.parseMediaTypes(value.toString());
            }
        }

        // No Accept header, or one that parses to nothing, means the client accepts anything.
        if (result.isEmpty()) {
            return Collections.singletonList(MediaType.ALL);
        } else {
            return result;
        }
    }
}
