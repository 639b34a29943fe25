/*
 * Builds findIdLocationAndProvider on top of each subclass's findIdLocation. A found Location is
 * wrapped in a FixedLocationSource and paired with the provider registered for that location.
 */
package com.vmware.vapi.router.provider.impl;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.router.common.CisId;
import com.vmware.vapi.router.common.FixedLocationSource;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.LocationSource;
import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.metadata.VapiRequest;
import com.vmware.vapi.router.provider.RoutingIdLocator;

import java.util.Map;

public abstract class BaseRoutingIdLocator implements RoutingIdLocator {

    @Override
    public Pair<LocationSource, ApiProvider> findIdLocationAndProvider(
            VapiRequest vapiRequest,
            CisId id,
            Map<Location, ApiProvider> providers) {

        Location idLocation = findIdLocation(vapiRequest, id);
        if (idLocation == null) {
            // Both elements are null when the subclass cannot locate the id.
            return new Pair<LocationSource, ApiProvider>(null, null);
        }

        // This is null when the map has no provider for the location, even though the location
        // source is set.
        ApiProvider apiProvider = providers.get(idLocation);
        return new Pair<LocationSource, ApiProvider>(new FixedLocationSource(idLocation), apiProvider);
    }
}
