package com.vmware.vapi.router.provider.impl;

import com.vmware.vapi.router.common.CisId;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.kv.CacheManager;
import com.vmware.vapi.router.kv.LduValue;
import com.vmware.vapi.router.kv.impl.CacheIdVisitor;
import com.vmware.vapi.router.metadata.VapiRequest;
import com.vmware.vapi.router.provider.EndpointMappingService;

/**
 * The Router decides where to forward the call by consulting the Cache.
 * The expected structure of the fragment in the Cache is {@code <cacheId, lduId>}.
 * The lduId is the ID of the node, in which the referenced object is managed.
 *
 * The lduId from the fragment is retrieved and given to the {@link EndpointMappingService}
 * to get the {@link Location} object that represents where the node is located.
 */
public class CacheIdLocator extends BaseRoutingIdLocator {

   private static final Logger LOGGER = Logger.get(CacheIdLocator.class);

   /**
    * Resolves an id through the cache entry, then maps the ldu id in that entry to a Location.
    */
   private final CacheManager cacheManager;
   private final EndpointMappingService endpointMappingService;
   private CacheIdVisitor cacheIdVisitor;

   public CacheIdLocator(CacheManager cacheManager, EndpointMappingService endpointMappingService) {
      this.cacheManager = cacheManager;
      this.endpointMappingService = endpointMappingService;
   }

   @Override
   public Location findIdLocation(VapiRequest vapiRequest, CisId id) {
      // The visitor turns the id into the cache key, so setCacheIdVisitor has to be called before
      // any lookup.
      String cacheId = id.accept(cacheIdVisitor);
      LduValue lduValue = cacheManager.get(cacheId, LduValue.class);

      LOGGER.trace("Ldu value found from cache: {0}", lduValue);

      // Stays null on a cache miss, and also when the mapping service does not know the cached ldu
      // id.
      Location location = null;
      if (lduValue != null) {
         String lduId = lduValue.getLduId();
         location = endpointMappingService.getEndpointLocationForLduId(lduId);
         if (location != null) {
            LOGGER.debug("The resource with id {0} has a location in the cache. Location URI: {1}.",
                  id.getId(), location.getAddress());
         }
      }

      // Null lets the next locator try the id.
      return location;
   }

   /**
    * Sets the visitor that turns a {@link CisId} into the key used for the cache lookup.
    * @param cacheIdVisitor
    */
   public void setCacheIdVisitor(CacheIdVisitor cacheIdVisitor) {
      this.cacheIdVisitor = cacheIdVisitor;
   }
}
