package com.vmware.vapi.router.kv;

import com.vmware.vapi.router.common.Pair;

/**
 * Consumes {@link CacheQueue} queue entry {@link CacheQueue#getQueue}
 */
public interface CacheEntryConsumer {

   /**
    * Consumes the queue for operation hints to be persisted in the cache.
    */
   <K, V> Pair<K, V> getEntry() throws InterruptedException;

}
