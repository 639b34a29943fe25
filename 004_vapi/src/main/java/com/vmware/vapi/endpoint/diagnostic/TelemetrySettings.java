package com.vmware.vapi.endpoint.diagnostic;

import java.util.Objects;

/**
 * Where telemetry data is sent: the instance id it is sent for and the telemetry endpoint URL.
 */
public class TelemetrySettings {

    private final String instanceId;
    private final String endpointUrl;

    public TelemetrySettings(String instanceId, String endpointUrl) {
        this.instanceId = instanceId;
        this.endpointUrl = endpointUrl;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getEndpointUrl() {
        return endpointUrl;
    }

    /**
     * @return whether both the instance id and the endpoint URL are known
     */
    public boolean isFullyConfigured() {
        return instanceId != null && endpointUrl != null;
    }

    @Override
    public int hashCode() {
        return Objects.hash(instanceId, endpointUrl);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TelemetrySettings)) {
            return false;
        }
        TelemetrySettings other = (TelemetrySettings) obj;
        return Objects.equals(instanceId, other.instanceId)
                && Objects.equals(endpointUrl, other.endpointUrl);
    }

    @Override
    public String toString() {
        return "TelemetrySettings [instanceId=" + instanceId + ", endpointUrl=" + endpointUrl + "]";
    }
}
