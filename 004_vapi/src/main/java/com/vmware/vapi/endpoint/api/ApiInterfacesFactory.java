/*
 * Connects to each configured vAPI service, lists its interfaces and merges them into one map from
 * interface name to the provider that serves it. Each call builds a fresh accumulator that can
 * reuse the previous Result: connections are looked up by URL before new ones are opened, and a
 * service whose interfaces cannot be loaded falls back to its cached interfaces by service id. A
 * service whose interfaces clash with ones already added is skipped whole. Failures and skips are
 * reported to the health collector, and the returned Result holds the merged map plus the caches
 * for the next call.
 */
package com.vmware.vapi.endpoint.api;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.endpoint.health.HealthStatusCollector;
import com.vmware.vapi.endpoint.log.Logger;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Create provider interface map
 */
public class ApiInterfacesFactory {

    private final static Logger LOGGER = Logger
            .get(ApiInterfacesFactory.class);

    private VApiProviderFactory providerFactory;
    private HealthStatusCollector collector;
    // Interface names that are not taken from the connected providers.
    private Set<String> interfacesToIgnore = Collections.emptySet();
    private InterfaceLoader interfaceLoader;

    /**
     * Holds the collections it is given without copying them; the same Result is later passed back
     * as the previous result so its two caches can be reused.
     */
    public static class Result {
        private final Collection<ApiService> connectedApiServices;
        private final Map<String, ApiProvider> ifacesMap;
        // This map will contain the interface names for every
        // connected vAPI provider. The map
        // Key -> value
        // service id -> (Map of interface names -> proper vAPI provider)
        private final Map<String, Map<String, ApiProvider>> interfacesCache;

        /**
         * Keyed by connection URL rather than service id, so services that share a URL also share
         * a stub.
         */
        private final Map<String, ApiProviderStub> connectionsCache;

        /**
         * Stands in when there is no usable previous result; lookups in its empty caches always
         * miss, so every service connects anew and no fallback is possible.
         */
        public static final Result EMPTY = new Result(Collections.emptyList()
                , Collections.emptyMap(), Collections.emptyMap()
                , Collections.emptyMap());

        public Result(Collection<ApiService> apiServices
                , Map<String, ApiProvider> ifacesMap
                , Map<String, Map<String, ApiProvider>> cache
                , Map<String, ApiProviderStub> cachedConnections) {
            this.connectedApiServices = apiServices;
            this.ifacesMap = ifacesMap;
            this.interfacesCache = cache;
            this.connectionsCache = cachedConnections;
        }

        public Map<String, ApiProvider> getIfacesMap() {
            return ifacesMap;
        }

        public Collection<ApiService> getConnectedServices() {
            return connectedApiServices;
        }

        public Map<String, Map<String, ApiProvider>> getInterfacesCache() {
            return interfacesCache;
        }

        public Map<String, ApiProviderStub> getConnectionsCache() {
            return connectionsCache;
        }
    }

    public void setProviderFactory(VApiProviderFactory providerFactory) {
        this.providerFactory = providerFactory;
    }

    public void setHealthStatusCollector(HealthStatusCollector collector) {
        this.collector = collector;
    }

    public void setInterfacesToIgnore(Set<String> interfacesToIgnore) {
        this.interfacesToIgnore = interfacesToIgnore;
    }

    public void setInterfaceLoader(InterfaceLoader interfaceLoader) {
        this.interfaceLoader = interfaceLoader;
    }

    public Result createInterfaceMap(List<ApiService> services
            , Result previousInvocationResult) {
        LOGGER.debug("createInterfaceMap called.");
        // A new accumulator per call keeps this build's maps separate from the previous Result it
        // reads from.
        CreateInterfacesAccumulator accumulator = new CreateInterfacesAccumulator(
                services, previousInvocationResult
        );
        return accumulator.createResult();
    }

    private class CreateInterfacesAccumulator {

        private final Result oldInvocationResult;

        private final List<ApiService> services;

        private final Collection<ApiService> apiServices = new LinkedList<>();

        private final Map<String, ApiProvider> ifacesMap = new HashMap<>();

        private final Map<String, Map<String, ApiProvider>> interfacesCache
                = new HashMap<>();

        private final Map<String, ApiProviderStub> connectionsCache =
                new HashMap<>();

        public CreateInterfacesAccumulator(List<ApiService> services,
                                           Result oldInvocationResult) {
            this.services = services;
            this.oldInvocationResult = oldInvocationResult;
        }

        private Result createResult() {
            // Services are handled in list order, so when interfaces conflict the earlier service
            // wins.
            for (ApiService apiService : services) {
                LOGGER.debug("Opening connection to {0} on URL {1}",
                        apiService.getServiceId(),
                        apiService.getConnection().getUrl());
                try {
                    Map<String, ApiProvider> toAdd = getInterfaceData(apiService);
                    LOGGER.trace("Loaded interfaces, service = {0}, interfaces={1}",
                            apiService.getServiceId(), toAdd.keySet());
                    addToResult(apiService, toAdd);
                } catch (RuntimeException e) {
                    LOGGER.warn(e, "Retrieving interfaces for service {0} has failed.",
                            apiService.getServiceId());
                    Map<String, ApiProvider> toAdd = oldInvocationResult.getInterfacesCache()
                            .get(apiService.getServiceId());
                    if (toAdd != null) {
                        LOGGER.debug("Cache record was found with the following interfaces: {0}", toAdd.keySet());
                        collector.yellow("com.vmware.vapi.endpoint.failedToRefreshVApiProvider",
                                apiService.getServiceId());
                        addToResult(apiService, toAdd);
                    } else {
                        LOGGER.warn("The cache does not contain entry for service {0}. The interfaces will be skipped.",
                                apiService.getServiceId());
                        collector.yellow("com.vmware.vapi.endpoint.failedToConnectToVApiProvider",
                                apiService.getServiceId());
                    }
                }
            }

            // Reached when every service either failed with no cache entry or was skipped for
            // conflicts.
            if (apiServices.isEmpty()) {
                LOGGER.warn("Unable connect to any provider.");
                collector.green("com.vmware.vapi.endpoint.unableToConnectToAnyVApiProvider");
            }

            LOGGER.debug("handleApiServices finished, registered {0} interfaces",
                    ifacesMap.size());
            LOGGER.trace("ifaces={0}, apiServices={1}",
                            ifacesMap.keySet(), apiServices);

            return new Result(apiServices, ifacesMap, interfacesCache
                    , connectionsCache);
        }

        private void addToResult(ApiService apiService
                , Map<String, ApiProvider> toAdd) {
            Set<String> toAddKeySet = toAdd.keySet();
            Set<String> resultKeySet = ifacesMap.keySet();
            // Example: after service A adds {x, y}, service B offering {y, z} is skipped entirely,
            // so z is not registered either, and {y} is reported as the conflict.
            if (Collections.disjoint(toAddKeySet, resultKeySet)) {
                LOGGER.debug("Adding service: {0}", apiService.getServiceId());
                ifacesMap.putAll(toAdd);
                apiServices.add(apiService);
                // Only accepted services enter the interface cache, so a skipped service has no
                // fallback entry in the next build.
                interfacesCache.put(apiService.getServiceId(), toAdd);
            } else {
                Set<String> intersection = new HashSet<String>(toAddKeySet);
                intersection.retainAll(resultKeySet);
                LOGGER.warn("Skipping service {0} due to conflicting interfaces. "
                        + "The conflicting interfaces are: {1}", apiService.getServiceId(), intersection);
                collector.yellow("com.vmware.vapi.endpoint.conflictingInterfacesFound",
                        apiService.getServiceId(), intersection);
            }
        }

        private Map<String, ApiProvider> getInterfaceData(ApiService apiService) {
            ApiProviderStub stub = getStub(apiService);
            // Recorded before the interfaces are listed, so the stub stays cached for its URL even
            // when listing then throws.
            connectionsCache.put(apiService.getConnection().getUrl(), stub);

            Map<String, ApiProvider> result = new HashMap<>();

            for (InterfaceIdentifier iface : interfaceLoader.getInterfaces(stub)) {
                String ifaceString = iface.toString();
                if (interfacesToIgnore.contains(ifaceString)) {
                    continue;
                }
                // Every kept interface of one service maps to that service's single stub.
                result.put(ifaceString, stub);
            }
            return result;
        }

        private ApiProviderStub getStub(ApiService apiService) {
            // A hit reuses the previous stub without reopening it; a miss opens a new connection,
            // which may throw and send the service to the fallback path.
            if (oldInvocationResult.getConnectionsCache()
                    .containsKey(apiService.getConnection().getUrl())) {
                LOGGER.trace("Found cached connection for {0}", apiService);
                return oldInvocationResult.getConnectionsCache().get(
                        apiService.getConnection().getUrl());
            } else {
                LOGGER.trace("Opening connection for {0}", apiService);
                return providerFactory.open(apiService.getConnection());
            }
        }
    }
}
