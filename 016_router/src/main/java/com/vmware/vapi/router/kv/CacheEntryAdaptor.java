package com.vmware.vapi.router.kv;

import com.vmware.vapi.router.common.Pair;

import java.util.Collection;

/**
 * Turns one key/value pair into zero or more pairs of cache id and LduValue, one per operation
 * hint.
 */
public interface CacheEntryAdaptor<K, V> {

   /**
    * Interface used by all entities that need to adapt the location-methodResult entry into CacheEntry Creates list of
    * cache entries
    * -- one for each OperationHint
    */
   public Collection<Pair<String, LduValue>> adapt(final Pair<K, V> oneLocationResultPair);

}
