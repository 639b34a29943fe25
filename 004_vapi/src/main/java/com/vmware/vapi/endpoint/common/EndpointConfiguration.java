package com.vmware.vapi.endpoint.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An immutable snapshot of the servlets published by the endpoint, keyed by servlet name.
 */
public class EndpointConfiguration {

    private final Map<String, Object> servlets;

    public EndpointConfiguration(Map<String, ?> servlets) {
        this.servlets = Collections.unmodifiableMap(new HashMap<String, Object>(servlets));
    }

    public Map<String, Object> getServlets() {
        return servlets;
    }
}
