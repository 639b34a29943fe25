package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.internal.util.Validate;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the ConnectionManager interface that is useful in
 * cases when data about the services / methods e.t.c. is available
 * to the client in advance.
 */
public class ConnectionManagerImpl extends ConnectionManagerBase {

    /** Logger instance for the class */
    private static final Logger logger = LoggerFactory.getLogger(ConnectionManagerImpl.class);

    /** Instances of the stubs */
    private final Map<Class<? extends Service>, ApiProvider> connections =
        new HashMap<Class<? extends Service>, ApiProvider>();

    /**
     * Constructs a ConnectionManagerImpl based on the connection data
     * passed in the constructor parameter
     *
     * @param connectionData
     *            Connection data. Maps the service type to the actual
     *            ApiProvider responsible for invoking calls on that service.
     */
    public ConnectionManagerImpl(
            final Map<Class<? extends Service>, ApiProvider> connectionData)
    {
        // The default of false means every provider is wrapped in a ShowUnreleasedDecorator.
        this(connectionData, false);
    }

    /**
     * Constructs a ConnectionManagerImpl based on the connection data
     * passed in the constructor parameter.
     *
     * @param connectionData
     *            Connection data. Maps the service type to the actual
     *            ApiProvider responsible for invoking calls on that service.
     * @param filterUnreleased
     *            Whether or not to filter unreleased services.
     */
    public ConnectionManagerImpl(
            final Map<Class<? extends Service>, ApiProvider> connectionData,
            boolean filterUnreleased)
    {
        super(filterUnreleased);
        Validate.notEmpty(connectionData);
        // Entries are copied into this manager's own map, so later changes to connectionData are
        // not seen here.
        for (Map.Entry<Class<? extends Service>, ApiProvider> e :
                connectionData.entrySet())
        {
            // Each provider is decorated once, at registration. getStubFactory then only ever
            // hands out the decorated provider.
            this.connections.put(e.getKey(), decorateApiProvider(e.getValue()));
            // The guard skips building the message when debug logging is off.
            if (logger.isDebugEnabled()) {
                logger.debug("Registered connection for service type: " +
                    e.getKey().getName());
            }
        }
    }

    @Override
    public StubFactory getStubFactory(
            final Class<? extends Service> providerType) {
        // The lookup matches the exact class key, so a subtype or an unregistered type gets null
        // rather than an exception. A new StubFactory is built on every call.
        ApiProvider provider = this.connections.get(providerType);
        return (provider != null) ? new StubFactory(provider) : null;
    }

}
