package com.vmware.vapi.endpoint.metadata.util;

import com.vmware.vapi.endpoint.api.ApiConnection;
import com.vmware.vapi.endpoint.api.DispatchingVapiConnector;
import com.vmware.vapi.metadata.service.ProtocolConnectionProvider;
import com.vmware.vapi.protocol.ProtocolConnection;

/**
 * Gives the metadata services connections to remote metadata sources through the endpoint's
 * connector, which is set anew by each configuration pass.
 */
public class EndpointProtocolConnectionProvider implements ProtocolConnectionProvider {

    private volatile DispatchingVapiConnector connector;
    private String protocol = "json";

    public void setConnector(DispatchingVapiConnector connector) {
        this.connector = connector;
    }

    /**
     * @param protocol protocol of the connections to remote sources
     */
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    @Override
    public ProtocolConnection getConnection(String serverAddress) {
        ApiConnection connection = new ApiConnection();
        connection.setName(serverAddress);
        connection.setProtocol(protocol);
        connection.setUrl(serverAddress);
        ProtocolConnection result = connector.connect(connection);
        if (result == null) {
            throw new IllegalArgumentException("Cannot connect to " + serverAddress);
        }
        return result;
    }
}
