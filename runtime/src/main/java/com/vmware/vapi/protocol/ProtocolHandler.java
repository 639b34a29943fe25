package com.vmware.vapi.protocol;

/**
 * Server side protocol handler which accepts requests for an API provider.
 */
public interface ProtocolHandler {

    /**
     * Starts accepting requests.
     */
    void start();

    /**
     * Stops accepting requests and releases the resources.
     */
    void stop();
}
