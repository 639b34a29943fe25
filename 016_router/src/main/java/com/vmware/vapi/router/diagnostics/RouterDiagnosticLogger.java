package com.vmware.vapi.router.diagnostics;

import com.vmware.vapi.router.metadata.RoutingMethod;

/**
 * An interface for logging of diagnostic data and statistics from the router.
 */
public interface RouterDiagnosticLogger {

    /**
     * Logs an event
     * @param eventTypes The events that happened. Can be multiple since the savings in coordination to batch them
     * can be beneficial.
     */
    void logEvents(RouterDiagnosticEventType... eventTypes);

    /**
     * Log a routing event
     * @param routingMethod the routing method used.
     */
    void logRoutingEvent(RoutingMethod routingMethod);
}
