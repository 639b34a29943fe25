/*
 * Performs the deferred routing of one request. setVApiRequest stores the request, and run then
 * resolves a provider through the inherited findIdLocationAndProvider. When no provider is found,
 * run falls back to the LOCAL provider, publishes the chosen location to the FutureLocationSource
 * shared with the code that built the task, and invokes the request there. findIdLocation, the
 * locator hook this class overrides, returns LOCAL for untyped ids and otherwise asks the query
 * manager to query the configured Inventory Service clients. All setters must be called before
 * run.
 */
package com.vmware.vapi.router.provider.impl;

import com.vmware.vapi.ErrorValueFactory;
import com.vmware.vapi.Message;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.router.common.CisId;
import com.vmware.vapi.router.common.FutureLocationSource;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.LocationSource;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.Option;
import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.is.query.federated.InventoryServiceQueryManager;
import com.vmware.vapi.router.is.query.federated.impl.InventoryServiceCacheUpdateManager;
import com.vmware.vapi.router.is.query.federated.impl.InventoryServiceQueryResultHandler;
import com.vmware.vapi.router.metadata.VapiRequest;
import com.vmware.vapi.router.provider.EndpointMappingService;
import com.vmware.vapi.router.provider.VApiRequestTask;
import com.vmware.vim.query.client.provider.ProviderClient;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Resolves the {@link ApiProvider} for the invocation of a {@link VapiRequest}.
 * This operation involves an IS Query.
 */
public class InventoryServiceIdLocatorTask extends BaseRoutingIdLocator
                                           implements VApiRequestTask {

    private static final Logger logger =
            Logger.get(InventoryServiceIdLocatorTask.class);

    private VapiRequest vapiRequest;

    private final CisId cisId;

    /**
     * Shared with the caller holding the returned pair; run sets it before invoking the provider.
     */
    private final FutureLocationSource invocationLocationSource;

    private InventoryServiceQueryManager inventoryServiceQueryManager;

    private EndpointMappingService endpointMappingService;

    private InventoryServiceCacheUpdateManager cacheUpdateManager;

    private Collection<Option<ProviderClient>> inventoryServiceClientList;

    private Map<Location, ApiProvider> providers;

    public InventoryServiceIdLocatorTask(CisId cisId,
            FutureLocationSource locationSource) {
        this.cisId = cisId;
        this.invocationLocationSource = locationSource;
    }

    /**
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // Without a request there is no context or async handle to answer, so the task fails fast
        // with IllegalStateException.
        if (vapiRequest == null) {
            IllegalStateException ex = new IllegalStateException("BUG: setVapiRequest() must "
                    + "be invoked before run()");
            logger.error(ex,"Task cannot be run.");
            throw ex;
        }
        Pair<LocationSource, ApiProvider> locationProvider = findIdLocationAndProvider(
                vapiRequest, cisId, providers);
        // A null provider is treated as not found and triggers the LOCAL fallback below.
        ApiProvider apiProvider = locationProvider.getSecond();
        // If IS cannot resolve the location route the request to LOCAL
        if (apiProvider == null) {
            logger.debug("Cannot find id {0} in IS. Routing to LOCAL.", cisId);
            // The providers map must hold a LOCAL entry, otherwise the request ends in an error.
            apiProvider = providers.get(Location.LOCAL);
            if (apiProvider == null) {
                logger.error("BUG: LOCAL ApiProvider is not defined.");
                // The caller still gets an answer: an internal_server_error result goes to the
                // request's async handle.
                ErrorValue errValue = ErrorValueFactory.buildErrorValue(
                        "com.vmware.vapi.std.errors.internal_server_error", new Message[0]);
                AsyncHandle<MethodResult> asyncHandle = vapiRequest.getAsyncHandle();
                asyncHandle
                        .setResult(MethodResult.newErrorResult(errValue));
                // This path returns without setting the invocation location or invoking any
                // provider.
                return;
            }
        }
        // Set the invocation location
        Location location = locationProvider.getFirst().extractLocation();
        // The location is published before invokeAt, so it is in place when the provider starts
        // handling the request; it comes from the pair even when the LOCAL fallback was used.
        this.invocationLocationSource.setLocation(location);
        // Invoke the API Provider
        vapiRequest.invokeAt(apiProvider);
    }

    /**
     * For typed ids this needs inventoryServiceClientList and inventoryServiceQueryManager set:
     * the list size is read when the handler is built, so a null list throws NullPointerException.
     */
    @Override
    public Location findIdLocation(VapiRequest vapiRequest, CisId cisId) {

        // IS is not able to resolve id without type.
        if (isIdentifierTypeEmpty(cisId)) {
            logger.debug("Identifier type not found on id {0}. Routing won''t be "
                         + "performed. Falling back to local provider.", cisId);
            // With an empty type the lookup ends here, so no handler is built and no client is
            // queried.
            return Location.LOCAL;
        }

        // Handles the query results from the IS clients
        InventoryServiceQueryResultHandler queryResultHandler =
                new InventoryServiceQueryResultHandler(cisId,
                        endpointMappingService, cacheUpdateManager,
                        inventoryServiceClientList.size());

        // Submit the query to the components pointed by the inventoryServiceClients collection
        // Find the resource location.
        Location location = inventoryServiceQueryManager
                .findResourceLocation(cisId, inventoryServiceClientList,
                        queryResultHandler);

        return location;
    }

    /**
     * StringUtils.isEmpty is true for both null and "", so an id whose type is null or "" is
     * routed to LOCAL, while a type of " " still goes to the Inventory Service.
     */
    private boolean isIdentifierTypeEmpty(CisId cisId) {
        return StringUtils.isEmpty(cisId.getType());
    }

    /**
     * @param inventoryServiceQueryManager the inventoryServiceQueryManager to set
     */
    public void setInventoryServiceQueryManager(InventoryServiceQueryManager inventoryServiceQueryManager) {
        this.inventoryServiceQueryManager = inventoryServiceQueryManager;
    }

    /**
     * @param cacheUpdateManager the cacheUpdateManager to set
     */
    public void setCacheUpdateManager(InventoryServiceCacheUpdateManager cacheUpdateManager) {
        this.cacheUpdateManager = cacheUpdateManager;
    }

    /**
     * @param endpointMappingService the endpointMappingService to set
     */
    public void setEndpointMappingService(EndpointMappingService endpointMappingService) {
        this.endpointMappingService = endpointMappingService;
    }

    /**
     * @return the inventoryServiceClientList
     */
    public Collection<Option<ProviderClient>> getInventoryServiceClientList() {
        return inventoryServiceClientList;
    }

    /**
     * @param inventoryServiceClientList the inventoryServiceClientList to set
     */
    public void setInventoryServiceClientList(Collection<Option<ProviderClient>> inventoryServiceClientList) {
        this.inventoryServiceClientList = inventoryServiceClientList;
    }

    /**
     * @return the providers
     */
    public Map<Location, ApiProvider> getProviders() {
        return providers;
    }

    /**
     * @param providers the providers to set
     */
    public void setProviders(Map<Location, ApiProvider> providers) {
        this.providers = providers;
    }

    /**
     * @return the vapiRequest
     */
    public VapiRequest getVapiRequest() {
        return vapiRequest;
    }

    /**
     * Called by FutureApiProvider.invoke just before the task is submitted; a later call replaces
     * the stored request.
     */
    @Override
    public void setVApiRequest(VapiRequest vapiRequest) {
        this.vapiRequest = vapiRequest;
    }

}
