package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

/**
 * Synchronous provider of the <code>Routing</code> service.
 */
public interface RoutingSyncProvider
    extends Service, RoutingTypes {


    /**
     * Returns the checksum.
     *
     * @return checksum
     */
    String checksum(
        InvocationContext _ctx);
    
}
