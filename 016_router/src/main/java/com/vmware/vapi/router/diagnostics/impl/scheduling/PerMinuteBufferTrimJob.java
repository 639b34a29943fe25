package com.vmware.vapi.router.diagnostics.impl.scheduling;

import com.vmware.vapi.router.diagnostics.RouterDiagnosticEventType;
import com.vmware.vapi.router.diagnostics.TimePeriod;

import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A job that recreates and trims (if needed) the Map store and rolling sums.
 * On each run a new item is pushed in the deque, the rolling sums whose period
 * has elapsed (counted in runs) are reset, and if the max capacity is reached
 * the last item is removed from the deque
 */
public class PerMinuteBufferTrimJob extends BufferTrimJob{
    /**
     * A zero delay runs the first pass right away, so every deque gets a current counter without
     * waiting a period.
     */
    private static final int START_DELAY = 0;
    private final Map<RouterDiagnosticEventType, Map<TimePeriod, AtomicLong>> rollingSums;
    /**
     * Only the scheduled task reads or writes this, and fixed-rate executions of one task never
     * overlap.
     */
    private int runs;

    private PerMinuteBufferTrimJob(Map<RouterDiagnosticEventType, Deque<AtomicLong>> store,
                                  Map<RouterDiagnosticEventType, Map<TimePeriod, AtomicLong>> rollingSums,
                                  ScheduledExecutorService scheduler, int lifetime, int rate,
                                  TimeUnit timeUnit) {
        // Reorders the arguments into the superclass's rate, timeUnit, lifetime order.
        super(store, scheduler, rate, timeUnit, lifetime);
        this.rollingSums = rollingSums;
    }

    @Override
    public void start() {
        // An exception escaping run, such as one from a missing map entry, suppresses all later
        // executions.
        getScheduler().scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                recreate();
                // Runs before the increment, so run 0 resets every period, since 0 % n is 0.
                resetRollingSums();
                trimIfNeeded();

                ++runs;
            }
        }, START_DELAY, getRate(), getTimeUnit());
    }

    private void resetRollingSums() {
        for (RouterDiagnosticEventType eventType : RouterDiagnosticEventType.values()) {
            for (TimePeriod period : TimePeriod.MINUTE_AND_LONGER) {
                // Periods are counted in runs, which match minutes only when the job runs once a
                // minute. A period of 60 resets at runs 0, 60 and 120.
                boolean resetRollingSum = runs % period.inMinutes() == 0;
                if (resetRollingSum) {
                    // A new instance replaces the old one, so a reference fetched before the reset
                    // keeps counting into the discarded sum.
                    rollingSums.get(eventType).put(period, new AtomicLong());
                }
            }
        }
    }


    /**
     * A builder class for configuring and constructing per minute trim job instances
     */
    public static class Builder extends BufferTrimJob.Builder<Builder> {
        private Map<RouterDiagnosticEventType, Map<TimePeriod, AtomicLong>> rollingSums;

        private Builder(Map<RouterDiagnosticEventType, Deque<AtomicLong>> store,
                       Map<RouterDiagnosticEventType, Map<TimePeriod, AtomicLong>> rollingSums) {
            super(store);
            this.rollingSums = rollingSums;
        }

        /**
         * Creates {@code PerMinuteBufferTrimJob} builder instance for given store
         * and rolling sums map represented by a nested map
         * @param store store to be managed
         * @param rollingSums nested map holding the rolling sums for each event type.
         *                    The sums are represented by a map with the {@code TimePeriod} as key
         * @return builder object
         */
        public static Builder stores(Map<RouterDiagnosticEventType, Deque<AtomicLong>> store,
                                     Map<RouterDiagnosticEventType, Map<TimePeriod, AtomicLong>> rollingSums) {
            return new Builder(store, rollingSums);
        }

        /**
         * Builds {@code PerMinuteBufferTrimJob} instance from builder
         *
         * @return new instance of {@code PerMinuteBufferTrimJob}
         */
        public PerMinuteBufferTrimJob build() {
            this.validateState();

            // This constructor takes lifetime before rate.
            return new PerMinuteBufferTrimJob(getStore(), rollingSums, getScheduler(), getLifetime(),
                    getRate(), getTimeUnit());
        }

        @Override
        protected void validateState() {
            super.validateState();

            if (rollingSums == null) {
                throw new IllegalStateException("rollingSums is mandatory");
            }
        }
    }
}
