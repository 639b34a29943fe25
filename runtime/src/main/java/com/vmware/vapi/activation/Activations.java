package com.vmware.vapi.activation;

import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.ExecutionContext.ApplicationData;

import java.util.Collections;

/**
 * Helpers for the activation id: the application data property that names one invocation, so
 * that the caller can cancel it while it runs.
 */
public final class Activations {

    /**
     * Application data property that carries the activation id of an invocation.
     */
    public static final String ACTIVATION_ID_KEY = "actid";

    private Activations() {
    }

    /**
     * Creates an invocation configuration whose calls carry the given activation id.
     *
     * @param activationId activation id; must not be <code>null</code>
     * @return invocation configuration for a stub call
     */
    public static InvocationConfig newInvocationConfig(String activationId) {
        if (activationId == null) {
            throw new IllegalArgumentException("Activation id must not be null");
        }
        ApplicationData appData = new ApplicationData(
                Collections.singletonMap(ACTIVATION_ID_KEY, activationId));
        return new InvocationConfig(new ExecutionContext(appData, null));
    }

    /**
     * @param asyncContext context of the invocation being served
     * @return the activation id of the invocation, or <code>null</code> if it carries none
     */
    public static String getActivationId(AsyncContext<?> asyncContext) {
        return getActivationId(asyncContext.getInvocationContext().getExecutionContext());
    }

    /**
     * @param ctx execution context of an invocation; may be <code>null</code>
     * @return the activation id of the invocation, or <code>null</code> if it carries none
     */
    public static String getActivationId(ExecutionContext ctx) {
        if (ctx == null || ctx.retrieveApplicationData() == null) {
            return null;
        }
        return ctx.retrieveApplicationData().getProperty(ACTIVATION_ID_KEY);
    }
}
