package com.vmware.vapi.endpoint.api;

import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.core.InterfaceIdentifier;

import java.util.Set;

/**
 * Lists the interfaces served by a remote API provider.
 */
public class InterfaceLoader {

    /**
     * @param stub the provider
     * @return the interfaces it serves
     */
    public Set<InterfaceIdentifier> getInterfaces(ApiProviderStub stub) {
        return stub.getInterfaceIdentifiers();
    }
}
