package com.vmware.vapi.rest;

import com.vmware.vapi.rest.convert.HttpDataValueConverter;
import com.vmware.vapi.rest.log.Logger;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;

/**
 * Class for doing simple validation on the incoming request.
 */
public class VApiRequestValidator {
    private static final Logger LOGGER = Logger.get(VApiRequestValidator.class);

    /**
     * Must be injected; validation accepts a request as soon as any converter in this list accepts
     * it.
     */
    private List<HttpDataValueConverter> dataValueConverters;

    /**
     * Validates that the content and accept headers of the request are supported
     * by one of the data value converters.
     *
     * @param req
     *    The incoming http request
     */
    public void validateRequest(HttpServletRequest req) {

        LOGGER.trace("Validating content header...");
        // The content check runs first, so a request failing both checks gets 415 rather than 406.
        throwIfCannotRead(req);
        LOGGER.trace("Content header validated.");

        LOGGER.trace("Validating accept header...");
        throwIfCannotWrite(req);
        LOGGER.trace("Accept header validated.");
    }

    @Required
    public void setDataValueConverters(List<HttpDataValueConverter> dataValueConverters) {
        this.dataValueConverters = dataValueConverters;
    }

    private void throwIfCannotRead(HttpServletRequest req) {
        //If there is a body then the content header must be valid.
        if (req.getContentLength() <= 0) {
            return;
        }
        for (HttpDataValueConverter dataValueConverter : dataValueConverters) {
            if (dataValueConverter.canRead(req)) {
                return;
            }
        }
        LOGGER.trace("Invalid content header.");
        throw new RestException(HttpServletResponse.SC_UNSUPPORTED_MEDIA_TYPE, MessageId.UNSUPPORTED_MEDIA_TYPE);
    }

    private void throwIfCannotWrite(HttpServletRequest req) {
        // Runs even without a body; an empty converter list always leads to 406.
        for (HttpDataValueConverter dataValueConverter : dataValueConverters) {
            if (dataValueConverter.canWrite(req)) {
                return;
            }
        }
        LOGGER.trace("Invalid accept header.");
        throw new RestException(HttpServletResponse.SC_NOT_ACCEPTABLE, MessageId.NOT_ACCEPTABLE);
    }
}
