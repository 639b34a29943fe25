package com.vmware.vapi.rest.dispatch;

import java.util.List;

/**
 * Stores, and returns, a repository for objects, keyed by a URI.
 *
 * @param <T> type of the object to be returned once the URI is located
 */
public interface UriLocator<T> {

    /**
     * Register a URI object for request data that is later parsable
     * from the request URI.
     *
     * @param uri unique URI identifying the object
     * @param value data object placed in repository for the given URI
     * @throws IllegalStateException if there is a conflicting
     *         registration for the given URI and {@code value}
     */
    void registerUri(String uri, T value) throws IllegalStateException;

    /**
     * Based on a URI, return a list of objects registered with the
     * {@link UriLocator} that match.
     *
     * @param uri search this URI with registered types
     * @return collection of objects matching the {@code uri}
     */
    List<T> locateUris(String uri);

    /**
     * Based on a URI, return a single object that is registered with the
     * {@link UriLocator} that matches.
     *
     * @param uri search this URI with registered types
     * @return object matching the {@code uri}
     */
    T find(String uri);

}
