package com.vmware.vapi.admin.aggregator;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

import java.net.URI;
import java.util.List;

/**
 * Implemented by the server-side code that ProviderSyncApiInterface calls. A RuntimeException
 * thrown from any method here is reported to the caller as an error result rather than propagated.
 */
public interface ProviderSyncProvider extends Service, ProviderTypes {

    /**
     * Registers a new provider to the aggregator.
     *
     * @param name
     *                The name of the provider
     * @param url
     *                The url of the provider
     * @throws AlreadyExists If there's already a provider named 'name'
     */
    void add(String name, URI url, String msg, InvocationContext ctx);

    /**
     * Reloads all the providers.
     *
     */
    void reload(InvocationContext ctx);

    /**
     * List all registered providers names.
     *
     */
    List<String> list(InvocationContext ctx);

    /**
     * Retrieves a provider's details.
     *
     * @param name
     *                The name of the provider
     * @throws NotFound If there's no provider named 'name'
     */
    Properties get(String name, InvocationContext ctx);

    /**
     * Unregisters a provider from the aggregator.
     *
     * @param name
     *                The name of the provider
     * @throws NotFound If there's no provider named 'name'
     */
    void remove(String name, InvocationContext ctx);
}
