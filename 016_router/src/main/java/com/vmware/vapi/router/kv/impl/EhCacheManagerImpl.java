/*
 * Stores and reads Serializable values by String key in an injected EhCache Cache. Put wraps each
 * value in an Element, get unwraps it, and delete removes the entry. The constructor only logs the
 * heap byte limit configured on that cache.
 */
package com.vmware.vapi.router.kv.impl;

import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.kv.CacheManager;

import java.io.Serializable;

import net.sf.ehcache.Cache;
import net.sf.ehcache.Element;

/**
 * Cache manager implementation using EhCache.
 *
 */
public class EhCacheManagerImpl implements CacheManager {

    private static final Logger LOGGER = Logger
            .get(EhCacheManagerImpl.class);

    private final Cache idLocationsCache;

    public EhCacheManagerImpl(Cache idLocationsCache) {
        this.idLocationsCache = idLocationsCache;
        long maxBytesLocalHeap =
            idLocationsCache.getCacheConfiguration().getMaxBytesLocalHeap();
        LOGGER.debug("Created an EhCache with maximum local heap size of {0} bytes",
            maxBytesLocalHeap);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends Serializable> void put(String key, T value) {
        // EhCache replaces any element already stored under the same key, so a later put for a key
        // overwrites the earlier one.
        Element element = new Element(key, value);
        idLocationsCache.put(element);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends Serializable> T get(String key, Class<T> clazz) {
        // A missing key gives null. The cast is unchecked and clazz is not consulted, so a stored
        // value of another type fails only where the caller assigns the result.
        Element element = idLocationsCache.get(key);
        if (element != null) {
            return (T) element.getObjectValue();
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void delete(String key) {
        idLocationsCache.remove(key);
    }

}
