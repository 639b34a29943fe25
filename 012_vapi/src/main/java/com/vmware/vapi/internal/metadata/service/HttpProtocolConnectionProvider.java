/*
 * Hands out JSON protocol connections for URIs with the plain http scheme and rejects any other
 * scheme with IllegalArgumentException. One JSON factory is created at construction and reused for
 * every connection.
 */
package com.vmware.vapi.internal.metadata.service;

import com.vmware.vapi.metadata.service.ProtocolConnectionProvider;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.ProtocolConnectionFactory;

/**
 * Http Protocol Connection Provider. Creates JSON protocol connections for
 * http uris.
 */
public class HttpProtocolConnectionProvider implements
        ProtocolConnectionProvider {

    private final ProtocolConnectionFactory jsonFactory;

    public HttpProtocolConnectionProvider() {
        jsonFactory = new JsonProtocolConnectionFactory();
    }

    @Override
    public ProtocolConnection getConnection(String uri) throws IllegalArgumentException {
        // The check is case-sensitive and looks for the exact "http:" prefix, so an "https:" URI
        // goes to the error branch.
        if (uri.startsWith("http:")) {
            return jsonFactory.getHttpConnection(uri, null, null);
        } else {
            String errorMessage = "This protocol connection factory supports only http porotocol. Invalid uri: " + uri;
            throw new IllegalArgumentException(errorMessage);
        }
    }

}
