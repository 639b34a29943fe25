package com.vmware.vapi.stats;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.Map;
import java.util.Set;

/**
 * Service that allows retrieving counters
 */
public interface CounterSyncProvider extends Service, CounterTypes {




    /**
     * Retrieves the available counter IDs
     *
     * @param ctx Invocation context
     * @return Available counter IDs
     */
    public Set<String> list(InvocationContext ctx);

    /**
     * Retrieve the given counter
     *
     * @param counterId Counter ID
     * @param ctx Invocation context
     * @return The requested counter
     */
    public Map<String, Info> query(String counterId, InvocationContext ctx);

}
