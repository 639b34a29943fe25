package com.vmware.vapi.metadata.routing;

import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * This interface defines the service interface of the <code>com.vmware.vapi.metadata.routing.source</code>
 * API interface that contains synchronous methods.
 */
public interface SourceSyncProvider extends com.vmware.vapi.bindings.Service, SourceTypes {

    /**
     * Creates a new metadata source.
     */
    void create(String sourceId, CreateSpec spec, InvocationContext invocationContext);

    /**
     * Deletes an existing metadata source.
     */
    void delete(String sourceId, InvocationContext invocationContext);

    /**
     * Retrieves information about the metadata source.
     */
    Info get(String sourceId, InvocationContext invocationContext);

    /**
     * Returns the identifiers of the metadata sources.
     */
    List<String> list(InvocationContext invocationContext);

    /**
     * Reloads the metadata from all the sources or of a particular source.
     */
    void reload(String sourceId, InvocationContext invocationContext);

    /**
     * Returns the aggregate fingerprint of metadata from all the sources or of a particular source.
     */
    String fingerprint(String sourceId, InvocationContext invocationContext);
}
