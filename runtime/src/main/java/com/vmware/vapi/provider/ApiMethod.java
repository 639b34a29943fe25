package com.vmware.vapi.provider;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.DataValue;

/**
 * A single API method, registered with an {@link ApiMethodBasedApiInterface}.
 */
public interface ApiMethod {

    MethodIdentifier getIdentifier();

    MethodDefinition getDefinition();

    DataDefinition getInputDefinition();

    DataDefinition getOutputDefinition();

    /**
     * Executes the method.
     *
     * @param ctx execution context
     * @param input method input
     * @param asyncHandle receives the outcome
     */
    void invoke(ExecutionContext ctx, DataValue input, AsyncHandle<MethodResult> asyncHandle);
}
