package com.vmware.vapi.admin.stats;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * Interface <code>Aggregator</code> defines the summarized service call
 * statistics of all providers for this run-time.
 */
public interface AggregatorProvider
        extends Service, AggregatorTypes
{
    /**
     * See {@link Aggregator#get()}.
     *
     * @param callback A callback to be notified when the operation is complete.
     */
    public void get(AsyncContext<Properties> callback);

    /**
     * See {@link Aggregator#clear()}.
     *
     * @param callback A callback to be notified when the operation is complete.
     */
    public void clear(AsyncContext<Void> callback);
}
