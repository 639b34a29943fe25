package com.vmware.vapi.router.is.query.federated.impl;

import com.vmware.vapi.router.common.CisId;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.kv.CacheEntryProducer;
import com.vmware.vapi.router.kv.CacheManager;
import com.vmware.vapi.router.kv.LduValue;
import com.vmware.vapi.router.kv.impl.CacheIdVisitor;
import com.vmware.vapi.router.provider.EndpointMappingService;

/**
 * Class used to update the cache after the Resource Location is found.
 */
public class InventoryServiceCacheUpdateManager {

   // used to compute the cache id
   private CacheIdVisitor cacheIdVisitor;
   // used to get lduId
   private EndpointMappingService endpointMappingService;
   // used to add new entries
   private CacheEntryProducer<String, String> cacheEntryProducer;
   // used to access the cache
   private CacheManager cacheManager;

   /**
    * Updates the cache with the {@link CisId} - {@link Location} mapping
    *
    * @param cisId
    * @param location
    */
   public void updateCacheSuccess(CisId cisId, Location location) {
      // The same visitor produces the key for both add and delete, so success and not-found always
      // touch the same cache entry.
      String cacheId = cisId.accept(cacheIdVisitor);
      String lduId = endpointMappingService.getLduIdForLocation(location);
      // New entries go through the producer, not the cache manager. The entry maps the cache id to
      // the ldu id of the found location.
      cacheEntryProducer.addEntry(new Pair<>(cacheId, lduId));
   }



   /**
    * Removes the entry with for this resource from cache.
    *
    * @param cisId
    *           the resource id
    */
   public void updateCacheNotFound(CisId cisId) {
      String cacheId = cisId.accept(cacheIdVisitor);
      // The value is read only to test whether an entry exists. Delete is issued only when an
      // entry is present.
      LduValue lduValue = cacheManager.get(cacheId, LduValue.class);
      if (lduValue == null) {
         return;
      }
      cacheManager.delete(cacheId);
   }

   public void setCacheIdVisitor(CacheIdVisitor cacheIdVisitor) {
      this.cacheIdVisitor = cacheIdVisitor;
   }

   public void setEndpointMappingService(
         EndpointMappingService endpointMappingService) {
      this.endpointMappingService = endpointMappingService;
   }

   public void setCacheEntryProducer(
         CacheEntryProducer<String, String> cacheEntryProducer) {
      this.cacheEntryProducer = cacheEntryProducer;
   }

   public void setCacheManager(CacheManager cacheManager) {
      this.cacheManager = cacheManager;
   }
}
