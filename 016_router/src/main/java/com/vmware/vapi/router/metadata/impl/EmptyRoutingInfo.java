/*
 * Routing info with no operation hints, routing paths or identifier types, whose only content is
 * the LOCAL strategy name.
 */
package com.vmware.vapi.router.metadata.impl;

import com.vmware.vapi.metadata.RoutingInfo;
import com.vmware.vapi.router.metadata.RoutingMethod;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class EmptyRoutingInfo implements RoutingInfo {

    @Override
    public List<String> getOperationHints() {
        return Collections.emptyList();
    }

    @Deprecated
    public String getRoutingPath() {
        // The deprecated single-path getter returns an empty string, matching the empty list from
        // getRoutingPaths.
        return "";
    }

    @Override
    public List<String> getRoutingPaths() {
        return Collections.emptyList();
    }

    @Override
    public String getRoutingStrategy() {
        return RoutingMethod.LOCAL.name();
    }

    @Override
    public Map<String, String> getIdTypes() {
        return Collections.emptyMap();
    }
}
