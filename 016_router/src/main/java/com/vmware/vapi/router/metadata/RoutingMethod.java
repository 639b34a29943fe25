package com.vmware.vapi.router.metadata;

/**
 * Enum defining different routing methods. The difference with the main
 * routing types defined by the metadata is that here we already handle
 * whether the first parameter is an identifier or not. Depending on this
 * the following two values are calculated: LOCAL and FIRSTIDROUTE
 */
public enum RoutingMethod {

    /**
     * All requests go to local node by default.
     */
    LOCAL,

    /**
     * Requests should go to the node that responsible for the first parameter.
     */
    FIRSTIDROUTE,

    /**
     * When some inner parameter is an ID.
     */
    IDROUTE,

    /**
     * STANDARD only ever yields LOCAL or FIRSTIDROUTE. This value is chosen only when the routing
     * strategy names it exactly.
     */
    BROADCAST;

}
