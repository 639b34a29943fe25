// Stand-in for the managed-object protocol's HTTP server library: a plain listening address.
package com.vmware.vim.vmomi.server.http.impl;

import com.vmware.vim.vmomi.server.http.Endpoint;

/**
 * Plain {@link Endpoint}; non-blocking unless set otherwise.
 */
public class HttpEndpoint implements Endpoint {

    private final String host;
    private final int port;
    private final Protocol protocol;
    private EndpointType endpointType = EndpointType.NON_BLOCKING_NIO;

    public HttpEndpoint(String host, int port, Protocol protocol) {
        this.host = host;
        this.port = port;
        this.protocol = protocol;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public Protocol getProtocol() {
        return protocol;
    }

    @Override
    public EndpointType getEndpointType() {
        return endpointType;
    }

    @Override
    public void setEndpointType(EndpointType endpointType) {
        this.endpointType = endpointType;
    }

    @Override
    public String toString() {
        return protocol + "://" + host + ":" + port;
    }
}
