// Stand-in for the lookup service client library: service types of the platform's own services.
package com.vmware.vim.lookup.client.constants;

import com.vmware.vim.binding.lookup.ServiceRegistration;

/**
 * Service types of the sign-in service and the inventory service.
 */
public final class ServiceTypes {

    public static final ServiceRegistration.ServiceType SSO =
            new ServiceRegistration.ServiceType("com.vmware.cis", "cs.identity");
    public static final ServiceRegistration.ServiceType IS =
            new ServiceRegistration.ServiceType("com.vmware.cis", "cs.inventory");

    private ServiceTypes() {
    }
}
