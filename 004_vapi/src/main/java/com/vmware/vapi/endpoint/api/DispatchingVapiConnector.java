package com.vmware.vapi.endpoint.api;

import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.protocol.ProtocolConnection;

import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

/**
 * Opens a connection with the connector configured for the protocol of the API connection.
 */
public class DispatchingVapiConnector implements VApiProtocolConnector {

    private static final Logger LOGGER = Logger.get(DispatchingVapiConnector.class);

    private Map<String, VApiProtocolConnector> connectors;

    /**
     * @param connectors connectors keyed by protocol name
     */
    @Required
    public void setConnectors(Map<String, VApiProtocolConnector> connectors) {
        this.connectors = connectors;
    }

    @Override
    public ProtocolConnection connect(ApiConnection connection) {
        VApiProtocolConnector connector = connectors.get(connection.getProtocol());
        if (connector == null) {
            LOGGER.error("No connector for protocol {0} of {1}", connection.getProtocol(),
                    connection);
            return null;
        }
        return connector.connect(connection);
    }
}
