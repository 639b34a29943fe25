package com.vmware.vapi.endpoint.metadata.util;

import com.vmware.vapi.endpoint.api.ApiService;
import com.vmware.vapi.endpoint.api.MetadataSource;
import com.vmware.vapi.endpoint.health.HealthStatusCollector;
import com.vmware.vapi.endpoint.log.Logger;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Required;

/**
 * Monitors for metadata source changes based on provided api services and
 * metadata sources.
 */
public class MetadataMonitor {

    private static final Logger LOGGER = Logger.get(MetadataMonitor.class);

    private  MetadataOperationsHelper metadataHelper;
    private HealthStatusCollector healthStatusCollector;

    /**
     * Synchronization of all metadata sources from API services.
     *
     * @param services
     *            data structure with latest api services and meta data
     *            information
     * @return list of services that have invalid metadata sources
     */
    public List<ApiService> sync(final Collection<ApiService> services) {
        LOGGER.trace("Start cleaning old data...");
        // Cleanup runs first, so sources dropped from the latest data are removed before
        // registration. The IDs it keeps come from getMetadataSets, while registration builds them
        // from each source's set, so the two must agree or fresh sources get deleted.
        cleanUpOld(services);

        LOGGER.trace("Registering/updating the current sources...");
        List<ApiService> result = registerAllNew(services);

        LOGGER.trace("Updating metadata sources finished.");
        return result;
    }

    /**
     * Set the MetadataOperationsHelper for the MetadataMonitor
     *
     * @param metadataHelper The metadataHelper for the MetadataMonitor.
     */
    @Required
    public void setMetadataOperationsHelper(MetadataOperationsHelper metadataHelper) {
        this.metadataHelper = metadataHelper;
    }

    /**
     * Set the HealthStatusCollector for the MetadataMonitor
     *
     * @param collector The healthStatusCollector to be used
     */
    @Required
    public void
    setHealthStatusCollector(HealthStatusCollector collector) {
        healthStatusCollector = collector;
    }

    private List<ApiService>
            registerAllNew(final Collection<ApiService> latestData) {
        // The list is sized for the worst case, where every service fails.
        List<ApiService> failedSources =
                new ArrayList<ApiService>(latestData.size());
        for (ApiService service : latestData) {
            try {
                registerService(service);
            } catch (com.vmware.vapi.std.errors.Error e) {
                LOGGER.error(e, "Failed to register metadata {0}", service);
                failedSources.add(service);
            }
        }
        if (!failedSources.isEmpty()) {
            LOGGER.debug("The following sources has failed: {0}",
                    failedSources);
            healthStatusCollector.orange("com.vmware.vapi.endpoint.failedToRegisterMetadataSources",
                                            getServiceIds(failedSources));
            // All sources of a failed service are deleted, including those registered before the
            // failure, so that service ends up with nothing loaded.
            for (ApiService apiService : failedSources) {
                unregisterService(apiService);
            }
        } else {
            LOGGER.debug("All sources successfully registered.");
        }
        return failedSources;
    }

    private void registerService(ApiService service) {
        LOGGER.trace("Registering metadata for service {0}",
                service.getServiceId());
        Collection<MetadataSource> sources = service.getSources();

        if (sources != null) {
            for (MetadataSource source : sources) {
                String sourceId = buildSourceId(service, source.getSet());

                LOGGER.trace("About to load {0} metadata source of type "
                            + "{1} from {2} with id {3}",
                        source.getType(), source.getService(),
                        source.getValue(), sourceId);

                // The type is compared case-sensitively, and anything other than "FILE" is treated
                // as remote. The assert only checks this when assertions are enabled.
                if ("FILE".equals(source.getType())) {
                    metadataHelper.addFile(source.getValue(),
                            source.getService(), sourceId);
                } else {
                    assert ("REMOTE".equals(source.getType()));
                    metadataHelper.addRemoteSource(source.getValue(),
                            source.getService(), sourceId);
                }

                LOGGER.debug("loaded {0} metadata source of type {1} from {2} "
                            + "with id {3}",
                        source.getType(), source.getService(),
                        source.getValue(), sourceId);
            }
        }

        LOGGER.debug("Successfully registered metadata for service {0}",
                    service.getServiceId());
    }

    /**
     * Unloads all sources that are not part of the latest collection of data.
     *
     * @param latestData
     *            all metadata sources that should be used at that moment
     */
    private void cleanUpOld(final Collection<ApiService> latestData) {
        List<String> components =
                new ArrayList<String>(latestData.size());
        for (ApiService apiService : latestData) {
            for (String set : apiService.getMetadataSets()) {
                components.add(buildSourceId(apiService, set));
            }
        }

        metadataHelper.cleanupOldSources(components);
    }

    /**
     * Builds a metadata source id from the service id and the metadata set.
     *
     * @param apiService
     *            ApiService for which it builds metadata source id
     * @param set
     *            metadata set related to service and used to build source id
     * @return new metadata source id
     */
    private String buildSourceId(final ApiService apiService, final String set) {
        // Builds the ID as service ID, backslash, set: service "svc" and set "cli" give "svc\cli".
        // The Java string "\\" is a single backslash, which MessageFormat keeps literally.
        return MessageFormat.format("{0}\\{1}",
                            apiService.getServiceId(), set);
    }

    private void
    unregisterService(ApiService service) {
        Collection<MetadataSource> sources = service.getSources();
        if (sources != null) {
            for (MetadataSource source : sources) {
                String sourceId = buildSourceId(service, source.getSet());
                // The adapter is chosen by the source's service, matching the one used at
                // registration.
                metadataHelper.deleteSource(source.getService(), sourceId);
            }
        }
    }
    
    private List<String> getServiceIds(List<ApiService> services) {
        List<String> result = new ArrayList<String>(services.size());
        for (ApiService apiService : services) {
            result.add(apiService.getServiceId());
        }
        return result;
    }
}
