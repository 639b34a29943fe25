/*
 * Base for readers that consume the request body, holding the one deserializer that subclasses get
 * through getDeserializer. That method returns the deserializer only when it accepts the request's
 * content type; otherwise it throws InvalidRequest with an unsupported-media-type message.
 * Subclasses call it before touching the body.
 */
package com.vmware.vapi.rest.marshalling;

import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.serialize.BodyDeserializer;
import com.vmware.vapi.std.errors.InvalidRequest;

import javax.servlet.http.HttpServletRequest;

abstract class RequestBodyReader implements RequestReader {
    private static final Logger LOGGER = Logger.get(RequestBodyReader.class);
    private static final String UNSUPPORTED_MEDIA_TYPE_ERR =
            "com.vmware.vapi.rest.unsupportedMediaType";

    private final BodyDeserializer deserializer;

    public RequestBodyReader(BodyDeserializer deserializer) {
        this.deserializer = deserializer;
    }

    protected BodyDeserializer getDeserializer(HttpServletRequest req) {

        // getContentType returns the raw header, or null when it is not set, and canRead alone
        // decides whether that value is acceptable.
        if (deserializer.canRead(req.getContentType())) {
            return deserializer;
        }

        final String errorMsg = String.format(
                "No suitable body deserializer found for contentType - %s",
                req.getContentType());
        LOGGER.trace(errorMsg);
        throw new InvalidRequest.Builder(ErrorConverterUtil.fetchLocalizableMessages(
                                            UNSUPPORTED_MEDIA_TYPE_ERR)).build();
    }
}
