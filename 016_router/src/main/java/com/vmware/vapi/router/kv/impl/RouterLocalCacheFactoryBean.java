package com.vmware.vapi.router.kv.impl;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Ehcache;
import net.sf.ehcache.config.CacheConfiguration;
import net.sf.ehcache.config.MemoryUnit;
import net.sf.ehcache.config.PersistenceConfiguration;
import net.sf.ehcache.store.MemoryStoreEvictionPolicy;

/**
 * Factory bean to create and configure Router's local EhCache.
 *
 */
public class RouterLocalCacheFactoryBean {

    private static final String CACHE_MANAGER_NAME = "routerCacheManager";

    private static final String LOCAL_CACHE_NAME = "idlocations";

    public Ehcache buildRouterLocalCache(int maxHeapMB) {
        CacheManager cacheManager = net.sf.ehcache.CacheManager
                .getCacheManager(CACHE_MANAGER_NAME);

        if (cacheManager == null) {
            // build and init cache manager only once.
            net.sf.ehcache.config.Configuration cacheManagerConfig =
                    createCacheManagerConfig(maxHeapMB);
            cacheManager = net.sf.ehcache.CacheManager
                    .create(cacheManagerConfig);
        }

        Ehcache routerLocalCache =
                cacheManager.getEhcache(LOCAL_CACHE_NAME);

        return routerLocalCache;
    }

    private net.sf.ehcache.config.Configuration createCacheManagerConfig(
            int routerCacheMaxHeapMB) {
        CacheConfiguration cacheConfig = new CacheConfiguration()
                .name(LOCAL_CACHE_NAME)
                // Assume that cache will not contain more that that many MB
                .maxBytesLocalHeap(routerCacheMaxHeapMB, MemoryUnit.MEGABYTES)
                .eternal(true)
                // LFU eviction
                .memoryStoreEvictionPolicy(MemoryStoreEvictionPolicy.LFU)
                // NONE as we do not want to use it as a disk backed cache
                .persistence(
                        new PersistenceConfiguration()
                                .strategy(PersistenceConfiguration.Strategy.NONE));

        net.sf.ehcache.config.Configuration cacheManagerConfig =
                new net.sf.ehcache.config.Configuration();
        cacheManagerConfig.setName(CACHE_MANAGER_NAME);
        cacheManagerConfig.addCache(cacheConfig);
        cacheManagerConfig.setUpdateCheck(false);
        return cacheManagerConfig;
    }

}
