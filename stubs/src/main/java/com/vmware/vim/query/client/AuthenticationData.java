// Stand-in for the inventory query client library: what a client is signed in to.
package com.vmware.vim.query.client;

import java.net.URI;

/**
 * The server a client talks to.
 */
public final class AuthenticationData {

    private final URI serverURI;

    public AuthenticationData(URI serverURI) {
        this.serverURI = serverURI;
    }

    public URI getServerURI() {
        return serverURI;
    }
}
