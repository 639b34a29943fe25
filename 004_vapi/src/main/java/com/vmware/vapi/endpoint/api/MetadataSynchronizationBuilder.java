/*
 * Registers metadata for the endpoint's own services and the other API services with a
 * MetadataMonitor, then narrows the state context's "remoteIfaceMap" bean to interfaces whose
 * metadata was registered. The fixed ENDPOINT_METADATA service is built once in a static block
 * from bundled JSON files in four named sets. buildInitial and rebuild share one path: point the
 * connection provider at the context's DispatchingVapiConnector, then call syncMetadata. Both
 * setters must be called before either build method runs.
 */
package com.vmware.vapi.endpoint.api;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.metadata.util.EndpointProtocolConnectionProvider;
import com.vmware.vapi.endpoint.metadata.util.MetadataMonitor;
import com.vmware.vapi.state.StateBuilder;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.context.support.GenericApplicationContext;

/**
 * {@link StateBuilder} used for registering endpoint metadata
 *
 */
public class MetadataSynchronizationBuilder implements StateBuilder {
    /** Metadata service representing vapi endpoint and common module metadata. */
    static final ApiService ENDPOINT_METADATA;

    private static final Logger LOGGER = Logger.get(MetadataSynchronizationBuilder.class);
    /**
     * Set names only group the metadata sources below into the endpoint, navigation, common and
     * vCenter sets.
     */
    private static final String ENDPOINT_SET = "endpoint-metadata";
    private static final String NAVIGATION_SET = "navigation-metadata";
    private static final String COMMON_SET = "common-metadata";
    private static final String VCENTER_SET = "vcenter-metadata";

    private MetadataMonitor monitor;
    private EndpointProtocolConnectionProvider connectionProvider;

    static {
        // Each source is a JSON file on the "FILE" path, paired with the metadata interface it
        // feeds; authentication, CLI and metamodel files appear in several sets.
        List<MetadataSource> metadataSources = Arrays.asList(
            new MetadataSource("FILE", "com.vmware.vapi.metadata.authentication",
                    "metadata/com.vmware.cis_authentication.json", ENDPOINT_SET),
            new MetadataSource("FILE", "com.vmware.vapi.metadata.cli",
                    "metadata/com.vmware.cis_cli.json", ENDPOINT_SET),
            new MetadataSource("FILE", "com.vmware.vapi.metadata.metamodel",
                    "metadata/com.vmware.cis_metamodel.json", ENDPOINT_SET),
            new MetadataSource("FILE", "com.vmware.vapi.metadata.privilege",
                    "metadata/com.vmware.cis_authorization.json", ENDPOINT_SET),

            new MetadataSource("FILE", "com.vmware.vapi.metadata.authentication",
                    "metadata/com.vmware.vapi.rest.navigation_authentication.json", NAVIGATION_SET),
            new MetadataSource("FILE", "com.vmware.vapi.metadata.metamodel",
                    "metadata/com.vmware.vapi.rest.navigation_metamodel.json", NAVIGATION_SET),

            new MetadataSource("FILE", "com.vmware.vapi.metadata.authentication",
                    "metadata/com.vmware.vapi_authentication.json", COMMON_SET),
            new MetadataSource("FILE", "com.vmware.vapi.metadata.cli",
                    "metadata/com.vmware.vapi_cli.json", COMMON_SET),
            new MetadataSource("FILE", "com.vmware.vapi.metadata.metamodel",
                    "metadata/com.vmware.vapi_metamodel.json", COMMON_SET),

            new MetadataSource("FILE", "com.vmware.vapi.metadata.authentication",
                    "metadata/com.vmware.vapi.vcenter_authentication.json", VCENTER_SET),
            new MetadataSource("FILE", "com.vmware.vapi.metadata.cli",
                    "metadata/com.vmware.vapi.vcenter_cli.json", VCENTER_SET),
            new MetadataSource("FILE", "com.vmware.vapi.metadata.metamodel",
                    "metadata/com.vmware.vapi.vcenter_metamodel.json", VCENTER_SET),
            new MetadataSource("FILE", "com.vmware.vapi.metadata.routing",
                    "metadata/com.vmware.vapi.vcenter_routing.json", VCENTER_SET));
        // Service id "endpoint-service"; this fixed service is placed first in every sync.
        ENDPOINT_METADATA = new ApiService(
                "endpoint-service",
                null,
                metadataSources);
    }

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) throws Exception {
        LOGGER.info("buildInitial");
        // The connector is read from the context passed in each time, so a rebuild points the
        // provider at that context's connector before metadata is synced.
        connectionProvider.setConnector(stateBeansContext.getBean(DispatchingVapiConnector.class));
        syncMetadata(stateBeansContext);
        LOGGER.info("buildInitial finished.");
    }

    @Override
    public RebuildResult rebuild(BeanFactory active, GenericApplicationContext stateBeansContext)
            throws Exception {
        LOGGER.info("rebuild");
        connectionProvider.setConnector(stateBeansContext.getBean(DispatchingVapiConnector.class));
        syncMetadata(stateBeansContext);
        LOGGER.info("rebuild finished.");
        // NONE is returned once the bean swap inside syncMetadata is done.
        return RebuildResult.NONE;
    }

    @Override
    public String name() {
        return "metadata-sync-builder";
    }

    @Required
    public void setMonitor(MetadataMonitor monitor) {
        this.monitor = monitor;
    }

    @Required
    public void setConnectionProvider(EndpointProtocolConnectionProvider connectionProvider) {
        this.connectionProvider = connectionProvider;
    }

    @SuppressWarnings("unchecked")
    /*package-private*/ void syncMetadata(GenericApplicationContext stateBeansContext)
            throws InterruptedException {
        // Failed-to-register services are not in this bean; only services listed here, plus the
        // endpoint service, are synced.
        final Collection<ApiService> services = stateBeansContext.getBean("apiServicesSuccessfull", Collection.class);
        final List<ApiService> allServices = new LinkedList<>();
        allServices.add(ENDPOINT_METADATA);
        allServices.addAll(services);
        // Returns the services whose metadata could not be registered; an empty list means every
        // interface in the current map is kept.
        final List<ApiService> failed = monitor.sync(allServices);
        assert !failed.contains(ENDPOINT_METADATA); // Asserts can be turned off in runtime

        // Remove interfaces of failed metadata services. Do not delete any interfaces for successfully
        // registered metadata services
        final Map<String, ApiProvider> ifacesMapAll = (Map<String, ApiProvider>) stateBeansContext.getBean("remoteIfaceMap",
                Map.class);
        final ApiInterfacesFactory.Result remoteIfacesCache = stateBeansContext.getBean(
                "remoteIfaceMapCache", ApiInterfacesFactory.Result.class);
        // A copy is trimmed so the existing bean is not changed while it is still registered.
        final Map<String, ApiProvider> ifacesMapSuccessful = new HashMap<>(ifacesMapAll);
        for (ApiService apiService : failed) {
            // The cache maps a service id to the interfaces it provides; for example, if a failed
            // service provides interfaces a and b, both keys are removed from the copy.
            final Map<String, ApiProvider> apiServiceProviders =
                    remoteIfacesCache.getInterfacesCache().get(apiService.getServiceId());
            LOGGER.debug("Removing interfaces corresponding to failed service {0} due to failed metadata registration, interfaces={1}",
                    apiService.getServiceId(), apiServiceProviders.keySet());
            for (String failedInterface : apiServiceProviders.keySet()) {
                ifacesMapSuccessful.remove(failedInterface);
            }
        }
        LOGGER.debug("Successfully registered interfaces: {0}", ifacesMapSuccessful.keySet());

        final DefaultListableBeanFactory stateBeansRegistry = stateBeansContext.getDefaultListableBeanFactory();
        // Spring rejects registering a singleton under a name that is already taken, so the old
        // map is destroyed first.
        stateBeansRegistry.destroySingleton("remoteIfaceMap");
        stateBeansRegistry.registerSingleton("remoteIfaceMap", ifacesMapSuccessful);
    }
}
