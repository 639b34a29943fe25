package com.vmware.vapi.metadata.routing;

import com.vmware.vapi.bindings.annotation.ProviderFor;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * Handles the management of routing sources. Each source is identified by
 * a string.
 */
@ProviderFor(SourceApiInterface.class)
public interface SourceProvider extends com.vmware.vapi.bindings.Service, SourceTypes {

    /**
     * Create a tree with unique string identifier {@code source_id}.
     *
     * @param sourceId
     * @param spec
     */
    void create(
        final String sourceId,
        final CreateSpec spec,
        final AsyncContext<Void> asyncContext
    );

    /**
     * Delete the tree associated with the {@code source_id} configuration
     * parameter.
     *
     * @param sourceId
     */
    void delete(
        final String sourceId,
        final AsyncContext<Void> asyncContext
    );

    /**
     * Return information about the tree associated with the {@code source_id}
     * configuration parameter.
     *
     * @param sourceId
     */
    void get(
        final String sourceId,
        final AsyncContext<Info> asyncContext
    );

    /**
     * Return the identifiers of all trees.
     */
    void list(
        final AsyncContext<List<String>> asyncContext
    );

    /**
     * Reload the routing rules of the source identified by
     * {@code source_id}.
     *
     * @param sourceId
     */
    void reload(
        final String sourceId,
        final AsyncContext<Void> asyncContext
    );

    /**
     * Return current fingerprint of routing rules associated with the
     * provided {@code source_id}.
     */
    void fingerprint(
        final String sourceId,
        final AsyncContext<String> asyncContext
    );
}
