/*
 * Exposes request counters for four kinds of received requests through read-only getters, each
 * forwarding to the injected reporter. For every kind there is a total since counting began, plus
 * counts within the last minute, hour, twelve hours and day. The getters hold no state of their
 * own, so each call reads the reporter's current value.
 */
package com.vmware.vapi.router.diagnostics.impl.jmx;

import com.vmware.vapi.router.diagnostics.RouterDiagnosticEventType;
import com.vmware.vapi.router.diagnostics.RouterDiagnosticReporter;
import com.vmware.vapi.router.diagnostics.TimePeriod;

import org.springframework.beans.factory.annotation.Required;

public class RouterJmxReporter {

    private RouterDiagnosticReporter reporter;

    /**
     * With SimpleRouterDiagnosticReporter as the reporter, an event type that was never logged
     * yields 0 rather than failing.
     */
    public long getRequestCount() {
        return reporter.getTotalEventCount(RouterDiagnosticEventType.RECEIVED_REQUEST_WITH_METADATA);
    }

    /**
     * Period counts go through getEventCountIn. With the simple reporter and the bounded buffer
     * store, this reads a precomputed rolling sum instead of adding up buffer entries, so the cost
     * of a call does not grow with the length of the period.
     */
    public long getMinuteRequestCount() {
        return reporter.getEventCountIn(RouterDiagnosticEventType.RECEIVED_REQUEST_WITH_METADATA, TimePeriod.MINUTE);
    }

    public long getHourRequestCount() {
        return reporter.getEventCountIn(RouterDiagnosticEventType.RECEIVED_REQUEST_WITH_METADATA, TimePeriod.HOUR);
    }

    /**
     * TWELVE_HOURS must be a period the store keeps a rolling sum for, because the bounded store
     * seeds its sum map from TimePeriod.MINUTE_AND_LONGER.
     */
    public long getHalfDayRequestCount() {
        return reporter.getEventCountIn(RouterDiagnosticEventType.RECEIVED_REQUEST_WITH_METADATA, TimePeriod.TWELVE_HOURS);
    }

    /**
     * DAY is the longest statistic period the bounded store defines.
     */
    public long getDayRequestCount() {
        return reporter.getEventCountIn(RouterDiagnosticEventType.RECEIVED_REQUEST_WITH_METADATA, TimePeriod.DAY);
    }

    /**
     * The id-route, first-id-route, local and broadcast groups follow the same five-getter
     * pattern; a new event type needs its own five getters written the same way.
     */
    public long getIdRouteRequestCount() {
        return reporter.getTotalEventCount(RouterDiagnosticEventType.RECEIVED_IDROUTE_REQUEST);
    }

    public long getMinuteIdRouteRequestCount() {
        return reporter.getEventCountIn(RouterDiagnosticEventType.RECEIVED_IDROUTE_REQUEST, TimePeriod.MINUTE);
    }

    public long getHourIdRouteRequestCount() {
        return reporter.getEventCountIn(RouterDiagnosticEventType.RECEIVED_IDROUTE_REQUEST, TimePeriod.HOUR);
    }

    public long getHalfDayIdRouteRequestCount() {
        return reporter.getEventCountIn(RouterDiagnosticEventType.RECEIVED_IDROUTE_REQUEST, TimePeriod.TWELVE_HOURS);
    }

    public long getDayIdRouteRequestCount() {
        return reporter.getEventCountIn(RouterDiagnosticEventType.RECEIVED_IDROUTE_REQUEST, TimePeriod.DAY);
    }

    public long getFirstIdRouteRequestCount() {
        return reporter.getTotalEventCount(RouterDiagnosticEventType.RECEIVED_FIRSTIDROUTE_REQUEST);
    }

    public long getMinuteFirstIdRouteRequestCount() {
        return reporter.getEventCountIn(RouterDiagnosticEventType.RECEIVED_FIRSTIDROUTE_REQUEST, TimePeriod.MINUTE);
    }

    public long getHourFirstIdRouteRequestCount() {
        return reporter.getEventCountIn(RouterDiagnosticEventType.RECEIVED_FIRSTIDROUTE_REQUEST, TimePeriod.HOUR);
    }

    public long getHalfDayFirstIdRouteRequestCount() {
        return reporter.getEventCountIn(RouterDiagnosticEventType.RECEIVED_FIRSTIDROUTE_REQUEST, TimePeriod.TWELVE_HOURS);
    }

    public long getDayFirstIdRouteRequestCount() {
        return reporter.getEventCountIn(RouterDiagnosticEventType.RECEIVED_FIRSTIDROUTE_REQUEST, TimePeriod.DAY);
    }

    public long getLocalRequestCount() {
        return reporter.getTotalEventCount(RouterDiagnosticEventType.RECEIVED_LOCAL_REQUEST);
    }

    public long getMinuteLocalRequestCount() {
        return reporter.getEventCountIn(RouterDiagnosticEventType.RECEIVED_LOCAL_REQUEST, TimePeriod.MINUTE);
    }

    public long getHourLocalRequestCount() {
        return reporter.getEventCountIn(RouterDiagnosticEventType.RECEIVED_LOCAL_REQUEST, TimePeriod.HOUR);
    }

    public long getHalfDayLocalRequestCount() {
        return reporter.getEventCountIn(RouterDiagnosticEventType.RECEIVED_LOCAL_REQUEST, TimePeriod.TWELVE_HOURS);
    }

    public long getDayLocalRequestCount() {
        return reporter.getEventCountIn(RouterDiagnosticEventType.RECEIVED_LOCAL_REQUEST, TimePeriod.DAY);
    }

    public long getBroadcastRequestCount() {
        return reporter.getTotalEventCount(RouterDiagnosticEventType.RECEIVED_BROADCAST_REQUEST);
    }

    public long getMinuteBroadcastRequestCount() {
        return reporter.getEventCountIn(RouterDiagnosticEventType.RECEIVED_BROADCAST_REQUEST, TimePeriod.MINUTE);
    }

    public long getHourBroadcastRequestCount() {
        return reporter.getEventCountIn(RouterDiagnosticEventType.RECEIVED_BROADCAST_REQUEST, TimePeriod.HOUR);
    }

    public long getHalfDayBroadcastRequestCount() {
        return reporter.getEventCountIn(RouterDiagnosticEventType.RECEIVED_BROADCAST_REQUEST, TimePeriod.TWELVE_HOURS);
    }

    public long getDayBroadcastRequestCount() {
        return reporter.getEventCountIn(RouterDiagnosticEventType.RECEIVED_BROADCAST_REQUEST, TimePeriod.DAY);
    }

    /*
     * ############################# Required spring dependencies #############################
     */

    @Required
    public void setReporter(RouterDiagnosticReporter reporter) {
        // Spring's @Required makes the container fail at startup if no reporter is injected, which
        // matters because every getter dereferences this field.
        this.reporter = reporter;
    }
}
