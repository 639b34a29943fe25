package com.vmware.vapi.router.provider;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.router.common.CisId;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.LocationSource;
import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.metadata.VapiRequest;

import java.util.Map;

/**
 * This interface must be implemented by all objects responsible to find out the location of
 * particular routing id. The typical implementations are a back-end service and cache entries.
 *
 */
public interface RoutingIdLocator {

   /**
     * Finds the real location of the object identified by the given routing id.
     *
     * @param vapiRequest reference to the request
     * @param routingId   the routing id to locate
     *
     * @return a destination {@link Location} if there is a one. Otherwise
     *         the method returns null.
     */
   public Location findIdLocation(VapiRequest vapiRequest, CisId routingId);

    /**
     * Finds the real location of the object identified by the given routing id together
     * with the provider that handles calls to that location.
     *
     * @param vapiRequest reference to the request
     * @param routingId   the routing id to locate
     * @param providers   the providers available per {@link Location}
     *
     * @return a pair containing a {@link LocationSource} and an {@link ApiProvider}.
     *         The first element of the pair is the destination {@link LocationSource} of the
     *         request if there is one, otherwise null. The second element of the pair is the
     *         appropriate {@link ApiProvider} to handle the call.
     */
    public Pair<LocationSource, ApiProvider> findIdLocationAndProvider(
          VapiRequest vapiRequest,
          CisId routingId,
          Map<Location, ApiProvider> providers);
}
