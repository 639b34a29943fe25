package com.vmware.vapi.router.kv.impl;

import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.kv.CacheEntryConsumer;
import com.vmware.vapi.router.kv.CacheManager;
import com.vmware.vapi.router.kv.LduValue;

import java.util.concurrent.ArrayBlockingQueue;

import org.apache.commons.lang.StringUtils;

/**
 * Consumes a queue-entry where the key is the cache identification (cacheId) and the {@link LduValue} is the value to be put
 * into the distributed key-value cache
 */
public class CacheEntryConsumerImpl implements Runnable, CacheEntryConsumer {

   private static final Logger LOGGER = Logger.get(CacheEntryConsumerImpl.class);

   // used for the names of the threads
   private static int threadInitNumber = 0;

   private CacheQueue cacheQueue;

   private CacheManager cacheManager;

   /**
    * Synchronized so that threads started concurrently get distinct name suffixes. Numbering
    * starts at 0.
    */
   private static synchronized int nextThreadNum() {
      return threadInitNumber++;
   }

   @Override
   public void run() {
      updateCache();
   }

   /**
    * Each call starts another consumer thread on the same queue.
    */
   public void init() {
      Thread updateCacheThread = new Thread(this, "CacheEntryConsumerImpl-" + nextThreadNum());
      updateCacheThread.start();
   }

   /**
    * Main method of cache consumer. All consumed cache entries are used to update the cache instance.
    */
   void updateCache() {

      try {
         // take() blocks while the queue is empty. An interrupt during that wait ends the loop
         // through the catch below. Any other exception, such as one from cacheManager.put, ends
         // the thread too.
         while (!Thread.currentThread().isInterrupted()) {
            Pair<String, LduValue> idToCacheValue = getEntry();
            LOGGER.trace("Updating cache: {0}", idToCacheValue);

            updateCacheForCurrentResult(idToCacheValue);
         }
      } catch (InterruptedException e) {
         LOGGER.warn(e, "Router cache update thread has been interrupted");
      }

   }

   /**
    * Puts the value into the cache under the cache id, unless the cache id is empty.
    */
   void
      updateCacheForCurrentResult(final Pair<String, LduValue> cacheIdToCacheValue) {

      String cacheId = cacheIdToCacheValue.getFirst();
      LduValue lduValue = cacheIdToCacheValue.getSecond();

      // Null or empty ids are dropped rather than stored.
      if (StringUtils.isEmpty(cacheId)) {
         LOGGER.debug("Cache id is not present. Cache won''t be updated.");
         return;
      }

      this.cacheManager.put(cacheId, lduValue);
   }

   @Override
   public Pair<String, LduValue> getEntry() throws InterruptedException {
      ArrayBlockingQueue<Pair<String, LduValue>> queue = this.cacheQueue.getQueue();

      Pair<String, LduValue> entry = queue.take();
      // if any exception from queue take, let it propagate to main loop

      return entry;
   }

   public void setCacheQueue(CacheQueue cacheQueue) {
      this.cacheQueue = cacheQueue;
   }

   public void setCacheManager(CacheManager cacheManager) {
      this.cacheManager = cacheManager;
   }

}
