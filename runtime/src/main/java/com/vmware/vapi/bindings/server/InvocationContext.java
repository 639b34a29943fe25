package com.vmware.vapi.bindings.server;

import com.vmware.vapi.core.ExecutionContext;

/**
 * Context of a call received by a provider implementation.
 */
public interface InvocationContext {

    /**
     * @return execution context the call was made with
     */
    ExecutionContext getExecutionContext();
}
