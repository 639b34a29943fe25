package com.vmware.vapi.metadata.cli;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * The Source interface provides operations to manage the metadata sources.
 */
public interface Source extends com.vmware.vapi.bindings.Service, SourceTypes {

    /**
     * Creates a new metadata source.
     */
    void create(String sourceId, CreateSpec spec);

    /**
     * Creates a new metadata source.
     */
    void create(String sourceId, CreateSpec spec, InvocationConfig invocationConfig);

    /**
     * Creates a new metadata source.
     */
    void create(String sourceId, CreateSpec spec, AsyncCallback<Void> asyncCallback);

    /**
     * Creates a new metadata source.
     */
    void create(String sourceId, CreateSpec spec, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Deletes an existing metadata source.
     */
    void delete(String sourceId);

    /**
     * Deletes an existing metadata source.
     */
    void delete(String sourceId, InvocationConfig invocationConfig);

    /**
     * Deletes an existing metadata source.
     */
    void delete(String sourceId, AsyncCallback<Void> asyncCallback);

    /**
     * Deletes an existing metadata source.
     */
    void delete(String sourceId, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Retrieves information about the metadata source.
     */
    Info get(String sourceId);

    /**
     * Retrieves information about the metadata source.
     */
    Info get(String sourceId, InvocationConfig invocationConfig);

    /**
     * Retrieves information about the metadata source.
     */
    void get(String sourceId, AsyncCallback<Info> asyncCallback);

    /**
     * Retrieves information about the metadata source.
     */
    void get(String sourceId, AsyncCallback<Info> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Returns the identifiers of the metadata sources.
     */
    List<String> list();

    /**
     * Returns the identifiers of the metadata sources.
     */
    List<String> list(InvocationConfig invocationConfig);

    /**
     * Returns the identifiers of the metadata sources.
     */
    void list(AsyncCallback<List<String>> asyncCallback);

    /**
     * Returns the identifiers of the metadata sources.
     */
    void list(AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Reloads the metadata from all the sources or of a particular source.
     */
    void reload(String sourceId);

    /**
     * Reloads the metadata from all the sources or of a particular source.
     */
    void reload(String sourceId, InvocationConfig invocationConfig);

    /**
     * Reloads the metadata from all the sources or of a particular source.
     */
    void reload(String sourceId, AsyncCallback<Void> asyncCallback);

    /**
     * Reloads the metadata from all the sources or of a particular source.
     */
    void reload(String sourceId, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Returns the aggregate fingerprint of metadata from all the sources or of a particular source.
     */
    String fingerprint(String sourceId);

    /**
     * Returns the aggregate fingerprint of metadata from all the sources or of a particular source.
     */
    String fingerprint(String sourceId, InvocationConfig invocationConfig);

    /**
     * Returns the aggregate fingerprint of metadata from all the sources or of a particular source.
     */
    void fingerprint(String sourceId, AsyncCallback<String> asyncCallback);

    /**
     * Returns the aggregate fingerprint of metadata from all the sources or of a particular source.
     */
    void fingerprint(String sourceId, AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig);
}
