/*
 * Hands out a new CompositeValidator builder on each call, all sharing the one RestUrlUtils given
 * here.
 */
package com.vmware.vapi.rest.validation;

import com.vmware.vapi.rest.RestUrlUtils;

/**
 * The factory to create {@link CompositeValidator.Builder}.
 */
public class RequestValidatorBuilderFactory {

    private final RestUrlUtils restUrlUtils;

    public RequestValidatorBuilderFactory() {
        // Leaves RestUrlUtils null, and the builders pass it on to every query validator they
        // create.
        this(null);
    }

    public RequestValidatorBuilderFactory(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

    public CompositeValidator.Builder getBuilder() {
        return new CompositeValidator.Builder(restUrlUtils);
    }
}
