// Stand-in for the telemetry upload library: the collector cannot be reached.
package com.vmware.ph.client.api.exceptions;

/**
 * Thrown when a payload cannot be handed to the collector.
 */
public class PhClientConnectionException extends Exception {

    private static final long serialVersionUID = 1L;

    public PhClientConnectionException(String message) {
        super(message);
    }
}
