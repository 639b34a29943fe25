/*
 * Callback notified with a request's content length, then its deserialization and serialization
 * times in milliseconds.
 */
package com.vmware.vapi.rest.servlet;

import com.vmware.vapi.core.MethodIdentifier;

public interface RestServletEventListener {

    void onRequestCame(MethodIdentifier methodIdentifier, int contentLength);
    void onDeserializationEnded(MethodIdentifier methodIdentifier, long duration);
    void onSerializationEnded(MethodIdentifier methodIdentifier, long duration);
}
