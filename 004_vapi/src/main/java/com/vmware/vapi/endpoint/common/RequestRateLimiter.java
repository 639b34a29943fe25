package com.vmware.vapi.endpoint.common;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

/**
 * Admits at most {@code count} requests in any window of {@code interval} seconds. A count or
 * interval of 0 means no limit.
 */
public class RequestRateLimiter {

    private final int count;
    private final long intervalMillis;
    /** Admission times of the requests in the current window, oldest first. */
    private final Deque<Long> admitted = new ArrayDeque<>();

    public RequestRateLimiter(int count, int intervalSeconds) {
        this.count = count;
        this.intervalMillis = TimeUnit.SECONDS.toMillis(intervalSeconds);
    }

    /**
     * Admits a request if the limit allows it; an admitted request counts against the limit.
     *
     * @return whether the request may be served
     */
    public synchronized boolean canServe() {
        if (count <= 0 || intervalMillis <= 0) {
            return true;
        }
        long now = TimeHelper.elapsedTimeMillis();
        while (!admitted.isEmpty() && now - admitted.peekFirst() >= intervalMillis) {
            admitted.removeFirst();
        }
        if (admitted.size() >= count) {
            return false;
        }
        admitted.addLast(now);
        return true;
    }
}
