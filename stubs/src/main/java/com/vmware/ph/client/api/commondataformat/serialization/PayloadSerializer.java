// Stand-in for the telemetry upload library: writes a payload with its envelope.
package com.vmware.ph.client.api.commondataformat.serialization;

import com.vmware.ph.client.api.commondataformat.Payload;
import com.vmware.ph.client.api.commondataformat.PayloadEnvelope;
import com.vmware.ph.client.api.commondataformat.types.Resource;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes the envelope as one item and each resource (with its children) as one item.
 */
public class PayloadSerializer {

    public void serialize(Payload payload, PayloadEnvelope envelope, CdfSequenceSerializer out)
            throws IOException {
        Map<String, Object> collector = new LinkedHashMap<>();
        collector.put("collectorId", envelope.getCollector().getCollectorId());
        collector.put("collectorInstanceId", envelope.getCollector().getCollectorInstanceId());
        out.writeItem("envelope", "PayloadEnvelope", collector);
        for (Resource resource : payload.getResources()) {
            write(resource, out);
        }
        out.end();
    }

    private static void write(Resource resource, CdfSequenceSerializer out) throws IOException {
        Map<String, Object> properties = new LinkedHashMap<>();
        for (Resource.KeyValue attribute : resource.getAttributes()) {
            properties.put(attribute.getKey(), attribute.getValue().getValue());
        }
        out.writeItem(resource.getType() + "/" + resource.getId(), resource.getType(), properties);
        for (Resource child : resource.getChildren()) {
            write(child, out);
        }
    }
}
