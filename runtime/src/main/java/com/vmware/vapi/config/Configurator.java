package com.vmware.vapi.config;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.protocol.ProtocolHandler;

import java.util.List;

/**
 * Builds a provider and the protocol handlers which serve it from a configuration.
 */
public interface Configurator {

    /**
     * @return the configured provider
     */
    ApiProvider getApiProvider();

    /**
     * @return the configured protocol handlers, not started
     */
    List<ProtocolHandler> getProtocolHandlers();
}
