package com.vmware.vapi.test.async;

import com.vmware.vapi.bindings.Service;

/**
 * This servie generate different cases for repsonse for testing Async framework
 */
public interface ActivationAwareServiceSyncProvider extends Service, ActivationAwareServiceTypes {
    /**
     * Test cancellable operation.
     *
     * @param iterations number of iterations for which work will be done
     * @return sum of first 10 natural numbers
     */
    long testCancellable(
            long iterations,
            com.vmware.vapi.bindings.server.InvocationContext ctx);
}
