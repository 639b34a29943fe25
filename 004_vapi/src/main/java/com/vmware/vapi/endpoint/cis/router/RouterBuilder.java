/*
 * Builds the request router for an endpoint state and registers it, with its lookup maps, as
 * singletons in that state's Spring context. It reads remote endpoint service infos from the state
 * and virtual center infos from the component manager (CM) client, opens one security-wrapped API
 * provider per remote endpoint, and fills the shared connectionsCache map with URL-to-provider
 * entries that it hands to the publisher. buildInitial gives up and only logs when CM or enough
 * endpoints are missing. rebuild compares the new state with the active one, then either builds a
 * fresh router or carries the active router over. When CM cannot be reached, rebuild reuses beans
 * from the active state and reports yellow or orange health.
 */
package com.vmware.vapi.endpoint.cis.router;

import com.vmware.cis.cm.client.ComponentManagerClient;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.endpoint.api.ApiConnection;
import com.vmware.vapi.endpoint.api.DispatchingVapiConnector;
import com.vmware.vapi.endpoint.auth.EndpointSecurityContextTransformer;
import com.vmware.vapi.endpoint.auth.impl.SecurityDispatcher;
import com.vmware.vapi.endpoint.auth.impl.SessionApiSecurity;
import com.vmware.vapi.endpoint.cis.ApiConnectionsCisUtil;
import com.vmware.vapi.endpoint.cis.ComponentManagerClientWrapper;
import com.vmware.vapi.endpoint.cis.ComponentManagerClientWrapperFactory;
import com.vmware.vapi.endpoint.cis.Publisher;
import com.vmware.vapi.endpoint.cis.auth.SessionlessSamlApiSecurity;
import com.vmware.vapi.endpoint.config.ConfigurationException;
import com.vmware.vapi.endpoint.health.HealthStatusCollector;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.props.EndpointInstanceSettings;
import com.vmware.vapi.endpoint.session.MasterSessionManager;
import com.vmware.vapi.endpoint.session.SessionFacade;
import com.vmware.vapi.endpoint.sso.context.SecurityContextUtil;
import com.vmware.vapi.endpoint.sso.context.StsFacadeImpl;
import com.vmware.vapi.endpoint.vapi.context.EndpointSecuritySchemeProvider;
import com.vmware.vapi.endpoint.vapi.context.SessionManagerFacade;
import com.vmware.vapi.metadata.ComponentInfoResult;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.LocationInfo;
import com.vmware.vapi.router.common.Option;
import com.vmware.vapi.state.StateBuilder;
import com.vmware.vim.binding.cis.cm.ServiceEndPoint;
import com.vmware.vim.binding.cis.cm.ServiceEndPointType;
import com.vmware.vim.binding.cis.cm.ServiceInfo;
import com.vmware.vim.binding.cis.cm.site.Folder;
import com.vmware.vim.query.client.provider.ProviderClient;
import com.vmware.vim.sso.client.SecurityTokenService;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.beans.factory.config.SingletonBeanRegistry;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Builder with no per-build state of its own: its fields are collaborators injected through the
 * setters below, and every build reads its beans from the contexts passed in.
 */
public class RouterBuilder implements StateBuilder {
    private static final Logger LOGGER = Logger.get(RouterBuilder.class);

    /**
     * Used by the STS facade of each security context util that establishConnections builds.
     */
    private Executor executor;
    /**
     * Shared by every SessionFacade created for a remote endpoint provider.
     */
    private MasterSessionManager masterSessionManager;
    private Publisher publisher;
    private MethodIdentifier loginMethod;
    /**
     * Spring XML files loaded in a child context whose parent is the state context; they must
     * define a bean named "routerApiProvider".
     */
    private String[] configLocations;
    /**
     * Decides, together with the other checks in reconstructRouter, whether the endpoint and
     * virtual center infos differ from the cached ones.
     */
    private CompareUtils compareUtils;
    private ComponentManagerClientWrapperFactory cmWrapperFactory;
    private HealthStatusCollector healthStatusCollector;
    private SessionManagerFacade sessionManagerFacade;
    private MessageFactory messageFactory;
    private SamlTokenUtility samlTokenUtility;

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) throws Exception {
        // A plain finder is enough here, because each bean is looked up at most once before
        // buildRouter creates its own caching finder.
        final BeanFinder beans = new BeanFinder(stateBeansContext);

        final ComponentManagerClientWrapper cmWrapper;
        try {
            // buildCmWrapper reports both a failed lookup and a null client as
            // IllegalArgumentException, so both count as CM not being available.
            cmWrapper = buildCmWrapper(beans);
        } catch (final IllegalArgumentException e) {
            LOGGER.warn(e, "Unable to build {0}. CM not available.", name());
            return;
        }

        final ServiceInfo[] endpointServiceInfos;
        try {
            // Zero or one registered endpoint service throws as well, so this state is expected at
            // startup and is logged only at debug level.
            endpointServiceInfos = findRequiredEndpointServiceInfos(beans);
        } catch (final IllegalArgumentException e) {
            final String err = "No remote endpoint service(s) registered. Unable to build {0}";
            LOGGER.debug(e, err, name());
            return;
        }

        final ServiceInfo[] virtualCenterInfos;
        try {
            virtualCenterInfos = cmWrapper.getVirtualCenterInfos();
        } catch (final ConfigurationException e) {
            // Only this failure marks health orange, because CM was reachable but its query
            // failed.
            healthStatusCollector.orange("com.vmware.vapi.endpoint.router.failedToQueryCm");
            LOGGER.error(e, "Virtual centers info lookup failed. Unable to build {0}.", name());
            return;
        }

        // Reached only when the CM wrapper, at least two endpoint infos and the virtual center
        // infos were all obtained.
        buildRouter(stateBeansContext, virtualCenterInfos, endpointServiceInfos);
    }

    @Override
    public RebuildResult rebuild(BeanFactory active, GenericApplicationContext stateBeansContext)
            throws Exception {
        // Reads beans of the new state; the active state's beans are read later from the
        // BeanFactory passed as active.
        final BeanFinder beans = new BeanFinder(stateBeansContext);

        final ComponentManagerClientWrapper cmWrapper;
        try {
            cmWrapper = buildCmWrapper(beans);
        } catch (final IllegalArgumentException e) {
            LOGGER.warn(e, "CM not available. Trying to construct router from cache...");
            // Without CM nothing can be compared, so the router of the active state is reused if
            // it exists.
            return fallBackToCache(active, stateBeansContext.getBeanFactory());
        }

        return reconstructRouter(cmWrapper, active, stateBeansContext);
    }

    @Override
    public String name() {
        return "router-builder";
    }

    private void buildRouter(GenericApplicationContext stateBeansContext,
                             ServiceInfo[] virtualCenterInfos, ServiceInfo[] endpointInfos)
            throws IllegalArgumentException {
        // The caching finder lets establishConnections and buildSecurityContextUtil call
        // instanceSettings() several times while the factory is asked only once per bean name
        // during this build.
        final BeanFinder beans = new CachedBeanFinder(stateBeansContext);
        // The result always holds the local entry under Location.LOCAL plus one entry for each
        // remote service that has a supported endpoint.
        final Map<LocationInfo, ApiProvider> connections =
                establishConnections(beans, endpointInfos);

        final Map<Location, ApiProvider> connectionsByLocation = new HashMap<>();

        // Two LocationInfo keys with the same Location collapse into one entry here, and the one
        // iterated last wins, in HashMap order.
        for (final Map.Entry<LocationInfo, ApiProvider> e : connections.entrySet()) {
            connectionsByLocation.put(e.getKey().getLocation(), e.getValue());
        }
        updateUrlToApiProviderMap(beans, connectionsByLocation);
        // The set is a copy, so the registered "cisLocationInfos" bean does not share the key set
        // view of the connections map.
        prepareRouterContext(stateBeansContext, connectionsByLocation,
                             new HashSet<>(connections.keySet()), virtualCenterInfos);
    }

    /**
     * Package-private rather than private. Each registration happens before getApiProvider, so
     * that the router XML loaded in the child context can find these beans in its parent.
     */
    void prepareRouterContext(GenericApplicationContext stateBeansContext,
                              Map<Location, ApiProvider> connectionsByLocation,
                              Set<LocationInfo> locations, ServiceInfo[] virtualCenterInfos) {
        final DefaultListableBeanFactory stateBeansRegistry =
                stateBeansContext.getDefaultListableBeanFactory();
        // Spring's registerSingleton rejects a name that already holds a singleton; these three
        // names are registered without a prior destroy.
        stateBeansRegistry.registerSingleton("remoteEndpointProviders", connectionsByLocation);
        stateBeansRegistry.registerSingleton("cisLocationInfos", locations);

        final Map<String, String> serverGuidToLduIdMap =
                buildServerGuidToLduIdMap(virtualCenterInfos);
        stateBeansRegistry.registerSingleton("serverGuidToLduIdMap", serverGuidToLduIdMap);

        // Makes the existing "productsMap" bean also reachable under the name
        // "metadataProductModel".
        stateBeansRegistry.registerAlias("productsMap", "metadataProductModel");

        // This must run before "apiProvider" is replaced below, because establishConnections read
        // the local endpoint aggregator from that name and the child context is built on the
        // current state.
        final ApiProvider routerProvider = getApiProvider(stateBeansContext);
        // The name is destroyed first so that registerSingleton does not fail; after this,
        // "apiProvider" in the new state resolves to the router rather than the local aggregator.
        stateBeansRegistry.destroySingleton("apiProvider");
        stateBeansRegistry.registerSingleton("apiProvider", routerProvider);
        stateBeansRegistry.registerSingleton("routerApiProvider", routerProvider);

        // reconstructRouter may already have registered the cached virtual center infos under this
        // name when CM failed, so the old singleton is removed before the fresh array is
        // registered.
        stateBeansRegistry.destroySingleton("virtualSvcsInfo");
        stateBeansRegistry.registerSingleton("virtualSvcsInfo", virtualCenterInfos);
    }

    private ApiProvider getApiProvider(ApplicationContext parent) {
        // try-with-resources closes the child context once the bean has been fetched; the
        // ApiProvider instance it returned is kept.
        try (ClassPathXmlApplicationContext context =
                     new ClassPathXmlApplicationContext(configLocations, parent)) {
            return context.getBean("routerApiProvider", ApiProvider.class);
        }
    }

    /**
     * Used by rebuild when no CM client is available, and it only ever returns CHANGED or NONE.
     * CHANGED means the active router was copied into the new state with yellow health; NONE means
     * no router is available.
     */
    private RebuildResult fallBackToCache(BeanFactory active,
                                          SingletonBeanRegistry stateBeansRegistry) {
        final BeanFinder cachedBeans = new BeanFinder(active);

        try {
            // Throws BeansException when the active state has no "routerApiProvider", which sends
            // control to the catch branch.
            final ApiProvider cachedRouterProvider = cachedBeans.routerProvider();
            LOGGER.debug("Router instance found in cache! It will be reused!");
            // Only "routerApiProvider" is registered; "apiProvider" in the new state stays as it
            // was.
            stateBeansRegistry.registerSingleton("routerApiProvider", cachedRouterProvider);
            healthStatusCollector.yellow("com.vmware.vapi.endpoint.router.failedToLoadRouterApiProvider");
            return RebuildResult.CHANGED;
        } catch (final BeansException e2) {
            // No router instance has been cached, raise an orange alert only
            // if one was already needed.

            LOGGER.warn(e2, "No router instance found in cache!");

            try {
                // Checks the active state, not the new one: if it had two or more endpoint infos,
                // a router was required, so its absence is reported orange. With fewer, the
                // IllegalArgumentException leads to a quiet NONE.
                findRequiredEndpointServiceInfos(cachedBeans);
                // If there are enough remote endpoints registered, failed lookup at CM now should
                // be considered a problem.

                LOGGER.warn("No routing info found in cache! Unable to reconstruct router!");
                healthStatusCollector.orange("com.vmware.vapi.endpoint.router.failedToLoadRouterApiProvider");
                return RebuildResult.NONE;
            } catch (final IllegalArgumentException e3) {
                LOGGER.debug(e3, "Router instance not found in cache and it is not required.");
                return RebuildResult.NONE;
            }
        }
    }

    /**
     * Compares the freshly read CM data and settings with those of the active state, and rebuilds
     * the router only when something differs. Every path past the virtual center lookup ends in
     * CHANGED.
     */
    private RebuildResult reconstructRouter(ComponentManagerClientWrapper cmWrapper,
                                            BeanFactory active,
                                            GenericApplicationContext stateBeansContext)
            throws InterruptedException {
        final BeanFinder beans = new BeanFinder(stateBeansContext);
        final BeanFinder cachedBeans = new BeanFinder(active);

        final ServiceInfo[] endpointServiceInfos;
        try {
            // The new state must itself have at least two endpoint infos; otherwise no router is
            // built and NONE is returned.
            endpointServiceInfos = findRequiredEndpointServiceInfos(beans);
        } catch (final IllegalArgumentException e) {
            final String err = "No remote endpoint service(s) registered. Unable to rebuild {0}";
            LOGGER.debug(e, err, name());
            return RebuildResult.NONE;
        }

        RebuildResult rebuildResult = RebuildResult.NONE;
        final DefaultListableBeanFactory stateBeansRegistry =
                stateBeansContext.getDefaultListableBeanFactory();
        ServiceInfo[] virtualCenterInfos;
        try {
            virtualCenterInfos = cmWrapper.getVirtualCenterInfos();
        } catch (final ConfigurationException e) {
            // Fall back to the virtual centers information of the active state
            LOGGER.warn(e, "Cannot get virtual centers information from CM. Fallback to cache...");
            try {
                // The cached array is registered under "virtualSvcsInfo" right away. That is why
                // the carry-over branch below registers that name only when it is still absent,
                // and why prepareRouterContext destroys it first.
                virtualCenterInfos = cachedBeans.virtualCenterSvcInfos();
                LOGGER.warn("Virtual centers information found in cache! Will reuse it!");
                stateBeansRegistry.registerSingleton("virtualSvcsInfo", virtualCenterInfos);
                healthStatusCollector.yellow("com.vmware.vapi.endpoint.router.failedToQueryCm");
                // Set to CHANGED here, but both later branches also end in CHANGED, so it only
                // matters as the starting value.
                rebuildResult = RebuildResult.CHANGED;
            } catch (final BeansException e2) {
                // No virtual center information has been cached, raise an orange alert
                final String m = "No virtual center information found in cache! Unable to rebuild router";
                LOGGER.error(e, m);
                healthStatusCollector.orange("com.vmware.vapi.endpoint.router.failedToQueryCm");
                return RebuildResult.NONE;
            }
        }

        // No exceptions happened while getting info for remote endpoints and
        // virtual centers for current rebuild cycle
        ServiceInfo[] cachedEndpointServiceInfos;
        try {
            cachedEndpointServiceInfos = cachedBeans.endpointSvcInfos();
        } catch (final BeansException e) {
            // No info for remote endpoints has been cached
            LOGGER.debug(e, "No cached info for remote endpoints found!");
            // An empty array stands in when the active state has no cached infos, so the
            // comparison below still has two arrays to compare.
            cachedEndpointServiceInfos = new ServiceInfo[0];
        }

        ServiceInfo[] cachedVirtualCenterInfos;
        try {
            cachedVirtualCenterInfos = cachedBeans.virtualCenterSvcInfos();
        } catch (final BeansException e) {
            // No info for virtual centers has been cached
            LOGGER.debug(e, "No cached info for virtual centers found!");
            cachedVirtualCenterInfos = new ServiceInfo[0];
        }

        final EndpointInstanceSettings settings = beans.instanceSettings();
        final EndpointInstanceSettings settingsActive = cachedBeans.instanceSettings();

        // Unlike the other cached lookups, this one is not wrapped in a try, so a missing
        // "productsMap" in the active state throws BeansException out of rebuild.
        final Object activeProductInfoMap = cachedBeans.productInfo();
        final Object newProductInfoMap = stateBeansContext.getBean("productsMap");

        Collection<Option<ProviderClient>> cachedInvSvcClientList;
        try {
            cachedInvSvcClientList = cachedBeans.invSvcClientList();
        } catch (final BeansException e) {
            // A missing list on either side is treated as empty, so two missing lists compare as
            // equal and do not force a rebuild by themselves.
            cachedInvSvcClientList = Collections.emptyList();
        }

        Collection<Option<ProviderClient>> invSvcClientList;
        try {
            invSvcClientList = beans.invSvcClientList();
        } catch (final BeansException e) {
            invSvcClientList = Collections.emptyList();
        }

        // Computed before the comparison so that an invalid SAML token alone forces a full
        // rebuild, even when all infos and settings are unchanged.
        final boolean isSamlTokenValid = samlTokenUtility.checkSamlTokenValid(active,
                stateBeansContext);

        // Any one difference triggers a full rebuild: endpoint infos, virtual center infos,
        // instance private key, product info map, inventory service client list, or SAML validity.
        // Example: one new endpoint registration changes the first comparison and leads to
        // buildRouter.
        if (!compareUtils.compareServiceInfo(endpointServiceInfos, cachedEndpointServiceInfos)
                || !compareUtils.compareServiceInfo(virtualCenterInfos, cachedVirtualCenterInfos)
                || !settings.getPrivateKey().equals(settingsActive.getPrivateKey())
                || !activeProductInfoMap.equals(newProductInfoMap)
                || !cachedInvSvcClientList.equals(invSvcClientList) || !isSamlTokenValid) {
            buildRouter(stateBeansContext, virtualCenterInfos, endpointServiceInfos);
            rebuildResult = RebuildResult.CHANGED;
        } else {
            // Nothing changed, so the active router and remote providers are carried over into the
            // new state, and the URL map is republished. The local location takes the
            // "apiProvider" of the new state, so reloaded settings reach the local calls.
            cachedBeans.endpointProvidersLocation().put(Location.LOCAL, beans.endpointAggregator());
            final ApiProvider apiProvider = cachedBeans.routerProvider();
            stateBeansRegistry.destroySingleton("apiProvider");
            stateBeansRegistry.registerSingleton("apiProvider", apiProvider);
            stateBeansRegistry.registerSingleton("routerApiProvider", apiProvider);
            // Avoids a second registration when the CM failure path above has already put the
            // cached infos under this name.
            if (!stateBeansContext.containsBean("virtualSvcsInfo")) {
                stateBeansRegistry.registerSingleton("virtualSvcsInfo", virtualCenterInfos);
            }

            final Map<Location, ApiProvider> endpointProviders =
                    cachedBeans.endpointProvidersLocation();
            // Only puts entries into connectionsCache and republishes it; entries for URLs no
            // longer present are not removed.
            updateUrlToApiProviderMap(beans, endpointProviders);
            // The name is destroyed first so that registerSingleton accepts the active state's map
            // under the same name.
            stateBeansRegistry.destroySingleton("remoteEndpointProviders");
            stateBeansRegistry.registerSingleton("remoteEndpointProviders", endpointProviders);

            rebuildResult = RebuildResult.CHANGED;
        }

        return rebuildResult;
    }

    /**
     * Updates the map with the remote endpoint urls and publishes it.
     *
     * @param beans cache holder
     * @param connections current map between location and api provider
     */
    private void updateUrlToApiProviderMap(BeanFinder beans,
            Map<Location, ApiProvider> connections) {
        // Writes into the shared "connectionsCache" bean itself, so entries accumulate across
        // builds unless the same URL replaces them.
        final Map<String, ApiProvider> urlToApiProviderMap = beans.urlToApiProviderMap();

        // A null map only logs, but the cache is still published below in either case.
        if (connections != null) {
            LOGGER.debug("ApiProviderLocations map size is {0}", connections.size());
            for (final Map.Entry<Location, ApiProvider> entry : connections.entrySet()) {
                // Keys are the string form of each location's address; two locations with the same
                // address keep only the later provider.
                urlToApiProviderMap.put(entry.getKey().getAddress().toString(), entry.getValue());
            }
        } else {
            LOGGER.debug("Remote endpoint Api Providers were not found, nothing to update");
        }
        // Called on every path through this method, including the null case, so the publisher
        // always receives the current cache.
        publisher.updateMapUrlToApiProvider(urlToApiProviderMap);
    }

    /**
     * Builds server GUID to ldu id map
     *
     * @param virtualCenterInfos virtual center service infos
     * @return server GUID to endpoint (ldu) id map
     */
    private Map<String, String> buildServerGuidToLduIdMap(final ServiceInfo[] virtualCenterInfos) {
        final Map<String, String> serverGuidToLduIdMap = new HashMap<>();
        // Entries without a service id or without a folder are skipped with a warning, and do not
        // throw.
        for (final ServiceInfo vcInfo : virtualCenterInfos) {
            final String serverGuid = vcInfo.getServiceId();
            final Folder folder = vcInfo.getFolder();
            if (!StringUtils.isEmpty(serverGuid) && folder != null) {
                // Lowercasing with a fixed locale makes keys independent of the default locale;
                // for example the id "AB-1" with folder id "f1" becomes the entry "ab-1" to "f1".
                // A duplicate id, after lowercasing, overwrites the earlier entry.
                final String serverGuidLowerCase = serverGuid.toLowerCase(Locale.ENGLISH);
                final String lduId = folder.getId();
                LOGGER.debug("Adding new entry to ServerGuidToEndpointIdMap <{0}, {1}>",
                             serverGuidLowerCase, lduId);
                serverGuidToLduIdMap.put(serverGuidLowerCase, lduId);
            } else {
                LOGGER.warn("No entry would be added to ServerGuidToEndpointIdMap. Configuration is not accurate.");
            }
        }

        return serverGuidToLduIdMap;
    }

    /**
     * Creates new security objects for each endpoint, so no session facade, scheme provider or
     * transformer list is shared between remote providers. Only the session manager, the message
     * factory and the security context util passed in are shared.
     */
    private ApiProvider buildRemoteEndpointApiProvider(DispatchingVapiConnector connector,
            ApiConnection apiConnection, SecurityContextUtil securityContextUtil) {
        // Build Session Facade
        final SessionFacade sessionFacade = new SessionFacade();
        sessionFacade.setSessionManager(masterSessionManager);
        sessionFacade.setMessageFactory(messageFactory);

        final EndpointSecuritySchemeProvider schemeProvider = new EndpointSecuritySchemeProvider();
        // The connection URL serves as both the session key and the provider URL of the session
        // security below, which ties sessions to one remote endpoint.
        schemeProvider.setSessionKey(apiConnection.getUrl());
        schemeProvider.setLoginMethod(loginMethod);

        // Transformers are added in the order anonymous, session, sessionless SAML, and the
        // dispatcher receives them in that list order.
        final List<EndpointSecurityContextTransformer> transformers = new ArrayList<>();
        // anonymous
        final RouterAnonymousApiSecurity anonymous = new RouterAnonymousApiSecurity();
        transformers.add(anonymous);
        // session
        final SessionApiSecurity sessionApiSecurity = new SessionApiSecurity();
        sessionApiSecurity.setApiProviderUrl(apiConnection.getUrl());
        sessionApiSecurity.setSessionManagerFacade(sessionManagerFacade);
        transformers.add(sessionApiSecurity);
        // sessionless saml
        final SessionlessSamlApiSecurity sessionlessSamlApiSecurity =
                new SessionlessSamlApiSecurity();
        sessionlessSamlApiSecurity.setSecurityContextUtil(securityContextUtil);
        transformers.add(sessionlessSamlApiSecurity);

        // The connection is opened while the provider is built, so each remote endpoint gets a
        // connection as soon as establishConnections reaches it.
        final ProtocolConnection connection = connector.connect(apiConnection);
        final ApiProviderStub provider = connection.getApiProviderStub();

        // The dispatcher wraps the raw stub and is what the router receives, so calls to the
        // remote endpoint pass through the security setup above.
        final SecurityDispatcher dispatcher = new SecurityDispatcher(provider);
        dispatcher.setSessionfacade(sessionFacade);
        dispatcher.setSecuritySchemeProvider(schemeProvider);
        dispatcher.setSecurityContextTranformers(transformers);
        return dispatcher;
    }

    /**
     * Used as the "router is needed" test: a missing bean, a null array, or a single entry all
     * become IllegalArgumentException. Callers treat that exception as a reason to skip or to stay
     * quiet, not as an error.
     */
    private ServiceInfo[] findRequiredEndpointServiceInfos(BeanFinder beans)
            throws IllegalArgumentException {
        ServiceInfo[] endpointServiceInfos;
        try {
            endpointServiceInfos = beans.endpointSvcInfos();
        } catch (final BeansException e) {
            final String err = "Cannot find endpoint service information in the context!";
            throw new IllegalArgumentException(err, e);
        }

        // Example: one registered endpoint service gives length 1, which is rejected; two give
        // length 2, which is accepted.
        if (endpointServiceInfos == null || endpointServiceInfos.length <= 1) {
            final String err = "Not enough remote endpoint services registered!";
            throw new IllegalArgumentException(err);
        }

        return endpointServiceInfos;
    }

    /**
     * The local entry is added first, with the instance and LDU ids from the settings, and the
     * service whose id equals the instance id is skipped, so the local endpoint is never dialed as
     * a remote one.
     */
    private Map<LocationInfo, ApiProvider> establishConnections(BeanFinder beans,
            ServiceInfo[] services) throws IllegalArgumentException {
        final String instanceId = beans.instanceSettings().getInstanceId();
        final String instanceLduId = beans.instanceSettings().getLduId();
        final DispatchingVapiConnector connector = beans.dispatchingVapiConnector();
        final SecurityContextUtil util = buildSecurityContextUtil(beans);
        final String supportedProtocol = "vapi.json.https";
        final ApiConnectionsCisUtil apiConnectionsCisUtil = new ApiConnectionsCisUtil();
        Map<LocationInfo, ApiProvider> result = new HashMap<>();

        LocationInfo localInfo = new LocationInfo(Location.LOCAL, instanceId, instanceLduId);
        result.put(localInfo, beans.endpointAggregator());

        for (final ServiceInfo si : services) {
            String serviceId = si.getServiceId();
            // Read before the id check, so every service info passed in, including the skipped
            // local one, is expected to carry a folder.
            String lduId = si.getFolder().getId();
            if (!serviceId.equals(instanceId)) {
                final ServiceEndPoint[] serviceEndPoints = si.getServiceEndPoints();
                if (serviceEndPoints != null) {
                    for (final ServiceEndPoint ep : serviceEndPoints) {
                        final ServiceEndPointType epType = ep.getEndPointType();
                        // Only endpoints with the "vapi.json.https" protocol are used; a service
                        // without one gets no entry at all.
                        if (epType != null && supportedProtocol.equals(epType.getEndPointProtocol())) {
                            final ApiConnection cn = apiConnectionsCisUtil.createApiConnection(ep);
                            final String url = cn.getUrl();
                            LOGGER.debug("Creating API provider for endpoint {0}", url);
                            // The provider, and with it the connection, is built before the URL is
                            // parsed, so a URL that fails to parse throws after the connection has
                            // been opened.
                            final ApiProvider provider =
                                    buildRemoteEndpointApiProvider(connector, cn, util);
                            final Location location;
                            try {
                                location = new Location(new URI(cn.getUrl()));
                            } catch (URISyntaxException e) {
                                // A single unparsable URL aborts the whole build, because this
                                // exception leaves establishConnections and buildRouter.
                                throw new IllegalArgumentException("Invalid connection URL!", e);
                            }
                            LocationInfo info = new LocationInfo(location, serviceId, lduId);
                            LOGGER.debug("Adding remote provider {0} to the list of providers", url);
                            result.put(info, provider);
                            // Only the first supported endpoint of each service is used; any later
                            // endpoints of the same service are ignored.
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * One util is built per establishConnections call and shared by the sessionless SAML security
     * of every remote provider built in it.
     */
    private SecurityContextUtil buildSecurityContextUtil(BeanFinder beans) {
        final SecurityContextUtil securityContextUtil = new SecurityContextUtil();

        securityContextUtil.setEndpointInstancePrivateKey(
                beans.instanceSettings().getPrivateKey());
        securityContextUtil.setStsExecutor(executor);
        // The STS service is looked up by type, so the context must hold exactly one bean of that
        // type.
        securityContextUtil.setStsFacade(new StsFacadeImpl(beans.stsService()));

        return securityContextUtil;
    }

    /**
     * Turns both a lookup failure and a null bean into IllegalArgumentException, which
     * buildInitial and rebuild read as CM being unavailable.
     */
    private ComponentManagerClientWrapper buildCmWrapper(BeanFinder beans)
            throws IllegalArgumentException {
        final ComponentManagerClient cmClient;
        try {
            cmClient = beans.cmClient();
        } catch (final BeansException e) {
            final String err = "Cannot find authenticated CM client in the context!";
            throw new IllegalArgumentException(err, e);
        }

        if (cmClient == null) {
            final String err = "Cannot find authenticated CM client in the context!";
            throw new IllegalArgumentException(err);
        }

        // The factory decides how the raw client is wrapped; this class only uses the wrapper to
        // call getVirtualCenterInfos.
        return cmWrapperFactory.createCmClientWrapper(cmClient);
    }

    public void setExecutor(Executor executor) {
        this.executor = executor;
    }

    public void setMasterSessionManager(MasterSessionManager masterSessionManager) {
        this.masterSessionManager = masterSessionManager;
    }

    public void setSamlTokenUtility(SamlTokenUtility samlTokenUtility) {
        this.samlTokenUtility = samlTokenUtility;
    }

    /**
     * Sets publisher
     *
     * @param publisher the publisher to set
     */
    @Required
    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    /**
     * Sets loginMethod
     *
     * @param loginMethod Login method
     */
    @Required
    public void setLoginMethod(MethodIdentifier loginMethod) {
        this.loginMethod = loginMethod;
    }

    /**
     * Sets the config files (XML files with Spring bean
     * definitions)
     *
     * @param configLocations array of config files
     */
    @Required
    public void setConfigLocations(String[] configLocations) {
        this.configLocations = configLocations;
    }

    /**
     * Sets the utils that compare different lists of CM infos
     *
     * @param compareUtils the compare utils to use
     */
    @Required
    public void setCompareUtils(CompareUtils compareUtils) {
        this.compareUtils = compareUtils;
    }

    /**
     * Sets component manager wrapper factory.
     *
     * @param cmWrapperFactory component manager wrapper factory to use
     */
    @Required
    public void setCmWrapperFactory(ComponentManagerClientWrapperFactory cmWrapperFactory) {
        this.cmWrapperFactory = cmWrapperFactory;
    }

    @Required
    public void setHealthStatusCollector(HealthStatusCollector healthStatusCollector) {
        this.healthStatusCollector = healthStatusCollector;
    }

    @Required
    public void setSessionManagerFacade(SessionManagerFacade sessionManagerFacade) {
        this.sessionManagerFacade = sessionManagerFacade;
    }

    @Required
    public void setMessageFactory(MessageFactory messageFactory) {
        this.messageFactory = messageFactory;
    }

    /**
     * Maps each bean this builder needs to its name in a state context; every lookup goes through
     * the two getBean methods, so a subclass can intercept them.
     */
    private static class BeanFinder {
        private final BeanFactory factory;

        public BeanFinder(BeanFactory factory) {
            this.factory = factory;
        }

        public ComponentManagerClient cmClient() throws BeansException {
            return getBean("authenticatedCmClient", ComponentManagerClient.class);
        }

        public ServiceInfo[] endpointSvcInfos() throws BeansException {
            return getBean("endpointSvcsInfo", ServiceInfo[].class);
        }

        public ServiceInfo[] virtualCenterSvcInfos() throws BeansException {
            return getBean("virtualSvcsInfo", ServiceInfo[].class);
        }

        public ApiProvider endpointAggregator() throws BeansException {
            // Reads "apiProvider", which holds the local aggregator only until
            // prepareRouterContext or the carry-over branch replaces it with the router.
            return getBean("apiProvider", ApiProvider.class);
        }

        public ApiProvider routerProvider() throws BeansException {
            return getBean("routerApiProvider", ApiProvider.class);
        }

        public Map<Location, ApiProvider> endpointProvidersLocation() throws BeansException {
            // Unchecked cast: the value type of the map is not checked at runtime.
            final Map<Location, ApiProvider> result = getBean("remoteEndpointProviders", Map.class);
            return result;
        }

        public EndpointInstanceSettings instanceSettings() throws BeansException {
            return getBean("endpointInstanceSettings", EndpointInstanceSettings.class);
        }

        public SecurityTokenService stsService() throws BeansException {
            return getBean(SecurityTokenService.class);
        }

        public DispatchingVapiConnector dispatchingVapiConnector() throws BeansException {
            return getBean(DispatchingVapiConnector.class);
        }

        public Collection<Option<ProviderClient>> invSvcClientList() throws BeansException {
            final Collection<Option<ProviderClient>> result =
                    getBean("invSvcClientList", Collection.class);
            return result;
        }

        public Map<String, ComponentInfoResult> productInfo() throws BeansException {
            final Map<String, ComponentInfoResult> result = getBean("productsMap", Map.class);
            return result;
        }

        @SuppressWarnings("unchecked")
        public Map<String, ApiProvider> urlToApiProviderMap() throws BeansException {
            final Map<String, ApiProvider> result = getBean("connectionsCache", Map.class);
            return result;
        }

        <T> T getBean(String name, Class<T> requiredType) throws BeansException {
            // Spring's getBean throws BeansException when the name is absent or the bean does not
            // match the type; callers rely on this to detect missing beans.
            return factory.getBean(name, requiredType);
        }

        <T> T getBean(Class<T> requiredType) throws BeansException {
            // Spring throws here when no bean, or more than one, matches the type.
            return factory.getBean(requiredType);
        }
    }

    /**
     * Memoizes lookups for the lifetime of one instance, which buildRouter creates fresh for each
     * build, so values never cross builds. Failed lookups throw before anything is stored, so they
     * are retried on the next call.
     */
    private static class CachedBeanFinder extends BeanFinder {
        private final Map<String, Object> namedBeansCache = new HashMap<>();
        private final Map<Class<?>, Object> unnamedBeansCache = new HashMap<>();

        public CachedBeanFinder(BeanFactory factory) {
            super(factory);
        }

        @Override
        <T> T getBean(Class<T> requiredType) throws BeansException {
            // A null from the cache means a miss, and leads to a lookup in the factory.
            T result = requiredType.cast(unnamedBeansCache.get(requiredType));

            if (result == null) {
                result = super.getBean(requiredType);
                unnamedBeansCache.put(requiredType, result);
            }

            return result;
        }

        @Override
        <T> T getBean(String name, Class<T> requiredType) throws BeansException {
            // Cached by name alone, so asking for the same name with another type returns the
            // first cached object, cast to the new type.
            T result = requiredType.cast(namedBeansCache.get(name));

            if (result == null) {
                result = super.getBean(name, requiredType);
                namedBeansCache.put(name, result);
            }

            return result;
        }
    }
}
