package com.vmware.vapi.metadata.service;

import com.vmware.vapi.protocol.ProtocolConnection;

/**
 * An abstraction for providing connections to vAPI providers.
 *
 */
public interface ProtocolConnectionProvider {

    /**
     * Return the connection with the server used to access metadata.
     *
     * @param serverAddress
     *            Address of the metadata server.
     * @return Connection to the server.
     */
    ProtocolConnection getConnection(String serverAddress);
}
