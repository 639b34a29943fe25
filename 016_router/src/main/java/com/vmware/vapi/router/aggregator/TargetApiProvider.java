/*
 * Routes one operation call to a single provider and hands the caller's result back through the
 * shared async listener. invoke wraps the arguments in a VapiRequest, reads the routing metadata
 * for the service and operation, and asks findMethodInvocationLocation for a location source and
 * provider. That lookup falls back to the LOCAL entry of the providers map unless metadata and the
 * ID locators point elsewhere. The chosen provider is called with an AsyncHandleProxy, so the
 * listener learns where each callback came from. All collaborators are injected through setters
 * and must be set before invoke runs.
 */
package com.vmware.vapi.router.aggregator;

import com.vmware.vapi.ErrorValueFactory;
import com.vmware.vapi.Message;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.router.common.CisId;
import com.vmware.vapi.router.common.Constants;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.LocationSource;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.common.errors.RouterException;
import com.vmware.vapi.router.common.errors.RouterMetadataException;
import com.vmware.vapi.router.metadata.RoutingMetadataInfo;
import com.vmware.vapi.router.metadata.RoutingMetadataSource;
import com.vmware.vapi.router.metadata.RoutingMethod;
import com.vmware.vapi.router.metadata.RoutingParameterResolver;
import com.vmware.vapi.router.metadata.VapiRequest;
import com.vmware.vapi.router.provider.RoutingIdBuilder;
import com.vmware.vapi.router.provider.RoutingIdLocator;

import java.util.List;
import java.util.Map;

/**
 * The {@code TargetApiProvider} class delegates the real work to a provider, that is chosen based
 * on processing of the routing metadata. If none of the {@link RoutingIdLocator} instances
 * in this provider can find a provider, the local one is used by default.
 *
 */
public class TargetApiProvider implements ApiProvider {
    private static final Logger LOGGER = Logger.get(TargetApiProvider.class);

    private final Map<Location, ApiProvider> providers;
    /**
     * Receives every proxied progress, result and error callback, together with the request, which
     * holds the caller's real handle.
     */
    private AsyncHandleListener asyncHandleListener;
    private RoutingMetadataSource metadata;
    private RoutingParameterResolver routingParameterResolver;
    private RoutingIdBuilder routingIdBuilder;
    private List<RoutingIdLocator> idLocators;

    /**
     * Construct an instance of {@code TargetApiProvider}
     *
     * @param providers default providers
     */
    public TargetApiProvider(Map<Location, ApiProvider> providers) {
        this.providers = providers;
    }

    @Override
    public void invoke(String serviceId,
                       String operationId,
                       DataValue input,
                       ExecutionContext ctx,
                       AsyncHandle<MethodResult> asyncHandle) {
        VapiRequest vapiRequest = new VapiRequest(serviceId, operationId, input, ctx, asyncHandle);
        RoutingMetadataInfo metadataElement = metadata.getRoutingMetadataInfo(serviceId, operationId);
        Pair<LocationSource, ApiProvider> locationProvider = findMethodInvocationLocation(vapiRequest, metadataElement);
        LocationSource invocationLocationSource = locationProvider.getFirst();
        ApiProvider provider = locationProvider.getSecond();

        // Null can only arrive here when the map has no LOCAL entry and the lookup fell back to
        // the local pair, because locators that yield a null provider are skipped. The caller then
        // gets an error result through the handle instead of an exception.
        if (provider == null) { // Unable to find routing provider, the local one should be found always!
            assert false : "The router must find a provider to handle the request -- the local one if all else fails";
            Message message = new Message(Constants.VapiErrorValues.SERVICE_UNAVAILABLE,
                                          "Could not find routing provider.",
                                          new String[]{});
            ErrorValue errValue
                = ErrorValueFactory.buildErrorValue("com.vmware.vapi.std.errors.internal_server_error", new Message[] {message});
            asyncHandle.setResult(MethodResult.newErrorResult(errValue));
            LOGGER.error("Unable to find a provider to handle {0}", serviceId);
            return;
        }

        // The location is extracted once here only for logging; the proxy extracts it again on
        // each callback.
        LOGGER.debug("Found api provider at location {0} for routing request to operation {1}.{2}",
                     invocationLocationSource.extractLocation().getAddress(),
                     serviceId, operationId);

        // The proxy gets the location source itself rather than a fixed location, so the location
        // is read each time a callback fires.
        AsyncHandleProxy asyncHandleProxy = new AsyncHandleProxy(
            invocationLocationSource, vapiRequest, asyncHandleListener);

        provider.invoke(serviceId, operationId, input, ctx, asyncHandleProxy);
    }

    /**
     * Find the location for a specific service operation invocation.
     */
    private Pair<LocationSource, ApiProvider> findMethodInvocationLocation(VapiRequest vapiRequest,
                                                                           RoutingMetadataInfo metadataInfo)
    {
        // A missing LOCAL provider is only logged; the local pair then carries a null provider,
        // which invoke answers with an error result.
        ApiProvider localApiProvider = providers.get(Location.LOCAL);
        if (localApiProvider == null) {
            LOGGER.error("BUG: LOCAL ApiProvider not defined!");
            // Will be reported to the caller
        }
        Pair<LocationSource, ApiProvider> localLocationAndProvider = new Pair<LocationSource, ApiProvider>(LocationSource.LOCAL, localApiProvider);

        // Short path for method that should be executed locally
        if (RoutingMethod.LOCAL.equals(metadataInfo.getRoutingMethod())) {
            return localLocationAndProvider;
        }

        // Extract the routing parameter value used to determine the specific location
        DataValue dataValue = vapiRequest.getInput();
        Pair<String, String> routingIdToIdentifierType = null;
        // Only RouterMetadataException falls back to local; any other runtime exception from the
        // resolver propagates out of invoke.
        try {
            routingIdToIdentifierType = routingParameterResolver.getRoutingParameterValueAndIdentifierType(dataValue, metadataInfo);
        } catch (RouterMetadataException ex) {
            // Illegal metadata, do local call
            LOGGER.warn(ex, "Illegal metadata for method {0}.{1}. Process to local LDU.",
                        vapiRequest.getServiceId(), vapiRequest.getOperationId());
            return localLocationAndProvider;
        }

        // Transform the routing parameter value to service specific service id
        CisId cisId = routingIdBuilder.buildRoutingCisId(routingIdToIdentifierType);

        // Try to find the location for the service specific id
        Pair<LocationSource, ApiProvider> foundIdLocationAndProvider = localLocationAndProvider;
        // Holds the failure of the most recently tried locator only, since it is cleared at the
        // top of each pass.
        RuntimeException lastException = null;
        // Locators are tried in list order and the first one that returns a non-null provider
        // wins. An empty list leaves the local pair in place.
        for (RoutingIdLocator routingIdLocator : idLocators) {
            lastException = null;
            try {
                Pair<LocationSource, ApiProvider> locationAndProvider = routingIdLocator.findIdLocationAndProvider(vapiRequest, cisId, providers);
                ApiProvider idProvider = locationAndProvider.getSecond();

                if (idProvider == null) {
                    continue;
                }

                foundIdLocationAndProvider = locationAndProvider;
                // id location found
                break;
            } catch (RouterException e) {
                LOGGER.warn(e,
                            "Error occurred in ID locator {2} while trying to route request to operation {0}.{1}",
                            vapiRequest.getServiceId(), vapiRequest.getOperationId(),
                            routingIdLocator);
                // The loop goes on to the next locator after a failure. For example, if A throws
                // and B then returns a null provider, lastException is cleared and the local pair
                // is used. If A returns null and B throws, B's exception survives the loop.
                lastException = e;
            } catch (RuntimeException e) {
                LOGGER.warn(e,
                            "Unexpected exception occurred in ID locator {2} while trying to route request to operation {0}.{1}",
                            vapiRequest.getServiceId(), vapiRequest.getOperationId(),
                            routingIdLocator);
                lastException = e;
            }
        }

        // Set only when the last locator tried threw and none found a provider. It is thrown from
        // invoke to the caller rather than reported through the async handle.
        if (lastException != null) {
            LOGGER.error(lastException, "Could not route request to operation {0}.{1}", vapiRequest.getServiceId(), vapiRequest.getOperationId());
            throw lastException;
        }

        return foundIdLocationAndProvider;
    }

    public void setAsyncHandleListener(AsyncHandleListener asyncHandleListener) {
        this.asyncHandleListener = asyncHandleListener;
    }

    public void setMetadata(RoutingMetadataSource metadata) {
        this.metadata = metadata;
    }

    public void setRoutingParameterResolver(RoutingParameterResolver routingParameterResolver) {
        this.routingParameterResolver = routingParameterResolver;
    }

    public void setIdLocators(List<RoutingIdLocator> idLocators) {
        this.idLocators = idLocators;
    }

    public void setRoutingIdBuilder(RoutingIdBuilder routingIdBuilder) {
        this.routingIdBuilder = routingIdBuilder;
    }
}
