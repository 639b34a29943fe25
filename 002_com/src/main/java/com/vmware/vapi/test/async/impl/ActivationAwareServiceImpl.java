/*
 * Implements a cancellable asynchronous operation that polls an activation monitor between 100 ms
 * sleeps and completes the async context with either the iteration count or an error. The
 * cancellation message is built once in a static block and reused for every cancellation error.
 * The monitor is injected through the constructor and is queried by the activation id taken from
 * the context.
 */
package com.vmware.vapi.test.async.impl;

import com.vmware.vapi.activation.ActivationMonitor;
import com.vmware.vapi.activation.Activations;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.NotAllowedInCurrentState;
import com.vmware.vapi.test.async.ActivationAwareServiceProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * An implementation of {@link ActivationAwareServiceProvider}, to be used with
 * the local activation support.
 */
public class ActivationAwareServiceImpl implements ActivationAwareServiceProvider {
    public final static LocalizableMessage canceledMsg = new LocalizableMessage();
    /**
     * Fixed-size one-element list wrapping canceledMsg, passed as the message list of the
     * NotAllowedInCurrentState error set on cancellation.
     */
    public static final List<LocalizableMessage> CANCELED_MESSAGE;
    static {
        canceledMsg.setId("com.vmware.vapi.test.async.activation.invocation.canceled");
        canceledMsg.setDefaultMessage("Operation canceled.");
        canceledMsg.setArgs(Collections.<String>emptyList());
        CANCELED_MESSAGE = Arrays.asList(canceledMsg);
    }

    private final ActivationMonitor activationMonitor;

    /**
     * Creates {@link ActivationAwareServiceImpl} instance that will use the
     * provided {@link ActivationMonitor} to check for cancellation requests of
     * the activation.
     *
     * @param activationMonitor The {@link ActivationMonitor} to be used. Cannot
     * be <code>null</code>.
     */
    public ActivationAwareServiceImpl(ActivationMonitor activationMonitor) {
        Validate.notNull(activationMonitor);
        this.activationMonitor = activationMonitor;
    }

    @Override
    public void testCancellable(long iterations, AsyncContext<Long> asyncContext) {
        // Without an activation id the monitor cannot be queried, so the call ends at once with an
        // error instead of running uncancellable.
        String activationId = Activations.getActivationId(asyncContext);
        if (activationId == null) {
            asyncContext.setError(new IllegalStateException("Missing activation id"));
            return;
        }
        RuntimeException error = null;
        int sleepTime = 100;
        // Cancellation is checked before each sleep, so a request arriving during the last sleep
        // goes unnoticed. For example, iterations 5 with no cancel waits about 500 ms and yields
        // 5, while zero or a negative count yields that value with no wait.
        for (int i = 0; i < iterations; i++) {
            if (activationMonitor.isCancelRequested(activationId)) {
                error = new NotAllowedInCurrentState(CANCELED_MESSAGE, null);
                break;
            }
            try {
                Thread.sleep(sleepTime);
            } catch (InterruptedException ie) {
                // Restores the interrupt flag that sleep cleared, so code further up the thread
                // still sees the interruption.
                Thread.currentThread().interrupt();
                error = new RuntimeException(ie);
                break;
            }
        }
        if (error == null) {
            asyncContext.setResult(iterations);
        } else {
            asyncContext.setError(error);
        }
    }
}
