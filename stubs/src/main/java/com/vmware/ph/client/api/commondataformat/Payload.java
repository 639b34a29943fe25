// Stand-in for the telemetry upload library: the data sent in one upload.
package com.vmware.ph.client.api.commondataformat;

import com.vmware.ph.client.api.commondataformat.types.Resource;

import java.util.Collections;
import java.util.List;

/**
 * The resources of one upload. Built with {@link PayloadBuilder}.
 */
public final class Payload {

    private final List<Resource> resources;

    Payload(List<Resource> resources) {
        this.resources = Collections.unmodifiableList(resources);
    }

    public List<Resource> getResources() {
        return resources;
    }
}
