// Stand-in for the lookup service client library: endpoint types of the sign-in service.
package com.vmware.vim.lookup.client.constants;

import com.vmware.vim.binding.lookup.ServiceRegistration;

/**
 * Endpoint types of the sign-in service's token service and administration interface.
 */
public final class EndpointTypes {

    public static final ServiceRegistration.EndpointType SSO_STS =
            new ServiceRegistration.EndpointType("wsTrust", "com.vmware.cis.cs.identity.sso");
    public static final ServiceRegistration.EndpointType SSO_ADMIN =
            new ServiceRegistration.EndpointType("vmomi", "com.vmware.cis.cs.identity.admin");

    private EndpointTypes() {
    }
}
