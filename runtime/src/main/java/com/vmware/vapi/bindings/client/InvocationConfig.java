package com.vmware.vapi.bindings.client;

import com.vmware.vapi.core.ExecutionContext;

/**
 * Per-call settings of a client stub invocation.
 */
public class InvocationConfig {

    private final ExecutionContext executionContext;

    /**
     * @param executionContext execution context of the call; null for the stub's default
     */
    public InvocationConfig(ExecutionContext executionContext) {
        this.executionContext = executionContext;
    }

    public ExecutionContext getExecutionContext() {
        return executionContext;
    }
}
