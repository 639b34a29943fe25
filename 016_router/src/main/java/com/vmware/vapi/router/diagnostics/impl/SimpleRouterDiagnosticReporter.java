package com.vmware.vapi.router.diagnostics.impl;

import com.vmware.vapi.router.diagnostics.Resolution;
import com.vmware.vapi.router.diagnostics.RouterDiagnosticEventType;
import com.vmware.vapi.router.diagnostics.RouterDiagnosticReporter;
import com.vmware.vapi.router.diagnostics.TimePeriod;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.beans.factory.annotation.Required;

/**
 * A simple in memory cyclic buffer store implementation that supports {@link RouterDiagnosticReporter} functionality. The implementation
 * tries to capitalize on the desired functionality by allowing the store to be used as follows:
 * <ul>
 * <li>Total event count number related to an {@link RouterDiagnosticEventType}.</li>
 * <li>Count for the total occurrence of an {@link RouterDiagnosticEventType} for a particular {@link TimePeriod}</li>
 * <li>Moving buffer of the latest evens with configurable {@link Resolution}</li>
 * </ul>
 *
 * As for the periodic implementation wise - the moving window structure is based of a list of deques. More concretely <b>per second
 * segment</b> - {@link BoundedPeriodicEventBufferStore#perSecondEventCountStore}
 */
public class SimpleRouterDiagnosticReporter implements RouterDiagnosticReporter {

    /**
     * Holds lifetime totals only. A type with no entry has never been logged.
     */
    private Map<RouterDiagnosticEventType, AtomicLong> totalEventCountStore;
    // periodic buffers and fast access sums per time period
    private PeriodicEventBufferStore periodicBufferStore;

    @Override
    public long getTotalEventCount(RouterDiagnosticEventType eventType) {
        AtomicLong totalCount = totalEventCountStore.get(eventType);
        // An unseen event type reports 0 instead of failing.
        if (totalCount == null) {
            return 0;
        }
        return totalCount.longValue();
    }

    @Override
    public long getEventCountIn(RouterDiagnosticEventType eventType, TimePeriod timePeriod) {
        // For SECOND this returns only the current second's running count. Longer periods come
        // from the rolling sums.
        return periodicBufferStore.getSum(eventType, timePeriod);
    }

    @Override
    public List<Long> getEventCountPerPeriod(RouterDiagnosticEventType eventType, Resolution resolution, TimePeriod period) {
        // The resolution decides which periods it can slice. Unsupported pairs fail here, before
        // the store is touched.
        if (!resolution.supports(period)) {
            throw new UnsupportedOperationException("resolution/period combination not currently supported");
        }

        // The number of values is the period expressed in the resolution's unit. For example,
        // PER_MINUTE with HOUR asks for the newest 60 minute counters. PER_SECOND asks for
        // period.inSeconds() values, and the store may return fewer than requested.
        return periodicBufferStore.getNewestValues(eventType,
                                                   resolution,
                                                   resolution == Resolution.PER_MINUTE ? period.inMinutes() : period.inSeconds());
    }

    /**
     * Spring set, must be set
     *
     * @param periodicBufferStore
     */
    @Required
    public void setPeriodicBufferStore(PeriodicEventBufferStore periodicBufferStore) {
        this.periodicBufferStore = periodicBufferStore;
    }

    @Required
    public void setTotalEventCountStore(Map<RouterDiagnosticEventType, AtomicLong> totalEventCountStore) {
        this.totalEventCountStore = totalEventCountStore;
    }

}
