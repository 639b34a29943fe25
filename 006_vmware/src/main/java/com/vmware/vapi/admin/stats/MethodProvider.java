package com.vmware.vapi.admin.stats;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * The {@link Method} interface mainly contains methods to retrieve and clear
 * statistics for a particular method in an interface.
 * <p>
 * Interface: com.vmware.vapi.admin.stats.method
 */
public interface MethodProvider extends Service, MethodTypes {

    /**
     * Returns a list of all the methods, their count of
     * requests by clients and their latency values
     */
    public void list(AsyncContext<List<MethodTypes.Properties>> asyncContext);

    /**
     * Clears the statistics for the particular method
     */
    public void clear(AsyncContext<Void> asyncContext);

}
