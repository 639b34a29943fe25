/*
 * Adapts MediaTypeHelper for the REST exception mapping path. Media type failures become
 * RestException values with HTTP 406 or 415 status codes. Progress updates can be requested by
 * query parameter as well as by Accept header.
 */
package com.vmware.vapi.rest.util;

import com.vmware.vapi.rest.MessageId;
import com.vmware.vapi.rest.RestException;
import com.vmware.vapi.rest.log.Logger;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Used by the exception mapper in REST components
 */
public class RestExceptionMediaTypeHelper extends MediaTypeHelper {

    private static final Logger LOGGER = Logger.get(RestExceptionMediaTypeHelper.class);

    @Override
    public boolean requestProgressUpdates(final HttpServletRequest httpRequest) {
        // Needs setRestUrlUtils to have been called first, or this call fails.
        final Map<String, List<String>> queryMap = getRestUrlUtils().decodeQuery(httpRequest);
        // ~progress is checked before _progress, so it wins. Either parameter decides the result
        // on its own, and the Accept header check runs only when neither is present.
        if (queryMap.containsKey("~progress")) {
            LOGGER.trace("Checking query params to validate if progress updates are requested");
            // Only the first value counts; parseBoolean is true just for true in any letter case,
            // so ~progress=yes yields false.
            final String valueToParse = queryMap.get("~progress").get(0);
            return Boolean.parseBoolean(valueToParse);
        }
        if (queryMap.containsKey("_progress")) {
            LOGGER.trace("Checking query params to validate if progress updates are requested");
            final String valueToParse = queryMap.get("_progress").get(0);
            return Boolean.parseBoolean(valueToParse);
        }
        return super.requestProgressUpdates(httpRequest);
    }

    @Override
    protected RuntimeException getNotAcceptable(final IllegalArgumentException e) {
        // getAcceptTypes calls this when an Accept header or alias cannot be parsed; the parse
        // exception is kept as the cause.
        return new RestException(HttpServletResponse.SC_NOT_ACCEPTABLE,
                                 e,
                                 MessageId.NOT_ACCEPTABLE);
    }

    @Override
    protected RuntimeException getUnsupportedType(final IllegalArgumentException e) {
        // contentTypeSupported calls this when the request Content-Type cannot be parsed.
        return new RestException(HttpServletResponse.SC_UNSUPPORTED_MEDIA_TYPE,
                                 e,
                                 MessageId.UNSUPPORTED_MEDIA_TYPE);
    }

}
