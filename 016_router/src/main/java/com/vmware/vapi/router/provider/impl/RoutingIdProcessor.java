package com.vmware.vapi.router.provider.impl;

/**
 * Interface that modifies the routing Id value before the authorization code
 * or the routing code is executed on the routing id.
 */
public interface RoutingIdProcessor {

    /**
     * Process the routing id value before its being used by the next processor
     * in the processor chain.
     * @param idData The routing id data
     * @return Modified or unmodified instance of the routing data associated
     * with the current invocation.
     */
    RoutingIdData processId(RoutingIdData idData);
}
