package com.vmware.vapi.std.activation;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * Provider side of {@code com.vmware.vapi.std.activation.activation_manager}. Results go through
 * the AsyncContext, not a return value.
 */
public interface ActivationManagerProvider extends Service, ActivationManagerTypes {

    /**
     * Requests cancellation of the running invocation with the given activation id.
     * <p><ul><b>Throws:</b><br>
     * <li> com.vmware.vapi.std.errors.not_found
     * <br></ul></p>
     * @param activationId activation id of the invocation to cancel
     * @param asyncContext context in which the request is being made (result is asynchronous)
     */
    void cancel(String activationId, AsyncContext<Void> asyncContext);
}
