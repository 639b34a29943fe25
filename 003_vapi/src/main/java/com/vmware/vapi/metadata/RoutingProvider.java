package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * Asynchronous provider of the <code>Routing</code> service.
 */
public interface RoutingProvider
    extends Service, RoutingTypes {


    /**
     * Returns the checksum through the given context.
     */
    void checksum(
        AsyncContext<String> _ctx);
    
}
