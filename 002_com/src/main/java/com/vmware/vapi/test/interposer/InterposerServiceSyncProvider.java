package com.vmware.vapi.test.interposer;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.data.DataValue;

/**
 * Blocking server contract. A normal return reports success. A RuntimeException becomes the call's
 * error result.
 */
public interface InterposerServiceSyncProvider extends Service, InterposerServiceTypes {
    /**
     * Interposer service operation
     *
     * @param serviceName Service identifier.
     * @param operationName Operation identifier.
     * @param operationInput Operation input.
     * @param ctx Execution context for the method.
     * @throws com.vmware.vapi.std.errors.InvalidRequest If user sends wrong request
     */
    public void interpose(String serviceName, String operationName, DataValue operationInput,
                          InvocationContext ctx);
}
