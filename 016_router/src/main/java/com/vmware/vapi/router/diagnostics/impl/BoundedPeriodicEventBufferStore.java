package com.vmware.vapi.router.diagnostics.impl;

import com.vmware.vapi.router.diagnostics.Resolution;
import com.vmware.vapi.router.diagnostics.RouterDiagnosticEventType;
import com.vmware.vapi.router.diagnostics.TimePeriod;
import com.vmware.vapi.router.diagnostics.impl.scheduling.PerMinuteBufferTrimJob;
import com.vmware.vapi.router.diagnostics.impl.scheduling.PerSecondBufferTrimJob;

import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Potentially a simplified implementation of a periodic metric store. Compared to the traditional periodic buffer which tracks diffs =
 * difference between current and previous value, we record the exact number of occurrences of certain type of event. Having said this, the
 * store is rather simple. It has a gradation of time intervals specified by {@link TimePeriod} with the most granular being SECOND. We
 * tie the largest statistic period with the maximum allowed time period and allocate a statistic period buffer which will have a capacity
 * for every time period starting from SECOND to the defined maximum. The biggest period is 24h. Each such buffer holds
 * counters which will be "pushed" to the head of the statistic deque. When the defined minimum period (1m) expires we will bump the count
 * for the counter in the minute deque which is related to every event dispatch. At the same time we update the rolling sums (more details
 * in {@link #rollingSums})
 */
public class BoundedPeriodicEventBufferStore implements PeriodicEventBufferStore {
    /**
     * Extra slots beyond each nominal window, so a trim that runs a little late does not hit the
     * push limit. For example, the per-second deque holds 60 + 2 = 62 counters.
     */
    private static final int ALLOWED_DEQUE_SIZE_OVERFLOW = 2;

    /**
     * Used as the bound of the per-minute deque, as the count limit in getNewestValues and,
     * divided by 60, as the per-minute trim lifetime.
     */
    private final int longestStatisticPeriodSeconds = TimePeriod.DAY.inSeconds(); // max allowed period (24h)
    private final int shortestStatisticPeriodSeconds = TimePeriod.SECOND.inSeconds(); // smallest period (1s)

    // keeps track the count for every second
    private final Map<RouterDiagnosticEventType, Deque<AtomicLong>> perSecondEventCountStore;
    // keeps track the count that happened in every minute
    private final Map<RouterDiagnosticEventType, Deque<AtomicLong>> perMinuteEventCountStore;
    // provides the rolling sum for this event type and time period for this type
    // i.e. activeEvents->[minute:12, hour:23, halfDay:32....]
    private final Map<RouterDiagnosticEventType, Map<TimePeriod, AtomicLong>> rollingSums;

    private final ScheduledExecutorService scheduler;

    /**
     * Creates a statistic store with a gradation of instances and sizes determined by the {@link TimePeriod} enum.
     *
     * @param scheduler
     *            to be used for the background trim loop
     */
    public BoundedPeriodicEventBufferStore(ScheduledExecutorService scheduler) {

        this.scheduler = scheduler;
        this.perSecondEventCountStore = new ConcurrentHashMap<>();
        this.perMinuteEventCountStore = new ConcurrentHashMap<>();
        this.rollingSums = new ConcurrentHashMap<>();

        initStores();
    }


    private void initStores() {

        for (RouterDiagnosticEventType eventType : RouterDiagnosticEventType.values()) {
            // per second event count buffer initialization for this event type
            // bounded by MINUTE
            // we track a little bit more (+2) in order not to lose data due to the non-strict sampling condition
            // the minute roller should have sampled and assigned the current minute to it's accumulating count by the
            // time this
            // deque is filled up.
            // pushing beyond the max size is rejected by the deque, so the trim jobs have to drop the oldest items
            int maxSize = TimePeriod.MINUTE.inSeconds() + ALLOWED_DEQUE_SIZE_OVERFLOW;
            // The deque's push throws at maxSize instead of evicting, so the trim job must drop
            // the tail before it pushes a new head.
            Deque<AtomicLong> perSecondDeque = new SizeTrackingConcurrentDeque<>(maxSize);
            // first element will count the currently active second
            perSecondDeque.add(new AtomicLong());
            // Each deque starts with one counter because addSingleEvent and getSum call peek()
            // without a check. On an empty deque, peek() returns null.
            perSecondEventCountStore.put(eventType, perSecondDeque);

            // per minute event stats
            // bounded by the longest statistic period
            maxSize = longestStatisticPeriodSeconds + ALLOWED_DEQUE_SIZE_OVERFLOW;
            // The limit is in entries, not seconds: 86400 + 2 = 86402 minute counters per event
            // type.
            Deque<AtomicLong> perMinuteDeque = new SizeTrackingConcurrentDeque<>(maxSize);
            perMinuteDeque.add(new AtomicLong()); // add 1st empty atomic long for the current active minute
            perMinuteEventCountStore.put(eventType, perMinuteDeque);

            // time period sums
            Map<TimePeriod, AtomicLong> periods = new ConcurrentHashMap<>();
            // Only MINUTE_AND_LONGER periods get a sum entry. SECOND is answered from the head of
            // the per-second deque in getSum.
            for (TimePeriod period : TimePeriod.MINUTE_AND_LONGER) {
                periods.put(period, new AtomicLong());
                rollingSums.put(eventType, periods);
            }

        }
    }

    /**
     * The three increments are separate atomic operations with no common lock. A concurrent reader
     * may see the second counter updated before the minute counter or the sums. Every enum value
     * is initialised, so any non-null type finds its deques.
     */
    @Override
    public void addSingleEvent(RouterDiagnosticEventType eventType) {

        AtomicLong secondBuffer = perSecondEventCountStore.get(eventType).peek();
        secondBuffer.incrementAndGet();

        AtomicLong minuteBuffer = perMinuteEventCountStore.get(eventType).peek();
        minuteBuffer.incrementAndGet();

        incrementAllSums(eventType);
    }

    /**
     * Here we typically increment the rolling sums which doesn't change any business logic but improves the access time.
     *
     * Every period (minute and longer) designated for an event type has an accumulating count of occurrences starting from the latest active
     * minute. The active minutes are tracked in {@link BoundedPeriodicEventBufferStore#perMinuteEventCountStore} and are rolled up when an
     * minute is passed.
     *
     * i.e. minute event count deque -> [1m,3m,5m,7m,...] hourly sum is the sum of [1,1+3,1+3+5,...] daily -> [1,1+3,1+3+5,...] and so on
     *
     * @param eventType
     */
    private void incrementAllSums(RouterDiagnosticEventType eventType) {
        // Each event adds one to every period's sum at once. These same sum objects are handed to
        // the per-minute trim job in startTrimJobs.
        for (TimePeriod period : TimePeriod.MINUTE_AND_LONGER) {
            AtomicLong currentSum = rollingSums.get(eventType).get(period);
            currentSum.incrementAndGet();
        }
    }

    @Override
    public List<Long> getNewestValues(RouterDiagnosticEventType eventType, Resolution resolution, int count) {
        // note we not using time period enum
        // this is a rather private fetch method where clients should be aware of the existence and format of periodic buffers

        int totalAllowedBufferCount = longestStatisticPeriodSeconds / shortestStatisticPeriodSeconds;

        // The limit is 86400 / 1 = 86400 for both resolutions. The per-second deque holds at most
        // 62 counters, so a valid count can still return fewer values.
        if (count > totalAllowedBufferCount) {
            throw new IllegalArgumentException(String.format("requested values count: %s is larger than current max buffer count: %s",
                                                             count,
                                                             totalAllowedBufferCount));
        }

        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        List<Long> result = new ArrayList<>(count);

        Iterator<AtomicLong> bufferIterator;
        if (resolution == Resolution.PER_SECOND) {
            bufferIterator = perSecondEventCountStore.get(eventType).iterator();
        } else if (resolution == Resolution.PER_MINUTE) {
            bufferIterator = perMinuteEventCountStore.get(eventType).iterator();
        } else {
            throw new UnsupportedOperationException("resolution " + resolution + " not currently supported");
        }

        // Stops at the end of the deque, so the result may be shorter than count. Push adds at the
        // head, so index 0 is the active period.
        for (int i = 0; i < count && bufferIterator.hasNext(); i++) {
            // read from head towards tail, newest first
            result.add(bufferIterator.next().longValue());
        }

        return result;
    }

    @Override
    public long getSum(RouterDiagnosticEventType eventType, TimePeriod period) {
        // For SECOND this is the still-running current second only, not a completed one-second
        // total.
        if (period == TimePeriod.SECOND) {
            return perSecondEventCountStore.get(eventType).peek().longValue();
        } else {
            return rollingSums.get(eventType).get(period).longValue();
        }
    }

    /**
     * Starts the per minute & per second buffer-sum trim jobs
     */
    public void startTrimJobs() {

        // 86400 / 60 = 1440 minutes kept by the per-minute job.
        int longestStatPeriodMinutes = longestStatisticPeriodSeconds / 60;

        // Runs once a minute and also receives rollingSums, so any change to how sums are reduced
        // belongs with this job.
        PerMinuteBufferTrimJob.Builder.stores(perMinuteEventCountStore, rollingSums)
                                      .scheduler(scheduler)
                                      .rate(TimePeriod.MINUTE.inMinutes())
                                      .lifetime(longestStatPeriodMinutes)
                                      .timeUnit(TimeUnit.MINUTES)
                                      .build()
                                      .start();

        // Runs every second and keeps a window of 60 seconds, within the deque limit of 62.
        PerSecondBufferTrimJob.Builder.store(perSecondEventCountStore)
                                      .scheduler(scheduler)
                                      .rate(TimePeriod.SECOND.inSeconds())
                                      .lifetime(TimePeriod.MINUTE.inSeconds())
                                      .timeUnit(TimeUnit.SECONDS)
                                      .build()
                                      .start();
    }

}
