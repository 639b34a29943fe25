package com.vmware.vapi.protocol.server.rpc.http;

/**
 * Network endpoint (port and transport settings) on which an HTTP server listens.
 */
public interface Endpoint {

    /**
     * @return the TCP port
     */
    int getPort();
}
