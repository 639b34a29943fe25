package com.vmware.vapi.router.diagnostics.impl.scheduling;

import com.vmware.vapi.router.diagnostics.RouterDiagnosticEventType;

import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A job that recreates and trims (if needed) the Deque of AtomicLongs store.
 * If the max capacity has not been reached the store
 * is simply recreated via pushing a new item in the deque.
 * If the max capacity is reached the last item is removed from the deque
 */
public class PerSecondBufferTrimJob
        extends BufferTrimJob {
    /**
     * Zero delay makes the first push happen on start instead of one period later.
     */
    private static final int START_DELAY = 0;

    private PerSecondBufferTrimJob(Map<RouterDiagnosticEventType, Deque<AtomicLong>> store,
                            ScheduledExecutorService scheduler, int rate, int timeLength,
                            TimeUnit timeUnit) {
        // timeLength becomes the lifetime, so the max size is timeLength / rate.
        super(store, scheduler, rate, timeUnit, timeLength);
    }

    @Override
    public void start() {
        // Any exception escaping run suppresses all later executions.
        getScheduler().scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Push before trim so the new counter counts toward the size check.
                recreate();
                trimIfNeeded();
            }
        }, START_DELAY, getRate(), getTimeUnit());
    }


    /**
     * A builder class for configuring and constructing per second trim job instances
     */
    public static class Builder
            extends BufferTrimJob.Builder<Builder> {

        private Builder(Map<RouterDiagnosticEventType, Deque<AtomicLong>> store) {
            super(store);
        }

        /**
         * Creates PerSecondBufferTrimJob.Builder instance for given store
         * @param store store to be managed
         * @return builder object
         */
        public static Builder store(Map<RouterDiagnosticEventType, Deque<AtomicLong>> store) {
            return new Builder(store);
        }

        /**
         * Builds {@code PerSecondBufferTrimJob} instance from builder
         *
         * @return new instance of {@code PerSecondBufferTrimJob}
         */
        public PerSecondBufferTrimJob build() {
            this.validateState();

            // Here rate precedes lifetime, the reverse of the per-minute constructor.
            return new PerSecondBufferTrimJob(getStore(), getScheduler(), getRate(),
                    getLifetime(), getTimeUnit());
        }
    }
}
