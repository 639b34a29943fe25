/*
 * Builds the router's data service clients as state beans. It runs only when more than one
 * endpoint service is registered under "endpointSvcsInfo", the bean EndpointSvcBuilder registers.
 * It looks up data service URIs through the authenticated CM client and creates one client per
 * URI. Two singletons are published and replaced together: "dataSvcUriList" (data service URI to
 * ldu id) and "locationToDSClientMap" (matching endpoint URL to an optional client). On rebuild,
 * beans from the active factory are reused when they still match CM and the private key; otherwise
 * clients are rebuilt from CM, or empty maps are registered, with yellow or orange health
 * reported.
 */
package com.vmware.vapi.endpoint.cis.router;

import com.vmware.cis.cm.client.ComponentManagerClient;
import com.vmware.cis.data.ResourceModel;
import com.vmware.vapi.endpoint.cis.ApiConnectionsCisUtil;
import com.vmware.vapi.endpoint.cis.ComponentManagerClientWrapper;
import com.vmware.vapi.endpoint.cis.ComponentManagerClientWrapperFactory;
import com.vmware.vapi.endpoint.cis.ServiceEndPointWrapper;
import com.vmware.vapi.endpoint.config.ConfigurationException;
import com.vmware.vapi.endpoint.config.PropertiesConfigurationHelper;
import com.vmware.vapi.endpoint.health.HealthStatusCollector;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.props.EndpointInstanceSettings;
import com.vmware.vapi.protocol.ProtocolConnectionFactory;
import com.vmware.vapi.router.common.Option;
import com.vmware.vapi.state.StateBuilder;
import com.vmware.vim.binding.cis.cm.ServiceInfo;

import java.net.URI;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.beans.factory.support.DefaultSingletonBeanRegistry;
import org.springframework.context.support.GenericApplicationContext;

/**
 * State builder for building data sevice clients.
 */
public class DataServiceClientsBuilder implements StateBuilder {

    private final static Logger LOGGER = Logger.get(DataServiceClientsBuilder.class);

    private ComponentManagerClientWrapperFactory cmWrapperFactory;
    private HealthStatusCollector healthStatusCollector;
    private DataServiceHelper dsHelper;

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) {
        // In a non-routed environment the initial build registers no beans and reports no health
        // status.
        if (!isRoutedEnv(stateBeansContext)) {
            return;
        }

        // Get data services URI list (ds -> ldu id) from CM
        final Map<URI, String> dsUris = getDsUrisFromCm(stateBeansContext);

        // No active state exists at the initial build, so the cache flag is false and a failed CM
        // lookup reports orange.
        publishHealthStatus(dsUris != null, false);

        if (dsUris != null) {
            final ApiConnectionsCisUtil apiConnectionsCisUtil = new ApiConnectionsCisUtil();
            // The extracted endpoints supply the URL for each ldu id, and that URL becomes the
            // client map key.
            buildDataServiceClients(stateBeansContext, dsUris, apiConnectionsCisUtil.extractVApiServiceEndpoints(getEndpointServiceInfos(stateBeansContext)));
        } else {
            // Empty maps are registered so that both bean names exist even when the CM lookup
            // failed.
            registerNullConfiguration(stateBeansContext.getDefaultListableBeanFactory());
        }
    }

    @Override
    public RebuildResult rebuild(BeanFactory active,
            GenericApplicationContext stateBeansContext) throws Exception {
        // All three maps are read before the routed check so that the non-routed branch can still
        // report health. The CM lookup therefore runs on every rebuild.
        final Map<URI, Option<ResourceModel>> dsClientsFromCache = getDsClientsFromCache(active);
        final Map<URI, String> dsUrisFromCache = getDsUrisFromCache(active);
        final Map<URI, String> dsUrisFromCm = getDsUrisFromCm(stateBeansContext);

        if (!isRoutedEnv(stateBeansContext)) {
            publishHealthStatus(dsUrisFromCm != null, dsClientsFromCache != null);
            return RebuildResult.NONE;
        }

        final EndpointInstanceSettings settings = stateBeansContext.getBean(
                "endpointInstanceSettings", EndpointInstanceSettings.class);
        final EndpointInstanceSettings settingsActive = active.getBean(
                "endpointInstanceSettings", EndpointInstanceSettings.class);

        // Cached clients are reusable when the cached URI map equals the fresh CM map, or when CM
        // returned null. For example, a failed lookup with cached clients reuses the cache. If the
        // cached clients exist but the cached URI map is missing and CM returned data, they are
        // not reused.
        final boolean useFromCache = dsClientsFromCache != null && ((dsUrisFromCache != null && dsUrisFromCache.equals(dsUrisFromCm)) || dsUrisFromCm == null);

        RebuildResult rebuildResult = RebuildResult.NONE;
        // A changed private key forces a rebuild because buildDataServiceClients hands the key to
        // the client factory. An empty Option in the cache also forces a rebuild, which retries
        // clients that failed earlier.
        if (useFromCache && settingsActive.getPrivateKey().equals(
                settings.getPrivateKey()) && !containsEmptyProvider(dsClientsFromCache.values())) {
            // The cached URI map is registered here. It equals the CM map except when the CM
            // lookup failed.
            registerDsBeans(stateBeansContext.getDefaultListableBeanFactory(), dsUrisFromCache, dsClientsFromCache);
        } else if (dsUrisFromCm != null) {
            final ApiConnectionsCisUtil apiConnectionsCisUtil = new ApiConnectionsCisUtil();
            buildDataServiceClients(stateBeansContext, dsUrisFromCm, apiConnectionsCisUtil.extractVApiServiceEndpoints(getEndpointServiceInfos(stateBeansContext)));
            // Only this branch reports CHANGED. Reuse and the empty-map fallback both return NONE.
            rebuildResult = RebuildResult.CHANGED;
        } else {
            registerNullConfiguration(stateBeansContext.getDefaultListableBeanFactory());
        }

        publishHealthStatus(dsUrisFromCm != null, dsClientsFromCache != null);

        return rebuildResult;
    }

    /**
     * Returns true only when the "endpointSvcsInfo" bean exists and holds more than one entry.
     * Zero or one entry logs at debug level, and a missing bean logs a warning inside
     * getEndpointServiceInfos.
     */
    private boolean isRoutedEnv(BeanFactory stateBeansRegistry) {
        final ServiceInfo[] endpointServiceInfos = getEndpointServiceInfos(stateBeansRegistry);

        if (endpointServiceInfos != null) {
            if (endpointServiceInfos.length > 1) {
                return true;
            } else {
                LOGGER.debug("No remote endpoint service(s) registered. Unable to build {0}.", name());
            }
        }

        return false;
    }

    private ServiceInfo[] getEndpointServiceInfos(BeanFactory stateBeansFactory) {
        if (stateBeansFactory.containsBean("endpointSvcsInfo")) {
            return stateBeansFactory.getBean("endpointSvcsInfo", ServiceInfo[].class);
        } else {
            LOGGER.warn("Unable to get registered endpoints. Unable to build {0}", name());
        }

        return null;
    }

    private Map<URI, Option<ResourceModel>> getDsClientsFromCache(BeanFactory active) {
        // A null factory, as at the initial build, or an absent bean both yield null. The cast is
        // unchecked.
        final boolean hasInCache = active != null && active.containsBean("locationToDSClientMap");

        return hasInCache
            ? (Map<URI, Option<ResourceModel>>) active.getBean("locationToDSClientMap")
            : null;
    }

    /**
     * Returns null when there is no authenticated CM client or the lookup throws.
     * DataServiceHelper throws when it finds no data service, so null also covers an empty result.
     */
    private Map<URI, String> getDsUrisFromCm(BeanFactory stateBeansContext) {
        if (stateBeansContext.containsBean("authenticatedCmClient")) {
            final ComponentManagerClient cmClient =
                    stateBeansContext.getBean("authenticatedCmClient", ComponentManagerClient.class);
            final ComponentManagerClientWrapper cmWrapper =
                    cmWrapperFactory.createCmClientWrapper(cmClient);
            try {
                return dsHelper.lookupAllDsUri(cmWrapper);
            } catch (ConfigurationException |
                    InterruptedException e) {
                if (e instanceof InterruptedException) {
                    // The interrupt flag is restored because the exception is swallowed here and
                    // callers would otherwise lose the interruption.
                    Thread.currentThread().interrupt();
                }
                LOGGER.warn(e, "Data service lookup failed.");
            }
        }
        return null;
    }

    private Map<URI, String> getDsUrisFromCache(BeanFactory active) {
        final boolean hasInCache = active != null && active.containsBean("dataSvcUriList");

        return hasInCache
                ? active.getBean("dataSvcUriList", Map.class)
                : null;
    }

    /**
     * Only acts when CM data is missing. A successful lookup reports nothing here and does not
     * reset an earlier colour.
     */
    private void publishHealthStatus(final boolean hasDsUrisFromCm, final boolean hasDsClientsFromCache) {
        if (!hasDsUrisFromCm) {
            if (hasDsClientsFromCache) {
                LOGGER.warn("No data found in CM. Constructing from cache {0}.", name());
                healthStatusCollector.yellow("com.vmware.vapi.endpoint.router.failedToLoadDataSvc");
            } else {
                LOGGER.error("No data found in CM and cache. Unable to construct {0}.", name());
                healthStatusCollector.orange("com.vmware.vapi.endpoint.router.failedToLoadDataSvc");
            }
        }
    }

    private boolean containsEmptyProvider(Collection<Option<ResourceModel>> dsClientActive) {
        // contains compares each element with a new empty Option through equals.
        final boolean containsEmptyProvider = dsClientActive.contains(Option.<ResourceModel>empty());
        if (containsEmptyProvider) {
            LOGGER.warn("The list of data service clients contains empty provider. Building new list of providers.");
        }
        return containsEmptyProvider;
    }

    private void buildDataServiceClients(GenericApplicationContext stateBeansContext, Map<URI, String> dsUriToLduIdMap, List<ServiceEndPointWrapper> endpoints) {
        // The factory bean is configured with the current private key, socket timeout and protocol
        // factory before any client is created from it.
        final DataServiceClientFactory clientFactory = stateBeansContext.getBean("dataServiceClientFactory", DataServiceClientFactory.class);
        clientFactory.setPrivateKey(stateBeansContext.getBean("endpointInstanceSettings", EndpointInstanceSettings.class).getPrivateKey());
        clientFactory.setTimeout(stateBeansContext.getBean("propertiesHelper", PropertiesConfigurationHelper.class).getDataServiceVapiHttpClientSocketTimeout());
        clientFactory.setProtocolFactory(stateBeansContext.getBean("protocolFactory", ProtocolConnectionFactory.class));

        final Map<URI, Option<ResourceModel>> uriToDsClientMap = new HashMap<URI, Option<ResourceModel>>();

        for (Map.Entry<URI, String> dsUri : dsUriToLduIdMap.entrySet()) {
            final Option<ResourceModel> dsClient = createDsClient(dsUri.getKey(), dsUri.getValue(), clientFactory);
            // The key is the URL of the endpoint whose ldu id matches, not the data service URI.
            // When no endpoint matches, the key is null.
            URI epURI = getCorrespondingEndpoint(endpoints, dsUri.getValue());
            uriToDsClientMap.put(epURI, dsClient);
        }

        if(containsEmptyProvider(uriToDsClientMap.values())) {
            LOGGER.warn("Data service clients list contains empty provider. The federated DS query in the router might not be accurate.");
            healthStatusCollector.yellow("com.vmware.vapi.endpoint.router.failedToLoadDataSvc");
        }

        // The URI map registered is the one from CM, while the client map is keyed by endpoint
        // URL.
        registerDsBeans(stateBeansContext.getDefaultListableBeanFactory(), dsUriToLduIdMap, uriToDsClientMap);
    }

    /**
     * Returns the first endpoint whose ldu id equals the given id.
     */
    private URI getCorrespondingEndpoint(final List<ServiceEndPointWrapper> endpoints, final String lduId) {
        for (ServiceEndPointWrapper ep: endpoints) {
            if (lduId.equals(ep.getLduId())) {
                return ep.getServiceEndPoint().getUrl();
            }
        }

        return null;
    }

    private void registerNullConfiguration(DefaultSingletonBeanRegistry stateBeansRegistry) {
        registerDsBeans(stateBeansRegistry, Collections.<URI, String>emptyMap(), Collections.<URI, Option<ResourceModel>>emptyMap());
    }

    /**
     * Each name is destroyed before it is registered because Spring's registerSingleton rejects a
     * name that is already registered.
     */
    private void registerDsBeans(DefaultSingletonBeanRegistry stateBeansRegistry, final Map<URI, String> dsUriToLduId, Map<URI, Option<ResourceModel>> dsClients) {
        stateBeansRegistry.destroySingleton("dataSvcUriList");
        stateBeansRegistry.registerSingleton("dataSvcUriList", dsUriToLduId);
        stateBeansRegistry.destroySingleton("locationToDSClientMap");
        stateBeansRegistry.registerSingleton("locationToDSClientMap", dsClients);
    }

    /**
     * A null URI yields an empty Option and orange health. Otherwise the factory's result is
     * returned unchanged, which may itself be empty.
     */
    private Option<ResourceModel> createDsClient(URI dsUri, String nodeId, DataServiceClientFactory clientFactory) {
        if (dsUri == null) {
            LOGGER.warn("Data service URI missing for node {}", nodeId);
            healthStatusCollector.orange("com.vmware.vapi.endpoint.router.failedToLoadDataSvc");
            return Option.empty();
        }
        final Option<ResourceModel> resourceModel = clientFactory.createDsClient(dsUri);
        return resourceModel;
    }

    @Override
    public String name() {
        // This name appears in the log and health messages above.
        return "data-service-builder";
    }

    @Required
    public void setCmWrapperFactory(ComponentManagerClientWrapperFactory cmWrapperFactory) {
        this.cmWrapperFactory = cmWrapperFactory;
    }

    @Required
    public void setHealthStatusCollector(
            HealthStatusCollector healthStatusCollector) {
        this.healthStatusCollector = healthStatusCollector;
    }

    @Required
    public void setDataServiceHelper(DataServiceHelper dsHelper) {
        this.dsHelper = dsHelper;
    }
}
