package com.vmware.vapi.router.diagnostics;

/**
 * An enumeration describing the kinds of router events one could log.
 */
public enum RouterDiagnosticEventType {
    /**
     * Each constant is the key of its own counter. RouterDiagnosticLogger.logEvents records these
     * values, and RouterDiagnosticReporter returns counts per value.
     */
    ROUTED_REQUEST,                 // cumulative statistic of total routed requests
    ROUTED_REQUEST_WITH_METADATA,   // cumulative statistic of total routed requests from clients using metadata
    RECEIVED_REQUEST_WITH_METADATA, // cumulative statistic of total routed requests to apiserver endpoints using metadata
    ROUTED_LOCAL_REQUEST,           // cumulative statistic of requests that could be handled locally
    ROUTED_FIRSTIDROUTE_REQUEST,    // cumulative statistic of requests recognized using FirstIdRoute
    ROUTED_IDROUTE_REQUEST,         // cumulative statistic of requests recognized using IdRoute
    ROUTED_BROADCAST_REQUEST,       // cumulative statistic of requests that ended up being broadcast
    RECEIVED_LOCAL_REQUEST,         // cumulative statistic of requests that could be handled locally
    RECEIVED_FIRSTIDROUTE_REQUEST,  // cumulative statistic of requests recognized using FirstIdRoute
    RECEIVED_IDROUTE_REQUEST,       // cumulative statistic of requests recognized using IdRoute
    RECEIVED_BROADCAST_REQUEST,     // cumulative statistic of requests that ended up being broadcast
    ROUTED_EMBEDDED_ID_REQUEST,     // cumulative statistic of requests recognized using EmbeddedIdRoute
    ROUTED_EXEC_CTX_ID_REQUEST,     // cumulative statistic of requests recognized using ExecutionContextIdRoute
    ROUTED_CACHED_ID_REQUEST,       // cumulative statistic of requests recognized using CacheIdRoute
    ROUTED_IS_ID_REQUEST,           // cumulative statistic of requests recognized using InputSignatureIdRoute
    ROUTING_FAILURE,                // cumulative statistic for ending up with ServiceUnavailable after cannot find endpoint
}
