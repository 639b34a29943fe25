package com.vmware.vapi.endpoint.metadata.util;

import com.vmware.vapi.endpoint.log.Logger;

import java.util.Collection;
import java.util.Map;

/**
 * Manages the sources of the metadata services, each reached through its
 * {@link MetadataServiceAdapter} keyed by the metadata service id.
 */
public class MetadataOperationsHelper {

    private static final Logger LOGGER = Logger.get(MetadataOperationsHelper.class);

    private Map<String, MetadataServiceAdapter> adapters;

    public void setAdapters(Map<String, MetadataServiceAdapter> adapters) {
        this.adapters = adapters;
    }

    /**
     * Adds the file source to the metadata service, or reloads it when it is already there.
     */
    public void addFile(String fileName, String service, String sourceId) {
        MetadataServiceAdapter adapter = adapter(service);
        if (adapter.list().contains(sourceId)) {
            LOGGER.trace("Reloading source {0} of {1}", sourceId, service);
            adapter.reload(sourceId);
        } else {
            adapter.addFile(fileName, sourceId);
        }
    }

    /**
     * Adds the remote source to the metadata service, or reloads it when it is already there.
     */
    public void addRemoteSource(String remoteAddress, String service, String sourceId) {
        MetadataServiceAdapter adapter = adapter(service);
        if (adapter.list().contains(sourceId)) {
            LOGGER.trace("Reloading source {0} of {1}", sourceId, service);
            adapter.reload(sourceId);
        } else {
            adapter.addRemoteSource(remoteAddress, sourceId);
        }
    }

    /**
     * Removes from every metadata service the sources whose ids are not in the given ones.
     */
    public void cleanupOldSources(Collection<String> sourceIdsToKeep) {
        for (Map.Entry<String, MetadataServiceAdapter> e : adapters.entrySet()) {
            for (String sourceId : e.getValue().list()) {
                if (!sourceIdsToKeep.contains(sourceId)) {
                    LOGGER.debug("Removing old source {0} of {1}", sourceId, e.getKey());
                    e.getValue().remove(sourceId);
                }
            }
        }
    }

    /**
     * Removes the source from the metadata service if it is there.
     */
    public void deleteSource(String service, String sourceId) {
        MetadataServiceAdapter adapter = adapter(service);
        if (adapter.list().contains(sourceId)) {
            adapter.remove(sourceId);
        }
    }

    private MetadataServiceAdapter adapter(String service) {
        MetadataServiceAdapter adapter = adapters.get(service);
        if (adapter == null) {
            throw new IllegalArgumentException("Unknown metadata service " + service);
        }
        return adapter;
    }
}
