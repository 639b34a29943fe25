package com.vmware.vapi.router.diagnostics.impl;

import com.vmware.vapi.router.diagnostics.Resolution;
import com.vmware.vapi.router.diagnostics.RouterDiagnosticEventType;
import com.vmware.vapi.router.diagnostics.TimePeriod;

import java.util.List;

/**
 * Simplified periodic metric store.
 */
public interface PeriodicEventBufferStore {

    /**
     * Adds an event of the defined type.
     *
     * @param eventType
     */
    void addSingleEvent(RouterDiagnosticEventType eventType);

    /**
     * Fetches the buffered count of events that happened in the last n periods of the given resolution.
     *
     * @param eventType
     * @param resolution
     * @param count
     * @return list of counts with head representing the latest events and each next element counting their predecessor
     */
    List<Long> getNewestValues(RouterDiagnosticEventType eventType, Resolution resolution, int count);

    /**
     * Fetch a sum of event occurrence of a certain event starting from the current time and counting until the beginning time period
     * specified
     *
     * @param eventType
     * @param period
     */
    long getSum(RouterDiagnosticEventType eventType, TimePeriod period);

}
