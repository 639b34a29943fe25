package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.rest.marshalling.RequestReader;
import com.vmware.vapi.rest.validation.RequestValidator;

/**
 * Container for request processing classes (eg. {@link RequestReader} and {@link RequestValidator}).
 *
 */
public final class RequestProcessor {

    private final RequestValidator validator;
    private final RequestReader reader;

    /**
     * Instances come only from createProcessor. Both fields are final, so the pair is fixed once
     * built, and neither argument is checked for null.
     */
    private RequestProcessor(final RequestValidator validator, final RequestReader reader) {
        this.validator = validator;
        this.reader = reader;
    }

    /**
     * Convenience method to create a request processor aggregating the given validator and reader.
     */
    public static RequestProcessor createProcessor(final RequestValidator validator, final RequestReader reader) {
        return new RequestProcessor(validator, reader);
    }

    public RequestValidator getValidator() {
        return validator;
    }

    public RequestReader getReader() {
        return reader;
    }
}
