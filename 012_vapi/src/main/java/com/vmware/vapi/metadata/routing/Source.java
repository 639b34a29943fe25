package com.vmware.vapi.metadata.routing;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * Handles the management of routing sources. Each source is identified by
 * a string.
 */
public interface Source extends com.vmware.vapi.bindings.Service, SourceTypes {

    /**
     * Create a tree with unique string identifier {@code source_id}.
     *
     * @param sourceId
     * @param spec
     */
    void create(
        final String sourceId,
        final CreateSpec spec
    );

    /**
     * Create a tree with unique string identifier {@code source_id}.
     *
     * @param sourceId
     * @param spec
     */
    void create(
        final String sourceId,
        final CreateSpec spec,
        final InvocationConfig config
    );

    /**
     * Create a tree with unique string identifier {@code source_id}.
     *
     * @param sourceId
     * @param spec
     */
    void create(
        final String sourceId,
        final CreateSpec spec,
        final AsyncCallback<Void> callback
    );

    /**
     * Create a tree with unique string identifier {@code source_id}.
     *
     * @param sourceId
     * @param spec
     */
    void create(
        final String sourceId,
        final CreateSpec spec,
        final AsyncCallback<Void> callback,
        final InvocationConfig config
    );

    /**
     * Delete the tree associated with the {@code source_id} configuration
     * parameter.
     *
     * @param sourceId
     */
    void delete(
        final String sourceId
    );

    /**
     * Delete the tree associated with the {@code source_id} configuration
     * parameter.
     *
     * @param sourceId
     */
    void delete(
        final String sourceId,
        final InvocationConfig config
    );

    /**
     * Delete the tree associated with the {@code source_id} configuration
     * parameter.
     *
     * @param sourceId
     */
    void delete(
        final String sourceId,
        final AsyncCallback<Void> callback
    );

    /**
     * Delete the tree associated with the {@code source_id} configuration
     * parameter.
     *
     * @param sourceId
     */
    void delete(
        final String sourceId,
        final AsyncCallback<Void> callback,
        final InvocationConfig config
    );

    /**
     * Return information about the tree associated with the {@code source_id}
     * configuration parameter.
     *
     * @param sourceId
     * @return Information about the specified tree.
     */
    Info get(
        final String sourceId
    );

    /**
     * Return information about the tree associated with the {@code source_id}
     * configuration parameter.
     *
     * @param sourceId
     * @return Information about the specified tree.
     */
    Info get(
        final String sourceId,
        final InvocationConfig config
    );

    /**
     * Return information about the tree associated with the {@code source_id}
     * configuration parameter.
     *
     * @param sourceId
     */
    void get(
        final String sourceId,
        final AsyncCallback<Info> callback
    );

    /**
     * Return information about the tree associated with the {@code source_id}
     * configuration parameter.
     *
     * @param sourceId
     */
    void get(
        final String sourceId,
        final AsyncCallback<Info> callback,
        final InvocationConfig config
    );

    /**
     * Return the identifiers of all trees.
     *
     * @return List of tree identifiers.
     */
    List<String> list();

    /**
     * Return the identifiers of all trees.
     *
     * @return List of tree identifiers.
     */
    List<String> list(
        final InvocationConfig config
    );

    /**
     * Return the identifiers of all trees.
     */
    void list(
        final AsyncCallback<List<String>> callback
    );

    /**
     * Return the identifiers of all trees.
     */
    void list(
        final AsyncCallback<List<String>> callback,
        final InvocationConfig config
    );

    /**
     * Reload the routing rules of the source identified by
     * {@code source_id}.
     *
     * @param sourceId
     */
    void reload(
        final String sourceId
    );

    /**
     * Reload the routing rules of the source identified by
     * {@code source_id}.
     *
     * @param sourceId
     */
    void reload(
        final String sourceId,
        final InvocationConfig config
    );

    /**
     * Reload the routing rules of the source identified by
     * {@code source_id}.
     *
     * @param sourceId
     */
    void reload(
        final String sourceId,
        final AsyncCallback<Void> callback
    );

    /**
     * Reload the routing rules of the source identified by
     * {@code source_id}.
     *
     * @param sourceId
     */
    void reload(
        final String sourceId,
        final AsyncCallback<Void> callback,
        final InvocationConfig config
    );

    /**
     * Return current fingerprint of routing rules associated with the
     * provided {@code source_id}.
     */
    String fingerprint(
        final String sourceId
    );

    /**
     * Return current fingerprint of routing rules associated with the
     * provided {@code source_id}.
     */
    String fingerprint(
        final String sourceId,
        final InvocationConfig config
    );

    /**
     * Return current fingerprint of routing rules associated with the
     * provided {@code source_id}.
     */
    void fingerprint(
        final String sourceId,
        final AsyncCallback<String> callback
    );

    /**
     * Return current fingerprint of routing rules associated with the
     * provided {@code source_id}.
     */
    void fingerprint(
        final String sourceId,
        final AsyncCallback<String> callback,
        final InvocationConfig config
    );
}
