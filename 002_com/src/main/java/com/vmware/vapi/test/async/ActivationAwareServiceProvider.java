package com.vmware.vapi.test.async;

import com.vmware.vapi.bindings.Service;

/**
 * This servie generate different cases for repsonse for testing Async framework
 */
public interface ActivationAwareServiceProvider extends Service, ActivationAwareServiceTypes {
    /**
     * Test cancellable operation.
     *
     * @param iterations number of iterations for which work will be done
     */
    void testCancellable(
            long iterations,
            com.vmware.vapi.bindings.server.AsyncContext<Long> ctx);
}
