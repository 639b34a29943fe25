package com.vmware.vapi.stats;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.Map;
import java.util.Set;

/**
 * Service that allows retrieving counters
 */
public interface Counter extends Service, CounterTypes {




    /**
     * Retrieves the available counter IDs
     *
     * @return Available counter IDs
     */
    public Set<String> list();
    /**
     * Retrieves the available counter IDs
     *
     * @param ctx Invocation context
     * @return Available counter IDs
     */
    public Set<String> list(InvocationConfig ctx);

    /**
     * Retrieves the available counter IDs
     *
     * @param callback Callback that will be invoked when the operation finishes
     */
    public void list(AsyncCallback<Set<String>> callback);
    /**
     * Retrieves the available counter IDs
     *
     * @param callback Callback that will be invoked when the operation finishes
     * @param ctx Invocation context
     */
    public void list(AsyncCallback<Set<String>> callback, InvocationConfig ctx);

    /**
     * Retrieve the given counter
     *
     * @param counterId Counter ID
     * @return The requested counter
     */
    public Map<String, Info> query(String counterId);
    /**
     * Retrieve the given counter
     *
     * @param counterId Counter ID
     * @param ctx Invocation context
     * @return The requested counter
     */
    public Map<String, Info> query(String counterId, InvocationConfig ctx);

    /**
     * Retrieve the given counter
     *
     * @param counterId Counter ID
     * @param callback Callback that will be invoked when the operation finishes
     */
    public void query(String counterId, AsyncCallback<Map<String, Info>> callback);
    /**
     * Retrieve the given counter
     *
     * @param counterId Counter ID
     * @param callback Callback that will be invoked when the operation finishes
     * @param ctx Invocation context
     */
    public void query(String counterId, AsyncCallback<Map<String, Info>> callback, InvocationConfig ctx);

}
