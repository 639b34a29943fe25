// Stand-in for the component manager's client bindings: a registered service.
package com.vmware.vim.binding.cis.cm;

import com.vmware.vim.binding.cis.cm.site.Folder;

import java.util.Arrays;

/**
 * A registered service: id, type, version, folder, description key and endpoints.
 */
public class ServiceInfo {

    private final String serviceId;
    private final ServiceType serviceType;
    private final String serviceVersion;
    private final Folder folder;
    private final String serviceDescriptionResourceKey;
    private final ServiceEndPoint[] serviceEndPoints;

    public ServiceInfo(String serviceId, ServiceType serviceType, String serviceVersion, Folder folder,
            String serviceDescriptionResourceKey, ServiceEndPoint[] serviceEndPoints) {
        this.serviceId = serviceId;
        this.serviceType = serviceType;
        this.serviceVersion = serviceVersion;
        this.folder = folder;
        this.serviceDescriptionResourceKey = serviceDescriptionResourceKey;
        this.serviceEndPoints = serviceEndPoints;
    }

    public String getServiceId() {
        return serviceId;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public String getServiceVersion() {
        return serviceVersion;
    }

    public Folder getFolder() {
        return folder;
    }

    public String getServiceDescriptionResourceKey() {
        return serviceDescriptionResourceKey;
    }

    public ServiceEndPoint[] getServiceEndPoints() {
        return serviceEndPoints;
    }

    @Override
    public String toString() {
        return serviceId + " (" + serviceType + ") " + Arrays.toString(serviceEndPoints);
    }
}
