package com.vmware.vapi.admin.stats;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * The interface <code>Interface</code> defines the summarized service
 * call statistics of all of this runtime's service interfaces hosted
 * by all loaded providers.
 */
public interface Interface
        extends Service, InterfaceTypes
{
    /**
     * Returns the service call statistics for each interface.<br>
     * See {@link Properties} and {@link java.util.List}.
     *
     * @return The list of each interface's server statistics.
     */
    public List<Interface.Properties> list();

    /**
     * Returns the service call statistics for each interface.<br>
     * See {@link Properties} and {@link java.util.List}.
     *
     * @param ctx The execution context to invoke the method.
     * @return The list of each interface's server statistics.
     */
    public List<Interface.Properties> list(InvocationConfig ctx);

    /**
     * Asynchronous version of {@link Interface#list()}
     *
     * @param callback A callback to be notified when the operation is complete.
     * @see #list()
     */
    public void list(AsyncCallback<List<Interface.Properties>> callback);

    /**
     * Asynchronous version of {@link Interface#list(InvocationConfig)}
     *
     * @param callback A callback to be notified when the operation is complete.
     * @param ctx The execution context to invoke the method.
     * @see #list(InvocationConfig)
     */
    public void list(AsyncCallback<List<Interface.Properties>> callback, InvocationConfig ctx);

    /**
     * Clears the service call statistics for the interfaces hosted by this
     * runtime.
     */
    public void clear();

    /**
     * Clears the service call statistics for the interfaces hosted by this
     * runtime.
     *
     * @param ctx The execution context to invoke the method.
     */
    public void clear(InvocationConfig ctx);

    /**
     * Asynchronous version of {@link Interface#clear()}
     *
     * @param callback A callback to be notified when the operation is complete.
     * @see #clear()
     */
    public void clear(AsyncCallback<Void> callback);

    /**
     * Asynchronous version of {@link Interface#clear(InvocationConfig)}
     *
     * @param callback A callback to be notified when the operation is complete.
     * @param ctx The execution context to invoke the method.
     * @see #clear(InvocationConfig)
     */
    public void clear(AsyncCallback<Void> callback, InvocationConfig ctx);
}
