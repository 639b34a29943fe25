package com.vmware.vapi.rest.dispatch;

import java.util.List;

/**
 * Stores, and returns, a repository for link objects, keyed by a string.
 *
 * @param <T> type of the object to be returned once the link is located
 */
public interface LinkLocator<T> {

    /**
     * Register a link object for a key.
     *
     * @param key unique key identifying the object
     * @param value link object placed in repository for the given key
     */
    void registerLink(String key, T value);

    /**
     * Based on a key, return a list of link objects registered with the
     * {@link LinkLocator} that match.
     *
     * @param key search this value with registered link objects
     * @return collection of link objects matching the {@code key}
     */
    List<T> locateLinks(String key);

}
