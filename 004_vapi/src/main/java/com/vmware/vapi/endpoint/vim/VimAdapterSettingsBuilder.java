/*
 * Produces the state beans that describe how to reach the VIM service: its URI, the maximum number
 * of connections, a client configuration built from those, and a service ID. buildInitial and
 * rebuild both first look up services with endpoint type "com.vmware.vim" through a component
 * manager client wrapper taken from the state context. They then take the URI from local
 * properties if present, and otherwise derive it from the single discovered endpoint. buildInitial
 * registers fresh beans, while rebuild compares against the active bean factory, reuses active
 * beans when nothing changed, and reports whether the URI or connection limit changed. The
 * factories and the collector must be injected through the setters before either build method
 * runs.
 */
package com.vmware.vapi.endpoint.vim;

import com.vmware.cis.cm.client.ComponentManagerClient;
import com.vmware.vapi.endpoint.cis.ComponentManagerClientWrapper;
import com.vmware.vapi.endpoint.cis.ComponentManagerClientWrapperFactory;
import com.vmware.vapi.endpoint.cis.CompositeCisSearchCriteria;
import com.vmware.vapi.endpoint.cis.criteria.CisSearchCriteria;
import com.vmware.vapi.endpoint.cis.criteria.ServiceEndpointTypeIdCriteria;
import com.vmware.vapi.endpoint.config.ConfigurationException;
import com.vmware.vapi.endpoint.config.PropertiesConfigurationHelper;
import com.vmware.vapi.endpoint.health.HealthStatusCollector;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.props.EndpointInstanceSettings;
import com.vmware.vapi.state.StateBuilder;
import com.vmware.vim.binding.cis.cm.SearchCriteria;
import com.vmware.vim.binding.cis.cm.ServiceEndPoint;
import com.vmware.vim.binding.cis.cm.ServiceInfo;
import com.vmware.vim.binding.impl.cis.cm.ServiceEndPointTypeImpl;
import com.vmware.vim.vmomi.client.ClientConfiguration;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collection;
import java.util.Collections;
import java.util.Properties;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Initializes VIM adapter state beans. Discovers VIM service URI and max
 * connections to VIM service.
 *
 */
public class VimAdapterSettingsBuilder implements StateBuilder {

    private static final Logger LOGGER = Logger.get(VimAdapterSettingsBuilder.class);

    /**
     * Creates a component manager client wrapper for each lookup, which happens twice per build:
     * once in getServices and once in getVimServiceEndpoint.
     */
    private ComponentManagerClientWrapperFactory cmWrapperFactory;
    /**
     * Builds the ClientConfiguration from the connection limit and the trust store of the endpoint
     * instance settings.
     */
    private HttpClientConfigFactory              httpClientConfigFactory;
    /**
     * Receives yellow health reports when the URI cannot be derived, both inside getVimSvcUri and
     * in the rebuild fallback.
     */
    private HealthStatusCollector                healthStatusCollector;

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) throws Exception {
        // The local properties and an authenticatedCmClient bean must already be registered in the
        // state context. The component manager lookups below run even when the properties name a
        // URI.
        final Properties props = stateBeansContext.getBean("localProperties", Properties.class);
        final PropertiesConfigurationHelper propsHelper = new PropertiesConfigurationHelper(props);

        /* Get service endpoints from CM */
        final ServiceInfo[] serviceInfos = getServices(stateBeansContext);
        // A ConfigurationException from discovery or URI derivation propagates out of this method,
        // so the initial build fails instead of falling back as rebuild does.
        final Collection<ServiceEndPoint> vimServiceEndpoints =
                getVimServiceEndpoint(stateBeansContext, serviceInfos);

        /* Derive URI to VIM service. First try properties, then the CM endpoints */
        final URI vimSvcUri = vimServiceUri(propsHelper, vimServiceEndpoints);

        final int vimSvcMaxConnections = propsHelper.getVimServiceMaxConnections();
        LOGGER.debug("VIM service URI = {0}. Max connections to VIM service = {1}.", vimSvcUri, vimSvcMaxConnections);

        /* EVDATIX stack configuration */
        final EndpointInstanceSettings instanceSettings =
                stateBeansContext.getBean("endpointInstanceSettings", EndpointInstanceSettings.class);
        ClientConfiguration vlsiClientConfig = httpClientConfigFactory.createClientConfig(
                vimSvcMaxConnections, instanceSettings.getTrustStore());

        final ConfigurableListableBeanFactory stateBeansRegistry = stateBeansContext.getBeanFactory();
        // The service ID is taken from the lookup only when exactly one service was found; zero or
        // several services register an empty string instead.
        if (serviceInfos.length == 1) {
            stateBeansRegistry.registerSingleton("vCenterServiceID", serviceInfos[0].getServiceId());
        } else {
            stateBeansRegistry.registerSingleton("vCenterServiceID", "");
        }
        stateBeansRegistry.registerSingleton("vimServiceUri",            vimSvcUri);
        stateBeansRegistry.registerSingleton("vimServiceMaxConnections", vimSvcMaxConnections);
        stateBeansRegistry.registerSingleton("vlsiClientConfig",         vlsiClientConfig);
    }

    @Override
    public RebuildResult rebuild(BeanFactory active, GenericApplicationContext stateBeansContext) throws Exception {
        // The active factory must hold vimServiceUri and vimServiceMaxConnections, as registered
        // by buildInitial or an earlier rebuild.
        final URI activeVimSvcUri = active.getBean("vimServiceUri", URI.class);
        final Integer activeVimSvcMaxConnections = active.getBean("vimServiceMaxConnections", Integer.class);
        final Properties props = stateBeansContext.getBean("localProperties", Properties.class);
        final PropertiesConfigurationHelper propsHelper = new PropertiesConfigurationHelper(props);

        URI vimSvcUri;
        // Starts empty so that a failure inside getServices leaves no services, and the service ID
        // bean then falls back to an empty string.
        ServiceInfo[] serviceInfos = new ServiceInfo[0];
        try {
            /* Get service endpoints from CM */
            serviceInfos = getServices(stateBeansContext);
            final Collection<ServiceEndPoint> vimServiceEndpoints =
                    getVimServiceEndpoint(stateBeansContext, serviceInfos);

            /* Derive URI to VIM service. First try properties, then the CM endpoints */
            vimSvcUri = vimServiceUri(propsHelper, vimServiceEndpoints);
        } catch (ConfigurationException e) {
            // A ConfigurationException, whether from a missing client, a null endpoint URL or a
            // malformed URI, keeps the active URI and turns health yellow. InterruptedException is
            // not caught here and propagates.
            LOGGER.error(e, "Cannot properly initialize VIM service URI, using already known {0}.", activeVimSvcUri);
            healthStatusCollector.yellow("com.vmware.vapi.endpoint.cis.failedToRetrieveVimSvcUri");
            vimSvcUri = activeVimSvcUri;
        }
        final Integer vimSvcMaxConnections = propsHelper.getVimServiceMaxConnections();

        RebuildResult result = RebuildResult.NONE;
        final ConfigurableListableBeanFactory stateBeansRegistry = stateBeansContext.getBeanFactory();
        // Each bean is registered in the new context on both branches, reusing the active value
        // when it is unchanged, so the new state holds a full set. Only a differing value sets
        // CHANGED.
        if (!activeVimSvcUri.equals(vimSvcUri)) {
            LOGGER.debug("VIM service URI has changed ({0}).", vimSvcUri);
            stateBeansRegistry.registerSingleton("vimServiceUri", vimSvcUri);
            result = RebuildResult.CHANGED;
        } else {
            stateBeansRegistry.registerSingleton("vimServiceUri", activeVimSvcUri);
        }
        // The boxed values are compared with equals, since boxed Integers outside the small cache
        // are distinct objects. A new limit also needs a new client configuration, because that
        // configuration is built from the limit.
        if (!activeVimSvcMaxConnections.equals(vimSvcMaxConnections)) {
            LOGGER.debug("Max supported number of connections to VIM service has changed ({0}).", vimSvcMaxConnections);

            /* EVDATIX stack configuration */
            final EndpointInstanceSettings instanceSettings =
                    stateBeansContext.getBean("endpointInstanceSettings", EndpointInstanceSettings.class);
            ClientConfiguration vlsiClientConfig = httpClientConfigFactory.createClientConfig(
                    vimSvcMaxConnections.intValue(), instanceSettings.getTrustStore());
            stateBeansRegistry.registerSingleton("vlsiClientConfig", vlsiClientConfig);
            stateBeansRegistry.registerSingleton("vimServiceMaxConnections", vimSvcMaxConnections);
            result = RebuildResult.CHANGED;
        } else {
            // When the limit is unchanged, the active client configuration object is registered
            // again instead of building another one.
            ClientConfiguration activeVlsiClientConfig =
                    active.getBean("vlsiClientConfig", ClientConfiguration.class);
            stateBeansRegistry.registerSingleton("vlsiClientConfig", activeVlsiClientConfig);
            stateBeansRegistry.registerSingleton("vimServiceMaxConnections", activeVimSvcMaxConnections);
        }

        // The service ID is registered again on every rebuild but does not affect the result, so a
        // new ID alone still returns NONE.
        if (serviceInfos.length == 1) {
            stateBeansRegistry.registerSingleton("vCenterServiceID", serviceInfos[0].getServiceId());
        } else {
            stateBeansRegistry.registerSingleton("vCenterServiceID", "");
        }
        return result;
    }

    @Override
    public String name() {
        return "vim-adapter-settings-builder";
    }

    public void setHttpClientConfigFactory(HttpClientConfigFactory httpClientConfigFactory) {
        this.httpClientConfigFactory = httpClientConfigFactory;
    }

    public void setCmWrapperFactory(ComponentManagerClientWrapperFactory cmWrapperFactory) {
        this.cmWrapperFactory = cmWrapperFactory;
    }

    public void setHealthStatusCollector(HealthStatusCollector healthStatusCollector) {
        this.healthStatusCollector = healthStatusCollector;
    }

    /**
     * Derives the URI to VIM service from VIM service URL.
     *
     * @param result Collection of VIM service endpoints discovered from CM
     * @return URI to VIM service
     * @throws ConfigurationException if a problem occurs.
     * @throws InterruptedException If the calling thread gets interrupted.
     */
    URI getVimSvcUri(Collection<ServiceEndPoint> result) throws ConfigurationException, InterruptedException {
        String vimSvcUriStr;
        if (result.size() != 1) {
            vimSvcUriStr = "http:///";
            LOGGER.warn("Incorrect number ({0}) of VIM services found from CM.", result.size());
        } else {
            final ServiceEndPoint vimService = result.iterator().next();
            // A single endpoint with a null URL is the one discovery case here that throws, which
            // lets rebuild keep its active URI.
            if (vimService.getUrl() == null) {
                vimSvcUriStr = "http:///";
                LOGGER.warn("URI for VIM service endpoint {0} is null.", vimService.getEndPointType());
                healthStatusCollector.yellow("com.vmware.vapi.endpoint.cis.failedToRetrieveVimSvcUri");
                throw new ConfigurationException("Failed to derive VIM service URI.");
            } else {
                vimSvcUriStr = vimService.getUrl().toString();
            }
        }

        if (vimSvcUriStr.endsWith("/sdk")) {
            // derive the VIM service URI
            vimSvcUriStr += "/vimService";
        } else {
            vimSvcUriStr = "http:///";
            LOGGER.debug("VIM service URI does not end with /sdk.");
            healthStatusCollector.yellow("com.vmware.vapi.endpoint.cis.failedToRetrieveVimSvcUri");
        }
        LOGGER.debug("VIM service URI is {0}", vimSvcUriStr);

        try {
            // URISyntaxException is wrapped in ConfigurationException, so callers handle a single
            // checked type.
            return new URI(vimSvcUriStr);
        } catch (URISyntaxException e) {
            LOGGER.error(e, "Failed to derive VIM service URI from {0}.", vimSvcUriStr);
            throw new ConfigurationException("Failed to derive VIM service URI.", e);
        }
    }

    /**
     * Finds URI endpoint of vCenter with type "com.vmware.vim" from collection of services.
     *
     * @param stateBeansFactory The default factory holding all state beans.
     * @param services Services to search
     * @return VIM service endpoints.
     * @throws ConfigurationException If something goes wrong.
     * @throws InterruptedException If the calling thread gets interrupted.
     */
    protected Collection<ServiceEndPoint> getVimServiceEndpoint(BeanFactory stateBeansFactory,
                                                                 ServiceInfo[] services)
                                                                 throws ConfigurationException,
                                                                 InterruptedException {
        CompositeCisSearchCriteria criteria = new CompositeCisSearchCriteria();
        CisSearchCriteria<ServiceEndPoint> epCriteria =
                new ServiceEndpointTypeIdCriteria(Collections.singleton("com.vmware.vim"));
        criteria.setSvcEndpointCriteria(epCriteria);
        return createWrapper(stateBeansFactory).applyCriteria(criteria, services);
    }

    /**
     * Looks up services from CM.
     *
     * @param stateBeansFactory The default factory holding all state beans.
     * @return list of VIM services.
     * @throws ConfigurationException If an error occurs.
     * @throws InterruptedException If the calling thread gets interrupted.
     */
    protected ServiceInfo[] getServices(BeanFactory stateBeansFactory)
            throws ConfigurationException, InterruptedException {
        ComponentManagerClientWrapper cmWrapper = createWrapper(stateBeansFactory);
        // The criteria returned by the wrapper are narrowed to endpoint type "com.vmware.vim"
        // before the lookup.
        SearchCriteria searchCriteria = cmWrapper.lduCriteria("");
        searchCriteria.setEndPointType(new ServiceEndPointTypeImpl(null, "com.vmware.vim"));
        return cmWrapper.lookup(searchCriteria);
    }

    /**
     * Gets the URI of VIM service.
     *
     * @param propsHelper The config
     * @param vimServiceEndpoints VIM service endpoints discovered from CM.
     * @return URI of VIM service.
     * @throws ConfigurationException if a problem occurs.
     * @throws InterruptedException If the calling thread gets interrupted.
     */
    protected URI vimServiceUri(PropertiesConfigurationHelper propsHelper,
                                Collection<ServiceEndPoint> vimServiceEndpoints)
            throws ConfigurationException, InterruptedException {
        // A URI in the local properties wins. The discovered endpoints are used only when the
        // property yields null, so a configured URI also skips the /sdk check and its health
        // reports.
        URI vimSvcUri = propsHelper.getVimServiceUri();
        if (vimSvcUri == null) {
            LOGGER.debug("VIM service URI not found in config file. Lookup Component Manager.");
            vimSvcUri = getVimSvcUri(vimServiceEndpoints);
        }
        return vimSvcUri;
    }

    private ComponentManagerClientWrapper createWrapper(BeanFactory stateBeansFactory)
            throws ConfigurationException {
        // This check runs before getBean so that a missing client surfaces as
        // ConfigurationException, which rebuild catches, instead of a bean factory exception.
        if (!stateBeansFactory.containsBean("authenticatedCmClient")) {
            throw new ConfigurationException("There is no initialized component manager client, " +
                    "cannot initialize VIM service URI.");
        }
        final ComponentManagerClient cmClient = stateBeansFactory.getBean("authenticatedCmClient", ComponentManagerClient.class);
        // A new wrapper is created on each call; no wrapper is kept in a field.
        final ComponentManagerClientWrapper cmWrapper = cmWrapperFactory.createCmClientWrapper(cmClient);
        return cmWrapper;
    }
}
