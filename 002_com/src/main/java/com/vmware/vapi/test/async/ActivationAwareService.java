package com.vmware.vapi.test.async;

import com.vmware.vapi.bindings.Service;

/**
 * The Interface ActivationAwareService.
 */
public interface ActivationAwareService extends Service, ActivationAwareServiceTypes {
    /**
     * Test cancellable operation.
     *
     * @param iterations number of iterations for which work will be done
     * @return sum of first 10 natural numbers
     */
    long testCancellable(
            long iterations);

    /**
     * Test cancellable operation.
     *
     * @param iterations number of iterations for which work will be done
     * @param ctx Invocation configuration (async config), which stores information
     *            on how the invocation must be done.
     * @return sum of first 10 natural numbers
     */
    long testCancellable(
            long iterations,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Test cancellable operation.
     *
     * @param iterations number of iterations for which work will be done
     * @param callback Callback to invoke with output
     */
    void testCancellable(
            long iterations,
            com.vmware.vapi.bindings.client.AsyncCallback<Long> callback);

    /**
     * Test cancellable operation.
     *
     * @param iterations number of iterations for which work will be done
     * @param ctx Invocation configuration (async config), which stores information
     *            on how the invocation must be done.
     * @param callback Callback to invoke with output
     */
    void testCancellable(
            long iterations,
            com.vmware.vapi.bindings.client.AsyncCallback<Long> callback,
            com.vmware.vapi.bindings.client.InvocationConfig ctx);
}
