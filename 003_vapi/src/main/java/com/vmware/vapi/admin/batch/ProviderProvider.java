package com.vmware.vapi.admin.batch;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * Public interface for 'Provider' API interface
 */

public interface ProviderProvider extends Service, ProviderTypes {

    /**
     * Adds a new Provider
     *
     * @param name Operator-defined, unique name of the Provider
     * @param msg Address of the Message Resource from which Protocol Provider should read incoming requests
     * @param rpc Address of the RPC Resource to which Protocol Provider should write incoming requests
     * @param addr Address from which Protocol Provider should listen for incoming requests
     * @param queue Name of channel (e.g. HTTP REST 'Queue'), if applicable, from which Protocol Provider should listen for incoming requests
     */
    public void add(String name,String msg,String rpc,String addr,String queue,AsyncContext<Void> ctx);

    /**
     * List all available Providers
     *
     */
    public void list(AsyncContext<List<ProviderTypes.Properties>> ctx);

    /**
     * Remove a currently configured Provider
     *
     * @param name Provider name
     */
    public void remove(String name,AsyncContext<Void> ctx);
}
