/*
 * Declares one entry point that runs a method chosen by identifier and reports its outcome through
 * an asynchronous handle instead of a return value.
 */
package com.vmware.vapi.provider;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;

/**
 * Dynamically invoke the required method
 */
public interface DynamicInvokable {
    /**
     * Results, progress and errors reach the caller only through asyncHandle.
     */
    public void invoke(ExecutionContext ctx,
            MethodIdentifier methodId,
            DataValue input,
            AsyncHandle<MethodResult> asyncHandle);

}
