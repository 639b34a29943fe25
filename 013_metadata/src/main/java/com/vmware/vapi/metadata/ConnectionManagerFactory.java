package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.impl.ConnectionManagerImpl;
import com.vmware.vapi.protocol.ProtocolConnection;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory class for ConnectionManager interface implementation. By default
 * filterUnreleased property is set to false.
 *
 * User can register an {@link ApiProvider} concrete implementation with
 * {@link ConnectionManager} only for the type of the metadata service being
 * supported. Using this {@link ApiProvider}, {@link ConnectionManager} creates
 * internal {@link com.vmware.vapi.bindings.StubFactory} instances that is used
 * to fetch metadata from the services.
 *
 * Note : This class is not thread safe !
 *
 */
public final class ConnectionManagerFactory {
    /**
     * One provider per metadata service type; registering the same type again replaces the earlier
     * provider.
     */
    private Map<Class<? extends Service>, ApiProvider> connectionData;

    /**
     * Initialize the ConnectionManagerFactory
     */
    public ConnectionManagerFactory() {
        this.connectionData = new HashMap<Class<? extends Service>, ApiProvider>();
    }

    /**
     * Register an ApiProvider with a metadata service type
     *
     * @param metadataServiceType metadata service client interface type that
     *        would be supported by the ApiProvider
     * @param apiProvider an instance of ApiProvider
     */
    public void registerMetadataProvider(Class<? extends Service> metadataServiceType,
                                         ApiProvider apiProvider) {
        Validate.notNull(metadataServiceType);
        Validate.notNull(apiProvider);
        this.connectionData.put(metadataServiceType, apiProvider);
    }

    /**
     * Register a {@link com.vmware.vapi.protocol.ProtocolConnection} instance
     * with a metadata service type
     *
     * @param metadataServiceType metadata service client interface type that
     *        would be supported by the ApiProvider
     * @param protocolConnection an instance of {@link com.vmware.vapi.protocol.ProtocolConnection} representing the connection to the endpoint
     */
    public void registerMetadataProvider(Class<? extends Service> metadataServiceType,
                                         ProtocolConnection protocolConnection) {
        // Checked here because getApiProvider() is called on the connection before the delegated
        // overload runs its own checks.
        Validate.notNull(protocolConnection);
        // The delegated overload also rejects a null provider returned by the connection.
        registerMetadataProvider(metadataServiceType, protocolConnection.getApiProvider());
    }

    /**
     * Creates the implementation of ConnectionManager interface. Besides the
     * api providers, creates stub factories for each of them. These stub
     * factories will be used to create bindings for the underlying metadata
     * services of the providers.
     *
     * @return ConnectionManager implementation using the api providers
     *         registered till the current method call
     */
    public ConnectionManager createConnectionManager() {
        // Unreleased entities are not filtered unless the other overload is called with true.
        return createConnectionManager(false);
    }

    /**
     * Creates the implementation of ConnectionManager interface. Besides the
     * api providers, creates stub factories for each of them. These stub
     * factories will be used to create bindings for the underlying metadata
     * services of the providers.
     *
     * @param filterUnreleased flag whether the metadata service can filter out
     *        unreleased entities
     * @return ConnectionManager implementation using the api providers
     *         registered till the current method call
     */
    public ConnectionManager createConnectionManager(boolean filterUnreleased) {
        // At least one provider must be registered before a manager can be created. The factory's
        // own map instance is passed here, not a copy.
        Validate.notEmpty(this.connectionData);
        return new ConnectionManagerImpl(this.connectionData, filterUnreleased);
    }
}
