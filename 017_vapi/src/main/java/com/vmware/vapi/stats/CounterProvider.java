package com.vmware.vapi.stats;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.Map;
import java.util.Set;

/**
 * Service that allows retrieving counters
 */
public interface CounterProvider extends Service, CounterTypes {




    /**
     * Retrieves the available counter IDs
     *
     * @param callback Callback that should get the operation result
     */
    public void list(AsyncContext<Set<String>> callback);

    /**
     * Retrieve the given counter
     *
     * @param counterId Counter ID
     * @param callback Callback that should get the operation result
     */
    public void query(String counterId, AsyncContext<Map<String, Info>> callback);

}
