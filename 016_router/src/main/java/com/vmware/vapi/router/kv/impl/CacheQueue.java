/*
 * Wraps one bounded blocking FIFO of cache-id and LduValue pairs. The producer puts entries into
 * it and the consumer takes them out. getQueue hands every caller that same live queue.
 */
package com.vmware.vapi.router.kv.impl;

import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.kv.LduValue;

import java.util.concurrent.ArrayBlockingQueue;

public class CacheQueue {
   private final ArrayBlockingQueue<Pair<String, LduValue>> locationToMethodResult;;

   /**
    * ArrayBlockingQueue rejects a capacity below 1 with IllegalArgumentException.
    */
   public CacheQueue(int capacity) {
      this.locationToMethodResult =
                                    new ArrayBlockingQueue<Pair<String, LduValue>>(
                                                                                   capacity);
   }

   public ArrayBlockingQueue<Pair<String, LduValue>> getQueue() {
      return this.locationToMethodResult;
   }
}
