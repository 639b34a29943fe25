/*
 * Records each diagnostic event in two places: a running total in an injected map and the periodic
 * buffer store that keeps per-second, per-minute and rolling-sum counts. Routing methods are
 * translated to event types through an injected lookup map before being logged.
 */
package com.vmware.vapi.router.diagnostics.impl;

import com.vmware.vapi.router.diagnostics.RouterDiagnosticEventType;
import com.vmware.vapi.router.diagnostics.RouterDiagnosticLogger;
import com.vmware.vapi.router.metadata.RoutingMethod;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.beans.factory.annotation.Required;

public class SimpleRouterDiagnosticLogger implements RouterDiagnosticLogger {

    private Map<RouterDiagnosticEventType, AtomicLong> totalEventCountStore;
    private PeriodicEventBufferStore bufferStore;

    private Map<RoutingMethod, RouterDiagnosticEventType> routingRelatedEvents;

    @Override
    public void logEvents(RouterDiagnosticEventType... eventTypes) {

        // Each event updates its total before the periodic store; an event type repeated in the
        // arguments is counted once per occurrence.
        for (RouterDiagnosticEventType event : eventTypes) {
            updateTotalCount(event);
            updatePeriodicCount(event);
        }
    }

    private void updatePeriodicCount(RouterDiagnosticEventType event) {
        bufferStore.addSingleEvent(event);
    }

    private void updateTotalCount(RouterDiagnosticEventType event) {
        // A missing counter is created lazily. If another thread wins the putIfAbsent race, its
        // counter is used instead so no increment is lost, which holds only if the injected map's
        // putIfAbsent is atomic.
        AtomicLong totalCount = totalEventCountStore.get(event);
        if (totalCount == null) {
            totalCount = new AtomicLong();
            AtomicLong existing = totalEventCountStore.putIfAbsent(event, totalCount);
            if (existing != null) {
                totalCount = existing;
            }
        }
        totalCount.incrementAndGet();
    }

    @Override
    public void logRoutingEvent(RoutingMethod method) {
        logEvents(routingRelatedEvents.get(method));
    }

    /*
     * ####################################### Spring specific setters ########################
     */

    @Required
    public void setRoutingRelatedEvents(Map<RoutingMethod, RouterDiagnosticEventType> routingRelatedEvents) {
        this.routingRelatedEvents = routingRelatedEvents;
    }

    @Required
    public void setTotalEventCountStore(Map<RouterDiagnosticEventType, AtomicLong> totalEventCountStore) {
        // A reporter reading totals sees these counts only when it is given this same map
        // instance.
        this.totalEventCountStore = totalEventCountStore;
    }

    @Required
    public void setBufferStore(PeriodicEventBufferStore bufferStore) {
        this.bufferStore = bufferStore;
    }

}
