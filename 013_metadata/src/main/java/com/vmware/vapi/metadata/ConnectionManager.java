package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.StubFactory;

/**
 * Manager interface to keep a cache of StubFactory implementations of the
 * metadata service against various vAPI endpoints
 */
public interface ConnectionManager {

    /**
     * Gets StubFactory implementation for the metadata endpoints of the api
     * providers
     *
     * @param serviceType interface type for the metadata service
     * @return A StubFactory implementation for the metadata endpoints of the api
     *         providers
     */
    public StubFactory getStubFactory(Class<? extends Service> serviceType);
}
