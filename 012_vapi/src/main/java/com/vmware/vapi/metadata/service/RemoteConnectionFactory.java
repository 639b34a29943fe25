/*
 * Supplies protocol connections to one fixed remote URI by handing the URI's ASCII form, captured
 * once at construction, to the given provider on each request.
 */
package com.vmware.vapi.metadata.service;

import com.vmware.vapi.protocol.ProtocolConnection;

import java.net.URI;

import org.apache.commons.lang.Validate;

public class RemoteConnectionFactory implements
        DataSourceManager.ProtocolConnectionFactory {
    private final String uriString;
    private final ProtocolConnectionProvider connectionProvider;

    public RemoteConnectionFactory(URI uri, ProtocolConnectionProvider connectionProvider) {
        // Null arguments fail here with an IllegalArgumentException from Validate rather than
        // later at connection time.
        Validate.notNull(uri);
        Validate.notNull(connectionProvider);
        this.uriString = uri.toASCIIString();
        this.connectionProvider = connectionProvider;
    }

    @Override
    public ProtocolConnection getConnection() {
        return this.connectionProvider.getConnection(this.uriString);
    }

}
