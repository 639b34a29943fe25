package com.vmware.vapi.admin.stats;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * The {@link Interface} interface contains additional operations to reset
 * statistics for the entire interface.
 * <p>
 * Interface: com.vmware.vapi.admin.stats.interface
 */
public interface InterfaceSyncProvider extends Service, InterfaceTypes {

    /**
     * Returns a list of all the interfaces and their count
     * of number of times the interface was invoked
     */
    public List<InterfaceTypes.Properties> list(
                InvocationContext invocationContext);

    /**
     * Clears the interface statistics
     */
    public void clear(
                InvocationContext invocationContext);

}
