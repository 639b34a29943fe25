/*
 * Exposes the provider of a LocalProtocol as a connection. Callers get it directly or wrapped in a
 * synchronous stub.
 */
package com.vmware.vapi.protocol.local;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.core.ApiProviderStubImpl;
import com.vmware.vapi.protocol.ProtocolConnection;

/**
 * Connection over a {@link LocalProtocol}; nothing to release on disconnect.
 */
public class LocalConnection implements ProtocolConnection {

    private final LocalProtocol protocol;

    public LocalConnection(LocalProtocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public ApiProvider getApiProvider() {
        return protocol.getApiProvider();
    }

    @Override
    public ApiProviderStub getApiProviderStub() {
        // A new stub is made on each call.
        return new ApiProviderStubImpl(protocol.getApiProvider());
    }

    /**
     * No state changes here, so the provider stays reachable after disconnect.
     */
    @Override
    public void disconnect() {
    }
}
