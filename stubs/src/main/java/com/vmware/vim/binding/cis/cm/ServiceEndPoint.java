// Stand-in for the component manager's client bindings: an endpoint of a registered service.
package com.vmware.vim.binding.cis.cm;

import java.net.URI;

/**
 * An endpoint: address, type and registered data.
 */
public class ServiceEndPoint {

    private final URI url;
    private final ServiceEndPointType endPointType;
    private final ServiceEndPointData[] endPointData;

    public ServiceEndPoint(URI url, ServiceEndPointType endPointType, ServiceEndPointData[] endPointData) {
        this.url = url;
        this.endPointType = endPointType;
        this.endPointData = endPointData;
    }

    public URI getUrl() {
        return url;
    }

    public ServiceEndPointType getEndPointType() {
        return endPointType;
    }

    public ServiceEndPointData[] getEndPointData() {
        return endPointData;
    }

    @Override
    public String toString() {
        return endPointType + " " + url;
    }
}
