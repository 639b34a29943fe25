package com.vmware.vapi.admin.batch;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * Public interface for 'Provider' API interface
 */

public interface Provider extends Service, ProviderTypes {

    /**
     * Adds a new Provider
     *
     * @param name Operator-defined, unique name of the Provider
     * @param msg Address of the Message Resource from which Protocol Provider should read incoming requests
     * @param rpc Address of the RPC Resource to which Protocol Provider should write incoming requests
     * @param addr Address from which Protocol Provider should listen for incoming requests
     * @param queue Name of channel (e.g. HTTP REST 'Queue'), if applicable, from which Protocol Provider should listen for incoming requests
     */
    public void add(String name,String msg,String rpc,String addr,String queue);

    /**
     * Adds a new Provider
     *
     * @param name Operator-defined, unique name of the Provider
     * @param msg Address of the Message Resource from which Protocol Provider should read incoming requests
     * @param rpc Address of the RPC Resource to which Protocol Provider should write incoming requests
     * @param addr Address from which Protocol Provider should listen for incoming requests
     * @param queue Name of channel (e.g. HTTP REST 'Queue'), if applicable, from which Protocol Provider should listen for incoming requests
     * @param ctx Invocation Config for passing properties applicable to the invocation
     */
    public void add(String name,String msg,String rpc,String addr,String queue,InvocationConfig ctx);

    /**
     * Adds a new Provider
     *
     * @param name Operator-defined, unique name of the Provider
     * @param msg Address of the Message Resource from which Protocol Provider should read incoming requests
     * @param rpc Address of the RPC Resource to which Protocol Provider should write incoming requests
     * @param addr Address from which Protocol Provider should listen for incoming requests
     * @param queue Name of channel (e.g. HTTP REST 'Queue'), if applicable, from which Protocol Provider should listen for incoming requests
     * @param handler Callback handler which would be called in case of success or error
     */
    public void add(String name,String msg,String rpc,String addr,String queue,AsyncCallback<Void> handler);

    /**
     * Adds a new Provider
     *
     * @param name Operator-defined, unique name of the Provider
     * @param msg Address of the Message Resource from which Protocol Provider should read incoming requests
     * @param rpc Address of the RPC Resource to which Protocol Provider should write incoming requests
     * @param addr Address from which Protocol Provider should listen for incoming requests
     * @param queue Name of channel (e.g. HTTP REST 'Queue'), if applicable, from which Protocol Provider should listen for incoming requests
     * @param handler Callback handler which would be called in case of success or error
     * @param ctx Invocation Config for passing properties applicable to the invocation
     */
    public void add(String name,String msg,String rpc,String addr,String queue,AsyncCallback<Void> handler,InvocationConfig ctx);

    /**
     * List all available Providers
     *
     * @return Provider Information
     */
    public List<ProviderTypes.Properties> list();

    /**
     * List all available Providers
     *
     * @param ctx Invocation Config for passing properties applicable to the invocation
     * @return Provider Information
     */
    public List<ProviderTypes.Properties> list(InvocationConfig ctx);

    /**
     * List all available Providers
     *
     * @param handler Callback handler which would be called in case of success or error
     */
    public void list(AsyncCallback<List<ProviderTypes.Properties>> handler);

    /**
     * List all available Providers
     *
     * @param handler Callback handler which would be called in case of success or error
     * @param ctx Invocation Config for passing properties applicable to the invocation
     */
    public void list(AsyncCallback<List<ProviderTypes.Properties>> handler,InvocationConfig ctx);

    /**
     * Remove a currently configured Provider
     *
     * @param name Provider name
     */
    public void remove(String name);

    /**
     * Remove a currently configured Provider
     *
     * @param name Provider name
     * @param ctx Invocation Config for passing properties applicable to the invocation
     */
    public void remove(String name,InvocationConfig ctx);

    /**
     * Remove a currently configured Provider
     *
     * @param name Provider name
     * @param handler Callback handler which would be called in case of success or error
     */
    public void remove(String name,AsyncCallback<Void> handler);

    /**
     * Remove a currently configured Provider
     *
     * @param name Provider name
     * @param handler Callback handler which would be called in case of success or error
     * @param ctx Invocation Config for passing properties applicable to the invocation
     */
    public void remove(String name,AsyncCallback<Void> handler,InvocationConfig ctx);
}
