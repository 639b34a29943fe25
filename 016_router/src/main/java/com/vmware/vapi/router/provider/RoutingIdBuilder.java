package com.vmware.vapi.router.provider;

import com.vmware.vapi.router.common.CisId;
import com.vmware.vapi.router.common.Pair;

/**
 * Clients of this interface might create additionally routing information in the passed
 * input. When this happens, the Router should build a {@link CisId} which
 * shall be seen as routing id.
 */
public interface RoutingIdBuilder {

   /**
    * Interface method that an implementer has to provide in order to build a routing
    * {@link CisId} from the passed input.
    *
    * @param idPair The given input. If it has additional routing information, this
    *     method might build a routing id which shall be seen as the routing id of the
    *     CIS operation call where this input appears.
    * @return The built {@link CisId} that shall be used as routing id to give more hints
    *     to the router where to route the CIS operation call which has this input.
    */
   public CisId buildRoutingCisId(Pair<String, String> idPair);
}
