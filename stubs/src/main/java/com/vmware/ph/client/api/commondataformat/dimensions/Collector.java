// Stand-in for the telemetry upload library: who collects the data.
package com.vmware.ph.client.api.commondataformat.dimensions;

/**
 * The collector id and the id of the collecting instance.
 */
public final class Collector {

    private final String collectorId;
    private final String collectorInstanceId;

    public Collector(String collectorId, String collectorInstanceId) {
        this.collectorId = collectorId;
        this.collectorInstanceId = collectorInstanceId;
    }

    public String getCollectorId() {
        return collectorId;
    }

    public String getCollectorInstanceId() {
        return collectorInstanceId;
    }
}
