package com.vmware.vapi.router.kv.impl;

import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.kv.CacheEntryProducer;
import com.vmware.vapi.router.kv.CacheUtil;
import com.vmware.vapi.router.kv.LduValue;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * A producer of cache entries to be fed in {@link CacheQueue}.
 *
 */
public class InvSvcProducerImpl implements CacheEntryProducer<String, String> {

    private static final Logger LOGGER = Logger
            .get(InvSvcProducerImpl.class);

    private CacheQueue cacheQueue;
    private CacheUtil cacheUtil;
    private final int capacityMinFree;

    public InvSvcProducerImpl(int capacityMinFree) {
        this.capacityMinFree = capacityMinFree;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addEntry(Pair<String, String> pair) {
        ArrayBlockingQueue<Pair<String, LduValue>> queue = cacheQueue.getQueue();
        // Build the entry to be added to cacheQueue
        String cacheId = pair.getFirst();
        String lduId = pair.getSecond();
        LduValue lduValue = cacheUtil.createLduValue(lduId);
        Pair<String, LduValue> entry = new Pair<>(cacheId,
            lduValue);
        // We leave some space (capacityMinFree) in the Cache Queue: the
        // entry is added only if more than capacityMinFree slots are free.
        if (queue.remainingCapacity() > capacityMinFree) {
            try {
                queue.put(entry);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                LOGGER.debug(e, "Thread interrupted while waiting to add " +
                        "a cache entry to the cache queue.");
            }
        } else {
            LOGGER.debug("The Cache Queue is full. Dropping the cache entry {0}", entry);
        }
    }

    public void setCacheQueue(CacheQueue cacheQueue) {
        this.cacheQueue = cacheQueue;
    }

    public void setCacheUtil(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }
}
