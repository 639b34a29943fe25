package com.vmware.vapi.router.kv.impl;

import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.MethodResultInfo;
import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.kv.CacheEntryAdaptor;
import com.vmware.vapi.router.kv.CacheEntryProducer;
import com.vmware.vapi.router.kv.LduValue;

import java.util.Collection;
import java.util.concurrent.ArrayBlockingQueue;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Produces a queue-entry where the key is an ID and the {@link LduValue} is the value to be put into the distributed key-value
 * cache
 * 
 */
public class CacheEntryProducerImpl implements CacheEntryProducer<Location, MethodResultInfo> {

   private static final Logger LOGGER = Logger.get(CacheEntryProducerImpl.class);
   @Autowired
   CacheQueue cacheQueue;

   // Adapts ONE methodResult into list of cache values
   @Autowired
   private CacheEntryAdaptor<Location, MethodResultInfo> cacheEntryAdaptor;

   /*
    * Minimum required space left available in the queue.
    */
   private final int capacityMinFree;

   /**
    * capacityMinFree is the number of queue slots that must stay free after adding. Entries are
    * dropped before the queue fills completely.
    */
   public CacheEntryProducerImpl(int capacityMinFree) {
      this.capacityMinFree = capacityMinFree;
   }

   /**
    * Adapts the pair of location and method result into cache entries and adds them into the {@link CacheQueue} queue,
    * unless that would leave less than the minimum free capacity.
    */
   @Override
   public void addEntry(final Pair<Location, MethodResultInfo> entry) {

      ArrayBlockingQueue<Pair<String, LduValue>> queue = this.cacheQueue.getQueue();
      Collection<Pair<String, LduValue>> entries = this.cacheEntryAdaptor.adapt(entry);

      if (entries.isEmpty()) {
         return;
      }

      // Example: 10 slots remaining, 3 entries, minimum 5 gives 10 - 3 = 7 > 5, so the entries are
      // added. With 8 entries, 2 is not > 5, so all of them are dropped.
      if (queue.remainingCapacity() - entries.size() > this.capacityMinFree) {
         try {
            for (Pair<String, LduValue> newEntry : entries) {
               queue.put(newEntry);
            }
         } catch (InterruptedException e) {
            LOGGER.debug(e, "Thread interrupted while waiting to add a cache entry to the cache queue.");
            Thread.currentThread().interrupt();
         }
      } else {
         LOGGER.debug("The Cache Queue is full. Dropping the cache entry {0}", entry);
      }
   }

   public void setCacheQueue(CacheQueue cacheQueue) {
      this.cacheQueue = cacheQueue;
   }

   public void setCacheEntryAdaptor(CacheEntryAdaptor<Location, MethodResultInfo> cacheEntryAdaptor) {
      this.cacheEntryAdaptor = cacheEntryAdaptor;
   }

}
