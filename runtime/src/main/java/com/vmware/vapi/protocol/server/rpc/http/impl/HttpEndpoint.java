package com.vmware.vapi.protocol.server.rpc.http.impl;

import com.vmware.vapi.protocol.server.rpc.http.Endpoint;

/**
 * Plain HTTP endpoint on a port of every local interface.
 */
public class HttpEndpoint implements Endpoint {

    private final int port;

    public HttpEndpoint(int port) {
        this.port = port;
    }

    @Override
    public int getPort() {
        return port;
    }
}
