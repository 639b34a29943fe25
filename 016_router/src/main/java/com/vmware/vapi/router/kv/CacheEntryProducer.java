package com.vmware.vapi.router.kv;

import com.vmware.vapi.router.common.Pair;

/**
 * Produces a {@link Pair} of String (cache id) - {@link LduValue} (method hints) entry into {@link CacheQueue#getQueue}
 * queue
 */
public interface CacheEntryProducer<K, V> {

   /**
    * Adds pair of location and method result into locationToMethodResult queue
    */
   void addEntry(Pair<K, V> locationMetadaPair);

}
