package com.vmware.vapi.router.provider.impl;

import com.vmware.vapi.router.common.CisId;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.PositionedCisId;
import com.vmware.vapi.router.common.VApiId;
import com.vmware.vapi.router.metadata.VapiRequest;
import com.vmware.vapi.router.provider.EndpointMappingService;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Where the VC serverGuid is embedded in the id, the router doesn't need
 * to additionally query any remote system.
 *
 * As the serverGuid is embedded in the string of the id, the responsibility
 * of the Router in this class is to retrieve the location of the current
 * serverGuid from the {@link EndpointMappingService}.
 *
 */
public class EmbeddedIdLocator extends BaseRoutingIdLocator {

   /**
    * Resolves ids that carry a serverGuid, or are themselves a serverGuid or ldu id, through the
    * mapping service alone.
    */
   private static final Logger LOGGER = Logger.get(EmbeddedIdLocator.class);

   @Autowired
   private EndpointMappingService endpointMappingService;

   public EmbeddedIdLocator() {
   }

   @Override
   public Location findIdLocation(VapiRequest vapiRequest, CisId id) {

      if (id instanceof PositionedCisId) {
         PositionedCisId positionedId = (PositionedCisId)id;
         return findPositionedIdLocation(positionedId);
      } else if (id instanceof VApiId) {
         VApiId vApiId = (VApiId)id;
         return findVApiIdLocation(vApiId);
      } else {
         // Not resolvable here, hence we can proceed to the next locator
         LOGGER.trace("Id {0} is of unknown type. Proceeding to the next locator.", id);
      }
      // Null means unresolved here, so later locators get a chance.
      return null;
   }

   private Location findPositionedIdLocation(PositionedCisId positionedCisId) {

      String serverGuid = positionedCisId.getServerGuid();

      // A blank guid routes to LOCAL instead of returning null, so later locators are not
      // consulted for that id.
      if (StringUtils.isBlank(serverGuid)) {
         LOGGER.debug("Server guid for id {0} is not present. Routing to LOCAL.", positionedCisId);
         return Location.LOCAL;
      }

      Location location = endpointMappingService.getEndpointLocationForServerGuid(serverGuid);
      // An unknown guid returns null rather than LOCAL, so other locators can still try.
      if (location == null) {
         LOGGER.debug("Unknown serverGuid {0} in id {1}. Continue with other locators.",
               serverGuid, positionedCisId);
         // Other locators might be able to locate the positioned CIS id
         return null;
      }

      LOGGER.debug("The resource with id: {0} has serverGuid in the ID. Location URI: {1}",
            positionedCisId.toString(), location.getAddress());
      return location;
   }

   private Location findVApiIdLocation(VApiId vApiId) {
      // Tried first as a serverGuid, then as an ldu id; an id valid as both resolves to the
      // serverGuid location.
      String id = vApiId.getId();

      // The id may be a VC serverGuid
      Location location = endpointMappingService.getEndpointLocationForServerGuid(id);

      if (location != null) {
         LOGGER.debug("The id {0} is a serverGuid identifying a VC. Location URI: {1}", id, location.getAddress());
         return location;
      }

      // Otherwise the id may be a node (ldu) id
      Location location1 = endpointMappingService.getEndpointLocationForLduId(id);

      if (location1 != null) {
         LOGGER.debug("The id {0} is a serverGuid identifying a node. Location URI: {1}", id, location1.getAddress());
         return location1;
      }

      // Not resolvable here, hence we can proceed to the next locator
      LOGGER.trace("Current locator is not appropriate to find location for id. Proceeding to the next locator.");
      return null;
   }

   public EndpointMappingService getEndpointMappingService() {
      return endpointMappingService;
   }

   public void setEndpointMappingService(EndpointMappingService endpointMappingService) {
      this.endpointMappingService = endpointMappingService;
   }
}
