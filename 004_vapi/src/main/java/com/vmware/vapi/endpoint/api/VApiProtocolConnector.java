package com.vmware.vapi.endpoint.api;

import com.vmware.vapi.protocol.ProtocolConnection;

/**
 * Opens protocol connections to remote API providers.
 */
public interface VApiProtocolConnector {

    /**
     * @return the connection, or null when the connection cannot be made with this connector
     */
    ProtocolConnection connect(ApiConnection connection);
}
