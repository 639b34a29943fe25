package com.vmware.vapi.admin.stats;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * The interface <code>Interface</code> defines the summarized service
 * call statistics of all of this runtime's service interfaces hosted
 * by all loaded providers.
 */
public interface InterfaceProvider
        extends Service, InterfaceTypes
{
    /**
     * See {@link Interface#list()}.
     *
     * @param callback A callback to be notified when the operation is complete.
     */
    public void list(AsyncContext<List<Interface.Properties>> callback);

    /**
     * See {@link Interface#clear()}.
     *
     * @param callback A callback to be notified when the operation is complete.
     */
    public void clear(AsyncContext<Void> callback);
}
