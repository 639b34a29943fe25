package com.vmware.vapi.metadata.service;

import java.util.List;

/**
 * Source API provider represents a higher level API on top of a data source.
 * It supports adding/deleting/enumerating metadata sources of the underlying
 * data source.
 */
public interface SourceProvider {

    /**
     * Adds a metadata source with the given identifier to the underlying
     * data source.
     *
     * @param sourceId
     *            A unique identifier that will be used to refer to added data
     *            source.
     * @param createSpec
     *            The specification of the data source that will be added.
     */
    void create(String sourceId, SourceCreateSpec createSpec);

    /**
     * Deletes a metadata source with the given identifier from the underlying
     * data source.
     *
     * @param sourceId
     *            The identifier of the data source that will be deleted.
     */
    void delete(String sourceId);

    /**
     * Returns a {@link List} with the identifiers of all data sources that
     * are added to the underlying data source by this provider instance.
     *
     * @return A {@link List} containing all data source identifiers.
     */
    List<String> list();

    /**
     * Re-loads the metadata source with the given identifier.
     *
     * @param sourceId The identifier of the data source.
     */
    void reload(String sourceId);

    /**
     * Returns the current fingerprint of the specified source.
     *
     * @param sourceId The identifier of the data source.
     * @return The current fingerprint of the source.
     */
    String fingerprint(String sourceId);

    /**
     * Returns information about the specified source.
     *
     * @param sourceId The identifier of the data source.
     * @return The information about the source.
     */
    SourceInfo get(String sourceId);

}
