/*
 * Keeps one deque of counters per RouterDiagnosticEventType as a sliding window of period counts.
 * On each scheduled run, subclasses call recreate, which pushes a fresh zero counter onto every
 * deque, and then trimIfNeeded, which drops the oldest counter once a deque reaches lifetime /
 * rate items. Subclasses schedule these runs in start() on the shared scheduler at the configured
 * rate and time unit. The fluent Builder gathers and validates the settings before a subclass
 * constructs the job.
 */
package com.vmware.vapi.router.diagnostics.impl.scheduling;

import com.vmware.vapi.router.diagnostics.RouterDiagnosticEventType;

import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A job that recreates and trims (if needed) the periodic event count store with a given period.
 * Once a deque holds lifetime / rate items, the oldest item is removed from it.
 */
public abstract class BufferTrimJob {
    /**
     * Shared with callers. Every enum value must already map to a deque, because recreate and
     * trimIfNeeded call store.get for each value and dereference the result with no null check.
     */
    private final Map<RouterDiagnosticEventType, Deque<AtomicLong>> store;
    private final TimeUnit timeUnit;
    private final ScheduledExecutorService scheduler;
    private final int rate;
    private final int lifetime;

    protected BufferTrimJob(Map<RouterDiagnosticEventType, Deque<AtomicLong>> store,
                          ScheduledExecutorService scheduler, int rate, TimeUnit timeUnit, int lifetime) {
        this.store = store;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
        this.rate = rate;
        this.lifetime = lifetime;
    }

    public abstract void start();

    /**
     * Counters are pushed at the head, so the newest count is first and the pollLast in trim
     * removes the oldest.
     */
    protected void recreate() {
        for (RouterDiagnosticEventType eventType : RouterDiagnosticEventType.values()) {
            recreate(store, eventType);
        }
    }

    private void recreate(
            Map<RouterDiagnosticEventType, Deque<AtomicLong>> periodicEventCountStore,
            RouterDiagnosticEventType eventType) {
        periodicEventCountStore.get(eventType).push(new AtomicLong(0L));
    }

    protected void trimIfNeeded() {
        for (RouterDiagnosticEventType eventType : RouterDiagnosticEventType.values()) {
            Deque<AtomicLong> events = store.get(eventType);
            // This runs after the push in the same run: with lifetime 60 and rate 1 the limit is
            // 60, so a push that brings the size to 60 removes one item and leaves 59.
            boolean hasReachedMaxSize = events.size() >= getMaxSize();
            if (hasReachedMaxSize) {
                trim(store, eventType);
            }
        }
    }

    private void trim(Map<RouterDiagnosticEventType, Deque<AtomicLong>> periodicEventCountStore,
                      RouterDiagnosticEventType eventType) {
        periodicEventCountStore.get(eventType).pollLast();
    }

    /**
     * Uses integer division: lifetime 90 with rate 60 gives 1, and a lifetime below the rate gives
     * 0, which trims every deque on each run. Builder.validateState rejects a rate of 0 or less,
     * so builder-made jobs never divide by zero.
     */
    protected int getMaxSize() {
        return lifetime / rate;
    }

    protected int getRate() {
        return rate;
    }

    protected TimeUnit getTimeUnit() {
        return timeUnit;
    }

    protected ScheduledExecutorService getScheduler() {
        return scheduler;
    }

    /**
     * A builder class for building up instances of {@code BufferTrimJob}
     */
    public static abstract class Builder<E extends Builder> {
        private Map<RouterDiagnosticEventType, Deque<AtomicLong>> store;
        private int lifetime;
        private int rate;
        private TimeUnit timeUnit;
        private ScheduledExecutorService scheduler;

        /**
         * The store is fixed at creation and the other settings come from fluent setters. Each
         * setter returns E so that a subclass builder keeps chaining its own type.
         */
        protected Builder(Map<RouterDiagnosticEventType, Deque<AtomicLong>> store) {
            this.store = store;
        }

        public E scheduler(ScheduledExecutorService scheduler) {
            this.scheduler = scheduler;
            // The unchecked cast holds only when the subclass declares itself as E, as the
            // per-second and per-minute builders do.
            return (E) this;
        }

        public E rate(int rate) {
            this.rate = rate;
            return (E) this;
        }

        public E timeUnit(TimeUnit unit) {
            this.timeUnit = unit;
            return (E) this;
        }

        public E lifetime(int length) {
            this.lifetime = length;
            return (E) this;
        }

        /**
         * Subclass build methods call this before constructing a job, and the first missing
         * setting throws IllegalStateException. Unset ints default to 0, so an unset rate or
         * lifetime also fails here.
         */
        protected void validateState() {
            if (store == null) {
                throw new IllegalStateException("store is mandatory");
            }

            if (scheduler == null) {
                throw new IllegalStateException("scheduler is mandatory");
            }

            if (rate <= 0) {
                throw new IllegalStateException("rate is mandatory and must be a positive integer");
            }

            if (lifetime <= 0) {
                throw new IllegalStateException("lifetime is mandatory and must be a positive integer");
            }

            if (timeUnit == null) {
                throw new IllegalStateException("timeUnit is mandatory");
            }
        }

        protected Map<RouterDiagnosticEventType, Deque<AtomicLong>> getStore() {
            return store;
        }

        protected int getLifetime() {
            return lifetime;
        }

        protected int getRate() {
            return rate;
        }

        protected TimeUnit getTimeUnit() {
            return timeUnit;
        }

        protected ScheduledExecutorService getScheduler() {
            return scheduler;
        }
    }
}
