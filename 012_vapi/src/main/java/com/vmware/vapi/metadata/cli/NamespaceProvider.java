package com.vmware.vapi.metadata.cli;

import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * This interface defines the service interface of the <code>com.vmware.vapi.metadata.cli.namespace</code>
 * API interface. Results are delivered through the asynchronous context of each call.
 */
public interface NamespaceProvider extends com.vmware.vapi.bindings.Service, NamespaceTypes {

    /**
     * Returns the identifiers of all namespaces registered with the infrastructure.
     */
    void list(AsyncContext<List<Identity>> asyncContext);

    /**
     * Retreives information about a namespace including information about children of that namespace.
     */
    void get(Identity identity, AsyncContext<Info> asyncContext);

    /**
     * Returns the aggregate fingerprint of all the namespace metadata from all the metadata sources.
     */
    void fingerprint(AsyncContext<String> asyncContext);
}
