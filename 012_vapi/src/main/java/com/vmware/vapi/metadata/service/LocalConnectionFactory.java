package com.vmware.vapi.metadata.service;

import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.local.LocalConnection;
import com.vmware.vapi.protocol.local.LocalProtocol;
import com.vmware.vapi.provider.local.LocalProvider;

/**
 * A local-protocol factory for using introspection.
 * See {@link com.vmware.vapi.metadata.service.DataSourceManager.DataSourceSpec}
 */
public class LocalConnectionFactory implements DataSourceManager.ProtocolConnectionFactory {

    /**
     * Built once at construction; every caller of getConnection() shares this one instance.
     */
    final private LocalConnection connection;

    /**
     * Construct the connection factory from a provider to use.
     * Make sure that the provider has at least {@link com.vmware.vapi.metadata.metamodel.MetadataProvider} in it.
     *
     * @param localProvider A prebuilt provider.
     */
    public LocalConnectionFactory(final LocalProvider localProvider) {
        Validate.notNull(localProvider);
        // The connection wraps the provider directly, so what it can serve depends on which
        // services that provider holds.
        this.connection = new LocalConnection(new LocalProtocol(localProvider));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ProtocolConnection getConnection() {
        return this.connection;
    }
}
