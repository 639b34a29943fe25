// Stand-in for the managed-object protocol's HTTP server library: an address the server listens on.
package com.vmware.vim.vmomi.server.http;

/**
 * A listening address: host, port, protocol and connector kind.
 */
public interface Endpoint {

    /** Transport protocols. */
    enum Protocol {
        HTTP, HTTPS
    }

    /** Connector kinds. */
    enum EndpointType {
        BLOCKING_IO, NON_BLOCKING_NIO
    }

    String getHost();

    int getPort();

    Protocol getProtocol();

    EndpointType getEndpointType();

    void setEndpointType(EndpointType endpointType);
}
