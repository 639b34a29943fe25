package com.vmware.vapi.std.activation;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Client view of {@code com.vmware.vapi.std.activation.activation_manager}: cancellation of
 * running invocations by their activation id.
 */
public interface ActivationManager extends com.vmware.vapi.bindings.Service, ActivationManagerTypes {

    /**
     * Requests cancellation of the running invocation with the given activation id; reports
     * not_found when no such invocation is running.
     */
    public void cancel(String activationId);
    public void cancel(String activationId, InvocationConfig invocationConfig);
    public void cancel(String activationId, AsyncCallback<Void> asyncCallback);
    public void cancel(String activationId, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig);
}
