package com.vmware.vapi.vcenter;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Client view of the "com.vmware.vapi.vcenter.activation" interface: cancellation of an
 * activation by its identifier.
 */
public interface Activation extends Service, ActivationTypes {

    /**
     * Cancels the activation with the given identifier.
     * <p><ul><b>Throws:</b><br>
     * <li> com.vmware.vapi.std.errors.not_found
     * <li> com.vmware.vapi.std.errors.not_allowed_in_current_state
     * <li> com.vmware.vapi.std.errors.unauthorized
     * <li> com.vmware.vapi.std.errors.unauthenticated
     * <li> com.vmware.vapi.std.errors.service_unavailable
     * <br></ul></p>
     * @param operationId identifier of the activation to be cancelled
     */
    public void cancel(String operationId);

    /**
     * Cancels the activation with the given identifier.
     * @param operationId identifier of the activation to be cancelled
     * @param config {@link InvocationConfig} instance used to configure the method call
     */
    public void cancel(String operationId, InvocationConfig config);

    /**
     * Cancels the activation with the given identifier.
     * @param operationId identifier of the activation to be cancelled
     * @param callback {@link AsyncCallback} callback to be invoked when the invocation is completed.
     */
    public void cancel(String operationId, AsyncCallback<Void> callback);

    /**
     * Cancels the activation with the given identifier.
     * @param operationId identifier of the activation to be cancelled
     * @param callback {@link AsyncCallback} callback to be invoked when the invocation is completed.
     * @param config {@link InvocationConfig} instance used to configure the method call
     */
    public void cancel(String operationId, AsyncCallback<Void> callback, InvocationConfig config);
}
