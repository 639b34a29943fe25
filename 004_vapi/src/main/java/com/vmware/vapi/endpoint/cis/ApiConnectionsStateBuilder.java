/*
 * Builds the set of API services the endpoint exposes by querying Component Manager through the
 * authenticated client and keeping, for each service id, the endpoint whose protocol ranks highest
 * in the configured preference list. Both buildInitial and rebuild read the "localProperties" bean
 * to turn that list into numeric priorities. prepareApiServices then feeds the matching endpoints
 * to a processor that filters them, drops repeated URLs and resolves priorities into a map keyed
 * by service id. The outcome is registered as the "apiServices" singleton; on rebuild, a failed
 * query or a missing client re-registers the previously active set instead.
 */
package com.vmware.vapi.endpoint.cis;

import com.vmware.cis.cm.client.ComponentManagerClient;
import com.vmware.vapi.endpoint.api.ApiConnection;
import com.vmware.vapi.endpoint.api.ApiService;
import com.vmware.vapi.endpoint.cis.criteria.ServiceEndpointProtocolCriteria;
import com.vmware.vapi.endpoint.config.ConfigurationException;
import com.vmware.vapi.endpoint.config.PropertiesConfigurationHelper;
import com.vmware.vapi.endpoint.health.HealthStatusCollector;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.state.StateBuilder;
import com.vmware.vim.binding.cis.cm.SearchCriteria;
import com.vmware.vim.binding.cis.cm.ServiceEndPoint;
import com.vmware.vim.binding.cis.cm.ServiceInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.support.GenericApplicationContext;

/**
 * State builder for producing Api service connection points state taken from
 * CIS (Component Manager). The class uses custom configuration class
 * {@link PropertiesConfigurationHelper} in order to streamline how protocol
 * priorities are dealt. Component Manager returns a list of connection
 * candidates for each service with no particular ordering. The protocol
 * preference priorities defined in Api Endpoint configuration impose strict
 * Protocol ordering. Out of the returned candidates for each service this class
 * selects the endpoint controlled by the protocol with highest order
 * preference.
 */
public class ApiConnectionsStateBuilder implements StateBuilder {
    private static final Logger LOGGER = Logger
            .get(ApiConnectionsStateBuilder.class);
    /**
     * Used by the endpoint processor to build an ApiService from each endpoint, to describe
     * endpoints in log messages and to classify endpoints that must be skipped.
     */
    private ApiConnectionsCisUtil apiConnectionsUtil;
    /**
     * Wraps the authenticated client for each query in prepareApiServices.
     */
    private ComponentManagerClientWrapperFactory cmWrapperFactory;
    /**
     * Receives health flags: orange when the initial query fails, yellow when rebuild falls back
     * to the cached set or a duplicate URL is found.
     */
    private HealthStatusCollector collector;

    /**
     * Has no fallback: a ConfigurationException is logged, flagged orange and rethrown, so no
     * "apiServices" bean is registered. Other failures, such as a missing "authenticatedCmClient"
     * bean, propagate without the health flag.
     */
    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext)
            throws InterruptedException, ConfigurationException {
        LOGGER.debug("buildInitial()");
        try {
            PropertiesConfigurationHelper helper = createPropsHelper(stateBeansContext);
            Map<String, Integer> priorities = extractVapiProtocolPreferences(helper);
            ComponentManagerClient cmClient = stateBeansContext.getBean(
                    "authenticatedCmClient", ComponentManagerClient.class);
            Set<ApiService> apiServices = prepareApiServices(priorities,
                    cmClient);
            stateBeansContext.getBeanFactory().registerSingleton(
                    "apiServices", apiServices);
        } catch (ConfigurationException ex) {
            LOGGER.error(
                    ex,
                    "Critical ERROR reading API connections from Component Manager. API endpoint will not expose any product APIs.");
            collector
                    .orange("com.vmware.vapi.endpoint.cis.failedApiServicesCmQuery");
            throw ex;
        }
    }

    /**
     * Returns CHANGED only when a fresh query succeeds and its set differs from the active one by
     * Set equality; every other path keeps the active set and returns NONE.
     */
    @Override
    public RebuildResult rebuild(BeanFactory active,
                                 GenericApplicationContext stateBeansContext)
                                         throws ConfigurationException,
    InterruptedException {
        // The active state must already hold "apiServices", which buildInitial or an earlier
        // rebuild registered; the unchecked cast relies on that bean being a Set of ApiService.
        Set<ApiService> activeServices = (active.getBean("apiServices",
                                                         Set.class));
        LOGGER.debug("rebuild()");
        // The client bean is absent when AuthenticatedComponentManagerClient failed to log in,
        // because it registers nothing in that case.
        if (stateBeansContext.containsBean("authenticatedCmClient")) {
            ComponentManagerClient cmClient = stateBeansContext.getBean(
                    "authenticatedCmClient", ComponentManagerClient.class);
            PropertiesConfigurationHelper helper = createPropsHelper(stateBeansContext);
            Map<String, Integer> priorities = extractVapiProtocolPreferences(helper);
            Set<ApiService> apiServices = null;
            try {
                apiServices = prepareApiServices(priorities, cmClient);
            } catch (InterruptedException e) {
                // Rethrown before the broad catch below so that an interruption is not treated as
                // a query failure and hidden behind the cached set.
                throw e;
            } catch (Exception e) {
                // Any other failure keeps the previously active services registered, so the
                // exposed services do not drop to nothing while Component Manager cannot be
                // queried.
                LOGGER.error(e,
                             "Failed to load connections - the cached one will be used.");
                stateBeansContext.getBeanFactory().registerSingleton(
                                                                     "apiServices",
                                                                     activeServices);
                collector
                        .yellow("com.vmware.vapi.endpoint.cis.failedApiServicesCmQuery");
                return RebuildResult.NONE;
            }

            if (activeServices.equals(apiServices)) {
                LOGGER.debug("Api Connections from component manager not changed.");
                // When the sets are equal, the active instance is registered rather than the equal
                // new one, and NONE tells the caller nothing needs reloading.
                stateBeansContext.getBeanFactory().registerSingleton(
                                                                     "apiServices",
                                                                     activeServices);
                return RebuildResult.NONE;
            } else {
                LOGGER.debug("Api Connections from component manager changed.");
                stateBeansContext.getBeanFactory().registerSingleton(
                                                                     "apiServices",
                                                                     apiServices);
                return RebuildResult.CHANGED;
            }
        } else {
            LOGGER.error("Failed to load API provider data because there is no connection to CM client - the cached one will be used.");
            stateBeansContext.getBeanFactory().registerSingleton("apiServices",
                                                                 activeServices);
            collector.yellow("com.vmware.vapi.endpoint.cis.failedApiServicesCmQuery");
            return StateBuilder.RebuildResult.NONE;
        }
    }

    @Required
    public void setCollector(HealthStatusCollector collector) {
        this.collector = collector;
    }

    @Override
    public String name() {
        return "cis-api-connections-builder";
    }

    @Required
    public void setApiConnectionsUtil(ApiConnectionsCisUtil apiConnectionsUtil) {
        this.apiConnectionsUtil = apiConnectionsUtil;
    }

    @Required
    public void setCmWrapperFactory(ComponentManagerClientWrapperFactory cmWrapperFactory) {
        this.cmWrapperFactory = cmWrapperFactory;
    }

    /**
     * Returns the configured rank of the connection's protocol, or 0 when there is no connection
     * or the protocol is not in the preference list. Listed protocols rank at least 1, so any
     * unlisted protocol loses to every listed one.
     */
    private int getPriority(ApiService service, Map<String, Integer> priorities) {
        ApiConnection connection = service.getConnection();
        if (null != connection) {
            String protocol = connection.getProtocol();
            if (priorities.containsKey(protocol)) {
                return priorities.get(protocol);
            }
        }

        return 0;
    }

    /**
     * The result map is filled only as a side effect of processSvcEndpoints calling the processor.
     * A new processor is made for each call, so the URL bookkeeping starts empty on every query.
     * Returns the winning service per service id as a HashSet.
     */
    Set<ApiService> prepareApiServices(Map<String, Integer> priorities,
                                                ComponentManagerClient cmClient)
                                                        throws ConfigurationException,
    InterruptedException {
        ComponentManagerClientWrapper cmWrapper = cmWrapperFactory
                        .createCmClientWrapper(cmClient);
        SearchCriteria cmSearchCriteria = cmWrapper.lduCriteria("");
        CompositeCisSearchCriteria criteria = prepareVapiEndpoitSearchCriteria();
        HashMap<String, ApiService> result = new HashMap<>();
        ComponentManagerClientWrapper.ServiceEndpointProcessor processor = createEndpointProcessor(
                priorities, result);
        cmWrapper.processSvcEndpoints(cmSearchCriteria, criteria, processor);
        return new HashSet<>(result.values());
    }

    private ComponentManagerClientWrapper.ServiceEndpointProcessor createEndpointProcessor(
                                                             final Map<String, Integer> protocolPriorities,
                                                             final HashMap<String, ApiService> result) {
        // Records which service first claimed each URL; it lives only as long as this processor,
        // that is, for one prepareApiServices call.
        final Map<String, ApiService> urlToApiServiceMap = new HashMap<>();

        return new ComponentManagerClientWrapper.ServiceEndpointProcessor() {

            @Override
            public void process(ServiceInfo svc, ServiceEndPoint ep) {
                LOGGER.trace("Processing endpoint {0} ",
                        apiConnectionsUtil.serviceEndpointToString(svc, ep));
                ApiService newService = apiConnectionsUtil
                        .createApiService(svc, ep);
                // Both skip checks run before a URL is claimed, so skipped endpoints never block
                // another service's URL.
                if (apiConnectionsUtil.isApiEndpoint(ep)) {
                    if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace("Skipping ApiEndpoint connection {0} as it looks like VAPI Endpoint service",
                        apiConnectionsUtil
                            .serviceEndpointToString(svc, ep));
                    }
                    return;
                }
                if (apiConnectionsUtil.isReservedVapiEndpoint(ep)) {
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug("Skipping endpoint with reserved type id {0}",
                        apiConnectionsUtil
                            .serviceEndpointToString(svc, ep));
                    }
                    return;
                }
                String serviceId = newService.getServiceId();
                // no two services with the same URL are registered; later
                // ones with an already seen URL are skipped
                if (newService.getConnection() != null
                                && (newService.getConnection()).getUrl() != null) {
                    // Because this check runs before priority resolution, an endpoint with a
                    // repeated URL is dropped even if its protocol would win. Conversely, an
                    // endpoint that later loses on priority has still claimed its URL. Connections
                    // without a URL bypass this check.
                    String serviceUrl = newService.getConnection().getUrl();
                    if (urlToApiServiceMap.containsKey(serviceUrl)) {
                        LOGGER.warn("Duplicate service URLs detected for URL {0} and serviceIds {1} and {2}. Service {1} will not be registered.",
                                serviceUrl, newService.getServiceId(), urlToApiServiceMap.get(serviceUrl).getServiceId());
                        collector.yellow("com.vmware.vapi.endpoint.duplicateServiceRegistrationFound", serviceUrl);
                        return;
                    } else {
                        urlToApiServiceMap.put(serviceUrl, newService);
                    }
                }
                ApiService incumbentService = result.get(serviceId);
                // nothing to worry if no incumbent
                if (null != incumbentService) {
                    int newSvcPriority = getPriority(newService, protocolPriorities);
                    int incumbentServicePriority = getPriority(incumbentService, protocolPriorities);
                    if (newSvcPriority == incumbentServicePriority) {
                        LOGGER.info("Cannot resolve protocol priorities between the following services. Will use the first one. \n\tFirst: {0} \n\tSecond: {1}",
                                incumbentService, newService);
                    }
                    if (newSvcPriority > incumbentServicePriority) {
                        LOGGER.trace("Using {0} as it has higher priority protocol than {1}",
                                newService,
                                incumbentService);
                        result.put(serviceId, newService);
                    }
                } else {
                    LOGGER.trace("Using service {0} ", newService, incumbentService);
                    result.put(serviceId, newService);
                }
            }
        };
    }

    /**
     * Passes the two JSON-over-HTTP protocol ids as the endpoint protocol criterion for the query.
     */
    private CompositeCisSearchCriteria prepareVapiEndpoitSearchCriteria() {
        Set<String> protocols = new HashSet<>(
                Arrays.asList("vapi.json.http",
                              "vapi.json.https"));
        ServiceEndpointProtocolCriteria svcEndpointCriteria = new ServiceEndpointProtocolCriteria(
                protocols);
        CompositeCisSearchCriteria result = new CompositeCisSearchCriteria();
        result.setSvcEndpointCriteria(svcEndpointCriteria);
        return result;
    }

    /**
     * Gives the first listed protocol a rank equal to the list length, then counts down by one per
     * entry. For example ["a", "b", "c"] gives a=3, b=2, c=1. A protocol listed twice keeps its
     * later, lower rank because put overwrites. An empty list yields an empty map, so every
     * endpoint ranks 0 and the first seen per service wins.
     */
    private Map<String, Integer> extractVapiProtocolPreferences(
                                                                PropertiesConfigurationHelper helper) {
        String[] protocols = helper.getVapiProtocolPreference();
        // initial priority from which one is substracted as the protocols are
        // added
        final int priority = protocols.length;
        Map<String, Integer> priorities = new HashMap<>(
                priority + priority >> 1);
        int current = priority;
        for (String protocol : protocols) {
            priorities.put(protocol, current);
            current--;
        }
        return priorities;
    }


    /**
     * Package-private so tests can supply properties through a plain BeanFactory; requires a
     * "localProperties" bean of type Properties.
     */
    PropertiesConfigurationHelper createPropsHelper(BeanFactory stateBeansContext) {
        Properties props = stateBeansContext.getBean(
                "localProperties", Properties.class);
        PropertiesConfigurationHelper helper = new PropertiesConfigurationHelper(
                props);
        return helper;
    }
}
