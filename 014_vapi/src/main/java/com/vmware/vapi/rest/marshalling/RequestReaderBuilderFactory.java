/*
 * Hands out new CompositeReader builders that share this factory's RestUrlUtils and use a
 * deserializer chosen by the caller.
 */
package com.vmware.vapi.rest.marshalling;

import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.serialize.BodyDeserializer;

/**
 * Factory for builders of request readers.
 */
public class RequestReaderBuilderFactory {
    private final RestUrlUtils restUrlUtils;

    /**
     * This form leaves restUrlUtils null, so the query and path readers created by its builders
     * receive a null helper.
     */
    public RequestReaderBuilderFactory() {
        this(null);
    }

    public RequestReaderBuilderFactory(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

    public CompositeReader.Builder getBuilder(BodyDeserializer bodyDeserializer) {
        return new CompositeReader.Builder(restUrlUtils, bodyDeserializer);
    }
}
