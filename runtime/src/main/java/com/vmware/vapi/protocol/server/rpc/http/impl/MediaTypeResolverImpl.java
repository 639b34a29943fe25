package com.vmware.vapi.protocol.server.rpc.http.impl;

import com.vmware.vapi.protocol.server.msg.json.JsonServerConnection;
import com.vmware.vapi.protocol.server.rpc.http.MediaTypeResolver;

import java.util.Collections;
import java.util.Map;

/**
 * {@link MediaTypeResolver} over a fixed map from media type to handler.
 */
public final class MediaTypeResolverImpl implements MediaTypeResolver {

    private final Map<String, RequestHandler> handlers;
    private final RequestHandler defaultHandler;

    private MediaTypeResolverImpl(Map<String, RequestHandler> handlers,
                                  RequestHandler defaultHandler) {
        this.handlers = handlers;
        this.defaultHandler = defaultHandler;
    }

    /**
     * @param connection handles JSON requests; also used for requests without a media type
     * @return resolver for "application/json"
     */
    public static MediaTypeResolver newJsonResolver(JsonServerConnection connection) {
        return new MediaTypeResolverImpl(Collections.<String, RequestHandler>singletonMap(
                JsonServerConnection.MEDIA_TYPE, connection), connection);
    }

    @Override
    public RequestHandler resolve(String mediaType) {
        if (mediaType == null) {
            return defaultHandler;
        }
        return handlers.get(mediaType.toLowerCase());
    }
}
