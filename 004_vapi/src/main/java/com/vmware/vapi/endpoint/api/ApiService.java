package com.vmware.vapi.endpoint.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * An API service served by the endpoint: its id, the connection to the provider serving it (none
 * for the endpoint's own services) and its metadata sources.
 */
public class ApiService {

    private final String serviceId;
    private final ApiConnection connection;
    private final Collection<MetadataSource> sources;

    public ApiService(String serviceId, ApiConnection connection,
            Collection<MetadataSource> sources) {
        this.serviceId = serviceId;
        this.connection = connection;
        this.sources = sources == null ? null
                : Collections.unmodifiableList(new ArrayList<>(sources));
    }

    public String getServiceId() {
        return serviceId;
    }

    public ApiConnection getConnection() {
        return connection;
    }

    /**
     * @return the metadata sources, or null when the service has none
     */
    public Collection<MetadataSource> getSources() {
        return sources;
    }

    /**
     * @return the metadata sets of the sources, each once
     */
    public Set<String> getMetadataSets() {
        Set<String> sets = new LinkedHashSet<>();
        if (sources != null) {
            for (MetadataSource source : sources) {
                sets.add(source.getSet());
            }
        }
        return sets;
    }

    @Override
    public int hashCode() {
        return Objects.hash(serviceId, connection, sources);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ApiService)) {
            return false;
        }
        ApiService other = (ApiService) obj;
        return Objects.equals(serviceId, other.serviceId)
                && Objects.equals(connection, other.connection)
                && Objects.equals(sources, other.sources);
    }

    @Override
    public String toString() {
        return "ApiService [serviceId=" + serviceId + ", connection=" + connection + "]";
    }
}
