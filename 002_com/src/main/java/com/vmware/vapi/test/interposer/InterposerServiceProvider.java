package com.vmware.vapi.test.interposer;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.data.DataValue;

/**
 * Asynchronous server contract called by InterposerServiceApiInterface. Returning from interpose
 * does not complete the call. The implementation must finish it through the handler, either by
 * success or by setException.
 */
public interface InterposerServiceProvider extends Service, InterposerServiceTypes {
    /**
     * Interposer service operation
     *
     * @param serviceName Service identifier.
     * @param operationName Operation identifier.
     * @param operationInput Operation input.
     * @param handler Asynchronous callback that will be invoked when the operation execution is
     * complete.
     * @throws com.vmware.vapi.std.errors.InvalidRequest If user sends wrong request
     * @see com.vmware.vapi.bindings.server.AsyncContext Tasks can throw checked exceptions using
     * AsyncContext.setException And return values using AsyncContext.success
     */
    public void interpose(String serviceName, String operationName, DataValue operationInput,
                          AsyncContext<Void> handler);
}
