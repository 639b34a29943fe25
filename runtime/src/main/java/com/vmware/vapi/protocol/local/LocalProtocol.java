package com.vmware.vapi.protocol.local;

import com.vmware.vapi.core.ApiProvider;

/**
 * In-process protocol: invocations reach the provider directly, without encoding.
 */
public class LocalProtocol {

    private final ApiProvider provider;

    /**
     * @param provider the provider which serves the invocations
     */
    public LocalProtocol(ApiProvider provider) {
        this.provider = provider;
    }

    /**
     * @return the provider which serves the invocations
     */
    public ApiProvider getApiProvider() {
        return provider;
    }
}
