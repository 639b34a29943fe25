// Stand-in for the telemetry upload library: sends payloads to the collector.
package com.vmware.ph.client.api;

import com.vmware.ph.client.api.commondataformat.Payload;
import com.vmware.ph.client.api.commondataformat.PayloadEnvelope;
import com.vmware.ph.client.api.exceptions.PhClientConnectionException;

import java.util.concurrent.Future;

/**
 * Sends payloads to the collector.
 */
public interface PhClient {

    /**
     * @param payloadId unique id of this upload
     * @return completes when the payload is delivered, or fails with the cause
     * @throws PhClientConnectionException when the collector cannot be reached
     */
    Future<Void> sendPayload(Payload payload, PayloadEnvelope envelope, String payloadId)
            throws PhClientConnectionException;
}
