package com.vmware.vapi.protocol;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.ApiProviderStub;

/**
 * Client side connection to an API provider over some protocol.
 */
public interface ProtocolConnection {

    /**
     * @return the provider which sends invocations over this connection
     */
    ApiProvider getApiProvider();

    /**
     * @return a synchronous facade over {@link #getApiProvider()}
     */
    ApiProviderStub getApiProviderStub();

    /**
     * Releases the resources of the connection.
     */
    void disconnect();
}
