package com.vmware.vapi.activation;

/**
 * Lets a long-running operation ask whether its caller asked to cancel it. Operations are told
 * apart by their activation id, see {@link Activations#getActivationId}.
 */
public interface ActivationMonitor {

    /**
     * @param activationId activation id of the running operation
     * @return <code>true</code> once cancellation of the activation has been requested
     */
    boolean isCancelRequested(String activationId);
}
