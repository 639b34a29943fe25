package com.vmware.vapi.metadata.metamodel;

import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * This interface defines the service interface of the <code>com.vmware.vapi.metadata.metamodel.source</code>
 * API interface. Results are delivered through the asynchronous context of each call.
 */
public interface SourceProvider extends com.vmware.vapi.bindings.Service, SourceTypes {

    /**
     * Creates a new metadata source.
     */
    void create(String sourceId, CreateSpec spec, AsyncContext<Void> asyncContext);

    /**
     * Deletes an existing metadata source.
     */
    void delete(String sourceId, AsyncContext<Void> asyncContext);

    /**
     * Retrieves information about the metadata source.
     */
    void get(String sourceId, AsyncContext<Info> asyncContext);

    /**
     * Returns the identifiers of the metadata sources.
     */
    void list(AsyncContext<List<String>> asyncContext);

    /**
     * Reloads the metadata from all the sources or of a particular source.
     */
    void reload(String sourceId, AsyncContext<Void> asyncContext);

    /**
     * Returns the aggregate fingerprint of metadata from all the sources or of a particular source.
     */
    void fingerprint(String sourceId, AsyncContext<String> asyncContext);
}
