package com.vmware.vapi.router.diagnostics;

import java.util.List;

/**
 * An interface for accessing the router diagnostic statistics
 */
public interface RouterDiagnosticReporter {

    /**
     * Call this to get the total time statistic for an event type.
     */
    long getTotalEventCount(RouterDiagnosticEventType eventType);

    /**
     * Call this to get the total time statistic for an event period.
     * @return The number of events for the given interval, or -1 if no statistics available
     */
    long getEventCountIn(RouterDiagnosticEventType eventType, TimePeriod period);

    /**
     * Call this to get the per second/minute statistics for a time period.
     * @return A list with the statistics in ascending order ordered by the time of the observation.
     */
    List<Long> getEventCountPerPeriod(RouterDiagnosticEventType eventType, Resolution resolution, TimePeriod period);

}
