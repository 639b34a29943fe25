package com.vmware.vapi.stats2;

import java.util.List;

/**
 * Implementations count occurrences per key and emit one record of type E for each key counted
 * during the period.
 */
public interface Counter<E> {
    /**
     * Records a single count for the counter identified by the given key.
     *
     * @param key identifies the counter that will be updated.
     */
    void count(String key);

    /**
     * Retrieves the current count recorded for the given key.
     *
     * @param key identifies the counter
     * @return the current count recorded for the given key.
     */
    long getCount(String key);

    /**
     * Returns the data accumulated over some time period and reset all
     * counters.
     *
     * @return data accumulated during some period.
     */
    List<E> resetAndGet();
}
