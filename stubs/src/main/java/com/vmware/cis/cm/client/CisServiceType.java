// Stand-in for the component manager client library: service types of the platform's services.
package com.vmware.cis.cm.client;

import com.vmware.vim.binding.cis.cm.ServiceType;
import com.vmware.vim.binding.impl.cis.cm.ServiceTypeImpl;

/**
 * Service types of the data service, the inventory service and the sign-in service.
 */
public enum CisServiceType {
    DS("com.vmware.cis", "cs.data"),
    IS("com.vmware.cis", "cs.inventory"),
    SSO("com.vmware.cis", "cs.identity");

    private final ServiceType serviceType;

    CisServiceType(String productId, String typeId) {
        this.serviceType = new ServiceTypeImpl(productId, typeId);
    }

    public ServiceType getServiceType() {
        return serviceType;
    }
}
