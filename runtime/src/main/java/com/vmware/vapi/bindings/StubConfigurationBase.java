package com.vmware.vapi.bindings;

import com.vmware.vapi.bindings.client.RetryPolicy;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.core.ExecutionContext.SecurityContext;

import java.util.Set;

/**
 * Configuration of a client stub.
 */
public abstract class StubConfigurationBase {

    /**
     * @return security context sent with every call that does not carry its own; may be null
     */
    public abstract SecurityContext getSecurityContext();

    /**
     * @return error types, besides the declared and the standard ones, that the stub turns into
     *         their binding classes
     */
    public abstract Set<ErrorType> getErrorTypes();

    /**
     * @return policy deciding whether failed calls are repeated; null for none
     */
    public RetryPolicy getRetryPolicy() {
        return null;
    }
}
