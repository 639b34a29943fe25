package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.metadata.ApiMetadata;
import com.vmware.vapi.metadata.ConnectionManager;
import com.vmware.vapi.metadata.ConnectionManagerFactory;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory for creating <code>ApiMetadata</code>
 */
public class ApiMetadataFactory {

    private final static Logger logger = LoggerFactory.getLogger(ApiMetadataFactory.class);

    /**
     * This is created lazily on the first call and then shared. The connection manager passed on
     * later calls is ignored.
     */
    private ApiMetadataImpl singletonApiMetadata;

    /**
     * Get api metadata given the connections manager specified
     *
     * @param connectionManager Connection manager required for connecting to
     *    the various metadata services.
     * @return the shared api metadata instance
     */
    public synchronized ApiMetadata getApiMetadata(ConnectionManager connectionManager) {
        // The method is synchronized, so concurrent first calls still create only one instance.
        if (singletonApiMetadata == null) {
            if (logger.isDebugEnabled()) {
                logger.debug("Creating ApiMetadata");
            }
            singletonApiMetadata = new ApiMetadataImpl(connectionManager);
        }
        return singletonApiMetadata;
    }

    /**
     * Get api metadata object for the current process.
     *
     * @param serviceClasses Service classes for which metadata must be returned
     * @param apiProvider ApiProvider for the supplied {@link Service} classes
     * @return api metadata for the supplied service classes
     * @see #createApiMetadata(java.util.Set, com.vmware.vapi.core.ApiProvider, boolean)
     */
    public ApiMetadata createApiMetadata(
            Set<Class<? extends Service>> serviceClasses,
            ApiProvider apiProvider) {
        return createApiMetadata(serviceClasses, apiProvider, false);
    }

    /**
     * Get api metadata object for the current process.
     *
     * @param serviceClasses Service classes for which metadata must be returned
     * @param apiProvider ApiProvider for the supplied {@link Service} classes
     * @param filterUnreleased If <code>true</code>, only the docs and metadata
     *                         that is marked as released are returned.
     * @return api metadata for the supplied service classes
     */
    public ApiMetadata createApiMetadata(
            Set<Class<? extends Service>> serviceClasses,
            ApiProvider apiProvider,
            boolean filterUnreleased) {
        // Unlike getApiMetadata, this builds a fresh instance every call. Every service class is
        // registered with the same provider.
        ConnectionManagerFactory cmf = new ConnectionManagerFactory();
        for (Class<? extends Service> serviceClass : serviceClasses) {
            cmf.registerMetadataProvider(serviceClass, apiProvider);
        }
        ConnectionManager connectionManager = cmf.createConnectionManager(filterUnreleased);
        return new ApiMetadataImpl(connectionManager);
    }
}
