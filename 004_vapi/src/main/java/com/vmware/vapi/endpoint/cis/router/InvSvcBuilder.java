/*
 * Builds the router's inventory-service state beans in a Spring state context. It asks the
 * component manager, through a wrapper around the "authenticatedCmClient" bean, for the registered
 * endpoint services and inventory service URIs. It then creates one provider client per URI and
 * registers "endpointSvcsInfo", "invSvcUriList", "invSvcClientList" and "invSvcSamlToken" as
 * singletons. buildInitial fills a fresh context, while rebuild compares new results with the
 * already active bean factory and falls back to its cached beans when the component manager is
 * absent or a query fails, reporting yellow or orange health codes. Both paths call buildInt when
 * clients must be created, and an InterruptedException from a query is rethrown rather than
 * treated as a failed query.
 */
package com.vmware.vapi.endpoint.cis.router;

import com.vmware.cis.cm.client.ComponentManagerClient;
import com.vmware.vapi.endpoint.cis.ComponentManagerClientWrapper;
import com.vmware.vapi.endpoint.cis.ComponentManagerClientWrapperFactory;
import com.vmware.vapi.endpoint.config.PropertiesConfigurationHelper;
import com.vmware.vapi.endpoint.health.HealthStatusCollector;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.props.EndpointInstanceSettings;
import com.vmware.vapi.router.common.Option;
import com.vmware.vapi.state.StateBuilder;
import com.vmware.vim.binding.cis.cm.ServiceInfo;
import com.vmware.vim.query.client.provider.ProviderClient;
import com.vmware.vim.sso.client.SamlToken;

import java.net.URI;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Properties;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Builds the InvSvc state beans
 */
public class InvSvcBuilder implements StateBuilder {

    private static final Logger LOGGER =
            Logger.get(InvSvcBuilder.class);
    /**
     * configureClientFactory sets this factory's timeouts and trust store before each batch of
     * clients is created, so those settings apply to every client made in that build.
     */
    private InvProviderClientFactory invProviderClientFactory;
    private ComponentManagerClientWrapperFactory cmWrapperFactory;
    private HealthStatusCollector healthStatusCollector;
    private CompareUtils compareUtils;
    /**
     * Used in rebuild to decide whether the cached inventory-service token lasts past the next
     * state check, which is one of the triggers for recreating clients.
     */
    private SamlTokenUtility samlTokenUtility;

    /**
     * Fresh build with no cache. Without a CM client nothing is registered. If the endpoint query
     * fails, an empty endpoint array is stored and health goes orange. With one endpoint or fewer,
     * the array is stored and no clients are built. Otherwise the inventory URIs are looked up and
     * handed to buildInt.
     */
    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) throws Exception {
        // Check CM exists
        if (!stateBeansContext.containsBean("authenticatedCmClient")) {
            // Without the CM client there is nothing to query, so the context is left untouched,
            // not even endpointSvcsInfo is registered.
            LOGGER.warn("Unable to build {0}. CM not available.", name());
            return;
        }
        // Create CM client
        ComponentManagerClient cmClient = stateBeansContext.getBean("authenticatedCmClient",
                ComponentManagerClient.class);
        ComponentManagerClientWrapper cmWrapper = getCmWrapperFactory().createCmClientWrapper(cmClient);

        DefaultListableBeanFactory stateBeansRegistry = stateBeansContext.getDefaultListableBeanFactory();
        // Starts empty so that the failure path below stores an empty endpointSvcsInfo array
        // instead of leaving the bean missing.
        ServiceInfo[] endpointServiceInfos = new ServiceInfo[0];
        try {
            // Get all registered endpoints from CM
            endpointServiceInfos = cmWrapper.getEndpointServiceInfos();
        } catch (InterruptedException e) {
            // Rethrown so that a thread interruption reaches the caller instead of being handled
            // like a failed CM query.
            throw e;
        } catch (Exception e) {
            // Update stateBeansRegistry with endpointServiceInfos
            stateBeansRegistry.destroySingleton("endpointSvcsInfo");
            stateBeansRegistry.registerSingleton("endpointSvcsInfo", endpointServiceInfos);
            LOGGER.error(e, "Unable to get registered endpoints. Unable to build {0}", name());
            healthStatusCollector.orange("com.vmware.vapi.endpoint.router.failedToQueryCm");
            return;
        }

        // The log treats a count of 0 or 1 as having no remote endpoints; for example, an array of
        // length 1 is stored but no inventory clients are built.
        if (endpointServiceInfos.length <= 1) {
            // Update stateBeansRegistry with endpointServiceInfos
            stateBeansRegistry.destroySingleton("endpointSvcsInfo");
            stateBeansRegistry.registerSingleton("endpointSvcsInfo", endpointServiceInfos);
            LOGGER.debug("No remote endpoint service(s) registered. Unable to build {0}.", name());
            return;
        }

        // Update stateBeansRegistry with endpointServiceInfos
        stateBeansRegistry.destroySingleton("endpointSvcsInfo");
        // Stored before the inventory lookup, so the endpoint list survives even if that lookup
        // fails.
        stateBeansRegistry.registerSingleton("endpointSvcsInfo", endpointServiceInfos);

        Collection<URI> invSrvcUris;
        try {
            // Lookup all registered CM for inventory service unique id and uri
            invSrvcUris = cmWrapper.lookupAllInvSvcUri();
        } catch (InterruptedException e) {
            throw e;
        } catch (Exception e) {
            // On lookup failure an empty client list is registered so the bean still exists;
            // invSvcUriList is not registered in this case.
            healthStatusCollector.orange("com.vmware.vapi.endpoint.router.failedToLoadInvSvc");
            LOGGER.error(e, "Inventory service lookup failed. Unable to build {0}.",
                    name());
            // Build empty inventory service client list
            stateBeansRegistry.registerSingleton("invSvcClientList",
                    Collections.emptyList());
            return;
        }

        buildInt(stateBeansContext, invSrvcUris);
    }

    /**
     * The result starts at NONE and becomes CHANGED whenever a bean is registered into the new
     * context. It stays NONE only on paths that register nothing, such as a cached endpoint count
     * of 1 or less while CM is unavailable.
     */
    @Override
    public RebuildResult rebuild(BeanFactory active,
            GenericApplicationContext stateBeansContext) throws Exception {
        DefaultListableBeanFactory stateBeansRegistry = stateBeansContext.getDefaultListableBeanFactory();
        RebuildResult rebuildResult = RebuildResult.NONE;

        // check if CM available
        if (!stateBeansContext.containsBean("authenticatedCmClient")) {
            // With CM unavailable, the state is rebuilt from the active factory alone and no
            // queries are made.
            LOGGER.warn("CM not available. Constructing {0} from cache.", name());

            // check for endpointSvcsInfo in cache
            if (active.containsBean("endpointSvcsInfo")) {
                // number of reg endpoint from cache
                ServiceInfo[] endpointSvcInfos = active.getBean("endpointSvcsInfo", ServiceInfo[].class);
                // A cached count of 1 or less ends the rebuild without registering anything, so
                // the result stays NONE.
                if (endpointSvcInfos.length <= 1) {
                    LOGGER.debug("No remote endpoint service(s) registered. Disable {0}.", name());
                    return rebuildResult;
                }
            }
            else {
                // Update stateBeansRegistry with endpointServiceInfos
                stateBeansRegistry.destroySingleton("endpointSvcsInfo");
                // With no cached endpoint info, an empty array is registered and the method still
                // goes on to try the cached client list.
                stateBeansRegistry.registerSingleton("endpointSvcsInfo", new ServiceInfo[0]);
                rebuildResult = RebuildResult.CHANGED;
            }

            // fail to query CM and get registered endpoint
            // check for invSvcClientList in cache
            if (active.containsBean("invSvcClientList")) {
                // The cached client list is copied into the new context and health goes yellow,
                // meaning the data is stale but usable; with no cached list, health goes orange
                // instead.
                stateBeansRegistry.registerSingleton("invSvcClientList", active.getBean("invSvcClientList"));
                healthStatusCollector.yellow("com.vmware.vapi.endpoint.router.failedToLoadInvSvc");
                rebuildResult = RebuildResult.CHANGED;
            }
            else {
                healthStatusCollector.orange("com.vmware.vapi.endpoint.router.failedToLoadInvSvc");
                LOGGER.warn("No data found in cache. Unable to construct {0}.", name());
            }
            return rebuildResult;
        }

        // Create CM client
        ComponentManagerClient cmClient = stateBeansContext.getBean("authenticatedCmClient",
                ComponentManagerClient.class);
        // Both settings beans are read because the private keys are compared below; getBean throws
        // if either factory lacks "endpointInstanceSettings".
        ComponentManagerClientWrapper cmWrapper = getCmWrapperFactory().createCmClientWrapper(cmClient);
        // get endpointInstanceSettings from state
        EndpointInstanceSettings settings = stateBeansContext.getBean("endpointInstanceSettings",
                EndpointInstanceSettings.class);
        // get endpointInstanceSettings from cache
        EndpointInstanceSettings settingsActive = active.getBean("endpointInstanceSettings",
                EndpointInstanceSettings.class);

        ServiceInfo[] endpointServiceInfos;
        try {
            // Get all registered endpoints from CM
            endpointServiceInfos = cmWrapper.getEndpointServiceInfos();
        } catch (InterruptedException e) {
            throw e;
        } catch (Exception e) {
            // From here a failed endpoint query falls back to the cache: with no cached data,
            // health goes orange and the current result (NONE) is returned.
            LOGGER.warn(e, "Endpoint service lookup failed.");

            if (!active.containsBean("endpointSvcsInfo")) {
                LOGGER.error("No data found in cache. Unable to construct {0}.", name());
                healthStatusCollector.orange("com.vmware.vapi.endpoint.router.failedToQueryCm");
                return rebuildResult;
            }

            // fail to query CM and check for cached endpoint with same state
            LOGGER.warn("Use cached endpoint service data.");

            // Use regEndpoint from cache
            stateBeansRegistry.destroySingleton("endpointSvcsInfo");
            // The cached array replaces the fetched one, both in the new context and in the local
            // variable, so the checks below run on cached data while health goes yellow.
            stateBeansRegistry.registerSingleton("endpointSvcsInfo",
                    active.getBean("endpointSvcsInfo"));
            endpointServiceInfos = active.getBean("endpointSvcsInfo",
                    ServiceInfo[].class);
            healthStatusCollector.yellow("com.vmware.vapi.endpoint.router.failedToQueryCm");
            rebuildResult = RebuildResult.CHANGED;
        }

        if (endpointServiceInfos.length <= 1) {
            LOGGER.debug("No remote endpoint service(s) registered. Disable {0}.", name());
            // The bean may already be present from the cache fallback above, and registering it
            // twice would throw, so it is only added when missing.
            if (!stateBeansContext.containsBean("endpointSvcsInfo")) {
                // Update stateBeansContext with endpointServiceInfos
                stateBeansRegistry.destroySingleton("endpointSvcsInfo");
                stateBeansRegistry.registerSingleton("endpointSvcsInfo", endpointServiceInfos);
                rebuildResult = RebuildResult.CHANGED;
            }
            return rebuildResult;
        }

        if (!active.containsBean("endpointSvcsInfo")) {
            stateBeansRegistry.destroySingleton("endpointSvcsInfo");
            stateBeansRegistry.registerSingleton("endpointSvcsInfo", endpointServiceInfos);
            rebuildResult = RebuildResult.CHANGED;
        }
        else {
            ServiceInfo[] endpointServiceInfosActive =
                    (ServiceInfo[]) active.getBean("endpointSvcsInfo");
            // The compareServiceInfo result chooses which array goes into the new context: the
            // cached one when it returns true, otherwise the freshly fetched one. Both choices
            // mark the result CHANGED.
            if (compareUtils.compareServiceInfo(endpointServiceInfos, endpointServiceInfosActive)) {
                stateBeansRegistry.destroySingleton("endpointSvcsInfo");
                stateBeansRegistry.registerSingleton("endpointSvcsInfo",
                        active.getBean("endpointSvcsInfo"));
                rebuildResult = RebuildResult.CHANGED;
            }
            else {
                // Update endpointSvcsInfo with endpointServiceInfos
                stateBeansRegistry.destroySingleton("endpointSvcsInfo");
                stateBeansRegistry.registerSingleton("endpointSvcsInfo", endpointServiceInfos);
                rebuildResult = RebuildResult.CHANGED;
            }
        }

        Collection<URI> invSvcUriListActive;
        // The cached URI list is kept only for change detection below; with no cache it is empty,
        // so any non-empty fresh list counts as changed.
        if (active.containsBean("invSvcUriList")) {
            // if invSvcUriList exists, read it from cache
            invSvcUriListActive = active.getBean("invSvcUriList", Collection.class);
        } else {
            invSvcUriListActive = Collections.emptyList();
        }

        Collection<URI> invSrvcUriList;
        try {
            // Lookup all registered CM for inventory service unique id and uri
            invSrvcUriList = cmWrapper.lookupAllInvSvcUri();
        } catch (InterruptedException e) {
            throw e;
        } catch (Exception e) {
            LOGGER.error(e, "Inventory service lookup failed.");
            // With no cached URIs to fall back on, an empty client list is registered, health goes
            // orange and the method returns CHANGED without building clients.
            if (!active.containsBean("invSvcUriList")) {
                LOGGER.error("No data found in cache. Unable to construct {0}.", name());
                // Build empty inventory service client list
                stateBeansRegistry.registerSingleton("invSvcClientList",
                        Collections.emptyList());
                healthStatusCollector.orange("com.vmware.vapi.endpoint.router.failedToLoadInvSvc");
                rebuildResult = RebuildResult.CHANGED;
                return rebuildResult;
            }
            LOGGER.warn("Use cached inventory service data.");
            // Update invSvcUriList with invSvcUriListActive
            stateBeansRegistry.registerSingleton("invSvcUriList",
                    active.getBean("invSvcUriList"));
            healthStatusCollector.yellow("com.vmware.vapi.endpoint.router.failedToLoadInvSvc");
            invSrvcUriList = active.getBean("invSvcUriList", Collection.class);
            rebuildResult = RebuildResult.CHANGED;
        }

        Collection<Option<ProviderClient>> invSvcClientActive;
        // The cached clients are read only to check them for empty entries; with no cache the
        // collection is empty, which contains no empty entry.
        if (active.containsBean("invSvcClientList")) {
            // if invSvcClientList exists, read it from cache
            invSvcClientActive = (Collection) active.getBean("invSvcClientList");
        } else {
            invSvcClientActive = Collections.emptyList();
        }

        // Besides returning validity, this call may register the cached token as "invSvcSamlToken"
        // in the new context.
        boolean isSamlTokenValid = samlTokenUtility.checkSamlTokenValid(active, stateBeansContext);

        // verify if new and old uriList and settings are same and samltoken valid
        if (invSvcUriListActive == null ||
                !invSvcUriListActive.equals(invSrvcUriList) ||
                !settingsActive.getPrivateKey().equals(settings.getPrivateKey()) ||
                !settingsActive.getPrivateKey().equals(settings.getPrivateKey()) ||
                containsEmptyProvider(invSvcClientActive) || !isSamlTokenValid) {
            buildInt(stateBeansContext, invSrvcUriList);
            rebuildResult = RebuildResult.CHANGED;
        }
        else {
            // The URI list may already be present from the cache fallback above, so it is only
            // registered when missing.
            if (!stateBeansContext.containsBean("invSvcUriList")) {
                stateBeansRegistry.registerSingleton("invSvcUriList", invSrvcUriList);
            }
            // Update inventory service client list
            stateBeansContext.getBeanFactory().registerSingleton("invSvcClientList",
                    active.getBean("invSvcClientList"));
            rebuildResult = RebuildResult.CHANGED;
        }
        return rebuildResult;
    }

    /**
     *
     * Check if provider client is empty
     *
     * @param invSvcClientActive Inventory service client
     * @return true if the invSvcClientActive has any empty provider client
     */
    private boolean containsEmptyProvider(Collection<Option<ProviderClient>> invSvcClientActive) {
        // contains compares with equals, so this finds any entry equal to Option.empty(), that is,
        // a URI whose client could not be created.
        boolean containsEmptyProvider = invSvcClientActive.contains(Option.empty());
        if (containsEmptyProvider) {
            LOGGER.warn("The list of inventory service clients contains empty provider. Building new list of providers.");
        }
        return containsEmptyProvider;
    }

    /**
     *
     * Build the state beans used by the inventory service backed router
     *
     * @param stateBeansContext State beans context
     * @param invSvcUriList List of inventory service uri
     */
    public void buildInt(GenericApplicationContext stateBeansContext,
            Collection<URI> invSvcUriList) {
        // Read local properties
        Properties props = stateBeansContext.getBean("localProperties", Properties.class);
        // Requires the "localProperties", "samlToken" and "endpointInstanceSettings" beans in the
        // context; getBean throws if any of them is missing.
        PropertiesConfigurationHelper propsHelper = new PropertiesConfigurationHelper(props);

        // This token is later registered as "invSvcSamlToken" so that the next rebuild can check
        // its expiry.
        SamlToken samlToken = stateBeansContext.getBean("samlToken", SamlToken.class);
        EndpointInstanceSettings settings = stateBeansContext.getBean("endpointInstanceSettings",
                EndpointInstanceSettings.class);

        // Update the client factory settings
        configureClientFactory(propsHelper, settings);

        // One entry per URI in iteration order; a failed URI adds an empty Option rather than
        // being skipped, so a list of 3 URIs always yields 3 entries.
        Collection<Option<ProviderClient>> invSvcClientList = new ArrayList<>();
        for (URI invSvcUri : invSvcUriList) {
            // Create inventory service client
            Option<ProviderClient> invSvcClient = createInvServiceClientList(
                invSvcUri, samlToken, settings.getPrivateKey());
            // Add inventory service client to the list
            invSvcClientList.add(invSvcClient);
        }

        if (containsEmptyProvider(invSvcClientList)) {
            LOGGER.warn("Inventory service clients list contains empty provider. The federated IS query in the router might not be accurate.");
            // Partial failure is reported yellow, and the list is still registered with its empty
            // entries, which makes the next rebuild call buildInt again.
            healthStatusCollector.yellow("com.vmware.vapi.endpoint.router.failedToLoadInvSvc");
        }

        // Update server state
        DefaultListableBeanFactory stateBeansRegistry = stateBeansContext.getDefaultListableBeanFactory();

        // Destroy and re-build invSvcSamlToken bean
        stateBeansRegistry.destroySingleton("invSvcSamlToken");
        // Each bean is destroyed before it is registered because rebuild may have registered it
        // already in this context.
        stateBeansRegistry.registerSingleton("invSvcSamlToken", samlToken);

        // Destroy and re-build invSvcUriList
        stateBeansRegistry.destroySingleton("invSvcUriList");
        stateBeansRegistry.registerSingleton("invSvcUriList", invSvcUriList);

        // Destroy and re-build inventory service client list
        stateBeansRegistry.destroySingleton("invSvcClientList");
        stateBeansRegistry.registerSingleton("invSvcClientList", invSvcClientList);
    }

    /**
     *
     * Update configuration of the inventory service client factory
     *
     * @param props Properties config
     * @param settings Endpoint instance setting
     */
    private void configureClientFactory(PropertiesConfigurationHelper props,
            EndpointInstanceSettings settings) {
        // Each timeout is optional: an IllegalArgumentException from the helper skips the setter,
        // so the factory keeps whatever value it already had.
        try {
            int readTimeout = props.getInvSvcRequestTimeout();
            invProviderClientFactory.setTimeoutInMs(readTimeout);
            LOGGER.debug("Using {0}ms TCP read timeout for IS", readTimeout);
        } catch (IllegalArgumentException ex) {
            LOGGER.debug("Using default TCP read timeout for IS");
        }
        try {
            int connectTimeout = props.getVapiHttpClientTimeout();
            invProviderClientFactory.setConnectTimeoutInMs(connectTimeout);
            LOGGER.debug("Using {0}ms TCP connect timeout for IS", connectTimeout);
        } catch (IllegalArgumentException ex) {
            LOGGER.debug("Using default TCP connect timeout for IS");
        }
        // The trust store is set on every build, with no fallback, unlike the timeouts.
        invProviderClientFactory.setTrustStore(settings.getTrustStore());
    }

    /**
     * Constructs a ProviderClient for the given invsvc uri and kp pair.
     *
     * @param invSvcUri Inventory service uri
     * @param samlToken Inventory service SAML token
     * @param privateKey Inventory service private key
     * @return The inventory service client
     */
    private Option<ProviderClient> createInvServiceClientList(URI invSvcUri,
            SamlToken samlToken, PrivateKey privateKey) {
        // A null URI yields an empty Option and an orange health code without calling the factory.
        if (invSvcUri == null) {
            // invSvcUri is null
            LOGGER.debug("Inventory service URI is not specified");
            healthStatusCollector.orange("com.vmware.vapi.endpoint.router.failedToLoadInvSvc");
            return Option.empty();
        }
        Option<ProviderClient> invSvcClient = invProviderClientFactory.createProviderClient(
                invSvcUri, samlToken, privateKey);

        // An empty Option from the factory is returned as it is; the caller counts it through
        // containsEmptyProvider.
        if (invSvcClient.isEmpty()) {
            // Unable to create inventory service client
            LOGGER.debug("Inventory service client is unable to connect to {0}", invSvcUri);
            healthStatusCollector.orange("com.vmware.vapi.endpoint.router.failedToLoadInvSvc");
        }
        else {
            LOGGER.debug("Inventory service client connected to {0}", invSvcUri);
        }
        return invSvcClient;
    }

    @Override
    public String name() {
        // The name is inserted into the log messages throughout this builder.
        return "inventory-service-builder";
    }

    @Required
    public void setInvProviderClientFactory(InvProviderClientFactory invProviderClientFactory) {
        this.invProviderClientFactory = invProviderClientFactory;
    }

    public ComponentManagerClientWrapperFactory getCmWrapperFactory() {
        return cmWrapperFactory;
    }

    @Required
    public void setCmWrapperFactory(ComponentManagerClientWrapperFactory cmWrapperFactory) {
        this.cmWrapperFactory = cmWrapperFactory;
    }

    @Required
    public void setHealthStatusCollector(HealthStatusCollector healthStatusCollector) {
        this.healthStatusCollector = healthStatusCollector;
    }

    public void setCompareUtils(CompareUtils compareUtils) {
        this.compareUtils = compareUtils;
    }

    public void setSamlTokenUtility(SamlTokenUtility samlTokenUtility) {
        this.samlTokenUtility = samlTokenUtility;
    }

}
