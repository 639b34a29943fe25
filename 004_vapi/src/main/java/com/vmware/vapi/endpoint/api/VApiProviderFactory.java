package com.vmware.vapi.endpoint.api;

import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.protocol.ProtocolConnection;

/**
 * Creates an ApiProviderStub object from an ApiConnection object, using the provided
 * VApiProtocolConnector.
 */
public class VApiProviderFactory {
    private static final Logger LOGGER = Logger.get(VApiProviderFactory.class);

    private final VApiProtocolConnector connector;

    public VApiProviderFactory(VApiProtocolConnector connector) {
        this.connector = connector;
    }

    /**
     * Create an ApiProvider from an ApiConnection object.
     *
     * @param c ApiConnection. If the connection is not open, it will be opened.
     * @return an ApiProvider from the connection object.
     */
    public ApiProviderStub open(ApiConnection c) {
        // A null connection and a null stub both end in IllegalArgumentException, so open never
        // returns null.
        ProtocolConnection connection = connector.connect(c);
        if (connection != null) {
            ApiProviderStub result = connection.getApiProviderStub();
            if(result == null){
            	// Unlike the failed-connect case below, this one has no message and is not logged.
            	throw new IllegalArgumentException();
            }
            return result;
        }
        LOGGER.warn("Unable open connection to ApiConnection {0}", c);
        throw new IllegalArgumentException(String.format("Unable to open connection to for connection type %s", c.getName()));
    }
}
