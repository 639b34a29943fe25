/*
 * Counts occurrences of each string key in a concurrent map of atomic counters and turns them into
 * AgentData records per time window. StatisticsApiProvider feeds it each request's $userAgent
 * value. resetAndGet drains every counter to zero and starts the next window at the end time it
 * used.
 */
package com.vmware.vapi.stats2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the count of string values occurances.
 */
public class StringCounter implements Counter<AgentData> {
    public static String NOT_AVAILABLE_VALUE = "<N/A>";

    private final ConcurrentHashMap<String, AtomicLong> counters;
    private Date startTime;
    private String type;

    public StringCounter(String agentCounterName) {
        this.counters = new ConcurrentHashMap<String, AtomicLong>();
        this.startTime = new Date();
    }

    public StringCounter(String agentCounterName, String type){
        this(agentCounterName);
        this.type = type;
    }

    @Override
    public void count(String key) {
        if (key == null) {
            // A null key is counted under NOT_AVAILABLE_VALUE, because ConcurrentHashMap rejects
            // null keys.
            key = NOT_AVAILABLE_VALUE;
        }
        createCounter(key);
        this.counters.get(key).incrementAndGet();
    }

    @Override
    public long getCount(String key) {
        AtomicLong counter = this.counters.get(key);
        if (counter == null) {
            return 0;
        }
        return counter.get();
    }

    private void createCounter(String key) {
        if (!this.counters.containsKey(key)) {
            // putIfAbsent keeps an existing counter if another thread created it first, so no
            // increments are lost.
            this.counters.putIfAbsent(key, new AtomicLong());
        }
    }

    @Override
    public List<AgentData> resetAndGet() {
        Date endTime = new Date();
        List<AgentData> data = new ArrayList<AgentData>(this.counters.keySet().size());
        for (String agent : counters.keySet()) {
            long count = counters.get(agent).getAndSet(0);
            // Keys stay in the map after draining, and those with no counts this window are
            // skipped. For example, counts {a:3, b:0} yield one record, for a.
            if (count != 0) {
                data.add(new AgentData(this.type, this.startTime, endTime, agent, count));
            }
        }
        this.startTime = endTime;
        return data;
    }
}
