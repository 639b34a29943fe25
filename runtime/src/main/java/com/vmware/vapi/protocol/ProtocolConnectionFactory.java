package com.vmware.vapi.protocol;

import java.security.KeyStore;

/**
 * Creates client side {@link ProtocolConnection}s.
 */
public interface ProtocolConnectionFactory {

    /**
     * @param type protocol type, e.g. "http"
     * @param args protocol arguments, e.g. the URI of the server
     * @param trustStore trust store used to verify the server; may be <code>null</code>
     * @return connection
     */
    ProtocolConnection getConnection(String type, String args, KeyStore trustStore);

    /**
     * Connection without transport security settings.
     *
     * @param type protocol type, e.g. "http"
     * @param args protocol arguments, e.g. the URI of the server
     * @return connection
     */
    ProtocolConnection getInsecureConnection(String type, String args);

    /**
     * @param uri URI of the server
     * @param clientConfig client settings; <code>null</code> for the defaults
     * @param httpConfig HTTP settings; <code>null</code> for the defaults
     * @return connection
     */
    ProtocolConnection getHttpConnection(String uri,
                                         ClientConfiguration clientConfig,
                                         HttpConfiguration httpConfig);
}
