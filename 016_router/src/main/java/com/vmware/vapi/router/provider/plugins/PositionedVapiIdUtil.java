/*
 * Decides whether an identifier type is positioned by checking a built-in set given at
 * construction and a set read from the routing metadata source on each call. The metadata source
 * must be set first.
 */
package com.vmware.vapi.router.provider.plugins;

import com.vmware.vapi.router.metadata.impl.RoutingMetadataSourceImpl;

import java.util.Set;

public class PositionedVapiIdUtil {

    private RoutingMetadataSourceImpl routingMetadataSource;
    private final Set<String> builtInPositionedVapiIdTypes;

    public PositionedVapiIdUtil(Set<String> builtInPositionedVapiIdTypes) {
        this.builtInPositionedVapiIdTypes = builtInPositionedVapiIdTypes;
    }

    public boolean isPositionedVapiId(String identifierType) {
        // The metadata set is fetched before the check, even when the built-in set alone would
        // match.
        Set<String> routingMetadataPositionedIdTypes = routingMetadataSource.getMetadataPositionedVapiIdTypes();
        return builtInPositionedVapiIdTypes.contains(identifierType) ||
                    routingMetadataPositionedIdTypes.contains(identifierType);
    }

    public void setRoutingMetadataSource(RoutingMetadataSourceImpl routingMetadataSource) {
        this.routingMetadataSource = routingMetadataSource;
    }
}
