package com.vmware.vapi.admin.stats;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

/**
 * Interface <code>Aggregator</code> defines the summarized service call
 * statistics of all providers for this run-time.
 */
public interface AggregatorSyncProvider
        extends Service, AggregatorTypes
{
    /**
     * This synchronous version of method
     * {@link Aggregator#get()}.
     *
     * @param ctx The execution context to invoke the method.
     */
    public Properties get(InvocationContext ctx);

    /**
     * Synchronous version of {@link Aggregator#clear()}
     *
     * @param ctx The execution context to invoke the method.
     */
    public void clear(InvocationContext ctx);
}
