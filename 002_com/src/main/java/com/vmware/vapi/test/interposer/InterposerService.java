package com.vmware.vapi.test.interposer;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.data.DataValue;

/**
 * Client view of interposer_service. The four overloads differ only in blocking versus callback
 * delivery and an optional InvocationConfig. InterposerServiceStub implements them, and its
 * shorter overloads pass a null InvocationConfig to the longer ones. Every overload reports
 * InvalidRequest as its only declared error.
 */
public interface InterposerService extends Service, InterposerServiceTypes {
    /**
     * Interposer service operation
     *
     * @param serviceName Service identifier.
     * @param operationName Operation identifier.
     * @param operationInput Operation input.
     * @throws com.vmware.vapi.std.errors.InvalidRequest If user sends wrong request
     */
    public void interpose(String serviceName, String operationName, DataValue operationInput);

    /**
     * Interposer service operation
     *
     * @param serviceName Service identifier.
     * @param operationName Operation identifier.
     * @param operationInput Operation input.
     * @param ctx Runtime execution context for the operation.
     * @throws com.vmware.vapi.std.errors.InvalidRequest If user sends wrong request
     */
    public void interpose(String serviceName, String operationName, DataValue operationInput, InvocationConfig ctx);

    /**
     * Interposer service operation
     *
     * @param serviceName Service identifier.
     * @param operationName Operation identifier.
     * @param operationInput Operation input.
     * @param callback Asynchronous callback that will be invoked when the operation execution is
     * complete.
     * @throws com.vmware.vapi.std.errors.InvalidRequest If user sends wrong request
     */
    public void interpose(String serviceName, String operationName, DataValue operationInput,
                          AsyncCallback<Void> callback);

    /**
     * Interposer service operation
     *
     * @param serviceName Service identifier.
     * @param operationName Operation identifier.
     * @param operationInput Operation input.
     * @param callback Asynchronous callback that will be invoked when the operation execution is
     * complete.
     * @param ctx Runtime execution context for the operation.
     * @throws com.vmware.vapi.std.errors.InvalidRequest If user sends wrong request
     */
    public void interpose(String serviceName, String operationName, DataValue operationInput,
                          AsyncCallback<Void> callback, InvocationConfig ctx);
}
