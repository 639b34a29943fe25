/*
 * Fetches the endpoint service definitions from CM and registers them as the "endpointSvcsInfo"
 * singleton, which DataServiceClientsBuilder reads. On each rebuild, the fresh CM result is
 * compared with the array held by the active factory. The cached array is re-registered when the
 * two match or when CM is unavailable. Otherwise the CM array is registered and CHANGED is
 * returned. When neither is available, nothing is registered, and health is reported yellow for a
 * cache fallback or orange when both are missing.
 */
package com.vmware.vapi.endpoint.cis.router;

import com.vmware.cis.cm.client.ComponentManagerClient;
import com.vmware.vapi.endpoint.cis.ComponentManagerClientWrapper;
import com.vmware.vapi.endpoint.cis.ComponentManagerClientWrapperFactory;
import com.vmware.vapi.endpoint.config.ConfigurationException;
import com.vmware.vapi.endpoint.health.HealthStatusCollector;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.state.StateBuilder;
import com.vmware.vim.binding.cis.cm.ServiceInfo;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.support.GenericApplicationContext;

/**
 * State builder to retrieve all endpoint service definitions. The data is used by other builders
 * later on.
 */
public class EndpointSvcBuilder implements StateBuilder {

    private final static Logger LOGGER = Logger.get(EndpointSvcBuilder.class);

    private HealthStatusCollector healthStatusCollector;
    private ComponentManagerClientWrapperFactory cmWrapperFactory;
    private CompareUtils compareUtils;

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext)
            throws Exception {
        // The initial build is a rebuild with no active factory, so the cache is always null and
        // the returned result is discarded.
        rebuild(null, stateBeansContext);
    }

    @Override
    public RebuildResult rebuild(BeanFactory active,
            GenericApplicationContext stateBeansContext) throws Exception {
        final ServiceInfo[] endpointSvcInfosFromCm = getEndpointSvcInfoFromCm(stateBeansContext);

        final ServiceInfo[] endpointSvcInfosFromCache = getEndpointSvcInfoFromCache(active);

        // compareUtils is dereferenced on every rebuild, so it must be set before the first build
        // even though its setter is not @Required.
        final boolean useFromCache =
                // Exact compare
                compareUtils.compareServiceInfo(endpointSvcInfosFromCache, endpointSvcInfosFromCm)
                || ((endpointSvcInfosFromCm == null) && endpointSvcInfosFromCache != null);

        // Skip rebuild if there are no changes
        RebuildResult rebuildResult = RebuildResult.NONE;
        // Reuse returns NONE, so dependent builders see no change when the definitions match.
        if (useFromCache) {
            // same endpoint services just re-register
            stateBeansContext.getBeanFactory().registerSingleton("endpointSvcsInfo", endpointSvcInfosFromCache);
        }
        // Otherwise use the CM data, if it could be retrieved
        else if(endpointSvcInfosFromCm != null) {
            // When CM fails and no cache exists, neither branch runs, and
            // DataServiceClientsBuilder later finds no "endpointSvcsInfo" bean.
            stateBeansContext.getBeanFactory().registerSingleton("endpointSvcsInfo", endpointSvcInfosFromCm);
            rebuildResult = RebuildResult.CHANGED;
        }

        publishHealthStatus(endpointSvcInfosFromCm != null, endpointSvcInfosFromCache != null);

        return rebuildResult;
    }

    /**
     * Returns null when there is no authenticated CM client or the lookup throws. The interrupt
     * flag is restored before logging.
     */
    private ServiceInfo[] getEndpointSvcInfoFromCm(GenericApplicationContext stateBeansContext) {
        if (stateBeansContext.containsBean("authenticatedCmClient")) {
            final ComponentManagerClient cmClient =
                    stateBeansContext.getBean("authenticatedCmClient",
                            ComponentManagerClient.class);
            final ComponentManagerClientWrapper cmWrapper =
                    getCmWrapperFactory().createCmClientWrapper(cmClient);
            try {
                return cmWrapper.getEndpointServiceInfos();
            } catch (ConfigurationException | InterruptedException e) {
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                LOGGER.warn(e, "Endpoint service lookup failed.");
            }
        }
        return null;
    }

    private ServiceInfo[] getEndpointSvcInfoFromCache(BeanFactory active) {
        // A null active factory, as at the initial build, yields null.
        if (active != null && active.containsBean("endpointSvcsInfo")) {
            return active.getBean("endpointSvcsInfo", ServiceInfo[].class);
        }

        return null;
    }

    /**
     * Only acts when CM failed: yellow if cached data exists, orange otherwise, both under the
     * failedToQueryCm key.
     */
    private void publishHealthStatus(final boolean availableFromCm, final boolean availableFromCache) {
        if (!availableFromCm) {
            if (availableFromCache) {
                LOGGER.warn("CM not available. {0} use cached endpoint service data.", name());
                healthStatusCollector.yellow("com.vmware.vapi.endpoint.router.failedToQueryCm");
            } else {
                LOGGER.error("CM not available. Unable to build {0}.", name());
                healthStatusCollector.orange("com.vmware.vapi.endpoint.router.failedToQueryCm");
            }
        }
    }

    @Override
    public String name() {
        return "endpoint-service-builder";
    }

    public void setCompareUtils(CompareUtils compareUtils) {
        this.compareUtils = compareUtils;
    }

    public ComponentManagerClientWrapperFactory getCmWrapperFactory() {
        return cmWrapperFactory;
    }

    @Required
    public void setCmWrapperFactory(
            ComponentManagerClientWrapperFactory cmWrapperFactory) {
        this.cmWrapperFactory = cmWrapperFactory;
    }

    @Required
    public void setHealthStatusCollector(
            HealthStatusCollector healthStatusCollector) {
        this.healthStatusCollector = healthStatusCollector;
    }
}
