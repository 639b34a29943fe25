package com.vmware.vapi.vcenter;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

/**
 * Interface for the providers of com.vmware.vapi.vcenter.Activation
 */
public interface ActivationSyncProvider
    extends Service, ActivationTypes 
{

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
     * @param ctx {@link InvocationContext} context in which the request is being made
     */
    void cancel(
        String operationId, 
        InvocationContext ctx
    );
}
