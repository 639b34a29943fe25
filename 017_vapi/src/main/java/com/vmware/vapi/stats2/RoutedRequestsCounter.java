package com.vmware.vapi.stats2;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

public class RoutedRequestsCounter {
    private final AtomicLong count;
    private Date startTime;
    private String type;

    public RoutedRequestsCounter() {
        this.count = new AtomicLong();
        this.startTime = new Date();
    }

    public RoutedRequestsCounter(String type) {
        this();
        this.type = type;
    }

    /**
     * Only counts when isRouted is true; StatisticsApiProvider passes true when the "$doNotRoute"
     * property is present.
     */
    public void count(boolean isRouted) {
        if (isRouted) {
            this.count.incrementAndGet();
        }
    }

    /**
     * Returns the information about how many requests were routed since the
     * reset or initialization of the Counter.
     *
     * @return the count of the routed requests in the given until now time period.
     */
    public RoutedRequestsCount resetAndGet() {
        Date endTime = new Date();
        RoutedRequestsCount data =
            new RoutedRequestsCount(type, this.startTime, endTime, count.getAndSet(0));
        // The next period starts exactly where this one ended, so consecutive reports have no
        // gaps.
        this.startTime = endTime;
        return data;
    }
}
