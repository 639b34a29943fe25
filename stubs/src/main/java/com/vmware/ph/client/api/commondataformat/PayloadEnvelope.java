// Stand-in for the telemetry upload library: the data about a payload.
package com.vmware.ph.client.api.commondataformat;

import com.vmware.ph.client.api.commondataformat.dimensions.Collector;

/**
 * Says which collector a payload comes from.
 */
public final class PayloadEnvelope {

    private final Collector collector;

    public PayloadEnvelope(Collector collector) {
        this.collector = collector;
    }

    public Collector getCollector() {
        return collector;
    }
}
