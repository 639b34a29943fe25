/*
 * Routes a request by a CisId through a deferred Inventory Service lookup.
 * findIdLocationAndProvider queries nothing itself. It builds an InventoryServiceIdLocatorTask
 * carrying the collaborators set through the setters, wraps it in a FutureApiProvider on the
 * shared executor, and returns it with an empty FutureLocationSource that the task fills once it
 * runs. The setters must be called before any lookup, since each task takes the field values
 * current when it is built. The plain findIdLocation is not supported.
 */
package com.vmware.vapi.router.provider.impl;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.router.common.CisId;
import com.vmware.vapi.router.common.FutureLocationSource;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.LocationSource;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.Option;
import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.is.query.federated.InventoryServiceQueryManager;
import com.vmware.vapi.router.is.query.federated.impl.InventoryServiceCacheUpdateManager;
import com.vmware.vapi.router.metadata.VapiRequest;
import com.vmware.vapi.router.provider.EndpointMappingService;
import com.vmware.vim.query.client.provider.ProviderClient;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Resolve Locations for VIM managed object IDs using the Inventory Service.
 * The lookup runs asynchronously on the given {@link Executor}.
 */
public class InventoryServiceIdLocator extends BaseRoutingIdLocator {

    private static final Logger logger =
            Logger.get(InventoryServiceIdLocator.class);

    private InventoryServiceQueryManager inventoryServiceQueryManager;

    private EndpointMappingService endpointMappingService;

    private InventoryServiceCacheUpdateManager cacheUpdateManager;

    private Collection<Option<ProviderClient>> inventoryServiceClientList;

    private Map<Location, ApiProvider> providers;

    /**
     * Runs every locator task built here; each FutureApiProvider submits its task to it.
     */
    private final Executor executor;

    public InventoryServiceIdLocator(Executor executor) {
        this.executor = executor;
    }

    /**
     * The providers argument is not used; each task gets the map set through setProviders instead.
     */
    @Override
    public Pair<LocationSource, ApiProvider> findIdLocationAndProvider(VapiRequest vapiRequest,
            CisId id, Map<Location, ApiProvider> providers) {

        // The invocation location is set later by the locator task.
        FutureLocationSource locationSource = new FutureLocationSource();

        // The same locationSource goes into the task and into the returned pair, so the caller
        // sees the location the task sets.
        InventoryServiceIdLocatorTask locatorTask = buildISLocatorTask(id,
                locationSource);

        // A fresh task per call keeps the requests of separate lookups in separate tasks.
        FutureApiProvider futureApiProvider = new FutureApiProvider(executor,
                locatorTask);

        // The locator should return pair with location resolver and provider
        return new Pair<LocationSource, ApiProvider>(locationSource,
                futureApiProvider);
    }

    /**
     * Only the pair-returning lookup is supported, because the location is known only after the
     * task has run.
     */
    @Override
    public Location findIdLocation(VapiRequest vapiRequest, CisId cisId) {
        // This method is not supported
        throw new UnsupportedOperationException();
    }

    /**
     * Hands the current field references to the task, so the task shares the same client
     * collection, providers map and services; a field still null here stays null in the task.
     */
    public InventoryServiceIdLocatorTask buildISLocatorTask(CisId cisId,
            FutureLocationSource locationSource) {
        InventoryServiceIdLocatorTask task = new InventoryServiceIdLocatorTask(
                cisId, locationSource);
        task.setCacheUpdateManager(cacheUpdateManager);
        task.setEndpointMappingService(endpointMappingService);
        task.setInventoryServiceClientList(inventoryServiceClientList);
        task.setInventoryServiceQueryManager(inventoryServiceQueryManager);
        task.setProviders(providers);
        return task;
    }

    /**
     * @param inventoryServiceQueryManager
     *            the inventoryServiceQueryManager to set
     */
    public void setInventoryServiceQueryManager(InventoryServiceQueryManager inventoryServiceQueryManager) {
        this.inventoryServiceQueryManager = inventoryServiceQueryManager;
    }

    /**
     * @param cacheUpdateManager
     *            the cacheUpdateManager to set
     */
    public void setCacheUpdateManager(InventoryServiceCacheUpdateManager cacheUpdateManager) {
        this.cacheUpdateManager = cacheUpdateManager;
    }

    /**
     * @param endpointMappingService
     *            the endpointMappingService to set
     */
    public void setEndpointMappingService(EndpointMappingService endpointMappingService) {
        this.endpointMappingService = endpointMappingService;
    }

    /**
     * @param inventoryServiceClientList
     *            the inventoryServiceClientList to set
     */
    public void setInventoryServiceClientList(Collection<Option<ProviderClient>> inventoryServiceClientList) {
        this.inventoryServiceClientList = inventoryServiceClientList;
    }

    /**
     * @param providers
     *            the providers to set
     */
    public void setProviders(Map<Location, ApiProvider> providers) {
        this.providers = providers;
    }
}
