package com.vmware.vapi.admin.stats;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Interface <code>Aggregator</code> defines the summarized service call
 * statistics of all providers for this run-time.
 */
public interface Aggregator
        extends Service, AggregatorTypes
{
    /**
     * Returns the summarized server side service call statistics for
     * this run-time.<br>
     * See {@link Aggregator.Properties}.
     *
     * @return The aggregator server statistics.<br>
               The return value will contain all the properties defined in
               {@link Properties}.
     */
    public Aggregator.Properties get();

    /**
     * Returns the summarized server side service call statistics for
     * this run-time.<br>
     * See {@link Aggregator.Properties}.
     *
     * @param ctx The execution context to invoke the method.
     * @return The aggregator server statistics.<br>
               The return value will contain all the properties defined in
               {@link Properties}.
     */
    public Aggregator.Properties get(InvocationConfig ctx);

    /**
     * Asynchronous version of {@link Aggregator#get()}
     *
     * @param callback A callback to be notified when the operation is complete.
     * @see #get()
     */
    public void get(AsyncCallback<Aggregator.Properties> callback);

    /**
     * Asynchronous version of {@link Aggregator#get(InvocationConfig)}
     *
     * @param callback A callback to be notified when the operation is complete.
     * @param ctx The execution context to invoke the method.
     * @see #get(InvocationConfig)
     */
    public void get(AsyncCallback<Aggregator.Properties> callback, InvocationConfig ctx);

    /**
     * Clears the summarized service call statistics for this run-time.
     */
    public void clear();

    /**
     * Clears the summarized service call statistics for this run-time.
     *
     * @param ctx The execution context to invoke the method.
     */
    public void clear(InvocationConfig ctx);

    /**
     * Asynchronous version of {@link Aggregator#clear()}
     *
     * @param callback A callback to be notified when the operation is complete.
     * @see #clear()
     */
    public void clear(AsyncCallback<Void> callback);

    /**
     * Asynchronous version of {@link Aggregator#clear(InvocationConfig)}
     *
     * @param callback A callback to be notified when the operation is complete.
     * @param ctx The execution context to invoke the method.
     * @see #clear(InvocationConfig)
     */
    public void clear(AsyncCallback<Void> callback, InvocationConfig ctx);
}
