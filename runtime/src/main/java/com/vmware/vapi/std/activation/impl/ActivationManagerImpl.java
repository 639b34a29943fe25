package com.vmware.vapi.std.activation.impl;

import com.vmware.vapi.activation.ActivationMonitor;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.activation.ActivationManagerProvider;
import com.vmware.vapi.std.errors.NotFound;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the running activations and their cancellation requests. {@link ActivationFilter}
 * registers each invocation while it runs; {@code cancel} marks one of them, and the invocation
 * itself polls {@link #isCancelRequested(String)} and decides how to stop.
 */
public class ActivationManagerImpl implements ActivationManagerProvider, ActivationMonitor {

    private static final Logger LOGGER = LoggerFactory.getLogger(ActivationManagerImpl.class);

    private static final String NOT_FOUND_MSG_ID = "vapi.activation.not.found";

    /**
     * Running activations by id; the flag turns true when cancellation is requested.
     */
    private final ConcurrentMap<String, AtomicBoolean> activations =
            new ConcurrentHashMap<String, AtomicBoolean>();

    @Override
    public void cancel(String activationId, AsyncContext<Void> asyncContext) {
        AtomicBoolean cancelRequested = (activationId == null) ? null : activations.get(activationId);
        if (cancelRequested == null) {
            LOGGER.debug("Cannot cancel activation {}: it is not running", activationId);
            LocalizableMessage msg = new LocalizableMessage(NOT_FOUND_MSG_ID,
                    String.format("No running invocation has activation id %s.", activationId),
                    Collections.singletonList(String.valueOf(activationId)));
            asyncContext.setError(new NotFound(Collections.singletonList(msg), null));
            return;
        }
        cancelRequested.set(true);
        LOGGER.debug("Cancellation of activation {} requested", activationId);
        asyncContext.setResult(null);
    }

    @Override
    public boolean isCancelRequested(String activationId) {
        AtomicBoolean cancelRequested = activations.get(activationId);
        return cancelRequested != null && cancelRequested.get();
    }

    /**
     * Registers an invocation that has started. An id already running stays registered with its
     * current cancellation state.
     */
    void activationStarted(String activationId) {
        activations.putIfAbsent(activationId, new AtomicBoolean());
    }

    /**
     * Forgets an invocation that has completed, so that it can no longer be cancelled.
     */
    void activationFinished(String activationId) {
        activations.remove(activationId);
    }
}
