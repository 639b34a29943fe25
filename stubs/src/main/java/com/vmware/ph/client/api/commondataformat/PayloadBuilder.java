// Stand-in for the telemetry upload library: collects resources into a payload.
package com.vmware.ph.client.api.commondataformat;

import com.vmware.ph.client.api.commondataformat.types.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a {@link Payload}.
 */
public final class PayloadBuilder {

    private final List<Resource> resources = new ArrayList<>();

    public PayloadBuilder addResources(List<Resource> added) {
        resources.addAll(added);
        return this;
    }

    public Payload build() {
        return new Payload(new ArrayList<>(resources));
    }
}
